/*
 * Builds an AlertDialog whose title and body come from inflated layouts instead of the stock
 * message area. The builder inflates a title TextView and a data-bound content layout once, at
 * construction, and installs them as the custom title and view. Its setters then edit those views
 * directly. create() stores the built dialog in a weak reference, which the cancel and confirm
 * click handlers read, so create() must have run before either button is clicked. With no listener
 * set, either button just dismisses the dialog.
 */
package com.lambda.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lambda.widget.databinding.LayoutAlertContentBinding;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class BaseAlertDialog extends AlertDialog
{
    public BaseAlertDialog(@NonNull Context context)
    {
        super(context);
    }

    public BaseAlertDialog(@NonNull Context context, int themeResId)
    {
        super(context, themeResId);
    }

    public BaseAlertDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    public static class Builder extends AlertDialog.Builder
    {
        /**
         * Custom title view; it stays GONE until setTitle receives non-empty text.
         */
        private TextView                   mTitle;
        /**
         * Binding for the content layout holding tvContent, tvCancel and tvConfirm; every content,
         * button and size setter writes through it.
         */
        private LayoutAlertContentBinding  mBinding;
        /**
         * Null until create() runs; both click handlers dereference it to reach the dialog.
         */
        private WeakReference<AlertDialog> mDialogRef;

        public Builder(@NonNull Context context)
        {
            super(context);
            init();
        }

        public Builder(@NonNull Context context, int theme)
        {
            super(context, theme);
            init();
        }

        /**
         * Called from both constructors, so the custom title and content views exist before any
         * setter touches them.
         */
        private void init()
        {
            mTitle = (TextView) View.inflate(getContext(), R.layout.layout_alert_title, null);
            mTitle.setVisibility(View.GONE); // 设置默认隐藏，将由用户决定是否显示 title
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_alert_content, null, false);
            // Registers the title and content views with the parent builder, so the dialog built
            // by create() contains them without further setup.
            setCustomTitle(mTitle);
            setView(mBinding.getRoot());
        }

        @NotNull
        @Override
        public AlertDialog create()
        {
            // The parent builds the dialog with the custom title and view that init() already
            // registered.
            final AlertDialog alertDialog = super.create();
            mDialogRef = new WeakReference<>(alertDialog);
            return alertDialog;
        }

        public Builder setCancelText(@StringRes int resId)
        {
            mBinding.tvCancel.setText(resId);
            return this;
        }

        public Builder setCancelTextColor(@ColorRes int color)
        {
            mBinding.tvCancel.setTextColor(ContextCompat.getColor(getContext(), color));
            return this;
        }

        public Builder setConfirmText(@StringRes int resId)
        {
            mBinding.tvConfirm.setText(resId);
            return this;
        }

        public Builder setConfirmTextColor(@ColorRes int color)
        {
            mBinding.tvConfirm.setTextColor(ContextCompat.getColor(getContext(), color));
            return this;
        }

        public Builder setContent(CharSequence content)
        {
            mBinding.tvContent.setText(content);
            return this;
        }

        public Builder setContentColor(@ColorRes int color)
        {
            mBinding.tvContent.setTextColor(ContextCompat.getColor(getContext(), color));
            return this;
        }

        public Builder setContentGravity(int gravity)
        {
            mBinding.tvContent.setGravity(gravity);
            return this;
        }

        /**
         * Applies one sp size to the content and to both buttons; for example, 14 gives all three
         * 14sp text. The title is sized separately by setTitleSize.
         */
        public Builder setContentSize(int size)
        {
            mBinding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            mBinding.tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            mBinding.tvConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            return this;
        }

        public Builder setOnCancelClickListener(OnCancelClickListener listener)
        {
            // Replaces any earlier listener on the cancel text; passing null still installs a
            // handler, which then only dismisses.
            mBinding.tvCancel.setOnClickListener(v -> handleCancelClick(listener, v));
            return this;
        }

        public Builder setOnConfirmClickListener(OnConfirmClickListener listener)
        {
            // As with cancel, a null listener makes the confirm text simply dismiss the dialog.
            mBinding.tvConfirm.setOnClickListener(v -> handleConfirmClick(listener, v));
            return this;
        }

        public Builder setTitleSize(int size)
        {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            return this;
        }

        /**
         * Overrides the stock title so the text goes into the custom view. An empty or null title
         * leaves visibility as it was, so a title shown earlier stays visible with blank text.
         */
        @Override
        public Builder setTitle(CharSequence title)
        {
            mTitle.setText(title);
            if (!TextUtils.isEmpty(title)) {
                mTitle.setVisibility(View.VISIBLE);
            }
            return this;
        }

        /**
         * The dialog is passed to the listener without being dismissed; a listener that wants it
         * closed must call dismiss itself.
         */
        private void handleCancelClick(OnCancelClickListener listener, View v)
        {
            if (listener != null) {
                listener.onCancel(mDialogRef.get());
            } else {
                mDialogRef.get().dismiss();
            }
        }

        private void handleConfirmClick(OnConfirmClickListener listener, View v)
        {
            if (listener != null) {
                listener.onConfirm(mDialogRef.get());
            } else {
                mDialogRef.get().dismiss();
            }
        }

        public interface OnCancelClickListener
        {
            void onCancel(DialogInterface dialogInterface);
        }

        public interface OnConfirmClickListener
        {
            void onConfirm(DialogInterface dialogInterface);
        }
    }

}
