/*
 * Provides an abstract popup that spans the full width and takes its content layout and view setup
 * from subclasses. The constructor sets size, focus and a half-transparent background, inflates
 * the layout from setContentRes, passes it to initView, and then attaches a touch listener. That
 * listener dismisses the popup on a press while mCanceledOnTouchOutside is true. Every show
 * override first calls the private hack method, which on Android N and later resizes the height to
 * the space below the view, unless a subclass returns false from hack().
 */
package com.lambda.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

public abstract class BasePopupWindow extends PopupWindow {

    /**
     * Read on each ACTION_DOWN that reaches the content view. It defaults to dismissing on touch
     * until setCanceledOnTouchOutside(false) is called.
     */
    private boolean mCanceledOnTouchOutside = true;

    @SuppressLint("ClickableViewAccessibility")
    public BasePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.half_transparent)));

        // Inflated with a null root, so the layout's root layout params are not applied. initView
        // runs before the view becomes the content view, so subclasses can look up children here.
        View view = LayoutInflater.from(context).inflate(setContentRes(), null, false);
        initView(view);
        view.setOnTouchListener((v, event) -> onPopupTouch(v, event));
        setContentView(view);
    }

    private boolean onPopupTouch(View view, MotionEvent event) {
        // Only the initial press is checked. Returning true consumes it after dismissing, while
        // false lets the event continue when cancelling is off.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mCanceledOnTouchOutside) {
                dismiss();
                return true;
            }
        }
        return false;
    }

    private void hack(View view, int yOff) {
        if (!hack()) {
            return;
        }
        // hack on 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // Height is the screen height below the view's visible bottom, minus yOff. For
            // example, a 1920 px screen, a bottom edge at 400 and yOff 0 give 1520 px.
            setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom - yOff);
        }
    }

    public abstract int setContentRes();

    public abstract void initView(View contentView);

    /**
     * 是否点外边隐藏
     */
    public boolean isCanceledOnTouchOutside() {
        return mCanceledOnTouchOutside;
    }

    /**
     * 是否点外面退出popup，默认true
     *
     * @param canceledOnTouchOutside true点外边即退出，false不能退出
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void showAsDropDown(View anchor) {
        hack(anchor, 0);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The parent's visible bottom and the y offset are used to size the popup here as well.
        hack(parent, y);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        hack(anchor, yoff);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        hack(anchor, yoff);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    // 是否降系统7.0之前正常显示
    public boolean hack() {
        // Subclasses return false to skip the resize and keep the height set in the constructor.
        return true;
    }
}
