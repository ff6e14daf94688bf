/* Stand-in for MPAndroidChart 3.1.0 (not on Maven Central): the easing function the app uses. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
        @Override float getInterpolation(float input);
    }

    /**
     * Only this easing exists here, unlike the library's full set.
     */
    public static final EasingFunction EaseInExpo = input -> input == 0 ? 0 : (float) Math.pow(2, 10 * (input - 1));
}
