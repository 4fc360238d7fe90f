/*
 * Shows a screen that switches between a live QR scanner and a card with the user's own QR code.
 * initView ties a ScanController to the barcode view and starts decoding. Each scanned text is
 * parsed as a Uri and passed to HomeActivity.openUri with the region and the controller. The
 * switch button cross-fades the two layouts through createSwitchAnimator: it pauses scanning when
 * the card comes forward, and resumes it when the scanner returns, asking for camera permission if
 * it is missing. loadData fills the card from ProfileStore, and the lifecycle callbacks pause,
 * resume and destroy the scanner.
 */
package com.norvitix.android.ui.activity.newsfeed.findfriends;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.norvitix.android.R;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.PendingActionManager;
import unnamed.QrCodeLoader;
import unnamed.ScanController;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeCallback;

public class NewsfoodQrCodeFragment extends NorviTixSuperFragment {

    /**
     * Mode values for createSwitchAnimator. Only MODE_FLIP is tested there, so any other value
     * takes the default branch.
     */
    private static int MODE_DEFAULT = -1;
    private static int MODE_FLIP = 1;

    private DecoratedBarcodeView barcodeView;
    private NetworkImageView avatarView;
    private TextView nameView;
    private TextView titleView;
    private ImageView qrCodeView;
    private Button switchButton;
    private ViewGroup qrCodeLayout;

    private ScanController scanController;
    /**
     * Holds the most recent switch animation so a later tap can end it before starting the next
     * one.
     */
    private AnimatorSet animatorSet;

    public static NewsfoodQrCodeFragment newInstance(Bundle bundle) {
        NewsfoodQrCodeFragment fragment = new NewsfoodQrCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_news_qr_code;
    }

    @Override
    public void initView() {
        barcodeView = (DecoratedBarcodeView) rootView.findViewById(R.id.zxing_barcode_scanner);

        // Created before setupListeners because the barcode callback hands this controller to
        // openUri.
        scanController = new ScanController(getActivity(), barcodeView);
        scanController.startDecoding();

        qrCodeLayout = (ViewGroup) rootView.findViewById(R.id.my_qr_code_layout);
        avatarView = (NetworkImageView) rootView.findViewById(R.id.avatar);
        nameView = (TextView) rootView.findViewById(R.id.name);
        qrCodeView = (ImageView) rootView.findViewById(R.id.qr_code);
        switchButton = (Button) rootView.findViewById(R.id.btn_switch);
        titleView = (TextView) rootView.findViewById(R.id.title);

        // Must run after every findViewById above, since the listeners use these fields.
        setupListeners();
    }

    private void setupListeners() {

        barcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }

