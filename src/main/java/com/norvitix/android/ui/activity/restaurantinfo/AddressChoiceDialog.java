/*
 * A titleless dialog with three text buttons (edit address, upload photo and cancel) that all
 * forward their clicks to one listener supplied by the caller, who tells them apart by the clicked
 * view's id. The buttons are looked up from the root inflated in onCreateView, so initViews must
 * run after it, which onViewCreated guarantees. Only cancel closes the dialog itself, and the
 * other two leave dismissal to the listener.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;

public class AddressChoiceDialog extends NorviTixSuperDialogFragment {

    private TextView uploadPhoto, editAddress, cancel;
    private View.OnClickListener clickListener;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_address_select, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews();
        super.onViewCreated(view, savedInstanceState);
    }

    private void initViews() {
        editAddress = (TextView) rootView.findViewById(R.id.edit_address);
        uploadPhoto = (TextView) rootView.findViewById(R.id.upload_photo);
        cancel = (TextView) rootView.findViewById(R.id.cancel);
        editAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set before or after the dialog
                // is shown, and with none set the click does nothing.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        uploadPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                // Dismisses even when the fragment state has already been saved, where a plain
                // dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
