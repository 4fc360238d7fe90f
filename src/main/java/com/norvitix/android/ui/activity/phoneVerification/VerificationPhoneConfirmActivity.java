/*
 * Hosts the SMS verification confirmation fragment, built from the launching intent's extras,
 * inside the common container layout. The title bar gets a close navigation icon and the SMS
 * verification header.
 */
package com.norvitix.android.ui.activity.phoneVerification;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class VerificationPhoneConfirmActivity extends NorviTixSuperActivity {

  /**
   * Holds the fragment committed in initView and is null until initView runs.
   */
  VerificationPhoneConfirmFragment confirmFragment;
  @Override
  public void initView(Bundle savedInstanceState) {
    setContentView(R.layout.common_activity);

    confirmFragment = VerificationPhoneConfirmFragment.newInstance(getIntent().getExtras());
    // The replace is committed allowing state loss, so it still proceeds after state has been
    // saved.
    getSupportFragmentManager().
            beginTransaction().
            replace(R.id.container,
                    confirmFragment
            )
            .commitAllowingStateLoss();
  }

  @Override
  public void initTitleBar() {
    super.initTitleBar();
    toolbar.setNavigationIcon(R.drawable.common_close);
    setTitle(R.string.registration_exp_sms_verify_header);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }
}
