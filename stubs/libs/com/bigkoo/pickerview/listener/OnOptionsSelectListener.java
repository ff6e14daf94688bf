/* Stand-in for Android-PickerView 4.1.9 (jcenter only, not on Maven Central): told the chosen option indexes on submit. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
