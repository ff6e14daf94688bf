/*
 * A settings row built on RelativeLayout: the constructor inflates layout_setting_item into itself
 * and reads the SettingItem XML attributes to style the icon, title, tip, arrow and divider. It
 * then sets the row up as a plain menu entry (menu_type 0) or as a switch row (menu_type 1). A tap
 * anywhere on the row first toggles the switch, if it is enabled and linkage is on, and then
 * passes the click to the IOnItemClickListener, if one is set. Later calls can change the title,
 * tip, arrow and check state; getChecked reads the state straight from the switch.
 */
package com.lambda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kyleduo.switchbutton.SwitchButton;

/**
 开关自定义控件, 当toggle为false时, 可用来做菜单功能.
 */

public class SettingItem extends RelativeLayout implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvTip;
    private ImageView mIvArrow;
    private SwitchButton mSwitchBtn;
    /**
     * Null until setOnItemClickListener is called; onClick checks for null before using it.
     */
    private IOnItemClickListener mClickListener;
    /**
     * The default of true is replaced in the constructor by the linkage attribute, which also
     * defaults to true.
     */
    private boolean isLinkage = true; //是否switchButton切换联动
    
    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Passing this as the root attaches the inflated children to this row, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_setting_item, this);
        // The whole row is the click target, so taps on any child that does not consume clicks end
        // up in onClick.
        setOnClickListener(this);

        ImageView ivIcon = (ImageView) findViewById(R.id.ivIcon);
        mTvTitle = (TextView) findViewById(R.id.tvTitle);
        mTvTip = (TextView) findViewById(R.id.tvTip);
        mIvArrow = (ImageView) findViewById(R.id.ivArrow);
        mSwitchBtn = (SwitchButton) findViewById(R.id.switch_button);
        View divider = findViewById(R.id.divider);

        // Every attribute read, including the switch attributes inside the menuType 1 branch, must
        // happen before type.recycle() at the end of the constructor.
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        int menuType = type.getInt(R.styleable.SettingItem_menu_type, 0);
        Drawable iconDrawable = type.getDrawable(R.styleable.SettingItem_icon);
        String title = type.getString(R.styleable.SettingItem_title);
        String tip = type.getString(R.styleable.SettingItem_tip);
        boolean showArrow = type.getBoolean(R.styleable.SettingItem_show_arrow, true);
        boolean showDivider = type.getBoolean(R.styleable.SettingItem_show_divider, true);

        int titleColor = type.getColor(R.styleable.SettingItem_TitleTextColor, ContextCompat.getColor(getContext(), R.color.primaryTextColor));
        // The 14sp default is turned into pixels here and applied later with COMPLEX_UNIT_PX, so
        // it is scaled only once; with a scaledDensity of 2 it becomes 28px.
        float titleTextSize = type.getDimension(R.styleable.SettingItem_titleTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        float tipTextSize = type.getDimension(R.styleable.SettingItem_tipTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        // The icon size default uses SP, so it grows with the font scale; the (int) cast truncates
        // it, and the same value is used for both width and height.
        float iconSize = type.getDimension(R.styleable.SettingItem_iconSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        isLinkage = type.getBoolean(R.styleable.SettingItem_linkage, true);

        int dividerMarginLeft;
        // hasValue tells a missing attribute apart from an explicit 0: an explicit 0 gives no
        // margin, while a missing value gives 16dp.
        if (type.hasValue(R.styleable.SettingItem_divider_margin_left)) {
            dividerMarginLeft = type.getDimensionPixelOffset(R.styleable.SettingItem_divider_margin_left, 0);
        } else {
            dividerMarginLeft = SizeUtil.dp2px(getContext(), 16);
        }

        divider.setVisibility(showDivider ? VISIBLE : GONE);
        setDividerMargin(divider, dividerMarginLeft);
        mTvTitle.setTextColor(titleColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        mTvTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipTextSize);

        //tip右侧的padding PX
        if (type.hasValue(R.styleable.SettingItem_tipPaddingEnd)) {
            int paddingEnd = type.getDimensionPixelOffset(R.styleable.SettingItem_tipPaddingEnd, SizeUtil.dp2px(context, 16));
            mTvTip.setPadding(mTvTip.getPaddingLeft(), mTvTip.getPaddingTop(), paddingEnd, mTvTip.getPaddingBottom());
        }

        ViewGroup.LayoutParams params = ivIcon.getLayoutParams();
        params.height = params.width = (int) iconSize;
        ivIcon.setLayoutParams(params);

        if (iconDrawable != null) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageDrawable(iconDrawable);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        // An empty or missing title or tip leaves the text that comes from the layout unchanged.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(tip)) {
            mTvTip.setText(tip);
        }
        //设置是正常菜单, 还是开关按钮
        if (menuType == 0) {
            mTvTip.setVisibility(View.VISIBLE);
            mSwitchBtn.setVisibility(View.GONE);
            mIvArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        } else if (menuType == 1) {
            mTvTip.setVisibility(GONE);
            mIvArrow.setVisibility(GONE);

            Drawable drawableBack = type.getDrawable(R.styleable.SettingItem_swb_back_drawable);
            Drawable drawableThumb = type.getDrawable(R.styleable.SettingItem_swb_thumb_drawable);
            // back_ratio defaults to 2.2 and is passed to setThumbRangeRatio.
            float back_ratio = type.getFloat(R.styleable.SettingItem_swb_back_ratio, 2.2f);
            String swb_text_on = type.getString(R.styleable.SettingItem_swb_text_on);
            String swb_text_off = type.getString(R.styleable.SettingItem_swb_text_off);
            // The thumb width and height default to 20dp and are truncated to whole pixels.
            int thumbWidth = (int) type.getDimension(R.styleable.SettingItem_swb_thumb_width, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
            int thumbHeight = (int) type.getDimension(R.styleable.SettingItem_swb_thumb_height, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
            float thumbRadius = type.getDimension(R.styleable.SettingItem_swb_thumb_radius, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

            if (drawableBack != null) {
                mSwitchBtn.setBackDrawable(drawableBack);
            }
            if (drawableThumb != null) {
                mSwitchBtn.setThumbDrawable(drawableThumb);
            }
            mSwitchBtn.setEnabled(type.getBoolean(R.styleable.SettingItem_swb_enabled, true));
            mSwitchBtn.setChecked(type.getBoolean(R.styleable.SettingItem_swb_checked, false));
            mSwitchBtn.setThumbRangeRatio(back_ratio);

            // Switch text is set only when both the on and the off strings are present; if just
            // one is given, neither is applied.
            if (!TextUtils.isEmpty(swb_text_on) && !TextUtils.isEmpty(swb_text_off)) {
                mSwitchBtn.setText(swb_text_on, swb_text_off);
            }
            mSwitchBtn.setThumbSize(thumbWidth, thumbHeight);
            mSwitchBtn.setThumbRadius(thumbRadius);
        }
        type.recycle();
    }

    private void setDividerMargin(View divider, int marginLeft) {
        // The cast assumes the divider sits directly inside a RelativeLayout. The left margin is
        // also set as the start margin on API 17 and above, so right-to-left layouts get the same
        // inset on the leading side.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) divider.getLayoutParams();
        params.setMargins(marginLeft, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.setMarginStart(marginLeft);
        }
        divider.setLayoutParams(params);
    }

    public boolean getChecked() {
        return mSwitchBtn.isChecked();
    }

    @Override
    public void onClick(View v) {
        // The row's visibility is not checked, so only the switch's enabled state and isLinkage
        // decide whether it toggles. Because the toggle happens before the listener runs, a
        // listener that calls getChecked sees the new state.
        if (mSwitchBtn.isEnabled() && isLinkage) {
            mSwitchBtn.toggle();
        }
        if (null == mClickListener) {
            return;
        }

        mClickListener.onItemClick(v);

    }

    public void setChecked(boolean checked) {
        mSwitchBtn.setChecked(checked);
    }

    public void setOnItemClickListener(IOnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setTip(String tip) {
        // A null tip clears the text without requesting a layout; any other value, even an empty
        // one, is set and then requests a layout.
        if (null == tip) {
            mTvTip.setText("");
            return;
        }
        mTvTip.setText(tip);
        requestLayout();
    }

    public void setTitle(String title) {
        // A null or empty title clears the text without requesting a layout.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setText("");
        } else {
            mTvTitle.setText(title);
            requestLayout();
        }
    }

    /**
     * 是否 显示 右边的箭头
     */
    public void showArrow(boolean show) {
        mIvArrow.setVisibility(show ? VISIBLE : GONE);
    }

    public void toggle() {
        // This toggles the switch whatever the value of isLinkage.
        mSwitchBtn.toggle();
    }

    public interface IOnItemClickListener {
        void onItemClick(View v);
    }

}
