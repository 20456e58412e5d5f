// Stand-in for Android-PickerView's wheel IPickerViewData (com.contrarywind.interfaces): an item that
// tells the wheel the text it shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
