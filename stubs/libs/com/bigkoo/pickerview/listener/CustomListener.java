/* Stand-in for Android-PickerView 4.1.9 (jcenter only, not on Maven Central): lets the app bind its own picker layout. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
