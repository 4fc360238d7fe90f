// Stand-in for com.contrarywind:wheelview's IPickerViewData (Android-PickerView; not served):
// written from its callers. An item that gives the text a WheelView shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
