/*
 * Booking-flow error dialog that builds on the single-button confirm dialog with an optional
 * sub-message led by an inline icon, and calls a listener when dismissed. setupViews adds the
 * sub-message after the parent's setup, keeps taps on the dialog container from reaching the root,
 * and dismisses on a root tap; onDismiss then calls the listener with true.
 */
package com.norvitix.android.ui.activity.base;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.VerticalImageSpanV2;

import unnamed.DrawableUtil;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;

public class BookingFlowErrorDialogFragment extends SingleButtonConfirmDialogFragment {

    private TextView subMessageView;

    private ImageLoadingTimeControllerListener<Boolean> dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the inherited rootView field, which setupViews reads to find the sub-message
        // view.
        rootView = inflater.inflate(R.layout.fragment_booking_flow_error_dialog, container, false);
        return rootView;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        subMessageView = rootView.findViewById(R.id.sub_message);
        if (getArguments() != null) {
            if (!StringUtils.isEmpty(getArguments().getString("subMessage"))) {
                subMessageView.setVisibility(View.VISIBLE);
                // The image span below covers only index 0, so the "I" is drawn as the icon and
                // the two spaces set it apart from the appended message.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("I  ");
                // The last two insets are 4dp and 1dp turned into pixels for this screen's
                // density.
                Drawable flavorDrawable = DrawableUtil.insetDrawable(ContextCompat.getDrawable(getContext(), R.drawable.booking_offer),
                        0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
                VerticalImageSpanV2 flavorImageSpan = new VerticalImageSpanV2(flavorDrawable);
                spannableStringBuilder.setSpan(flavorImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(getArguments().getString("subMessage"));
                subMessageView.setText(spannableStringBuilder);
            }
        }
        dialogContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //stop dismiss
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Accepts a raw listener and stores it in the Boolean-typed field; it is called with true on
     * every dismiss.
     */
    public void setDismissListener(ImageLoadingTimeControllerListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onCallback(true);
        }
    }
}
