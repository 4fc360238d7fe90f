// Stand-in for com.contrarywind:wheelview's WheelAdapter (Android-PickerView; not served):
// written from its callers. The items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
