// Stand-in for com.contrarywind:wheelview's OnItemSelectedListener (Android-PickerView; not
// served): written from its callers. Told the index a WheelView settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
