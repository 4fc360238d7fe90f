/*
 * Lets the user edit a short review comment and hands the trimmed text back to the hosting
 * activity as its result. initView finds the field, focuses it, opens the soft keyboard and
 * attaches a watcher that refreshes the length counter and shows the options menu only while the
 * field has text. loadData then pre-fills the field from the arguments, so it relies on initView
 * having already set commentEditText. Choosing a menu item stores the comment under
 * KEY_REVIEW_COMMENT with RESULT_OK and finishes the activity.
 */
package com.norvitix.android.ui.activity.review.shortreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import unnamed.StringUtils;

public class ShortReviewCommentFragment extends NorviTixSuperFragment {

    /**
     * Key used both for the incoming argument that pre-fills the field and for the extra in the
     * result intent.
     */
    public static final String KEY_REVIEW_COMMENT = "reviewComment";
    private EditText commentEditText;
    private TextView commentCountView;

    public static ShortReviewCommentFragment newInstance(Bundle extra) {
        ShortReviewCommentFragment fragment = new ShortReviewCommentFragment();
        fragment.setArguments(extra);
        return fragment;
    }

    @Override
    public void initView() {
        commentEditText = (EditText) rootView.findViewById(R.id.comment);
        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        // The field is focused first so the keyboard opens attached to it.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEditText, 0);

        commentCountView = (TextView) rootView.findViewById(R.id.comment_text_count);
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, including leading and trailing spaces that saveAndFinish
                // later trims, so "  ok " shows "5 / 150".
                commentCountView.setText(commentEditText.getText().toString().length() + " / 150");
                // The menu is shown only while the text is non-empty; invalidateOptionsMenu makes
                // the activity rebuild it so the change shows at once.
                if (commentEditText.getText().toString().length() > 0) {
                    setHasOptionsMenu(true);
                    getActivity().invalidateOptionsMenu();
                } else {
                    setHasOptionsMenu(false);
                    getActivity().invalidateOptionsMenu();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Pre-fills only when the argument holds non-empty text; setText also fires the watcher,
        // so the counter and menu update as if typed.
        if (getArguments() != null && !StringUtils.isEmpty(getArguments().getString(KEY_REVIEW_COMMENT))) {
            commentEditText.setText(getArguments().getString(KEY_REVIEW_COMMENT));
            // Places the cursor after the pre-filled text.
            commentEditText.setSelection(commentEditText.getText().length());
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every item routed to this fragment saves and closes, so the inflated menu is treated as
        // a single action.
        saveAndFinish();
        return super.onOptionsItemSelected(item);
    }

    private void saveAndFinish(){
        Intent intent = new Intent();
        // Trims before returning, so "  Great  " comes back as "Great".
        intent.putExtra(KEY_REVIEW_COMMENT, commentEditText.getText().toString().trim());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_short_review_comment;
    }

}
