/* Stand-in for MPAndroidChart 3.1.0 (JitPack only, not on Maven Central): ComponentBase keeps a
 * chart part's switch, text colour/size and offset for the stand-in LineChart's drawing. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;
    protected float mYOffset = 5f;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
    /** In dp, clamped to 6..24 as the library does. */
    public void setTextSize(float size) { mTextSize = Math.max(6f, Math.min(24f, size)); }
    public float getTextSize() { return mTextSize; }
    /**
     * Stored but never read here, so nothing moves; the library offsets the component by it.
     */
    public void setYOffset(float yOffset) { mYOffset = yOffset; }
}
