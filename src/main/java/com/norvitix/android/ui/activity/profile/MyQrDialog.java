/*
 * Shows a full-screen dialog that flips between the user's own QR code and a camera scanner. The
 * picture URL, SSO id and name come from the arguments bundle, and the SSO id is encoded into a QR
 * bitmap on a worker thread. The switch button fades one panel in and the other out, pausing or
 * resuming the QrScanHandler to match. Scanned text goes to HomeActivity.openUri. The scanner also
 * follows the fragment's own pause and resume, and an AML connect button appears for regions that
 * enable it.
 */
package com.norvitix.android.ui.activity.profile;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.SettingManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.newsfeed.findfriends.FindFriendsActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import androidx.fragment.app.DialogFragment;
import com.norvitix.android.manager.RegionManager;
import unnamed.QrBitmapGenerator;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import unnamed.QrScanHandler;

public final class MyQrDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read in onCreateView; a missing key reads as an empty
     * string.
     */
    public static final String EXTRA_SHORTEN_URL = "SHORTEN_URL";
    public static final String EXTRA_SSO_ID = "SSO_ID";
    public static final String EXTRA_NAME = "NAME";

    /**
     * Direction flags for switchViewWithFadeAnimation, which compares only against RIGHT, so any
     * other value takes the LEFT branch.
     */
    private static final int LEFT = -1;
    private static final int RIGHT = 1;

    private ViewGroup mMyQrCodeLayout;
    private DecoratedBarcodeView mBarcodeScannerView;
    private QrScanHandler mCapture;
    private Button mBtnSwitch;
    private ImageView mClose;
    private TextView mTitle;
    /**
     * Holds the last switch animation so the next tap can end it before starting another.
     */
    private AnimatorSet mAnimatorSet;

    /**
     * onCreateView calls getArguments() without a null check, so the dialog must be created
     * through this factory.
     */
    public static MyQrDialog newInstance(String shortenUrl, String ssoId, String name) {

        MyQrDialog myQrDialog = new MyQrDialog();
        Bundle bundle = new Bundle();
        bundle.putString(MyQrDialog.EXTRA_SHORTEN_URL, shortenUrl);
        bundle.putString(MyQrDialog.EXTRA_SSO_ID, ssoId);
        bundle.putString(MyQrDialog.EXTRA_NAME, name);
        myQrDialog.setArguments(bundle);
        return myQrDialog;
    }

    private int getRootViewLayoutId() {
        return R.layout.dialog_my_qr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window background is cleared to transparent only below API 26; newer levels keep the
        // theme's background.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (getDialog() != null) {
                if (getDialog().getWindow() != null) {
                    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getRootViewLayoutId(), container, false);
        mBarcodeScannerView = rootView.findViewById(R.id.zxing_barcode_scanner);
        // The host activity must be a NorviTixSuperActivity or this cast throws. mCapture has to
        // exist before initListener runs, because the scan callback and the switch button both use
        // it.
        mCapture = new QrScanHandler((NorviTixSuperActivity) getActivity(), mBarcodeScannerView);
        mCapture.decode();
        mBtnSwitch = rootView.findViewById(R.id.switch_button);
        mTitle = rootView.findViewById(R.id.title);
        mMyQrCodeLayout = rootView.findViewById(R.id.my_qr_code_layout);
        mClose = rootView.findViewById(R.id.close_btn);
        NetworkImageView shortenUrlView = rootView.findViewById(R.id.network_image_view);
        shortenUrlView.setPlaceholderDrawable(ContextCompat.getDrawable(getContext(), R.drawable.booking_success_head_item_get_drawable));
        String shortenUrl = getArguments().getString(MyQrDialog.EXTRA_SHORTEN_URL, "");
        // With an empty URL no image is requested and the placeholder set above stays.
        if (!TextUtils.isEmpty(shortenUrl)) {
            shortenUrlView.loadImageUrl(shortenUrl);
        }
        String name = getArguments().getString(MyQrDialog.EXTRA_NAME, "");
        if (!TextUtils.isEmpty(name)) {
            ((TextView) rootView.findViewById(R.id.user_name)).setText(name);
        }
        String ssoId = getArguments().getString(MyQrDialog.EXTRA_SSO_ID, "");
        // An empty SSO id makes setupQrCode return at once, leaving the QR view without a bitmap.
        setupQrCode(rootView.findViewById(R.id.code), ssoId);
        initListener(rootView);
        return rootView;
    }

    private void initListener(View rootView) {
        mClose.setOnClickListener(this);
        // The root view also uses this listener; unless its id matches a case in onClick, a tap on
        // it does nothing.
        rootView.setOnClickListener(this);
        SettingManager settingManager = new SettingManager(getContext().getApplicationContext());
        // The country is looked up from the stored region id. The divider shows whenever AML is
        // enabled there, but the connect button shows only without a membership number: 0 shows
        // it, while any positive number keeps it hidden.
        CountryModel countryModel = RegionManager.getInstance(getContext().getApplicationContext()).getCountry(settingManager.getRegionId());
        if (countryModel != null && countryModel.isAmlEnabled) {
            View amlDivider = rootView.findViewById(R.id.aml_divider);
            amlDivider.setVisibility(View.VISIBLE);
            long membership = ProfileStore.getAmlMembershipNo();
            if (membership <= 0) {
                View connectAmlBtn = rootView.findViewById(R.id.connect_aml_btn);
                connectAmlBtn.setOnClickListener(this);
                connectAmlBtn.setVisibility(View.VISIBLE);
            }
        }
        // Continuous decoding keeps delivering results while the scanner runs, not just the first
        // code found.
        mBarcodeScannerView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // The scanned text is parsed as a URI and passed on with the current region. Hosts
                // that are not an NorviTixSuperActivity ignore the result.
                if (result != null) {
                    if (getActivity() instanceof NorviTixSuperActivity) {
                        HomeActivity.openUri((NorviTixSuperActivity) getActivity(),
                                NorviTixApplication.getInstance().getSettingManager().getRegionId(),
                                Uri.parse(result.getText()), mCapture);
                    }
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
        mBtnSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ending a running set jumps its views to their final values, so the alpha check
                // below sees a settled state rather than a midway fade.
                if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
                    mAnimatorSet.end();
                }
                // Alpha 0 means the QR layout is hidden, so the scanner is showing. The scanner is
                // paused, the event is logged, and the QR layout fades in while the scanner fades
                // out.
                if (mMyQrCodeLayout.getAlpha() == 0) {
                    mCapture.onPause();
                    AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERQR.getGaTagName(), "CityId:" + NorviTixApplication.getInstance().getSettingManager().getRegionId() + " ;sr:MyOr");
                    mTitle.setText(R.string.newsfeed_findFriends_QR_scanOthers);
                    mBtnSwitch.setText(R.string.index_qr_scanner);
                    mAnimatorSet = switchViewWithFadeAnimation(mMyQrCodeLayout, mBarcodeScannerView, LEFT);
                    mClose.setImageResource(R.drawable.close_image_01fd);
                } else {

                    // Switching to the scanner resumes it first. The camera permission check waits
                    // until the fade ends, and only FindFriendsActivity and HomeActivity hosts are
                    // asked; other hosts get no request.
                    mCapture.onResume();
                    mTitle.setText(R.string.newsfeed_findFriends_QR_scanUser);
                    mBtnSwitch.setText(R.string.newsfeed_findFriends_QR_myQRcode);
                    mAnimatorSet = switchViewWithFadeAnimation(mBarcodeScannerView, mMyQrCodeLayout, RIGHT);
                    mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (getActivity() != null) {
                                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    if (getActivity() instanceof FindFriendsActivity) {
                                        ((FindFriendsActivity) getActivity()).requestCameraPermission();
                                    } else if (getActivity() instanceof HomeActivity) {
                                        ((HomeActivity) getActivity()).requestCameraPermission();
                                    }
                                }
                            }
                        }
                    });
                    mClose.setImageResource(R.drawable.close_image_01fe);
                }
            }
        });
    }

    /**
     * Timing: the outgoing view fades over 500 ms from the start, while the incoming view waits
     * 400 ms and then fades over 1000 ms, finishing at 1400 ms. Both scale animators change scaleY
     * over 400 ms. RIGHT shrinks the outgoing view from 1 to 0.6 straight away, and LEFT grows the
     * incoming view from 0.6 to 1 after the delay. With the two calls in this class, only the QR
     * layout is ever scaled: it shrinks when it leaves and regrows when it returns.
     */
    private AnimatorSet switchViewWithFadeAnimation(ViewGroup inView, ViewGroup outView, int direction) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator fadeIn = new ObjectAnimator();
        fadeIn.setDuration(1000).setPropertyName("alpha");
        fadeIn.setFloatValues(0f, 1f);
        ObjectAnimator scaleInX = new ObjectAnimator();
        scaleInX.setDuration(400).setPropertyName("scaleY");
        scaleInX.setFloatValues(0.6f, 1f);
        ObjectAnimator fadeOut = new ObjectAnimator();
        fadeOut.setDuration(500).setPropertyName("alpha");
        fadeOut.setFloatValues(1f, 0f);
        ObjectAnimator scaleOutX = new ObjectAnimator();
        scaleOutX.setDuration(400).setPropertyName("scaleY");
        scaleOutX.setFloatValues(1f, 0.6f);
        //start in
        fadeIn.setTarget(inView);
        scaleInX.setTarget(inView);
        //start out
        fadeOut.setTarget(outView);
        scaleOutX.setTarget(outView);
        //start then start in
        fadeIn.setStartDelay(400L);//delay
        scaleInX.setStartDelay(400L);
        if (direction == RIGHT) {
            animatorSet.playTogether(fadeOut, scaleOutX, fadeIn);
        } else {
            animatorSet.playTogether(fadeOut, scaleInX, fadeIn);
        }
        // The set is started here and then returned, so a listener added by the caller afterwards
        // still receives onAnimationEnd.
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Opens SettingsActivity with the boolean extra deeplinkAml set to true.
     */
    private void connectToAml() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        intent.putExtra("deeplinkAml", true);
        startActivity(intent);
    }

    private void setupQrCode(final View qrCode, final String ssoUserId) {
        if (TextUtils.isEmpty(ssoUserId)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The bitmap size is taken from the QR view's layout params, and encoding runs on
                // a new thread to keep it off the UI thread.
                final Bitmap bitmap = QrBitmapGenerator.createQrBitmap(ssoUserId, Color.BLACK, 0,
                        qrCode.getLayoutParams().width, qrCode.getLayoutParams().height);
                // The dialog may be gone by the time encoding finishes, so the attached state is
                // checked again on the UI thread before the bitmap is set.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing() && !isRemoving() && !isDetached()) {
                            ((ImageView) qrCode).setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        // Ids other than the two handled here, such as the root view's, fall through with no
        // action.
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.connect_aml_btn:
                connectToAml();
                break;
        }
    }

    public boolean isActive() {
        // Applies the same attachment checks as the QR bitmap update, plus visibility.
        return getActivity() != null && !getActivity().isFinishing() && !isRemoving() && !isDetached() && isVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // mCapture is created in onCreateView, so the check covers pauses before the view exists.
        // The scanner is paused or resumed whichever panel is showing.
        if (mCapture != null) {
            mCapture.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCapture != null) {
            mCapture.onResume();
        }
        // Logged on every resume, not only when the dialog first appears.
        AnalyticsTracker.getInstance().trackScreen(getContext(), GAScreenNameEnum.MyQR.getGaTagName());
    }
}
