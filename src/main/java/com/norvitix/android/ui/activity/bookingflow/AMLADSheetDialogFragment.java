package com.norvitix.android.ui.activity.bookingflow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
    private ILayoutClickListener impressionListener;
    private BannerInterceptor bannerInterceptor;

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
        if (impressionListener != null) {
            impressionListener.onImpression(null, null, null, null);
        }
    }

    private void setupLayout() {
        amlLayout = rootView.findViewById(R.id.aml_layout);
        // keep a 16:9 ratio based on the screen width
        amlLayout.getLayoutParams().height = CommonUtils.getScreenWidth(getContext()) * 9 / 16;
        amlLayout.requestLayout();
        // The banners this sheet shows (its one AML layout) pass the caller's interceptor; a banner
        // it leaves out is hidden.
        if (bannerInterceptor != null) {
            List<View> shown = bannerInterceptor.intercept(new ArrayList<>(Collections.singletonList(amlLayout)));
            amlLayout.setVisibility(shown != null && shown.contains(amlLayout) ? View.VISIBLE : View.GONE);
        }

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

    /**
     * The booking result screen's listener form (BookingFlowResultFrament.showAdSheet): the sheet's
     * layout tap (owner), its close (button, back or outside tap) and its impression (the sheet
     * shown), each with the banner's url and title and its landing url and title. This sheet shows
     * the fixed Asia Miles layout, no server banner, so those four are null.
     */
    public interface ILayoutClickListener {
        void onOwnerClick(String url, String title, String landingUrl, String landingTitle);

        void onCloseClick(String url, String title, String landingUrl, String landingTitle);

        void onImpression(String url, String title, String landingUrl, String landingTitle);
    }

    /**
     * Filters the banner list before the sheet shows it (BookingFlowResultFrament.showAdSheet passes
     * the identity).
     */
    public interface BannerInterceptor {
        List<View> intercept(List<View> bannerList);
    }

    public void setBannerInterceptor(BannerInterceptor bannerInterceptor) {
        this.bannerInterceptor = bannerInterceptor;
    }

    public void setLayoutClickListener(final ILayoutClickListener listener) {
        this.layoutClickListener = v -> listener.onOwnerClick(null, null, null, null);
        this.closeCallback = closed -> listener.onCloseClick(null, null, null, null);
        this.impressionListener = listener;
    }
}
