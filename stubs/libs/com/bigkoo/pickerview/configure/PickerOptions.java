/* Stand-in for Android-PickerView 4.1.9 (not on Maven Central): the settings a builder collects
 * for its picker view. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Public settings with library-like defaults; layoutRes stays 0 unless setLayoutRes sets it,
 * whereas the library starts with its own picker layout.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public CustomListener customListener;
    public int layoutRes;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date;
    public boolean cyclic1, cyclic2, cyclic3, alphaGradient;
    public int textColorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5, bgColorWheel = Color.WHITE;
    public int textSizeContent = 18, textSizeTitle = 18, textSizeSubmitCancel = 17, itemsVisibleCount = 9, option1;
    public float lineSpacingMultiplier = 1.6f;
    public int textColorCancel = 0xFF057DFF, textColorConfirm = 0xFF057DFF, bgColorTitle = 0xFFF5F5F5;
    public String textContentTitle = "";

    public PickerOptions(Context context) { this.context = context; }
}
