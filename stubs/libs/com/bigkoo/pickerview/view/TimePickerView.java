/* Stand-in for Android-PickerView 4.1.9 (not on Maven Central): a date/time picker. The custom
 * layout (if set) is inflated and handed to the CustomListener first; its wheels are found by the
 * library's ids year/month/day/hour/min/second. Without one, a plain bar (cancel/confirm) over six
 * wheels is built. Wheels whose type flag is false are hidden; the day wheel follows the month. */
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0}, MAX = {2100, 12, 31, 23, 59, 59};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) calendar.setTimeInMillis(options.date.getTimeInMillis());
        View view;
        if (options.layoutRes != 0) {
            view = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(view);
            if (options.customListener != null) options.customListener.customLayout(view);
            for (int i = 0; i < 6; i++) {
                int id = context.getResources().getIdentifier(IDS[i], "id", context.getPackageName());
                View w = id == 0 ? null : view.findViewById(id);
                if (w instanceof WheelView) wheels[i] = (WheelView) w;
            }
        } else {
            view = defaultLayout();
            contentContainer.addView(view);
        }
        for (int i = 0; i < 6; i++) {
            WheelView w = wheels[i];
            if (w == null) continue;
            if (w.getParent() instanceof View) ((View) w.getParent()).setBackgroundColor(options.bgColorWheel);
            w.setLabel(options.labels[i]);
            w.setCyclic(options.cyclic1);
            w.setTextSize(options.textSizeContent);
            w.setTextColorCenter(options.textColorCenter);
            w.setDividerColor(options.dividerColor);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            w.setVisibility(options.type != null && i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
            w.setOnItemSelectedListener(index -> onWheelChanged());
        }
        refreshWheels();
    }

    private View defaultLayout() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        TextView cancel = button("取消", mPickerOptions.textColorCancel), submit = button("确定", mPickerOptions.textColorConfirm);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> { returnData(); dismiss(); });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) row.addView(wheels[i] = new WheelView(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(row);
        return root;
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color == 0 ? Color.BLUE : color);
        tv.setTextSize(mPickerOptions.textSizeSubmitCancel);
        tv.setGravity(Gravity.CENTER);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    private static WheelAdapter<Integer> range(int min, int max) {
        return new WheelAdapter<Integer>() {
            @Override public int getItemsCount() { return max - min + 1; }
            @Override public Integer getItem(int index) { return min + index; }
        };
    }

    private int value(int i) {
        int v = calendar.get(FIELDS[i]);
        return i == 1 ? v + 1 : v;
    }

    private void refreshWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int max = i == 2 ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[i];
            wheels[i].setAdapter(range(MIN[i], max));
            wheels[i].setCurrentItem(value(i) - MIN[i]);
        }
    }

    private void onWheelChanged() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = wheels[i] == null ? value(i) : MIN[i] + wheels[i].getCurrentItem();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(v[0], v[1] - 1, 1);
        calendar.set(v[0], v[1] - 1, Math.min(v[2], first.getActualMaximum(Calendar.DAY_OF_MONTH)), v[3], v[4], v[5]);
        refreshWheels();
        if (mPickerOptions.timeSelectChangeListener != null) mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(calendar.getTime());
    }

    public void setDate(Calendar date) {
        if (date != null) calendar.setTimeInMillis(date.getTimeInMillis());
        refreshWheels();
    }

    public void returnData() {
        // Passes null as the view, unlike the library, which hands on the view that was clicked to
        // confirm.
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
    }
}
