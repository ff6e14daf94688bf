/* Stand-in for Android-PickerView 4.1.9 (not on Maven Central): up to three linked option wheels
 * under a bar with cancel, title and confirm; confirm reports the wheels' indexes. */
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = text("取消", options.textColorCancel, options.textSizeSubmitCancel);
        TextView title = text(options.textContentTitle, 0xFF000000, options.textSizeTitle);
        TextView submit = text("确定", options.textColorConfirm, options.textSizeSubmitCancel);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (mPickerOptions.optionsSelectListener != null)
                mPickerOptions.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(options.bgColorWheel);
        boolean[] cyclic = {options.cyclic1, options.cyclic2, options.cyclic3};
        for (int i = 0; i < 3; i++) {
            WheelView w = wheels[i] = new WheelView(context);
            w.setCyclic(cyclic[i]);
            w.setTextSize(options.textSizeContent);
            w.setTextColorCenter(options.textColorCenter);
            w.setDividerColor(options.dividerColor);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            w.setItemsVisibleCount(options.itemsVisibleCount);
            w.setAlphaGradient(options.alphaGradient);
            final int level = i;
            w.setOnItemSelectedListener(index -> link(level));
            row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);
        contentContainer.addView(root);
    }

    private TextView text(String s, int color, int sizeSp) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(sizeSp);
        tv.setGravity(Gravity.CENTER);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    private int current(int level) {
        return wheels[level].getVisibility() == View.VISIBLE ? wheels[level].getCurrentItem() : 0;
    }

    private static <E> WheelAdapter<E> adapter(List<E> items) {
        final List<E> list = items == null ? Collections.<E>emptyList() : items;
        return new WheelAdapter<E>() {
            @Override public int getItemsCount() { return list.size(); }
            @Override public E getItem(int index) { return list.get(index); }
        };
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        wheels[0].setAdapter(adapter(options1));
        // Only the first wheel takes a preset index, and the second and third always start at 0,
        // whereas the library also presets them from the second and third setSelectOptions
        // arguments.
        wheels[0].setCurrentItem(mPickerOptions.option1);
        link(0);
    }

    private void link(int level) {
        int i = current(0);
        if (level == 0) {
            boolean has = options2 != null && i < options2.size();
            wheels[1].setVisibility(has ? View.VISIBLE : View.GONE);
            if (has) { wheels[1].setAdapter(adapter(options2.get(i))); wheels[1].setCurrentItem(0); }
        }
        if (level <= 1) {
            int j = current(1);
            boolean has = options3 != null && i < options3.size() && j < options3.get(i).size();
            wheels[2].setVisibility(has ? View.VISIBLE : View.GONE);
            if (has) { wheels[2].setAdapter(adapter(options3.get(i).get(j))); wheels[2].setCurrentItem(0); }
        }
    }
}
