/*
 * Login prompt over a partly transparent background. The login button starts ORLoginActivity with
 * a phone-only registration flag plus this fragment's arguments, and waits for its result. Close
 * and skip both go back. A successful login finishes the host activity with RESULT_OK, while any
 * other result leaves this screen open.
 */
package com.norvitix.android.ui.activity.sr2.overview.qrcode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;

public class QRActionLoginFragment extends NorviTixSuperFragment implements View.OnClickListener {

	/**
	 * Links the login launch in openLogin to its result in onActivityResult.
	 */
	private static final int REQUEST_LOGIN = 3453;

	public static QRActionLoginFragment newInstance (Bundle arguments) {
		QRActionLoginFragment fragment = new QRActionLoginFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public int getRootViewLayoutId () {
		return R.layout.fragment_qr_bookmark_login;
	}

	@Override
	public void initView () {
		View container = rootView.findViewById(R.id.container);
		Drawable background = container.getBackground();
		if (background != null) {
			// An alpha of 217 out of 255 leaves the container background about 85% opaque.
			background.setAlpha(217);
		}
		setClickListeners();
	}

	private void setClickListeners () {
		rootView.findViewById(R.id.btn_goto_login).setOnClickListener(this);
		rootView.findViewById(R.id.skip_login).setOnClickListener(this);
		rootView.findViewById(R.id.close).setOnClickListener(this);
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick (View v) {
		switch (v.getId()) {
			// Close and skip dismiss this screen; the login button starts login, and the screen
			// stays until the login result arrives in onActivityResult.
			case R.id.btn_goto_login:
				openLogin();
				break;
			case R.id.close:
				getActivity().onBackPressed();
				break;
			case R.id.skip_login:
				getActivity().onBackPressed();
				break;
		}
	}

	private void openLogin () {
		Intent intent = new Intent(getActivity(), ORLoginActivity.class);
		intent.putExtra("registerPhoneOnly", true);
		// The arguments are merged after the flag, so an argument with the same key replaces it.
		intent.putExtras(getArguments());
		startActivityForResult(intent, REQUEST_LOGIN);
	}

	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (REQUEST_LOGIN == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				// Passes the successful login on to whatever started the host activity, then
				// closes it.
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
			}
		}
	}

	@Override
	public void loadData () {

	}
}
