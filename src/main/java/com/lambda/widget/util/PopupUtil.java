/*
 * Builder that collects a content layout id, a hack flag, outside-touch cancelling, a size and an
 * optional view-created listener. create() turns them into an anonymous BasePopupWindow.
 */
package com.lambda.widget.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lambda.widget.BasePopupWindow;

public class PopupUtil {

    public static class Builder {
        private final Context mContext;
        private int mContentView;
        /**
         * Defaults: hack on, cancel on outside touch, and MATCH_PARENT for both width and height.
         * The content layout id is 0 until setContentView is called.
         */
        private boolean mHack = true;
        private boolean mCanceledOnTouchOutside = true;
        private int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        private int mHeight = ViewGroup.LayoutParams.MATCH_PARENT;

        private OnViewCreatedListener mOnViewCreatedListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public PopupWindow create() {
            // The overrides read the builder's fields whenever BasePopupWindow calls them. Width,
            // height and outside-touch cancelling are copied once, just below.
            BasePopupWindow popupWindow = new BasePopupWindow(mContext) {
                @Override
                public int setContentRes() {
                    return Builder.this.mContentView;
                }

                @Override
                public void initView(View view) {
                    // The listener is optional; when set, it receives this popup together with the
                    // view passed to initView.
                    if (Builder.this.mOnViewCreatedListener != null)
                        Builder.this.mOnViewCreatedListener.onViewCreated(this, view);
                }

                @Override
                public boolean hack() {
                    return Builder.this.mHack;
                }

            };
            popupWindow.setWidth(mWidth);
            popupWindow.setHeight(mHeight);
            popupWindow.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            return popupWindow;
        }


        /**
         * Each setter returns this builder, so calls can be chained before create().
         */
        public Builder hack(boolean hack) {
            mHack = hack;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setContentView(int contentView) {
            mContentView = contentView;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setOnViewCreatedListener(OnViewCreatedListener onViewCreatedListener) {
            mOnViewCreatedListener = onViewCreatedListener;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public interface OnViewCreatedListener {
            void onViewCreated(PopupWindow window, View view);
        }
    }
}
