/*
 * Shows a simple dialog whose title, message, button texts, listeners, cancelable flag and
 * callback are placed in fields by newInstance rather than in arguments. onCreate applies the flag
 * and closes any instance the system recreates, and onCreateView inflates the layout, which
 * bindViews then fills. A button with no listener is hidden, and a clicked button dismisses the
 * dialog before its listener runs. The callback fires only on cancellation.
 */
package com.norvitix.android.ui.activity.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvitix.android.R;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;

public class CommonDialogFragment extends NorviTixSuperDialogFragment {

    private View rootView;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private boolean cancelable;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private Button positiveButton;
    private TextView negativeButton;
    private TextView messageView;
    private TextView titleView;
    private ImageLoadingTimeControllerListener<Void> dismissCallback;

    /**
     * Values are kept only in fields and never in the arguments bundle, so they exist only on this
     * instance.
     */
    public static CommonDialogFragment newInstance(String title, String message,
                                                   String positiveText, String negativeText, View.OnClickListener positiveListener,
                                                   View.OnClickListener negativeListener, boolean cancelable, ImageLoadingTimeControllerListener<Void> dismissCallback) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.title = title;
        fragment.message = message;
        fragment.positiveText = positiveText;
        fragment.negativeText = negativeText;
        fragment.positiveListener = positiveListener;
        fragment.negativeListener = negativeListener;
        fragment.cancelable = cancelable;
        fragment.dismissCallback = dismissCallback;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the system recreates has none of the factory fields (texts, listeners, flag), so
        // it is closed rather than left without buttons.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
        this.setStyle(STYLE_NO_FRAME, R.style.AppTheme);
        // The flag stays false unless newInstance set it, so an instance built with the
        // constructor is not cancelable.
        setCancelable(cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        bindViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        positiveListener = null;
        negativeListener = null;
        dismissCallback = null;
        super.onDestroy();
    }

    private void bindViews() {
        positiveButton = rootView.findViewById(R.id.button_ok);
        negativeButton = rootView.findViewById(R.id.button_cancel);
        titleView = rootView.findViewById(R.id.title);
        messageView = rootView.findViewById(R.id.content);
        // A null or empty string leaves the layout's default text in place.
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!StringUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if (!StringUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }
        if (!StringUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        // A null listener hides its button; otherwise a click dismisses first and then calls the
        // listener.
        if (positiveListener == null) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    positiveListener.onClick(view);
                }
            });
        }
        if (negativeListener == null) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    negativeListener.onClick(view);
                }
            });
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs only when the dialog is cancelled, such as by back or an outside touch when
        // cancelable, and not when a button dismisses it.
        if (dismissCallback != null) dismissCallback.onCallback(null);
    }

    private int getLayoutResId() {
        return R.layout.dialog_fragment_common;
    }
}
