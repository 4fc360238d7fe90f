package com.norvitix.android.ui.activity.bookingflow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment;

import unnamed.CommonUtils;
import unnamed.ImageLoadingTimeControllerListener;

/**
 * Bottom sheet with one tappable layout and a close button. Tapping either one dismisses the
 * sheet.
 */
public class AMLADSheetDialogFragment extends NorviTixSuperBottomSheetDialogFragment {
    private View rootView;
    private View amlLayout;
    private View.OnClickListener layoutClickListener;
    private ImageLoadingTimeControllerListener<Boolean> closeCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AMLBottomSheetDialogStyle);
    }

    /**
     * Back press or an outside tap cancels the sheet. The close callback then gets true, just as
     * it does for the close button, so callers get one signal for every way the sheet is closed
     * except a tap on the layout.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (closeCallback != null) {
            closeCallback.onCallback(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_aml_ad, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupLayout looks views up in rootView, which onCreateView has already inflated.
        setupLayout();
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupLayout() {
        amlLayout = (View)rootView.findViewById(R.id.aml_layout);
        // keep a 16:9 ratio based on the screen width
        amlLayout.getLayoutParams().height = CommonUtils.getScreenWidth(getContext()) * 9 / 16;
        amlLayout.requestLayout();

        amlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutClickListener != null) {
                    layoutClickListener.onClick(v);
                }
                // A tap on the layout reports only to layoutClickListener, never to the close
                // callback. dismissAllowingStateLoss lets the sheet close even after state was
                // saved.
                dismissAllowingStateLoss();
            }
        });

        rootView.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeCallback != null) {
                    closeCallback.onCallback(true);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    public void setLayoutClickListener(View.OnClickListener onClickListener) {
        this.layoutClickListener = onClickListener;
    }

    public void setCloseCallback(ImageLoadingTimeControllerListener<Boolean> closeCallback) {
        this.closeCallback = closeCallback;
    }
}
