/*
 * Hosts the Facebook registration screen: initView sets the layout, stores the intent's OAuthModel
 * extra in a public field and adds a ConnectFacebookFragment to the container. onResume reads the
 * isEnableSDKMode extra, and initTitleBar uses that flag to choose between the toolbar logo with
 * an empty title and the Facebook registration title.
 */
package com.norvitix.android.ui.activity.member;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public class ConnectFacebookActivity extends NorviTixSuperActivity {
    public OAuthModel oauthModel = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        // set layout
        setContentView(R.layout.activity_connect_facebook);

        oauthModel = this.getIntent().getParcelableExtra("OAuthModel");

        ConnectFacebookFragment connectFacebookFragment = new ConnectFacebookFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container, connectFacebookFragment,
                ConnectFacebookFragment.class.getName()).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The flag defaults to false when the extra is absent; with no intent or extras the
            // read is skipped and the flag keeps its value.
            isEnableSDKMode = getIntent().getExtras().getBoolean("isEnableSDKMode", false);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (isEnableSDKMode) {
            ((NorviTixToolBar) getToolbar()).setLogoVisiblity(true);
            setTitle("");
        } else {
            setTitle(R.string.register_facebook);
        }
    }
}
