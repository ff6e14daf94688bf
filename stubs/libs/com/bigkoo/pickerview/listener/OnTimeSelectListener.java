/* Stand-in for Android-PickerView 4.1.9 (jcenter only, not on Maven Central): told the chosen time on returnData(). */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
