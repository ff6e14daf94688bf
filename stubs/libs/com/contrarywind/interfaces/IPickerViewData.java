/* Stand-in for Android-PickerView 4.1.9's wheelview (jcenter only, not on Maven Central): an item
 * that supplies its own wheel text. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
