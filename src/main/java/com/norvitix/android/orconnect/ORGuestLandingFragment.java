/*
 * Guest landing screen built on ORLandingFragment. newInstance stores the user id, next
 * destination and third-party name as arguments. initView wires the close, login and sign-up views
 * to onClick, which closes the page or opens login or sign-up.
 */
package com.norvitix.android.orconnect;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvitix.android.R;

public class ORGuestLandingFragment extends ORLandingFragment {
	private Button loginButton;
	private Button signupButton;

	public static ORGuestLandingFragment newInstance(String uid, String action, String socialType) {
		// These argument keys must match the ones used wherever the arguments are read back.
		Bundle bundle = new Bundle();
		bundle.putString("ClientUserId", uid);
		bundle.putString("NextDestination", action);
		bundle.putString("ThirdPartyName", socialType);
		ORGuestLandingFragment fragment = new ORGuestLandingFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override public int getRootViewLayoutId() {
		return R.layout.fragment_or_landing_guest;
	}

	@Override public void initView() {
		// Base setup runs before this class's own view lookups.
		super.initView();
		TextView privacyLinks = (TextView) rootView.findViewById(R.id.tnc);
		loginButton = (Button) rootView.findViewById(R.id.btn_login);
		signupButton = (Button) rootView.findViewById(R.id.btn_signup);
		rootView.findViewById(R.id.close).setOnClickListener(this);
		loginButton.setOnClickListener(this);
		signupButton.setOnClickListener(this);

		// The terms text view gets its policy links from the base helper.
		setupPolicyLinks(privacyLinks);
	}

	/**
	 * The guest screen has no data to load.
	 */
	@Override public void loadData() {

	}

	/**
	 * Dispatches by view id; clicks from any other view are ignored.
	 */
	@Override public void onClick(View view) {
		if (view.getId() == R.id.close) {
			closePage();
		} else if (view.getId() == R.id.btn_login) {
			openLogin();
		} else if (view.getId() == R.id.btn_signup) {
			openSignUp();
		}
	}


}
