/*
 * Single-method callback that receives a raw, untyped List of data.
 */
package com.norvitix.android.ui.activity.home;

import java.util.List;

public interface InterfacePickListener {
    void SelectedData(List ListData);
}
