/*
 * Edits a user's bio in a text field with a live character count and hands the text back through a
 * result intent. Each text change copies the field into the hosting ProfileEditBioActivity's bio
 * field, so that class must be the host, and a menu selection reads that field to set RESULT_OK
 * with a bio extra before triggering back navigation.
 */
package com.norvitix.android.ui.activity.profile.overview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import unnamed.StringUtils;

public class ProfileEditBioFragment extends NorviTixSuperFragment {

    private TextView countView;
    private EditText bioEditText;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_profile_edit_bio;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the done item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void initView() {
        bioEditText = (EditText) rootView.findViewById(R.id.biotext);

        // Resize mode shrinks the window when the keyboard opens so the field and count stay
        // visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        countView = (TextView) rootView.findViewById(R.id.count);
        // The initial label differs from the "(n/500)" form the watcher writes after the first
        // change.
        countView.setText(0 + " " + getString(R.string.write_review_character));


        bioEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Reads the whole field rather than the callback arguments, so count and activity bio
            // follow the current text, e.g. "(12/500)" after typing 12 characters.
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                countView.setText( "(" + bioEditText.getText().length() + "/500)");
                ((ProfileEditBioActivity)getActivity()).bio=  bioEditText.getText().toString();

            }
        });

        // The watcher is attached first, so pre-filling from the bio argument also updates the
        // count and the activity's bio.
        if(getArguments() != null && !StringUtils.isEmpty(getArguments().getString("bio"))){
            bioEditText.setText(getArguments().getString("bio"));
        }
        bioEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard on the focused field at once; onPause hides it again
        // using this field's window token.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(bioEditText.getWindowToken(), 0);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any selected item, not only done, returns the result and navigates back.
        returnBioResult();
        return super.onOptionsItemSelected(item);
    }

    private void returnBioResult(){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("bio", ((ProfileEditBioActivity)getActivity()).bio);
        getActivity().setResult(Activity.RESULT_OK,returnIntent);
        getActivity().onBackPressed();
    }
}
