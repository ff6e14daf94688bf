/* Stand-in for Android-PickerView 4.1.9's wheelview (not on Maven Central): told when a wheel settles. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
