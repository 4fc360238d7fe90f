/*
 * Shows a member-benefits screen whose back button closes it and whose login button records an
 * analytics event and opens the login activity for a result. When login returns RESULT_OK under
 * this screen's request code, the screen closes itself through onBackPressed.
 */
package com.norvitix.android.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.AnalyticsTracker;

public class MemberBenefitActivity extends NorviTixSuperActivity{

    /**
     * Request code checked in onActivityResult to recognise the login activity's result.
     */
    private final int REQUEST_LOGIN = 2903;

    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_member_benefit);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.back) {
                    onBackPressed();
                } else if (id == R.id.login) {
                    trackLoginClick();
                    Intent intent = new Intent(MemberBenefitActivity.this, ORLoginActivity.class);
                    // Started for a result so that onActivityResult can close this screen after a
                    // successful login.
                    startActivityForResult(intent, REQUEST_LOGIN);
                }
            }
        };

        findViewById(R.id.back).setOnClickListener(clickListener);
        findViewById(R.id.login).setOnClickListener(clickListener);
    }
    private void trackLoginClick() {
        // Any exception from tracking is caught here, so it cannot stop the login activity from
        // being started.
        try {
            AnalyticsTracker.getInstance().trackEvent(
                    this, GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.USERLOGININFO.getGaTagName(),
                    "CityID:" + mRegionID +
                            "; Sr:" + "mypop");
        } catch (Exception e) {
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold. A cancelled login, or a result for another request, leaves
        // the screen open.
        if (resultCode==RESULT_OK && requestCode ==REQUEST_LOGIN){
            onBackPressed();
        }
    }
}
