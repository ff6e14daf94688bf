/* Stand-in for Android-PickerView 4.1.9's wheelview (not on Maven Central): a wheel's items. */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
