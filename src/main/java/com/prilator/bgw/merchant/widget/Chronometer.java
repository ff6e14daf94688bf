/*
 * A text view that shows the time between a base instant on the elapsedRealtime clock and now,
 * split into days, hours, minutes and seconds. It counts down toward base or up from it.
 * tickRunnable redraws once per second and notifies the tick listener, but only while the window
 * is visible, the timer is started and the view is shown. updateRunning recomputes that condition
 * after each such change. The text comes from customFormatter when it is set, otherwise from a
 * Formatter-style string with four long arguments. A countdown past base shows a negative-duration
 * string and stops ticking.
 */
package com.prilator.bgw.merchant.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatTextView;

import com.prilator.bgw.merchant.R;

import java.text.SimpleDateFormat;
import java.util.Formatter;
import java.util.IllegalFormatException;
import java.util.Locale;

import timber.log.Timber;

/**
 * 扩展支持长时间计时（包含天数）
 */
@RemoteViews.RemoteView
@SuppressWarnings("unused")
public class Chronometer extends AppCompatTextView {
    private static final String TAG = "Chronometer";

    public interface OnChronometerTickListener {
        /**
         * 通知正在执行的计时器已更新。
         *
         * @param chronometer 正在更新 {@link Chronometer}。
         */
        void onTick(Chronometer chronometer);
    }

    /**
     * In count-down mode base is the target instant. For example, base = now + 90 000 ms first
     * shows 0 days, 0 h, 1 min, 30 s. init resets it to the current time.
     */
    private long base = SystemClock.elapsedRealtime();
    private boolean countDown = true;
    /**
     * Set only from window visibility and detach, and false until the window reports VISIBLE.
     */
    private boolean visible;
    private boolean started;
    private boolean running;
    private OnChronometerTickListener onTickListener;
    private String format;
    private StringBuilder formatBuilder = new StringBuilder(16);
    private Locale locale;
    private SimpleDateFormat dateFormat;
    private TimeFormatter customFormatter;
    /**
     * Makes an illegal format string log a warning once per view, not once per second.
     */
    private boolean formatErrorLogged;

    private static final int SECONDS_PER_MINUTE = 60;
    private static final int SECONDS_PER_HOUR = 60 * 60;

    public Chronometer(Context context) {
        this(context, null);
    }

