/*
 * Shows one attachment page at a time with an editable caption for each photo. A text watcher
 * writes every edit straight into the caption of the photo at currentIndex. onPositionChanged
 * updates that index and loads the caption when the page changes. A counter shows the caption
 * length against 100. The watcher is attached before super.initView runs. Removing every photo
 * finishes the activity with result 1.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoData;

public class JobUploadPhotoEditFragment extends UploadPhotoEditBaseFragment {

    private EditText descriptionView;
    private TextView counterView;
    /**
     * Set only by onPositionChanged. It may be at or past the end of the photo list, so both users
     * check it against size first.
     */
    private int currentIndex;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.layout_job_upload_photo_fragment;
    }

    @Override
    public void initView() {
        showLoadingView(View.GONE);

        descriptionView = (EditText) rootView.findViewById(R.id.description);
        counterView = (TextView) rootView.findViewById(R.id.counter);
        final JobUploadPhotoEditFragment self = this;
        descriptionView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the index is past the last photo, the typed text is not stored anywhere.
                if (currentIndex < self.getPhotoItems().size()) {
                    String text = descriptionView.getText().toString();
                    updateCounter(text);
                    self.getPhotoItems().get(currentIndex).getPhotoData().caption = text;
                }
            }
        });

        super.initView();
    }

    @Override
    protected final ViewGroup getAttachContainer() {
        return (ViewGroup) rootView.findViewById(R.id.attach_photo_widget_container);
    }

    @Override
    protected final void onPositionChanged(final int index) {
        currentIndex = index;
        if (index < getPhotoItems().size()) {
            PhotoData data = getPhotoItems().get(currentIndex).getPhotoData();
            // setText also fires the watcher above, which writes the text back into the caption. A
            // null caption shows as empty text, so it is stored back as "".
            descriptionView.setText(data.caption);
            updateCounter(data.caption);
        } else {
            descriptionView.setText("");
            updateCounter("");
        }
    }

    @Override
    protected final void refreshPhotoList() {
        // no implementation
    }

    @Override
    protected final void onAllPhotosRemoved() {

        // The fragment can be detached, and with no activity there is nothing to finish or set a
        // result on.
        if (getActivity() == null) {
            return; // do nth
        }

        Intent returnIntent = new Intent();
        getActivity().setResult(1, returnIntent);
        getActivity().finish();
    }

    private void updateCounter(String text) {
        // isEmpty is true for both null and "", so the counter is hidden for either. Example:
        // "Hello" gives "5 / 100".
        if (TextUtils.isEmpty(text)) {
            counterView.setVisibility(View.GONE);
        } else {
            counterView.setText(text.length() + " / " + 100);
            counterView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final int getOffscreenPageLimit() {
        return 10;
    }
}
