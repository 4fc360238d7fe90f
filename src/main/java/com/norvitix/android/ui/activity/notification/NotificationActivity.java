package com.norvitix.android.ui.activity.notification;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * Hosts a single NotificationPagerFragment and forwards the launching intent's extras to it as its
 * arguments.
 */
public class NotificationActivity extends NorviTixSuperActivity {


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notifications);
        if (getSupportFragmentManager().findFragmentByTag(NotificationPagerFragment.class.getName()) != null) return;

        NotificationPagerFragment fragment = new NotificationPagerFragment();
        fragment.setArguments(this.getIntent().getExtras());

        // Allowing state loss avoids a throw if state was already saved. A restore that lacks the
        // fragment then adds it again; one that has it keeps it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, NotificationPagerFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.inbox_title);
    }
}
