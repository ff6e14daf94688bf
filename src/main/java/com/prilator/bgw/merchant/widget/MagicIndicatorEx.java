/*
 * Builds a tab strip for a ViewPager: a CommonNavigator whose titles come from the pager adapter,
 * with a line indicator under the current tab. Each title view changes color as pages scroll,
 * takes its style from this view's fields, and switches the page when clicked. Titles can share
 * the width by their character count when a positive width is given. Nothing is built if the pager
 * or its adapter is null.
 */
package com.prilator.bgw.merchant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prilator.bgw.merchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MagicIndicatorEx extends MagicIndicator {

    private int selectedColor;
    private int normalColor;
    private float textSize;
    private float indicatorHeight;
    private int indicatorColor;
    private float dividerPadding;

    public MagicIndicatorEx(Context context) {
        this(context, null);
    }

    public MagicIndicatorEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithPager(ViewPager viewPager, boolean adjustMode) {
        // A width of 0 keeps the navigator's default title weights.
        setupWithPagerAndWidth(viewPager, adjustMode, 0);
    }

    /**
     * width 大于 0 时，按标题字数与 width 的比例设置标题宽度权重
     */
    public void setupWithPagerAndWidth(ViewPager viewPager, boolean adjustMode, int width) {
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // A new navigator is built on each call. getCount and the titles are read through the
        // pager adapter at the time the navigator asks.
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(indicatorColor);
                indicator.setLineHeight(indicatorHeight);
                indicator.setMode(1);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(adapter.getPageTitle(index));
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                pagerTitleView.setNormalColor(normalColor);
                pagerTitleView.setSelectedColor(selectedColor);
                // A click only moves the pager. The binding made at the end of setup then moves
                // the indicator and titles along with it.
                pagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return pagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {

                if (width <= 0) {
                    return super.getTitleWeight(context, index);
                }

                CharSequence title = adapter.getPageTitle(index);
                if (TextUtils.isEmpty(title)) {
                    return super.getTitleWeight(context, index);
                }

                // With width 10, a six-character title weighs 0.6 and a three-character title 0.3.
                // Because layout weights are relative, the first gets twice the space.
                return title.length() / (float) width;
            }

        });
        setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        // Adds the divider drawable between titles only, not at the ends. The padding value is
        // truncated to whole pixels.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding((int) dividerPadding);
        titleContainer.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trans_divider));
        // Binding comes after setNavigator so that pager scroll events reach the navigator just
        // installed.
        ViewPagerHelper.bind(this, viewPager);
    }

    public static class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

        private float normalScale = 1.0f;
        /**
         * With scaleDelta at 0, both scale formulas below stay at normalScale whatever the
         * percent.
         */
        private float scaleDelta = 0;

        public ScaleTransitionPagerTitleView(Context context) {
            super(context);
        }

        @Override
        public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
            super.onEnter(index, totalCount, percent, leftToRight);
            setScaleX(normalScale + scaleDelta * percent);
            setScaleY(normalScale + scaleDelta * percent);
            // Bold is set on entering and cleared on leaving at any percent, so the weight
            // switches as soon as a scroll toward or away from the tab begins.
            getPaint().setFakeBoldText(true);
        }

        @Override
        public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
            super.onLeave(index, totalCount, percent, leftToRight);
            setScaleX((normalScale - scaleDelta * percent));
            setScaleY((normalScale - scaleDelta * percent));
            getPaint().setFakeBoldText(false);
        }
    }
}
