/* Stand-in for Android-PickerView 4.1.9 (jcenter only, not on Maven Central): told the time each time a wheel settles. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
