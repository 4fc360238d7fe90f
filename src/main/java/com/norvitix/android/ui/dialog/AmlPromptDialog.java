/*
 * Shows a centered prompt whose title, message and button text come from the fragment's arguments.
 * Text the arguments leave null or empty keeps whatever the layout defines. The views are looked
 * up and filled once, in onViewCreated, and the image is loaded at the same time. An optional
 * click listener, set from outside, runs before the dialog closes on the button. Taps on the
 * dimmed root close the dialog without calling that listener.
 */
package com.norvitix.android.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;

import unnamed.AsiaMilesIcons;
import unnamed.StringUtils;

/**
 * Centered prompt built from the title, message and button-text arguments, with an image loaded
 * from AsiaMilesIcons (the current country's Asia Miles icon). A tap on the button or on the
 * dimmed area around the card closes it.
 */
public class AmlPromptDialog extends NorviTixSuperDialogFragment {

    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_BUTTON_TEXT = "button_text";
    /**
     * View references are filled by setupViews and read only from its click handlers.
     */
    private View rootView;
    private Button positiveButton;
    private TextView titleView;
    private TextView messageView;
    private View layoutDialog;
    private ImageView imageView;
    private View.OnClickListener dismissClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title style leaves the inflated layout as the only content, without a framework
        // title bar.
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_aml_connected, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Glide.with(View) ties the request to the lifecycle of the view's host, so the load stops
     * when the dialog goes away.
     */
    private void loadImage() {
        imageView = rootView.findViewById(R.id.image_view_dialog_aml_connected);
        String imageUrl = AsiaMilesIcons.getAsiaMilesIconUrl();
        Glide.with(imageView)
                .load(imageUrl)
                .into(imageView);
    }

    private void setupViews() {
        layoutDialog = rootView.findViewById(R.id.layout_dialog);
        titleView = rootView.findViewById(R.id.title);
        messageView = rootView.findViewById(R.id.message);
        positiveButton = rootView.findViewById(R.id.positive_btn);
        loadImage();
        // The arguments Bundle must be set before the dialog is shown, because getArguments()
        // returns null otherwise.
        if(!StringUtils.isNullOrEmpty(getArguments().getString(KEY_TITLE))) {
            titleView.setText(getArguments().getString(KEY_TITLE));
        }
        if(!StringUtils.isNullOrEmpty(getArguments().getString(KEY_MESSAGE))) {
            messageView.setText(getArguments().getString(KEY_MESSAGE));
        }
        if(!StringUtils.isNullOrEmpty(getArguments().getString(KEY_BUTTON_TEXT))) {
            positiveButton.setText(getArguments().getString(KEY_BUTTON_TEXT));
        }
        // The caller's listener runs first, then the dialog closes; dismissAllowingStateLoss still
        // closes it after the host has saved its state.
        positiveButton.setOnClickListener(v -> {
            if (dismissClickListener != null) {
                dismissClickListener.onClick(v);
            }

            dismissAllowingStateLoss();
        });
        // Consume clicks inside the dialog so they don't reach the root view, which dismisses it.
        layoutDialog.setOnClickListener(v -> {
        });
        // The root spans the dimmed area, so a tap outside the card lands here and closes the
        // dialog without calling dismissClickListener.
        rootView.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }

    /**
     * Held only in a field and not saved in the arguments, so the dialog shows no listener after
     * it is recreated until this is called again.
     */
    public void setDismissClickListener(View.OnClickListener listener) {
        dismissClickListener = listener;
    }
}
