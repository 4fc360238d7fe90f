/*
 * Shows a short-lived redemption code for a coupon or voucher as a QR image and a PIN, keeps it
 * fresh, and opens a success screen once the code is used. The boolean argument "voucher" picks
 * the flow at every branch: which code request the StandaloneOfferQRCodeDelegate makes, which
 * error table applies and which extras are returned. loadData makes the first request. onPause
 * stops status checks and drops the delegate, and onResume builds a new one and restarts the
 * checks. Public handlers take code results, errors and check outcomes. A 120-second countdown on
 * both new-code buttons requests a fresh code each time it runs out.
 */
package com.norvitix.android.ui.activity.offers;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.SiftingAppenderBase;

import unnamed.IndexableBuilder;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.imebugfixer.ImeDelBugFixedEditText;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.CheckQRCodeResultModel;
import com.norvitix.android.network.models.OfferQRCodeResultModel;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.voucher.MyVoucherActivity;
import com.norvitix.android.ui.activity.voucher.detail.VoucherRedeemSuccessActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.DropDownNotification;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SmsCountDownTimer;
import unnamed.CharDecoder;
import unnamed.LoopCounter;
import unnamed.QrBitmapGenerator;
import unnamed.StringUtils;
import unnamed.UiUtil;
import unnamed.DateTextUtils;
import unnamed.DateTextFormatter;
import unnamed.CommonUtils;

public class RedeemRetentionOfferFragment extends NorviTixSuperFragment implements View.OnClickListener {
	/**
	 * Request codes passed to startActivityForResult for the two success screens and matched again
	 * in onActivityResult.
	 */
	public static final int REQUEST_COUPON_REDEEM = 1111;
	public static final int REQUEST_VOUCHER_REDEEM = 1112;

	/**
	 * Edge length in pixels of the square QR bitmap, set once in initView.
	 */
	private int qrCodeSize;
	protected SwipeRefreshLayout swipeRefresh;
	private TextView couponTitleView;
	private TextView couponSubTitleView;
	private ViewGroup containerLayout;
	private ViewGroup imageLayout;
	protected TextView errorTextOne;
	protected View errorLayoutOne;
	private ImageView qrImageView;
	private Button newCodeButton1;
	private ViewGroup numLayout;
	private GridPasswordView qrCodeView;
	private Button newCodeButton2;
	private TextView dateTimeView;
	private TextView errorMessageView;
	private int regionId;
	private Button switchButton;
	protected TextView errorTextTwo;
	protected View errorLayoutTwo;
	/**
	 * Last successful check outcome. onActivityResult reads it to build the result returned to the
	 * host, so it must be set before a success screen returns.
	 */
	private CheckQRCodeResultModel checkResult;
	private TextView refNoView;
	protected OfferQRCodeResultModel offerQrResult;
	private TextView quantityLabel;
	private DropDownNotification dropDownNotification;
	/**
	 * Animation currently switching between the QR and PIN faces. toggleCodeFlip ends it before
	 * starting another, so the alpha it reads is a final value.
	 */
	AnimatorSet flipAnimator;

	/**
	 * The two direction values. createFlipAnimator accepts only these two, and
	 * createCrossfadeAnimator compares against flipDirection to choose which face scales.
	 */
	public static int sentinelValue = -1;
	public static int flipDirection = 1;

