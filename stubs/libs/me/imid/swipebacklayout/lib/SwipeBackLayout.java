/* Stand-in for SwipeBackLayout 1.1.0 (not on Maven Central): wraps an activity's content; a drag
 * that starts at the tracked left edge moves the content with the finger, and letting go past a
 * third of the width finishes the activity (else the content slides back). Only the left edge is
 * provided, and the activity below is not made visible during the drag. */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;

    private Activity activity;
    private View content;
    private int edgeFlags = EDGE_LEFT;
    private boolean enabled = true, dragging;
    private float downX;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        if (content == null || content == this) return;
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    private boolean atEdge(MotionEvent ev) {
        return enabled && (edgeFlags & EDGE_LEFT) != 0 && ev.getX() < 20 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downX < 20 * getResources().getDisplayMetrics().density
                && enabled && (edgeFlags & EDGE_LEFT) != 0 && ev.getX() - downX > 8 * getResources().getDisplayMetrics().density) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = atEdge(ev);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) content.setTranslationX(Math.max(0, ev.getX() - downX));
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                // Only distance counts here, past a third of the width; the library's default
                // threshold is 0.3 of the width, and a rightward fling on release also finishes.
                if (content.getTranslationX() > getWidth() / 3f && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    content.animate().translationX(getWidth()).withEndAction(() -> {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }).start();
                } else {
                    content.animate().translationX(0).start();
                }
                return true;
        }
        return false;
    }
}