            @Override
            public void barcodeResult(BarcodeResult result) {
                // A null activity means the fragment is detached, so the scan is dropped.
                // Otherwise the raw text is parsed as a Uri, whatever its content.
                if (result != null && getNorviTixSuperActivity() != null) {
                    HomeActivity.openUri(getNorviTixSuperActivity(), mRegionID, Uri.parse(result.getText()), scanController);
                }
            }
        });

        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 如果動畫還在進行中，先停止動畫
                if (animatorSet != null && animatorSet.isRunning()) {
                    // end() jumps the running animators to their final values, so the alpha test
                    // below sees the finished state rather than a mid-fade value.
                    animatorSet.end();
                }

                // An alpha of exactly 0 on the card is taken to mean the scanner is in front, for
                // example after an earlier MODE_FLIP has faded the card out.
                if (qrCodeLayout.getAlpha() == 0.0f) {
                    scanController.pause();
                    AnalyticsTracker.getInstance().trackEvent(getContext(),
                            GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERQR.getGaTagName(),
                            "CityId:" + mRegionID + " ;sr:Newsfeed");
                    titleView.setText(R.string.newsfeed_findfriends_qr_scanothers);
                    switchButton.setText(R.string.index_qr_scanner);
                    // Default mode: the scanner fades out without scaling, while the card grows
                    // from 0.6 to full height and fades in.
                    animatorSet = createSwitchAnimator(qrCodeLayout, barcodeView, MODE_DEFAULT);
                } else {
                    scanController.resume();
                    titleView.setText(R.string.newsfeed_findfriends_qr_scanuser);
                    switchButton.setText(R.string.newsfeed_findfriends_qr_myqrcode);
                    animatorSet = createSwitchAnimator(barcodeView, qrCodeLayout, MODE_FLIP);
                    // The permission check waits until the fade back to the scanner ends. It casts
                    // the host to FindFriendsActivity, so any other host activity would throw a
                    // ClassCastException.
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (getActivity() != null
                                    && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ((FindFriendsActivity) getActivity()).requestCameraPermission();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void loadData() {
        // With an empty avatar URL nothing is loaded, and the view keeps whatever its layout
        // shows.
        if (!TextUtils.isEmpty(ProfileStore.getAvatarUrl())) {
            avatarView.loadImageUrl(ProfileStore.getAvatarUrl());
        }
        if (!TextUtils.isEmpty(ProfileStore.getUsername())) {
            nameView.setText(ProfileStore.getUsername());
        } else {
            // An empty username hides the name line entirely.
            nameView.setVisibility(View.GONE);
        }
        // The QR image is built from the profile's short URL; see loadQrImage.
        loadQrImage(qrCodeView, ProfileStore.getShortenUrl());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scanController != null) {
            scanController.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanController != null) {
            scanController.resume();
        }
        // The flag is cleared before the action runs, so the pending action is run once and not
        // again on the next resume.
        if (HomeActivity.hasPendingAction) {
            HomeActivity.hasPendingAction = false;
            PendingActionManager.getInstance().runPendingAction();
        }
        // The screen is tracked only while the user-visible hint is true. Analytics exceptions are
        // logged and do not reach the lifecycle.
        if (getUserVisibleHint()) {
            try {
                AnalyticsTracker.getInstance().trackScreen(getContext(), GAScreenNameEnum.FOLLOWLISTQR.getGaTagName());
            } catch (Exception e) {
                Log.e("Analytics error", e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scanController.destroy();
    }

    private void loadQrImage(ImageView imageView, String shortUrl) {
        // An empty or null short URL hides the QR image instead of rendering it.
        if (TextUtils.isEmpty(shortUrl)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        QrCodeLoader.showQrCode(imageView, shortUrl, 0, Color.BLACK);
    }

    /**
     * Fades view1 in and view2 out; in MODE_FLIP view2 also shrinks, otherwise view1 grows.
     */
    public AnimatorSet createSwitchAnimator(ViewGroup view1, ViewGroup view2, int mode) {
        // Timeline in ms: view2 fades out from 0 to 500. In MODE_FLIP, view2 also shrinks from 0
        // to 400; otherwise view1 grows from 400 to 800. view1 fades in from 400 to 1400, so the
        // whole set lasts 1400 ms.
        ObjectAnimator animator = new ObjectAnimator();
        animator.setDuration(1000).setPropertyName("alpha");
        animator.setFloatValues(0.0f, 1.0f);

        ObjectAnimator animator2 = new ObjectAnimator();
        animator2.setDuration(400).setPropertyName("scaleY");
        // The barcode view is never scaled. The card shrinks to 0.6 in MODE_FLIP and grows back
        // from 0.6 in the default mode.
        animator2.setFloatValues(0.6f, 1f);

        ObjectAnimator animator3 = new ObjectAnimator();
        animator3.setDuration(500).setPropertyName("alpha");
        animator3.setFloatValues(1.0f, 0.0f);

        ObjectAnimator animator4 = new ObjectAnimator();
        animator4.setDuration(400).setPropertyName("scaleY");
        animator4.setFloatValues(1.0f, 0.6f);

        animator.setTarget(view1);
        animator2.setTarget(view1);
        animator3.setTarget(view2);
        animator4.setTarget(view2);

        // The 400 ms delay starts view1's fade-in and growth when view2's shrink ends, overlapping
        // the last 100 ms of view2's fade-out.
        animator.setStartDelay(400);
        animator2.setStartDelay(400);

        AnimatorSet animatorSet = new AnimatorSet();
        if (mode == MODE_FLIP) {
            animatorSet.playTogether(animator3, animator4, animator);
        } else {
            animatorSet.playTogether(animator3, animator2, animator);
        }
        // The set is already running when it is returned, so a listener the caller adds afterwards
        // still gets onAnimationEnd.
        animatorSet.start();

        return animatorSet;
    }
}
