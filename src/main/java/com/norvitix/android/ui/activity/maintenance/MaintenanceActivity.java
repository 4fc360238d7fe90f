/*
 * Shows the maintenance screen in a single container, and a back press exits the application
 * rather than closing only this screen.
 */
package com.norvitix.android.ui.activity.maintenance;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class MaintenanceActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, new MaintenanceFragment())
                .commit();
    }

    @Override
    public void onBackPressed() {
        exitApplication();
    }
}