    public Chronometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chronometer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.Chronometer);
        // Index 0 is the format and index 1 the direction, which defaults to counting down.
        // setCountDown already draws once before init resets base.
        setFormat(a.getString(0));
        setCountDown(a.getBoolean(1, true));
        a.recycle();
        init();
    }

    private void init() {
        base = SystemClock.elapsedRealtime();
        updateDisplay(base);
    }

    /**
     * 格式化已用时间（以秒为单位）。支持格式和自定义args来自<code>formatBuilder</code> 和 <code>formatter</code>。
     * <p/>
     * 格式字符串应为 <code>format</code>.
     *
     * @param recycle A {@link StringBuilder}，用于重复使用，以避免在 <code>Chronometer</code>上反复调用此函数时分配对象。
     * @param elapsedSeconds 根据手表格式化的经过时间。
     */
    private String formatElapsed(StringBuilder recycle, long elapsedSeconds) {
        // Worked example: 93 784 s gives 1 day with 7 384 s left, then 2 h with 184 s left, then 3
        // min with 4 s left, so the arguments are 1, 2, 3, 4.
        long days = 0;
        // Convert to days
        if (elapsedSeconds >= 60 * 60 * 24) {
            days = elapsedSeconds / (60 * 60 * 24);
            elapsedSeconds -= days * (60 * 60 * 24);
        }
        // Convert to hours
        long hours = 0;
        if (elapsedSeconds >= 60 * 60) {
            hours = elapsedSeconds / (60 * 60);
            elapsedSeconds -= hours * (60 * 60);
        }
        // Convert to minutes.
        long minutes = 0;
        if (elapsedSeconds >= 60) {
            minutes = elapsedSeconds / 60;
            elapsedSeconds -= minutes * 60;
        }
        // The reused builder is emptied first because the Formatter appends to it.
        if (recycle == null) {
            recycle = new StringBuilder(16);
        } else {
            recycle.setLength(0);
        }
        // customFormatter wins over format when both are set, and the builder is then unused.
        return customFormatter != null ? customFormatter.format2(days, hours, minutes, elapsedSeconds) : new Formatter(recycle, Locale.getDefault()).format(format, days, hours, minutes, elapsedSeconds).toString();
    }

    private void updateRunning() {
        boolean running = visible && started && isShown();
        // Acts only on a change of state: starting draws and notifies at once, then schedules the
        // first tick, and stopping removes the pending tick.
        if (running != this.running) {
            if (running) {
                updateDisplay(SystemClock.elapsedRealtime());
                notifyTick();
                postDelayed(tickRunnable, 1000);
            } else {
                removeCallbacks(tickRunnable);
            }
            this.running = running;
        }
    }

    /**
     * Reschedules itself only while running is true. Once running is cleared, by updateRunning or
     * by a negative display, the chain ends at its next run.
     */
    private final Runnable tickRunnable = new Runnable() {
        public void run() {
            if (running) {
                updateDisplay(SystemClock.elapsedRealtime());
                notifyTick();
                postDelayed(tickRunnable, 1000);
            }
        }
    };

    private long lastUpdate;

    private synchronized void updateDisplay(long now) {
        lastUpdate = now;

        // The difference is in milliseconds, and integer division truncates toward zero. A
        // countdown that is 999 ms past base still gives 0 s and is not negative until a full
        // second has passed.
        long seconds = countDown ? base - now : now - base;
        seconds /= 1000;
        boolean negative = seconds < 0;

        String text = negative ? "0天 00:00:00" : "0天 00:00:00";

        // Clearing running stops tickRunnable from rescheduling. A later start or visibility
        // change that makes updateRunning see a change can resume ticking.
        if (negative) {
            seconds = -seconds;
            String temp = getResources().getString(R.string.negative_duration, text);
            running = false;
            setText(temp);
            return;
        }

        if (format != null) {
            Locale loc = Locale.getDefault();
            if (dateFormat == null || !loc.equals(locale)) {
                locale = loc;
                dateFormat = new SimpleDateFormat(format, loc);
            }
            try {
                text = formatElapsed(formatBuilder, seconds);
            } catch (java.util.IllegalFormatException ex) {
                if (!formatErrorLogged) {
                    Timber.tag(TAG).w("Illegal format string: %s", format);
                    formatErrorLogged = true;
                }
            }
        } else if (customFormatter != null) {
            text = formatElapsed(formatBuilder, seconds);
        }
        Timber.d(text);
        setText(text);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return Chronometer.class.getName();
    }

    /**
     * 返回开始时间。
     * @return 以“{@link SystemClock#elapsedRealtime} ”为单位的基点。
     */
    public long getBase() {
        return this.base;
    }

    public TimeFormatter getCustomFormatter() {
        return customFormatter;
    }

    public String getFormat() {
        return format;
    }

    public OnChronometerTickListener getOnChronometerTickListener() {
        return onTickListener;
    }

    /**
     * Public so callers can fire the listener outside the one-second tick.
     */
    public void notifyTick() {
        if (onTickListener != null) {
            onTickListener.onTick(this);
        }
    }

    /**
     * @return 递减模式状态
     */
    public boolean isCountDown() {
        return countDown;
    }

    public boolean openTutorial() {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/9jK-NcRmVcw")).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(528384));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 启动计时器。
     *
     * @see #stop()
     * @see #setStarted(boolean)
     */
    public void start() {
        started = true;
        updateRunning();
    }

    /**
     * 停止去计时器。 停止用户界面更新。启用倒记时器不会重置(见 {@link #start()}).
     *
     * @see #start()
     * @see #setStarted(boolean)
     */
    public void stop() {
        // Only stops the updates; base is kept, so start resumes against the same base.
        started = false;
        updateRunning();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // visible returns to true only through onWindowVisibilityChanged after the view is
        // attached again.
        visible = false;
        updateRunning();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The visible flag is left unchanged here. isShown inside updateRunning covers this view
        // and its ancestors.
        updateRunning();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        updateRunning();
    }

    /**
     * 设置时间的基本值
     *
     * @see #getBase()
     * @param base 以“{@link SystemClock#elapsedRealtime} ”为单位
     */
    public void setBase(long base) {
        this.base = base;
        // The listener is notified before the redraw, so during onTick the text still shows the
        // value from the old base.
        notifyTick();
        updateDisplay(SystemClock.elapsedRealtime());
    }

    /**
     * 设置减/增游标
     * @see #isCountDown()
     * @param countDown 设置计时器方向
     */
    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
        // Redraws at once so the new direction is shown without waiting for a tick.
        updateDisplay(SystemClock.elapsedRealtime());
    }

    public void setCustomFormatter(TimeFormatter customFormatter) {
        // Does not redraw; the formatter takes effect at the next update.
        this.customFormatter = customFormatter;
    }

    /**
     * 设置当前显示的字符串格式。
     * <p/>
     * <p>此格式字符串应为<code>{@link java.util.Formatter}</code> 风格，依次传入天、时、分、秒四个参数。
     * 格式字符串非法时只记录一次日志。
     *
     * @param format Formatter style String used to display the current count.
     */
    public void setFormat(String format) {
        // Does not redraw or clear formatErrorLogged; the new string is used at the next update.
        this.format = format;
    }

    /**
     * 设置在{@link Chronometer} 计的更新回调
     *
     * @param listener 每次更新时调用其 {@link OnChronometerTickListener#onTick(Chronometer)}
     */
    public void setOnChronometerTickListener(OnChronometerTickListener listener) {
        this.onTickListener = listener;
    }

    /**
     * 设置计时器是否启动。计时器只有在可见且已启动时才会运行。
     * 也可使用 {@link #start()} 或者 {@link #stop()}.
     *
     * @param started 计时器是否启动。
     */
    public void setStarted(boolean started) {
        this.started = started;
        updateRunning();
    }

    public interface TimeFormatter {
        /**
         * Receives the already split values, for example 1, 2, 3, 4 for 93 784 s.
         */
        String format2(long days, long hours, long minutes, long second);
    }

}
