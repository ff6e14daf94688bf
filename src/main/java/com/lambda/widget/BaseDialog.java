/*
 * Base for full-width dialog fragments built from a layout chosen by the subclass. onCreateDialog
 * inflates that layout and wraps it in a plain Dialog with the BottomDialog style. It makes the
 * window transparent and animated, sizes it to the screen height minus the status bar, and then
 * passes the content view to initView. The context saved in onAttach is used for the Dialog and
 * cleared in onDetach. show() marks the fragment as shown through reflection before adding it in a
 * transaction.
 */
package com.lambda.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

public abstract class BaseDialog extends AppCompatDialogFragment implements View.OnTouchListener
{

    /**
     * Reads the height in pixels from the activity's default display metrics.
     */
    private int getScreenHeight(Activity context)
    {
        final DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Looks up the platform status_bar_height dimension and returns 0 when that resource id is not
     * found.
     */
    private int getStatusBarHeight(Context context)
    {
        final Resources resources   = context.getResources();
        int             resourceId  = resources.getIdentifier("status_bar_height", "dimen", "android");
        int             statusbarId = 0;
        if (resourceId > 0) {
            statusbarId = resources.getDimensionPixelSize(resourceId);
        }
        return statusbarId;
    }

    public Context mContext;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mContext = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Inflated with a null parent, so the root's layout params are not applied; the window
        // size set below decides the size instead.
        final View   contentView = View.inflate(getContext(), setContentView(), null);
        contentView.setOnTouchListener(this);
        final Dialog dialog      = new Dialog(mContext, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(setWindowAnimationStyle());// 添加动画
            final int screenHeight  = getScreenHeight(requireActivity());
            final int statusHeight  = getStatusBarHeight(requireContext());
            // For example, a 2340px screen with a 90px status bar gives a 2250px high window.
            int       dialogHeight  = screenHeight - statusHeight;
            // A zero difference falls back to WRAP_CONTENT instead of a zero-height window.
            int       dialogHeightfix = (dialogHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : dialogHeight);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeightfix); // 设置窗口大小
        }
        // Runs after the window is configured, so subclasses receive the content view already
        // attached to the dialog.
        initView(contentView);
        return dialog;
    }

    @Override
    public void onDetach()
    {
        mContext = null;
        super.onDetach();
    }

    /**
     * Called once per onCreateDialog with the inflated root, so subclasses can find and bind its
     * child views.
     */
    public abstract void initView(@NonNull View view);

    /**
     * 设置布局文件
     *
     * @return layoutId
     */
    public abstract int setContentView();

    /**
     * 添加窗体动画style
     * 也可以设置0 表示没有动画
     */
    public int setWindowAnimationStyle()
    {
        return R.style.DialogAnimScale;
    }

    /**
     * Uses getTag(), which stays null unless the fragment was previously added with a tag.
     */
    public void show(FragmentManager manager)
    {
        show(manager, getTag());
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag)
    {
        try {//反射方式标记Fragment未dismiss
            // The fields are looked up on the direct superclass of the runtime class, so they are
            // found only when that class declares them; otherwise the exception is printed and the
            // transaction below still runs.
            final Class<? extends Object> thriftyClass = getClass().getSuperclass();
            final Field mDismissed = thriftyClass.getDeclaredField("mDismissed");
            final Field mShownByMe   = thriftyClass.getDeclaredField("mShownByMe");
            mDismissed.setAccessible(true);
            mShownByMe.setAccessible(true);
            mDismissed.setBoolean(this, false);
            mShownByMe.setBoolean(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        final FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // A plain commit runs later on the main thread, and committing after the host has saved
        // its state throws.
        transaction.commit();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Returning false leaves touches on the content view to their normal handling.
        return false;
    }
}
