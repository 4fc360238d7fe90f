/*
 * Edits the account username by reusing the booking rename-account screen with its hint and
 * password area hidden. The current name arrives in the name argument. A valid entry is sent as
 * JSON to changeUserName; on success the new name is stored in ProfileStore and returned to the
 * caller under the name extra.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.bookingflow.BookingRenameAccountFragment;

import java.util.HashMap;

public class EditProfileUserNameFragment extends BookingRenameAccountFragment {

	public static EditProfileUserNameFragment newInstance(Bundle bundle) {
		EditProfileUserNameFragment f = new EditProfileUserNameFragment();
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void initView() {
		super.initView();
		rootView.findViewById(R.id.hint_text).setVisibility(View.GONE);
		rootView.findViewById(R.id.password_input_layout_bg).setVisibility(View.GONE);
		if (getArguments() != null) {
			usernameInput.setText(getArguments().getString("name", ""));
			usernameInput.requestFocus();
		}

		// The submit button starts disabled even though the field is already filled with the
		// current name.
		submitButton.setEnabled(false);

		submitOnTextChange = true;
	}

	@Override
	public void submit() {
		// submitUsername runs only when validateUsername() returns false.
		if (validateUsername() == false) {
			submitUsername();
		}
	}

	private void submitUsername() {
		showLoadingDialog(false);
		submitButton.setEnabled(false);
		final String username = usernameInput.getText().toString();
		HashMap<String, String> body = new HashMap<String, String>();
		body.put("username", username);
		// Gson turns the map into a single-key object; for input abc the body is
		// {"username":"abc"}.
		String bodyJSON = new Gson().toJson(body);

		UserPrefManager.getInstance().changeUserName(bodyJSON, mRegionID, new IResponseHandler<Boolean>() {
			@Override
			public void onSuccess(int statusCode, int subCode, byte[] responseBytes, Boolean response) {
				if (isActive() == false) {
					return;
				}
				dismissLoadingDialog();
				Intent intent = new Intent();
				intent.putExtra("name", username);
				// The new name is written to ProfileStore and saved before the activity finishes,
				// so the stored profile matches the returned extra.
				ProfileStore.setUsername(username);
				ProfileStore.save(getActivity());
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();

			}

			@Override
			public void onFailure(int code, int subCode, Exception throwable, Boolean response) {
				if (isActive() == false) {
					return;
				}
				dismissLoadingDialog();
				// On failure the button is enabled again so the user can retry, and
				// showErrorForCode picks the message for the code.
				submitButton.setEnabled(true);
				showErrorForCode(code);
			}
		}, null);
	}

}
