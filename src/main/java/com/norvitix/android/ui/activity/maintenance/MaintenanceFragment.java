/*
 * Supplies only the maintenance layout; initView and loadData are empty, so the screen shows just
 * that layout's static content.
 */
package com.norvitix.android.ui.activity.maintenance;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

public class MaintenanceFragment extends NorviTixSuperFragment {
    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_maintenance;
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
    }
}
