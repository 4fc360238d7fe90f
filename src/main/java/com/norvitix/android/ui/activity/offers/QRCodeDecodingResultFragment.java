/*
 * Redeems a coupon with a code that is typed in, passed in as "result", or scanned. initView reads
 * the coupon from the arguments, first as a Parcelable and then as a JSON string, and submits at
 * once if a code was supplied. redeemCoupon sends the coupon id, region and code to CouponManager.
 * A rejected status shows a short error that fades in and out. Success opens
 * VoucherRedeemSuccessActivity for a result, and when that returns RESULT_OK this fragment passes
 * RESULT_OK to its host activity and closes it. The options menu launches a QR scanner that
 * receives the coupon as JSON.
 */
package com.norvitix.android.ui.activity.offers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.RedeemCouponResultModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.voucher.detail.VoucherRedeemSuccessActivity;

import unnamed.StringUtils;

public class QRCodeDecodingResultFragment extends NorviTixSuperFragment {

    /**
     * 返回code 枚举值
     */
    public static  final int STATUS_OK = 0;
    /**
     * handleRedeemResponse maps these negative codes to messages; STATUS_EXPIRED uses the same
     * text as STATUS_NOT_AVAILABLE.
     */
    public static  final int STATUS_NOT_FOUND = -1;
    public static  final int STATUS_NOT_AVAILABLE = -2;
    public static  final int STATUS_VERIFICATION_FAILED = -3;
    public static  final int STATUS_ORDERCODE_NOT_FOUND = -4;
    public static  final int STATUS_EXPIRED = -5;


    private Button commitButton;
    private EditText qrCodeInput;
    private TextView errorMsgView;
    private LinearLayout errorMsgLayout;
    private CouponModel coupon;

    private static final int REQUEST_CODE_SCAN = 1;

