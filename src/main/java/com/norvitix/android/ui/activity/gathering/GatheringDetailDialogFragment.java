/*
 * Shows a small custom dialog with a title and either a fixed line of text or a one-line editable
 * field, and reports the user's choice through two callbacks. newInstance stores the texts, the
 * cancelable flag and the callbacks in fields. onCreate applies the flag, onCreateDialog styles
 * the window, and onCreateView inflates the layout and calls bindViews, which fills the views and
 * wires the buttons. In edit mode the field is prefilled with the signed-in user's name, and OK is
 * enabled only while it holds non-blank text. Button closes go through dismissAllowingStateLoss
 * and cancels through onCancel, and both hide the keyboard.
 */
package com.norvitix.android.ui.activity.gathering;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;
import com.belritec.util.Log;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;

public class GatheringDetailDialogFragment extends NorviTixSuperDialogFragment {

    public static String TAG = "GatheringDetailDialogFragment";
    private View view;
    private ImageLoadingTimeControllerListener<String> confirmCallback;
    private ImageLoadingTimeControllerListener<Void> cancelCallback;
    private String titleText;
    private String contentTitleText;
    private String cancelText;
    private String okText;
    private Button okButton;
    private EditText contentEdit;
    private TextView cancelButton;
    private TextView titleView;
    private TextView contentTitleView;
    private boolean cancelable;

    /**
     * Values are stored straight into fields rather than into arguments; a null or empty text
     * leaves the layout's own text in place.
     */
    public static GatheringDetailDialogFragment newInstance(String title, String contentTitle, String ok, String cancel, boolean cancelable,
                                                            ImageLoadingTimeControllerListener<String> confirmCallback, ImageLoadingTimeControllerListener<Void> cancelCallback) {
        GatheringDetailDialogFragment fragment = new GatheringDetailDialogFragment();
        fragment.titleText = title;
        fragment.contentTitleText = contentTitle;
        fragment.okText = ok;
        fragment.cancelText = cancel;
        fragment.cancelable = cancelable;
        fragment.confirmCallback = confirmCallback;
        fragment.cancelCallback = cancelCallback;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(cancelable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        bindViews();
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside cancels the dialog, which runs onCancel and its cancel callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        try {
            // Looks up the platform title divider and makes it transparent; when it does not exist
            // the lookup fails and the exception is only logged.
            int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            Log.e("Error", e);
        }
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        dialog.getWindow().setDimAmount(0.80f);
        return dialog;
    }

    private int getLayoutId() {
        return R.layout.gathering_detail_dialog_fragment;
    }

    private void bindViews() {
        okButton = view.findViewById(R.id.button_ok);
        cancelButton = view.findViewById(R.id.button_cancel);
        titleView = view.findViewById(R.id.title);
        contentTitleView = view.findViewById(R.id.content_title);
        contentEdit = view.findViewById(R.id.content_edit);

        if (!StringUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        // A non-empty content title selects display mode and hides the edit field; otherwise the
        // edit field is shown for input.
        if (!StringUtils.isEmpty(contentTitleText)) {
            contentTitleView.setText(contentTitleText);
            contentTitleView.setVisibility(View.VISIBLE);
            contentEdit.setVisibility(View.GONE);
        } else {
            contentTitleView.setVisibility(View.GONE);
            contentEdit.setVisibility(View.VISIBLE);
            contentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Newlines are removed to keep the entry on one line, and setText calls this
                    // watcher again with the cleaned text.
                    if (editable.toString().contains("\n")) {
                        contentEdit.setText(editable.toString().replace("\n", ""));
                    }
                    // OK is enabled only for text with a non-whitespace character, so "  " keeps
                    // it disabled and "Ann" enables it.
                    if (!TextUtils.isEmpty(editable.toString().trim())) {
                        okButton.setEnabled(true);
                    } else {
                        okButton.setEnabled(false);
                    }
                }
            });
            // Guests get an empty field; signed-in users get their full name, or their username
            // when no full name is stored. Because setText runs the watcher, an empty prefill
            // leaves OK disabled.
            String name = "";
            if (!AuthStore.getIsGuest()) {
                if (!StringUtils.isEmpty(ProfileStore.getUserFullname())) {
                    name = ProfileStore.getUserFullname();
                } else {
                    name = ProfileStore.getUsername();
                }
            }
            contentEdit.setText(name);
        }

        if (!StringUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }

        if (!StringUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCallback != null) {
                    // Passes the edit field's current text even in display mode, where the field
                    // is hidden and not prefilled here.
                    confirmCallback.onCallback(contentEdit.getText().toString());
                }
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCallback != null) {
                    // The cancel button reports through the same callback as onCancel, passing
                    // null because there is no value.
                    cancelCallback.onCallback(null);
                }
                dismiss();
            }
        });

        if (contentEdit.getVisibility() == View.VISIBLE) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forces the keyboard open when the dialog is waiting for text.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel closes the dialog without going through dismiss, so the keyboard is hidden here.
        try {
            // Failures while hiding the keyboard, such as a missing activity, are ignored so the
            // cancel callback still runs.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
        } catch (Exception e) {
        }
        if (cancelCallback != null) {
            cancelCallback.onCallback(null);
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
        } catch (Exception e) {
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