	public static RedeemRetentionOfferFragment newInstance(Bundle args) {
		RedeemRetentionOfferFragment fragment = new RedeemRetentionOfferFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getRootViewLayoutId() {
		return R.layout.fragment_redeem_retention_offer;
	}

	/**
	 * Binds the views after inflation. The content container stays hidden until showOfferQr has a
	 * code to display.
	 */
	@Override
	public void initView() {
		errorMessageView = (TextView) rootView.findViewById(R.id.error_message);
		swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
		setupSwipeRefreshLayout(swipeRefresh, false, true);

		containerLayout = (ViewGroup) rootView.findViewById(R.id.container_layout);
		imageLayout = (ViewGroup) rootView.findViewById(R.id.image_layout);
		newCodeButton1 = (Button) imageLayout.findViewById(R.id.get_new_code1);
		qrImageView = (ImageView) imageLayout.findViewById(R.id.qr_image);
		errorLayoutOne = imageLayout.findViewById(R.id.check_qrcode_status_error_layout1);
		errorTextOne = (TextView) imageLayout.findViewById(R.id.check_qrcode_status_error_text1);

		// 70% of the screen width, truncated by the cast: a 1080-pixel-wide screen gives 756.
		qrCodeSize = (int)(CommonUtils.getScreenWidth(getContext())*0.7);
		// Centring uses a RelativeLayout rule, so the image view's parent must be a RelativeLayout
		// for this cast to hold.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) qrImageView.getLayoutParams();
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		qrImageView.setLayoutParams(lp);

		numLayout = (ViewGroup) rootView.findViewById(R.id.num_layout);
		qrCodeView = (GridPasswordView) rootView.findViewById(R.id.qr_code);
		// The PIN digits are shown in clear, and the grid is disabled and unfocusable with the
		// keyboard hidden, so the grid only displays the code and never takes input.
		qrCodeView.togglePasswordVisibility();
		qrCodeView.setEnabled(false);
		ImeDelBugFixedEditText inputView = (ImeDelBugFixedEditText) qrCodeView.findViewById(R.id.inputView);
		if (inputView != null) {
			inputView.clearFocus();
			inputView.setFocusable(false);
			inputView.setFocusableInTouchMode(false);
			inputView.requestFocus();
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
		}

		newCodeButton2 = (Button) numLayout.findViewById(R.id.get_new_code2);
		errorLayoutTwo = numLayout.findViewById(R.id.check_qrcode_status_error_layout2);
		errorTextTwo = (TextView) numLayout.findViewById(R.id.check_qrcode_status_error_text2);

		containerLayout.setVisibility(View.GONE);

		newCodeButton1.setOnClickListener(this);
		newCodeButton2.setOnClickListener(this);

		couponTitleView = (TextView) rootView.findViewById(R.id.coupon_title);
		couponSubTitleView = (TextView) rootView.findViewById(R.id.coupon_sub_title);
		refNoView = (TextView) rootView.findViewById(R.id.ref_no);
		dateTimeView = (TextView) rootView.findViewById(R.id.date_and_time);
		switchButton = (Button) rootView.findViewById(R.id.switch_button);
		// The switch button goes through dispatchFlip, which ends in toggleCodeFlip.
		switchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dispatchFlip();
			}
		});
		quantityLabel = (TextView) rootView.findViewById(R.id.voucher_redeem_quantity_label);
	}

	/**
	 * Without arguments nothing loads and the screen stays empty. Otherwise the method shows the
	 * spinner, makes a fresh delegate, requests a voucher or coupon code and fills the header
	 * texts from the arguments.
	 */
	@Override
	public void loadData() {
		if (getArguments() == null) {
			return;
		}

		// Falls back to the fragment's current region when the argument is missing.
		regionId = getArguments().getInt("regionId", mRegionID);

		swipeRefresh.setRefreshing(true);

		loader = new StandaloneOfferQRCodeDelegate(this);
		if (!getArguments().getBoolean("voucher")) {
			//coupon redemption
			loader.getOfferQRCode();
		} else {
			//voucher redemption
			loader.getVoucherQRCode();
		}
		// Title and subtitle views are shown only for non-empty texts, so no blank lines remain.
		if(!StringUtils.isEmpty(getArguments().getString("couponTitle"))) {
			couponTitleView.setVisibility(View.VISIBLE);
			couponTitleView.setText(getArguments().getString("couponTitle"));
		} else {
			couponTitleView.setVisibility(View.GONE);
		}

		if(!StringUtils.isEmpty(getArguments().getString("redeeemSubTitle"))) {
			couponSubTitleView.setVisibility(View.VISIBLE);
			couponSubTitleView.setText(getArguments().getString("redeeemSubTitle"));
		} else {
			couponSubTitleView.setVisibility(View.GONE);
		}


		// The reference number line appears only in voucher mode and only when a reference is
		// given.
		if (getArguments().getBoolean("voucher") && !StringUtils.isEmpty(getArguments().getString("refNo"))) {
			refNoView.setVisibility(View.VISIBLE);
			refNoView.setText(getString(R.string.coupon_reference, getArguments().getString("refNo")));
		} else {
			refNoView.setVisibility(View.GONE);
		}

		// Quantity defaults to "1" when the argument is absent.
		if (getArguments().getString("quantity") != null) {
			quantityLabel.setText(getString(R.string.voucher_redeem_quantity_label, getArguments().getString("quantity")));
		} else {
			quantityLabel.setText(getString(R.string.voucher_redeem_quantity_label, "1"));
		}
	}

	/**
	 * Both new-code buttons clear every error text and error layout before asking for a fresh
	 * code, so stale messages never sit next to a new code.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.get_new_code1 || v.getId() == R.id.get_new_code2) {
			errorMessageView.setText("");
			rootView.findViewById(R.id.get_code_error_layout).setVisibility(View.GONE);
			errorLayoutOne.setVisibility(View.GONE);
			errorTextOne.setText("");
			errorLayoutTwo.setVisibility(View.GONE);
			errorTextTwo.setText("");
			requestNewCode();
		}
	}

	/**
	 * Stops status checks and drops the delegate so nothing polls while the screen is hidden.
	 * onResume sees the null and builds a new one.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (loader == null) {
			return;
		}
		loader.stopCheckQRCodeStatus();
		loader = null;
	}

	protected StandaloneOfferQRCodeDelegate loader;

	/**
	 * Creates a delegate and starts status checks only when none exists. If a delegate is already
	 * present, for example one made by loadData, no new checks start here.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (loader == null) {
			loader = new StandaloneOfferQRCodeDelegate(this);
			loader.startCheckQRCodeStatus();
		}
	}

	/**
	 * Builds voucher request parameters. regionId is read without a default, so a missing value
	 * sends 0. entityId wins when present, with -1 marking it absent, and couponId is sent
	 * otherwise: entityId 42 sends entityId=42 and no couponId.
	 */
	public Map<String, String> buildVoucherParams() {
		Map<String, String> paramMap = new HashMap<>();
		Bundle args = getArguments();
		paramMap.put("regionId", String.valueOf(args.getInt("regionId")));
		paramMap.put("", String.valueOf(args.getInt("")));
		if (getArguments().getInt("entityId", -1) != -1) {
			paramMap.put("entityId", String.valueOf(args.getInt("entityId")));
		} else {
			paramMap.put("couponId", String.valueOf(args.getInt("couponId")));
		}
		return paramMap;
	}

	/**
	 * Coupon request parameters. Unlike the voucher map, regionId falls back to the fragment's
	 * region, and entityId, offerId and quantity are read as strings, so missing ones become null
	 * values.
	 */
	public Map<String, String> buildRedeemParams() {
		Map<String, String> paramMap = new HashMap<>();
		Bundle args = getArguments();
		paramMap.put("regionId", String.valueOf(args.getInt("regionId", mRegionID)));
		paramMap.put("entityId", args.getString("entityId"));
		paramMap.put("offerId", args.getString("offerId"));
		paramMap.put("quantity", args.getString("quantity"));
		return paramMap;
	}

	/**
	 * A null result returns before the loading view is hidden. Only status 200 shows the code and
	 * starts the 120000 ms countdown; any other status just stops the spinner.
	 */
	public void onOfferQrResult(int statusCode, OfferQRCodeResultModel result) {
		if (!isActive())
			return;
		if (result == null) {
			return;
		}

		showLoadingView(View.GONE);

		// The spinner is stopped in a posted runnable. isActive is checked again inside it because
		// the fragment may be gone by the time the runnable runs.
		rootView.post(new Runnable() {
			@Override
			public void run() {
				if (isActive()) {
					swipeRefresh.setRefreshing(false);
				}
			}
		});

		if (statusCode == 200) {
			showOfferQr(result);

			startCountdown(120000L);
		}
	}

	public void onOfferQrError(int statusCode, OfferQRCodeResultModel result) {
		if (!isActive()) {
			return;
		}
		rootView.post(new Runnable() {
			@Override
			public void run() {
				if (isActive()) {
					swipeRefresh.setRefreshing(false);
				}
			}
		});
		showLoadingView(View.GONE);

		// Each range applies only to its own flow. A voucher error 472 shows the voucher default
		// text, while a voucher error 463 fails both range checks and falls through to the
		// connection error.
		if (getArguments().getBoolean("voucher") && statusCode >=470 && statusCode <=477) {
			showVoucherQrError(statusCode);
		}else if (statusCode >=460 && statusCode <= 465 && !getArguments().getBoolean("voucher")) {
			showQrError(statusCode);
		} else if (statusCode == 417 && result != null && result.reasonCode == 13000 && result.additionalInfo != null && !StringUtils.isEmpty(result.additionalInfo.url)) {
			Intent returnIntent = new Intent();
			returnIntent.putExtra("url", result.additionalInfo.url);
			getActivity().setResult(RESULT_REDEEM, returnIntent);
			getActivity().finish();
		} else {
			// Any other failure shows the connection error. Its retry reruns loadData, which
			// builds a new delegate and requests again.
			showConnectionError(statusCode, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					swipeRefresh.setRefreshing(true);
					loadData();
				}
			});
		}
	}

	/**
	 * Builds a result locally: the current time formatted with a pattern produced by decode, an
	 * empty reference number and a quota of 1000. It then opens the coupon success screen the same
	 * way a check result would.
	 */
	private void createTestResult() {
		CheckQRCodeResultModel testResult = new CheckQRCodeResultModel();
		Date date = new Date();
		int offset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
		float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		char key = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
		long uptime = SystemClock.uptimeMillis();
		int length = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 21;
		Object[] decoded = new Object[1];
		decode(offset, key, length, decoded);
		testResult.redeemDateTime = DateTextUtils.formatDate(date, ((String) decoded[0]).intern());
		testResult.referenceNumber = "";
		testResult.remainingQuotaPerHead = 1000;
		openRedeemResult(testResult);
	}

	/**
	 * Same construction for the voucher path, with fixed transaction and entity ids. It also
	 * stores the result in checkResult, so onActivityResult can return those ids.
	 */
	private void createMockResult() {
		CheckQRCodeResultModel testResult = new CheckQRCodeResultModel();
		Date date = new Date();
		int offset = -1 - TextUtils.indexOf("", '0', 0);
		char key = (char) TextUtils.getOffsetBefore("", 0);
		int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 22;
		Object[] decoded = new Object[1];
		decode(offset, key, length, decoded);
		testResult.redeemDateTime = DateTextUtils.formatDate(date, ((String) decoded[0]).intern());
		testResult.referenceNumber = "";
		testResult.remainingQuotaPerHead = 1000;
		testResult.transactionId = 1791;
		testResult.entityId = 17814;
		checkResult = testResult;
		openVoucherResult(testResult);
	}

	/**
	 * Maps coupon code errors 460 to 465 to their texts. The 460 text is preset, so any other code
	 * still shows a message.
	 */
	protected void showQrError(int reasonCode) {
		if (!isActive())
			return;
		String getCodeErrorLabelText = "";
		rootView.findViewById(R.id.get_code_error_layout).setVisibility(View.VISIBLE);
		getCodeErrorLabelText = getString(R.string.tablemap_standalone_offer_create_qrcode_error_460);
		switch (reasonCode) {
			case 460:
				getCodeErrorLabelText = getString(R.string.tablemap_standalone_offer_create_qrcode_error_460);
				break;
			case 461:
				getCodeErrorLabelText = getString(R.string.tablemap_standalone_offer_create_qrcode_error_461);
				break;
			case 462:
				getCodeErrorLabelText = getString(R.string.tablemap_standalone_offer_create_qrcode_error_462);
				break;
			case 463:
				getCodeErrorLabelText = getString(R.string.tablemap_standalone_offer_create_qrcode_error_463);
				break;
			case 464:
				getCodeErrorLabelText = getString(R.string.tablemap_standalone_offer_create_qrcode_error_464);
				break;
			case 465:
				getCodeErrorLabelText = getString(R.string.tablemap_standalone_offer_create_qrcode_error_465);
				break;
		}
		errorMessageView.setText(getCodeErrorLabelText);
		rootView.findViewById(R.id.get_code_error_layout).setVisibility(View.VISIBLE);
	}

	/**
	 * Voucher variant covering 470 to 477. Code 472, which has no case, and any other unlisted
	 * code keep the preset 499 text.
	 */
	protected void showVoucherQrError(int reasonCode) {
		if (!isActive())
			return;
		String getCodeErrorLabelText = "";
		rootView.findViewById(R.id.get_code_error_layout).setVisibility(View.VISIBLE);
		getCodeErrorLabelText = getString(R.string.tablemap_voucher_create_qrcode_error_499);
		switch (reasonCode) {
			case 470:
				getCodeErrorLabelText = getString(R.string.tablemap_voucher_create_qrcode_error_470);
				break;
			case 471:
				getCodeErrorLabelText = getString(R.string.tablemap_voucher_create_qrcode_error_471);
				break;
			case 473:
				getCodeErrorLabelText = getString(R.string.tablemap_voucher_create_qrcode_error_473);
				break;
			case 474:
				getCodeErrorLabelText = getString(R.string.tablemap_voucher_create_qrcode_error_474);
				break;
			case 475:
				getCodeErrorLabelText = getString(R.string.tablemap_voucher_create_qrcode_error_475);
				break;
			case 476:
				getCodeErrorLabelText = getString(R.string.tablemap_voucher_create_qrcode_error_476);
				break;
			case 477:
				getCodeErrorLabelText = getString(R.string.tablemap_voucher_create_qrcode_error_477);
				break;
		}
		errorMessageView.setText(getCodeErrorLabelText);
		rootView.findViewById(R.id.get_code_error_layout).setVisibility(View.VISIBLE);
	}

	/**
	 * Handles a completed redemption: stops status checks, keeps the result for onActivityResult
	 * and opens the success screen for the current flow.
	 */
	public void onCheckResult(int statusCode, CheckQRCodeResultModel result) {
		if (!isActive()) {
			return;
		}
		if (loader != null) {
			loader.stopCheckQRCodeStatus();
		}
		this.checkResult = result;
		if (getArguments().getBoolean("voucher")) {
			openVoucherResult(result);
		} else {
			openRedeemResult(result);
		}
	}

	/**
	 * Routes a failed check to the voucher or coupon handler according to the voucher flag.
	 */
	public void onCheckResponse(int statusCode, CheckQRCodeResultModel response) {
		if (!isActive()) {
			return;
		}
		if (getArguments().getBoolean("voucher")) {
			handleVoucherFailure(statusCode, response);
		} else {
			handleCheckFailure(statusCode, response);
		}
	}

	/**
	 * Reason 460 quietly requests a new code. Reason 462 gets its own text, -1 gets the
	 * network-unavailable text, and any other reason gets the generic API text with the number
	 * filled in, such as 500.
	 */
	public void handleCheckFailure(int reason, CheckQRCodeResultModel checkResult) {
		if (reason == 460) {
			requestNewCode();
		} else {
			String message = null;
			if (reason == 462) {
				message = getString(R.string.tablemap_standalone_offer_redeem_error_462);
			} else if (reason == -1) {
				message = getString(R.string.empty_network_unavailable_message);
			} else {
				message = getString(R.string.empty_api_error_message, reason);
			}
			showErrorView(message);
		}
	}

	/**
	 * Same table as handleCheckFailure but with voucher wording for 462, and it checks isActive
	 * itself.
	 */
	public void handleVoucherFailure(int reason, CheckQRCodeResultModel checkResult) {
		if (!isActive())
			return;
		if (reason == 460) {
			requestNewCode();
		} else {
			String message = null;
			if (reason == 462) {
				message = getString(R.string.voucher_order_api_error);
			} else if (reason == -1) {
				message = getString(R.string.empty_network_unavailable_message);
			} else {
				message = getString(R.string.empty_api_error_message, reason);
			}
			showErrorView(message);
		}
	}

	/**
	 * Resets the buttons first, which cancels the countdown so it cannot request a code behind the
	 * success screen. It then stops polling and opens the success screen with the whole check
	 * result. The back title and photo URL are passed on only when a back title was given.
	 */
	protected void openRedeemResult(CheckQRCodeResultModel result) {
		resetNewCodeButtons();
		if (loader != null) {
			loader.stopCheckQRCodeStatus();
		}

		Intent intent = new Intent(getActivity(), VoucherRedeemSuccessActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("checkResult", result);
		if (getArguments().getString("btnBackTitle") != null) {
			bundle.putString("btnBackTitle", getArguments().getString("btnBackTitle"));
			bundle.putString("photo_url", getArguments().getString("photo_url"));
		}
		intent.putExtras(bundle);
		this.startActivityForResult(intent, REQUEST_COUPON_REDEEM);
	}

	/**
	 * The voucher success screen receives price, quantity, redeem time and reference number as
	 * separate extras instead of the whole result, plus isVoucher set to true.
	 */
	private void openVoucherResult(CheckQRCodeResultModel result) {
		resetNewCodeButtons();
		if (loader != null) {
			loader.stopCheckQRCodeStatus();
		}

		resetNewCodeButtons();

		Intent intent = new Intent(getActivity(), VoucherRedeemSuccessActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("totalPrice", getArguments().getString("totalPrice"));
		bundle.putString("quantity", getArguments().getString("quantity"));
		bundle.putString("redeemTime", result.redeemDateTime);
		bundle.putString("referenceNo", result.referenceNumber);
		bundle.putBoolean("isVoucher", true);
		bundle.putString("photo_url", getArguments().getString("photo_url"));
		intent.putExtras(bundle);
		this.startActivityForResult(intent, REQUEST_VOUCHER_REDEEM);
	}

	/**
	 * Reveals the container, keeps the result for getOfferQrResult, draws the QR in black on
	 * colour 0 (transparent) as a qrCodeSize square, and fills the PIN. If no bitmap is produced,
	 * the previous image stays. The date line uses the device's current time.
	 */
	private void showOfferQr(OfferQRCodeResultModel result) {
		containerLayout.setVisibility(View.VISIBLE);
		offerQrResult = result;
		//image
		String qrCode = result.qrCode;
		Bitmap qrImage = QrBitmapGenerator.createQrBitmap(qrCode, Color.BLACK, 0, qrCodeSize, qrCodeSize);
		if (qrImage != null) {
			qrImageView.setImageBitmap(qrImage);
		}
		//number
		qrCodeView.setPassword(result.pin);
		//date and time
		dateTimeView.setText(getString(R.string.coupon_redeem_qr_date, DateTextFormatter.formatCurrentDateTime(getContext())));
	}

	/**
	 * Shared by startCountdown and resetNewCodeButtons. A reset cancels the timer but keeps the
	 * reference.
	 */
	protected SmsCountDownTimer countdownTimer;

	/**
	 * Cancels any earlier timer first, so only one timer drives the buttons. With 120000 ms and
	 * 1000 ms ticks the buttons count through 120 ticks. The finish listener then calls
	 * requestNewCode, which restarts the countdown, so a new code is fetched every two minutes
	 * until the timer is cancelled.
	 */
	protected void startCountdown(long millis) {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}

		List<Button> buttonList = new ArrayList<>();
		buttonList.add(newCodeButton1);
		buttonList.add(newCodeButton2);
		countdownTimer = new SmsCountDownTimer(getActivity(), millis, 1000L, buttonList);
		countdownTimer.setTickFormat(getString(R.string.coupon_redeem_generate_new_code_with_countdown));
		countdownTimer.setFinishedText(getString(R.string.coupon_redeem_generate_new_code));
		countdownTimer.setOnFinishListener(new SmsCountDownTimer.OnFinishListener() {
			@Override
			public void onFinished() {
				requestNewCode();
			}
		});
		countdownTimer.start();
	}

	/**
	 * Cancels the countdown and restores both buttons to the plain label, enabled and fully
	 * opaque.
	 */
	protected void resetNewCodeButtons() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		newCodeButton1.setText(R.string.coupon_redeem_generate_new_code);
		newCodeButton1.setEnabled(true);
		newCodeButton1.setAlpha(1.0f);

		newCodeButton2.setText(R.string.coupon_redeem_generate_new_code);
		newCodeButton2.setEnabled(true);
		newCodeButton2.setAlpha(1.0f);
	}

	/**
	 * Builds a delegate if onPause dropped it and stops checks for the old code. It then requests
	 * a new code for the current flow and restarts the countdown immediately rather than when the
	 * response arrives.
	 */
	protected void requestNewCode() {
		if (loader == null) {
			loader = new StandaloneOfferQRCodeDelegate(this);
		}
		loader.stopCheckQRCodeStatus();
		if (getArguments().getBoolean("voucher")) {
			//voucher redemption
			loader.getVoucherQRCode();
		} else {
			loader.getOfferQRCode();
		}
		startCountdown(120000L);
	}

	/**
	 * The animators act on these properties: outScaleY fades in from 0 to 1 over 1000 ms and
	 * inScaleY grows in from 0.6 to 1 over 400 ms, both after a 400 ms delay. outRotationY fades
	 * out over 500 ms and inRotationY shrinks out to 0.6 over 400 ms, both starting at once.
	 */
	public AnimatorSet createCrossfadeAnimator(final ViewGroup in, final ViewGroup out, int direction) {
		AnimatorSet inSet = new AnimatorSet();
		ObjectAnimator outScaleY = new ObjectAnimator();
		outScaleY.setDuration(1000).setPropertyName("alpha");
		outScaleY.setFloatValues(0.0f, 1.0f);

		ObjectAnimator inScaleY = new ObjectAnimator();
		inScaleY.setDuration(400).setPropertyName("scaleY");
		inScaleY.setFloatValues(0.6f, 1.0f);

		ObjectAnimator outRotationY = new ObjectAnimator();
		outRotationY.setDuration(500).setPropertyName("alpha");
		outRotationY.setFloatValues(1.0f, 0.0f);

		ObjectAnimator inRotationY = new ObjectAnimator();
		inRotationY.setDuration(400).setPropertyName("scaleY");
		inRotationY.setFloatValues(1.0f, 0.6f);

		outScaleY.setTarget(in);
		inScaleY.setTarget(in);
		outRotationY.setTarget(out);
		inRotationY.setTarget(out);

		outScaleY.setStartDelay(400);
		inScaleY.setStartDelay(400);

		// When direction equals flipDirection, the outgoing face shrinks and the incoming face
		// only fades in. Otherwise the outgoing face only fades and the incoming face grows.
		// Either way the faces overlap from 400 to 500 ms, and the set lasts 1400 ms.
		if (direction == flipDirection) {
			inSet.playTogether(outRotationY, inRotationY, outScaleY);
		} else {
			inSet.playTogether(outRotationY, inScaleY, outScaleY);
		}
		// The set is started here. Callers keep the returned set so they can end it early.
		inSet.start();
		return inSet;
	}

	/**
	 * Result code given to the host when a 417 error with reason 13000 carries a URL.
	 */
	public static final int RESULT_REDEEM = 1000;

	/**
	 * Only RESULT_OK from a success screen is handled here, and each handled path returns result
	 * code 1 and goes back. The voucher path needs checkResult and does nothing without it. Any
	 * other result code goes to the superclass.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_COUPON_REDEEM) {
				Intent returnIntent = new Intent();
				returnIntent.putExtra("checkResult", checkResult);
				getActivity().setResult(1, returnIntent);
				getActivity().onBackPressed();
			} else if (requestCode == REQUEST_VOUCHER_REDEEM) {
				if (checkResult != null) {
					Intent returnIntent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putInt("transactionId", checkResult.transactionId);
					bundle.putInt("entityId", checkResult.entityId);
					returnIntent.putExtras(bundle);
					getActivity().setResult(1, returnIntent);
					getActivity().onBackPressed();
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Flips one view around its vertical axis in two halves, each lasting duration, so the whole
	 * flip takes twice duration.
	 */
	public static AnimatorSet createFlipAnimator(View target, int duration, int direction) {
		// Any direction other than -1 or 1 becomes flipDirection; for example, 5 becomes 1.
		if (direction != flipDirection && direction != sentinelValue) {
			direction = flipDirection;
		}

		// A camera distance of 16000 times density, which is 48000 at density 3, keeps the
		// rotation from being strongly distorted by perspective.
		target.setCameraDistance(16000 * target.getResources().getDisplayMetrics().density);
		AnimatorSet inSet = new AnimatorSet();
		ObjectAnimator outRotationY = new ObjectAnimator();

		outRotationY.setDuration(duration).setPropertyName("rotationY");
		// The first half turns from 0 to 90 times direction while scaling to 0.94. The second half
		// starts after duration and turns from -90 times direction back to 0, so the jump from 90
		// to -90 happens while the view is edge-on.
		outRotationY.setFloatValues(0.0f, 90 * direction);

		ObjectAnimator inRotationY = new ObjectAnimator();
		inRotationY.setDuration(duration).setPropertyName("rotationY");
		inRotationY.setFloatValues(-90 * direction, 0.0f);
		inRotationY.setStartDelay(duration);

		ObjectAnimator outScaleY = new ObjectAnimator();
		outScaleY.setDuration(duration).setPropertyName("scaleY");
		outScaleY.setFloatValues(1.0f, 0.94f);

		ObjectAnimator inScaleY = new ObjectAnimator();
		inScaleY.setDuration(duration).setPropertyName("scaleY");
		inScaleY.setFloatValues(0.94f, 1.0f);
		inScaleY.setStartDelay(duration);

		outRotationY.setTarget(target);
		inRotationY.setTarget(target);
		outScaleY.setTarget(target);
		inScaleY.setTarget(target);

		inSet.playTogether(outRotationY, inRotationY, outScaleY, inScaleY);
		inSet.start();
		return inSet;
	}

	/**
	 * Last code shown; null until the first status-200 result.
	 */
	public OfferQRCodeResultModel getOfferQrResult() {
		return offerQrResult;
	}

	/**
	 * Inflates the shared error layout with the error icon and message and shows it as a drop-down
	 * notification.
	 */
	private void showErrorView(String message) {
		View container = LayoutInflater.from(getContext()).inflate(R.layout.network_error_layout, null);
		((ImageView) container.findViewById(R.id.error_icon)).setImageResource(R.drawable.common_error);
		((TextView) container.findViewById(R.id.error_message)).setText(message);
		showPromatMsg(container);
	}

	/**
	 * Removes any notification still on screen, so only one is shown at a time.
	 */
	@Override
	public void showPromatMsg(View view) {
		if (dropDownNotification != null) {
			dropDownNotification.removeAlert();
			dropDownNotification = null;
		}
		int height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(80)}, -1099337556, 1099337559, 80)).intValue();
		// Width -1 is MATCH_PARENT. The flags let the notification show over the lock screen
		// without taking focus or blocking touches outside it. It sits at the top and dismisses
		// itself after 1000 ms.
		dropDownNotification = new DropDownNotification.Builder(view, -1, height).setFlag(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
				.setType(WindowManager.LayoutParams.TYPE_TOAST).setFormat(PixelFormat.TRANSPARENT).setGravity(Gravity.TOP).setDismissDuration(1000L).setAutoDismiss(true).setY(0)
				.build();
		if (!dropDownNotification.getVisible()) {
			dropDownNotification.setNotificationVisible(true, 200L);
		}
	}

	/**
	 * Cancels the countdown through resetNewCodeButtons, so its finish listener cannot request a
	 * code after destruction.
	 */
	@Override
	public void onDestroy() {
		dropDownNotification = null;
		resetNewCodeButtons();
		super.onDestroy();
	}

	/**
	 * The positive button marks the voucher redeemed; the negative button just finishes the
	 * activity. commitAllowingStateLoss lets the dialog be added even after state has been saved,
	 * at the cost of it not being restored.
	 */
	public void showMarkRedeemedDialog() {
		CommonConfirmDialogFragment fragment = new CommonConfirmDialogFragment();
		fragment.setIconResId(R.drawable.a_common_tick);
		fragment.setPositiveClickListener(view -> markVoucherRedeemed());
		fragment.setNegativeClickListener(view -> getActivity().finish());
		Bundle bundle = new Bundle();
		bundle.putString("title", getString(R.string.voucher_3rdparty_mark_status));
		bundle.putString("message", getString(R.string.voucher_3rdparty_status_disclaimer));
		bundle.putString("positiveBtnString", getString(R.string.voucher_3rdparty_mark_redeemed));
		bundle.putString("negativeBtnString", getString(R.string.voucher_3rdparty_not_redeemed));
		fragment.setArguments(bundle);
		getActivity().getSupportFragmentManager().beginTransaction()
				.add(fragment, CommonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
	}

	/**
	 * couponId is read as an int and sent as text, while transactionId and entityId must be string
	 * arguments, and missing ones are sent as null values. The loading dialog stays up until a
	 * handler runs while the fragment is active.
	 */
	private void markVoucherRedeemed() {
		showLoadingDialog(false);
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("couponId", String.valueOf(getArguments().getInt("couponId")));
		paramMap.put("transactionId", getArguments().getString("transactionId"));
		paramMap.put("entityId", getArguments().getString("entityId"));
		CouponManager.getInstance().markMyVoucherRedeemedStatus(true, regionId, paramMap, new IResponseHandler() {
			@Override
			public void onFailure(int statusCode, int reasonCode, Exception e, Object result) {
				handleFailure(statusCode, reasonCode, e, (VoucherModel) result);
			}

			@Override
			public void onSuccess(int statusCode, int reasonCode, byte[] bytes, Object result) {
				handleSuccess(statusCode, reasonCode, bytes, (VoucherModel) result);
			}

			// On success, restarts the home activity and opens the voucher list at page index 1
			// with the mark_trd_party_voucher_redeemed flag set. The country id is looked up from
			// the fragment's region.
			public void handleSuccess(int statusCode, int reasonCode, byte[] bytes, VoucherModel result) {
				if (RedeemRetentionOfferFragment.this.isActive()) {
					RedeemRetentionOfferFragment.this.dismissLoadingDialog();
					RedeemRetentionOfferFragment.this.getNorviTixSuperActivity().restartHomeActivity();
					Intent intent = new Intent(RedeemRetentionOfferFragment.this.getActivity(), MyVoucherActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("countryId",
							RegionManager.getInstance(RedeemRetentionOfferFragment.this.getContext().getApplicationContext())
									.getCountryId(RedeemRetentionOfferFragment.this.regionId));
					bundle.putInt("pageIndex", 1);
					bundle.putBoolean("mark_trd_party_voucher_redeemed", true);
					intent.putExtras(bundle);
					RedeemRetentionOfferFragment.this.getActivity().startActivity(intent);
				}
			}

			// Shows a short toast: -1 gives network unavailable, 417 gives its own text, and 504
			// or any other status gives the timeout text, so 500 also shows the timeout text.
			public void handleFailure(int statusCode, int reasonCode, Exception e, VoucherModel result) {
				if (RedeemRetentionOfferFragment.this.isActive()) {
					RedeemRetentionOfferFragment.this.dismissLoadingDialog();
					String message = RedeemRetentionOfferFragment.this.getString(R.string.alert_request_timeout);
					if (statusCode == -1) {
						message = RedeemRetentionOfferFragment.this.getString(R.string.empty_network_unavailable_message);
					} else if (statusCode == 504) {
						message = RedeemRetentionOfferFragment.this.getString(R.string.alert_request_timeout);
					} else if (statusCode == 417) {
						message = RedeemRetentionOfferFragment.this.getString(R.string.tablemap_retention_offer_transfer_error_462);
					}
					Toast.makeText(RedeemRetentionOfferFragment.this.getContext(), message, Toast.LENGTH_SHORT).show();
				}
			}
		}, this);
	}

	static {
		// Fills the static encoded data when the class loads. The fields declared at the end have
		// no initializers, so these values are not overwritten afterwards.
		initEncodedData();
	}

	// decodes length chars of encodedArray starting at offset into out[0]
	private static void decode(int offset, char key, int length, Object[] out) {
		// Requires offset plus length to stay within encodedArray. The first pass turns each
		// element into a long through CharDecoder, using the element's index, the static long and
		// key. The second pass narrows each long to a char.
		LoopCounter counter = new LoopCounter();
		long[] decodedValues = new long[length];
		counter.index = 0;
		while (counter.index < length) {
			decodedValues[counter.index] = CharDecoder.decode(SiftingAppenderBase.D(encodedArray[counter.index + offset]), counter.index, encodeNonStaticBoolean, key);
			IndexableBuilder.B(counter, counter);
		}
		char[] chars = new char[length];
		counter.index = 0;
		while (counter.index < length) {
			chars[counter.index] = (char) (int) decodedValues[counter.index];
			IndexableBuilder.B(counter, counter);
		}
		out[0] = new String(chars);
	}

	static void initEncodedData() {
		encodedArray = new char[]{};

		encodeNonStaticBoolean = -2362067355875154161L;
	}

	/**
	 * args[0] must be this fragment, because both handlers cast it. Any sum other than 1 calls
	 * toggleCodeFlip; a sum of exactly 1 calls toggleImageVisibility.
	 */
	public static Object dispatch(Object[] args, int first, int second, int seed) {
		int notSecond = ~second;
		int notSeed = ~seed;
		// the mixed boolean-arithmetic expression equals first + second
		return first * -830 + second * 832 + (~(notSecond | notSeed) | ~(first | second | seed)) * -831 + ~(notSecond | first | seed) * -1662
				+ (~(first | seed) | ~(~first | notSeed) | ~(second | seed)) * 831 != 1 ? toggleCodeFlip(args) : toggleImageVisibility(args);
	}

	/**
	 * isShown also requires every ancestor to be visible. While the container is still hidden, the
	 * else branch runs and makes the PIN layout visible.
	 */
	private static Object toggleImageVisibility(Object[] arg0) {
		RedeemRetentionOfferFragment localRedeemRetentionOfferFragment = (RedeemRetentionOfferFragment) arg0[0];
		if ((localRedeemRetentionOfferFragment.numLayout.isShown()) && (localRedeemRetentionOfferFragment.numLayout.getVisibility() == View.VISIBLE)) {
			localRedeemRetentionOfferFragment.numLayout.setVisibility(View.GONE);
			localRedeemRetentionOfferFragment.imageLayout.setVisibility(View.VISIBLE);
		} else {
			localRedeemRetentionOfferFragment.imageLayout.setVisibility(View.GONE);
			localRedeemRetentionOfferFragment.numLayout.setVisibility(View.VISIBLE);
		}
		return null;
	}

	private static Object toggleCodeFlip(Object[] arg0) {
		RedeemRetentionOfferFragment localRedeemRetentionOfferFragment = (RedeemRetentionOfferFragment) arg0[0];
		if (localRedeemRetentionOfferFragment.flipAnimator != null && localRedeemRetentionOfferFragment.flipAnimator.isRunning()) {
			localRedeemRetentionOfferFragment.flipAnimator.end();
		}
		// An alpha of exactly 0 means the QR face was faded out last time. It fades back in with
		// sentinelValue, so it also grows from 0.6, and the button then offers the PIN. Otherwise
		// the PIN face fades in with flipDirection while the QR face shrinks as it fades.
		if (localRedeemRetentionOfferFragment.imageLayout.getAlpha() == 0.0F) {
			localRedeemRetentionOfferFragment.switchButton.setText(R.string.voucher_redeem_pin);
			localRedeemRetentionOfferFragment.flipAnimator = localRedeemRetentionOfferFragment.createCrossfadeAnimator(localRedeemRetentionOfferFragment.imageLayout, localRedeemRetentionOfferFragment.numLayout, sentinelValue);
		} else {
			localRedeemRetentionOfferFragment.switchButton.setText(R.string.voucher_redeem_qrcode);
			localRedeemRetentionOfferFragment.flipAnimator = localRedeemRetentionOfferFragment.createCrossfadeAnimator(localRedeemRetentionOfferFragment.numLayout, localRedeemRetentionOfferFragment.imageLayout, flipDirection);
		}
		return null;
	}

	/**
	 * -1801270904 + 1801270905 = 1, so dispatch calls toggleImageVisibility.
	 */
	private void dispatchAlt() {
		dispatch(new Object[]{this}, -1801270904, 1801270905, System.identityHashCode(this));
	}

	/**
	 * 583208517 + -583208517 = 0, which is not 1, so dispatch calls toggleCodeFlip.
	 */
	private void dispatchFlip() {
		dispatch(new Object[]{this}, 583208517, -583208517, System.identityHashCode(this));
	}

	/**
	 * Set only by initEncodedData. decode reads encodedArray from the given offset and passes the
	 * long to CharDecoder for every element.
	 */
	private static char[] encodedArray;
	private static long encodeNonStaticBoolean;
}
