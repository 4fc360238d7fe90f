/*
 * Lets the user edit contact text, prefilled from the CONTENT_KEY argument, and returns non-empty
 * text to the caller from the options menu. initView fills the field; onOptionsItemSelected sets
 * RESULT_OK with the text and then goes back.
 */
package com.norvitix.android.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import unnamed.StringUtils;

public class ContactUsContentFragment extends NorviTixSuperFragment {
	
	private EditText contentEditText;
	
	@Override
	public void loadData() {
		
	}

	@Override
	public int getRootViewLayoutId() {
		return R.layout.fragment_contact_content;
	}

	@Override
	public void initView() {
		contentEditText = (EditText) rootView.findViewById(R.id.edt_content);
		// The field is prefilled only when arguments exist and the value is non-empty; otherwise
		// the field keeps its layout default.
		if(getArguments() != null && !StringUtils.isEmpty(getArguments().getString(ContactUsContentActivity.CONTENT_KEY))) {
			contentEditText.setText(getArguments().getString(ContactUsContentActivity.CONTENT_KEY));
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Required for onCreateOptionsMenu to be called, so that the confirm menu appears.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.confirm, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The item is not inspected, so this check runs for every menu selection; with empty text,
		// nothing happens and the activity's canceled result stays in place.
		if(!StringUtils.isEmpty(contentEditText.getText().toString())) {
			Intent intent = new Intent();
			intent.putExtra(ContactUsContentActivity.CONTENT_KEY, contentEditText.getText().toString());
			getActivity().setResult(Activity.RESULT_OK, intent);
			// The result is set before going back, so the caller receives the text together with
			// RESULT_OK.
			getActivity().onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

}
