package com.norvitix.android.ui.activity.profile.overview;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * Hosts ProfileEditBioFragment, which keeps the edited text in bio and returns it as the result;
 * the intent extras (the current "bio") become the fragment's arguments.
 */
public class ProfileEditBioActivity extends NorviTixSuperActivity {

    public String bio;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        ProfileEditBioFragment fragment = new ProfileEditBioFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }
}