    /**
     * Request code for the success screen; onActivityResult checks it only when the result is not
     * a scanner result.
     */
    private static final int REQUEST_CODE_REDEEM = 2;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_qr_decoding_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the scan item is added.
        setHasOptionsMenu(true);
    }

    @Override
    public void initView() {

        errorMsgLayout = (LinearLayout) rootView.findViewById(R.id.redeem_error_msg_layout);
        // An alpha of 180 out of 255 makes the error banner background partly transparent.
        errorMsgLayout.getBackground().setAlpha(180);
        errorMsgView = (TextView) rootView.findViewById(R.id.redeem_error_msg);
        qrCodeInput = (EditText) rootView.findViewById(R.id.qr_code);
        commitButton = (Button) rootView.findViewById(R.id.commit);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field shows the empty-code hint and sends nothing. Otherwise the input
                // is locked until one of the redeem handlers re-enables it.
                if (qrCodeInput.getText().toString().length() == 0) {
                    rootView.findViewById(R.id.qr_code_empty_layout).setVisibility(View.VISIBLE);
                    return;
                }
                qrCodeInput.setEnabled(false);
                redeemCoupon();
            }
        });

        qrCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The hint hides as soon as text appears; clearing the field does not bring it
                // back until the next empty submit.
                if (qrCodeInput.getText().toString().length() > 0) {
                    rootView.findViewById(R.id.qr_code_empty_layout).setVisibility(View.GONE);
                }
            }
        });
        if (getArguments() != null) {
            // Both forms of the "coupon" argument are accepted, including the JSON form handed to
            // the scanner in onOptionsItemSelected. If parsing fails, the exception is ignored and
            // coupon stays null.
            coupon = getArguments().getParcelable("coupon");
            if (coupon == null) {
                try {
                    coupon = new Gson().fromJson(getArguments().getString("coupon"), CouponModel.class);
                } catch (Exception ignored) {
                }
            }
            qrCodeInput.setText(getArguments().getString("result"));
            if (qrCodeInput.getText().toString().length() > 0 ) {
                // A preset code is submitted at once through the same click path, so the empty
                // check and the input locking still apply.
                commitButton.performClick();
            }
        }
    }

    @Override
    public void loadData() {

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_input_qrcode, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so any selection starts a QR-only scan with the custom
        // capture activity, passing the coupon as JSON and the QRCodeDecodingResult flag.
        IntentIntegrator.forSupportFragment(this)
                .setDesiredBarcodeFormats("QR_CODE")
                .addExtra("coupon", new Gson().toJson(coupon))
                .addExtra("QRCodeDecodingResult", true)
                .setCaptureActivity(MyMipcaCaptureActivity.class).initiateScan();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that did not come from
        // IntentIntegrator, which sends the success screen's result to the else branch.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (scanResult.getContents() != null) {
                    // A blank scan is ignored; a non-empty one fills the field and redeems at
                    // once, without the button's empty check.
                    if (!StringUtils.isEmpty(scanResult.getContents())) {
                        qrCodeInput.setText(scanResult.getContents());
                        qrCodeInput.setEnabled(false);
                        redeemCoupon();
                    }
                }
            }
        } else {
            if (requestCode == REQUEST_CODE_REDEEM) {
                if (resultCode == Activity.RESULT_OK) {
                    // RESULT_OK from the success screen is passed on to the host activity before
                    // closing it, so the original caller also sees success.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().onBackPressed();
                }
            }
        }


    }


    private void navigateToSuccess() {

            RedeemCouponResultModel model = new RedeemCouponResultModel();
            model.msg = "redeemed successfully.";
            model.couponOrderItemId = 90900;

            Bundle bundle = getArguments();
            Intent intent = new Intent(getActivity(), VoucherRedeemSuccessActivity.class);
            bundle.putString("qrCode", qrCodeInput.getText().toString());
            bundle.putParcelable("RedeemCouponResultModel", model);
            bundle.putParcelable("coupon", coupon);

            String doorPhotoUrl = "";
            if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
                doorPhotoUrl = coupon.doorPhotos.get(0).urls.getFull();
            } else if (coupon.pois.get(0).doorPhoto != null && coupon.pois.get(0).doorPhoto.getUrls() != null) {
                doorPhotoUrl = coupon.pois.get(0).doorPhoto.getUrls().getFull();
            }
            bundle.putString("photo_url", doorPhotoUrl);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_REDEEM);

    }

    /**
     * Writes into the fragment's own arguments bundle, so the success screen gets every original
     * extra plus the code, result model and coupon, and these also stay in the arguments. The
     * photo URL is the full URL of the coupon's first door photo, else of the first POI's door
     * photo, else an empty string.
     */
    private void navigateToSuccess(RedeemCouponResultModel model) {
        Bundle bundle = getArguments();
        Intent intent = new Intent(getActivity(), VoucherRedeemSuccessActivity.class);
        bundle.putString("qrCode", qrCodeInput.getText().toString());
        bundle.putParcelable("RedeemCouponResultModel", model);
        bundle.putParcelable("coupon", coupon);


        String doorPhotoUrl = "";
        if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
            doorPhotoUrl = coupon.doorPhotos.get(0).urls.getFull();
        } else if (coupon.pois.get(0).doorPhoto != null && coupon.pois.get(0).doorPhoto.getUrls() != null) {
            doorPhotoUrl = coupon.pois.get(0).doorPhoto.getUrls().getFull();
        }
        bundle.putString("photo_url", doorPhotoUrl);
        intent.putExtras(bundle);
        startActivityForResult(intent, QRCodeDecodingResultFragment.REQUEST_CODE_REDEEM);

    }


    private void redeemCoupon() {
        showLoadingView(View.VISIBLE);

        // The code is sent exactly as typed, without trimming.
        CouponManager.getInstance().redeemCoupon(coupon.couponId, mRegionID, qrCodeInput.getText().toString(), new IResponseHandler() {
            @Override
            public void onSuccess(int requestCode, int resultCode, byte[] response, Object obj) {
                handleRedeemResponse(requestCode, resultCode, response, (RedeemCouponResultModel) obj);
            }

            @Override
            public void onFailure(int requestCode, int resultCode, Exception error, Object obj) {
                handleRedeemFailure(requestCode, resultCode, error, (RedeemCouponResultModel) obj);
            }

            public void handleRedeemResponse(int requestCode, int resultCode, byte[] response, RedeemCouponResultModel redeemCouponModel) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    qrCodeInput.setEnabled(true);
                    // An error shows only when success is false and statusCode is non-zero; any
                    // other combination, including success false with status 0, goes to the
                    // success screen. For example, status -2 shows the not-available text. An
                    // unlisted code keeps the previous text but still flashes it.
                    if (!redeemCouponModel.success && redeemCouponModel.statusCode != 0) {
                        if (redeemCouponModel.statusCode == STATUS_NOT_FOUND) {// not found
                            errorMsgView.setText(getString(R.string.coupon_not_found));
                        } else if (redeemCouponModel.statusCode == STATUS_NOT_AVAILABLE) {
                            errorMsgView.setText(getString(R.string.coupon_not_available));
                        } else if (redeemCouponModel.statusCode == STATUS_VERIFICATION_FAILED) {
                            errorMsgView.setText(getString(R.string.coupon_verification_failed));
                        } else if (redeemCouponModel.statusCode == STATUS_ORDERCODE_NOT_FOUND) {
                            errorMsgView.setText(getString(R.string.coupon_ordercode_not_found));
                        } else if (redeemCouponModel.statusCode == STATUS_EXPIRED) {
                            errorMsgView.setText(getString(R.string.coupon_not_available));
                        }
                        flashErrorMessage();
                    } else {
                        navigateToSuccess(redeemCouponModel);
                    }
                }
            }

            public void handleRedeemFailure(int requestCode, int resultCode, Exception error, RedeemCouponResultModel redeemCouponResultModel) {
                if (isActive()) {
                    // The input is re-enabled in both handlers so the user can edit the code and
                    // retry.
                    qrCodeInput.setEnabled(true);
                    showLoadingView(View.GONE);
                    rootView.setVisibility(View.VISIBLE);

                    // Any transport failure shows the generic network-unavailable message,
                    // whatever the error.
                    errorMsgView.setText(getString(R.string.empty_network_unavailable_title));
                    flashErrorMessage();
                }
            }
        }, QRCodeDecodingResultFragment.class);
    }

    /**
     * Fades the error in over 200 ms, then after 2000 ms fades it out to INVISIBLE, which keeps
     * its space in the layout. The delayed hide checks isActive() because the fragment may be gone
     * by then.
     */
    private void flashErrorMessage() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        animation.setDuration(200);
        errorMsgLayout.setAnimation(animation);
        errorMsgLayout.setVisibility(View.VISIBLE);
        errorMsgLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive()) {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
                    animation.setDuration(200);
                    errorMsgLayout.setAnimation(animation);
                    errorMsgLayout.setVisibility(View.INVISIBLE);
                }
            }
        }, 2000);
    }
}
