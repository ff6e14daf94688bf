/*
 * One calendar cell: a vertical layout with a small description line and the day number, filled
 * from a Day model. bind() stores the Day and colours the number by its mark status and the
 * description by its cell status. The overall status then sets the background, the enabled state
 * and, for range ends, the range label. Taps reach an OnDayClickListener as a click, or as a
 * double click when under 500 ms have passed since the previous reported tap. The touch path and
 * the performClick path share one lastClickTime.
 */
package com.valsanor.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valsanor.calendar.R;
import com.valsanor.calendar.annotation.DayStatus;
import calendar.model.Day;

/**
 * 日期布局
 *
 */
public final class DayView extends LinearLayout {

    // 日期描述文本（标注）
    private TextView descView;
    // 显示日期文本
    private TextView dayView;
    // 日期实体
    private Day day;
    // 点击时间
    private long lastClickTime = 0L;
    // 日期点击监听器
    private OnDayClickListener clickListener;

    public DayView(Context context) {
        super(context);
        initView(context);
    }

    public DayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化视图
     * @param context ctx
     */
    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_day_view, this);
        // White is only the starting background; bind replaces it through setBackgroundStatus for
        // every status that method handles.
        setBackgroundColor(Color.WHITE);

        descView = (TextView) findViewById(R.id.tvDesc);
        dayView = (TextView) findViewById(R.id.tvDay);
    }


    /**
     * 根据状态设置文本颜色
     * @param textView 要设置颜色的文本控件
     * @param dayStatus 要设置的状态
     */
    private void setTextColorByStatus(TextView textView, @DayStatus int dayStatus) {
        // Maps a status to a text colour, and the three range statuses share one selected colour;
        // values no case matches leave the colour unchanged.
        switch (dayStatus) {
            case DayStatus.NORMAL:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_normal_color));
                break;
            case DayStatus.INVALID:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_invalid_color));
                break;
                // 选中范围文本颜色
            case DayStatus.RANGE:
            case DayStatus.RANGE_START:
            case DayStatus.RANGE_END:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_select_color));
                break;
            // 高亮
            case DayStatus.STRESS:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_stress_color));
            default:
        }
    }


    /**
     * 根据日期实体对象的状态设置视图的背景
     * @param day 日期实体对象
     */
    private void setBackgroundStatus(Day day) {
        // The status drives the whole cell: background, enabled flag and, for both range ends,
        // both text colours and the label, overriding what bind set just before.
        @DayStatus int status = day.getStatus();
        switch (status) {
            case DayStatus.NORMAL:
                // 正常日期之间的日期
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_background_normal_color));
                setEnabled(true);
                break;
            case DayStatus.INVALID:
                // 不可用的日期
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_background_invalid_color));
                // Invalid days also force the number into the invalid colour, whatever mark status
                // bind applied.
                setTextColorByStatus(dayView, day.getStatus());
                setEnabled(false);
                break;
            case DayStatus.RANGE:
                // 范围之间的日期
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_background_range_color));
                setEnabled(true);
                break;
            // The range end cases do not call setEnabled, so the view keeps the enabled state left
            // by its previous binding.
            case DayStatus.RANGE_START:
                // 选中区间的左侧日期
                dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_select_color));
                descView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_select_color));

                descView.setText(day.getSubText());
                // The left-hand range drawable marks the start of the selection; the end case uses
                // the right-hand one.
                setBackgroundResource(R.drawable.day_shape_range_lbg);
                break;
            case DayStatus.RANGE_END:
                // 选中区间的右端日期
                dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_select_color));
                descView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_select_color));

                descView.setText(day.getSubText());
                setBackgroundResource(R.drawable.day_shape_range_rbg);
                break;
            case DayStatus.STRESS:
                // 高亮
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_background_range_color));
                setEnabled(true);
                break;
            default:
        }
    }

    /**
     * 获取日期对象
     * @return 日期对象
     */
    public Day getDay() {
        return day;
    }

    /**
     * 绑定日期实体
     * @param day 日期实体对象
     */
    public void bind(Day day) {
        // The previously bound Day is recycled before the new one is stored, so this view holds
        // each bound Day until the next bind; the first bind has nothing to recycle.
        if (getDay() != null) {
            // 回收旧数据
            getDay().recycle();
        }
        this.day = day;
        // The number shows the Day's text when it has one, otherwise its day label; the same text
        // also goes to the description line below.
        dayView.setText(TextUtils.isEmpty(day.getText()) ? day.getDayLabel() : day.getText());
         setTextColorByStatus(dayView, day.getMarkStatus());

        descView.setText(day.getText());
        setTextColorByStatus(descView, day.getCellStatus());
        // The background step runs last because it may override the colours and description text
        // set just above.
        setBackgroundStatus(day);
    }

    /**
     * 日期点击监听器
     * @param listener 点击监听器
     */
    public void setClickListener(OnDayClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean performClick() {
        // Without a listener the standard click handling runs. With one, a call more than 500 ms
        // after the last reported tap counts as a click and anything sooner as a double click.
        // Both reset the timestamp, so three quick taps give click, double, double.
        if (clickListener == null) {
            return super.performClick();
        }
        if ((System.currentTimeMillis() - lastClickTime) > 500) {
            clickListener.onDayClick(day);
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        clickListener.onDayDoubleClick(day);
        lastClickTime = System.currentTimeMillis();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled here; every other action goes to the default handler.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }
        // Returning false on down for a missing listener or an invalid day declines the gesture,
        // so such cells report no clicks through touch.
        if (clickListener == null || day.getStatus() == DayStatus.INVALID) {
            return false;
        } else {
            if ((System.currentTimeMillis() - lastClickTime) > 500) {
                // super.performClick runs the base click handling and accessibility event without
                // entering this class's override, so the listener is called once here, not twice.
                super.performClick();
                clickListener.onDayClick(day);
                lastClickTime = System.currentTimeMillis();
                return true;
            }
            clickListener.onDayDoubleClick(day);
            lastClickTime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * 日期视图点击监听器
     */
    public interface OnDayClickListener {

        /**
         * Receives the bound Day for a tap coming more than 500 ms after the previous reported
         * one.
         */
        void onDayClick(Day day);

        /**
         * Called instead of onDayClick when the tap comes within 500 ms of the previous reported
         * one.
         */
        void onDayDoubleClick(Day day);

    }
}
