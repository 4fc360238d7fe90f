/*
 * Collects six star scores and an overall good, ok or poor choice for a review, and returns them
 * to the hosting ReviewRatingActivity as an activity result. initView finds the views, wires the
 * listeners through setupRatingBars, reads mode flags from the arguments and shows the blocking
 * error layers. loadData then seeds the bars and the overall choice from the parcelled
 * ReviewDetail. The reviewDetail field takes the overall choice as buttons are tapped and the bar
 * scores at submit time. validateAndSubmit checks the scores with ReviewManager when an overall
 * choice exists, and submitResult packs reviewDetail into an Intent and finishes the activity.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.ReviewManager;
import com.norvitix.android.network.models.ValidateReviewContentModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.enums.DinningMethodIdEnum;
import com.norvitix.android.ui.viewmodel.PoiItem;
import com.norvitix.android.ui.viewmodel.ReviewDetail;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringUtils;

public class ReviewRatingFragment extends NorviTixSuperFragment {
	/**
	 * Result object built here and sent back; loadData does not replace it and only feeds its
	 * overall rating through updateOverallSelection, while scores are copied from the bars in
	 * submitResult.
	 */
	ReviewDetail reviewDetail = new ReviewDetail();

	private RatingBar ratingTasteBar;
	private RatingBar ratingDecorBar;
	private RatingBar ratingPhotoBar;
	private RatingBar ratingServiceBar;
	private RatingBar ratingHygieneBar;
	private RatingBar ratingVisitMoneyBar;
	private View overallGoodBtn;
	private View overallOkBtn;
	private View overallPoorBtn;
	private TextView overallRatingTitle;
	private TextView moreRatingTitle;
	/**
	 * Selects which error layers showErrorLayers reveals; initView overwrites it from the
	 * "ratingmode" argument, falling back to 6.
	 */
	private int ratingMode = 6;
	/**
	 * Fills the placeholder of the blocked-function message in modes 2, 3 and 4, and in mode 6
	 * when dinningMethod is positive; it is read from "upperbound" with a default of 200.
	 */
	private int upperBound = 200;
	private int isVirtualPoi;
	private int dinningMethod;

	/**
	 * Only the detail parcel is stored here; initView also reads isVirtualPoi, dinningMethod,
	 * ratingmode and upperbound from the same Bundle, so when those are absent they fall back to
	 * 0, 0, 6 and 200.
	 */
	public static ReviewRatingFragment newInstance(ReviewDetail detail){
		ReviewRatingFragment fragment = new ReviewRatingFragment();
		Bundle b = new Bundle();
		b.putParcelable("review_detail_intent_key", detail);
		fragment.setArguments(b);
		return fragment;
	}

	public ReviewRatingFragment (){

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this flag onCreateOptionsMenu is never called and the done menu does not appear.
		setHasOptionsMenu(true);
	}
	@Override
	public int getRootViewLayoutId() {
		return R.layout.fragment_review_rating;
	}

	@Override
	public void initView() {

		ratingTasteBar = (RatingBar) rootView.findViewById(R.id.write_review_rating_taste_score);
		ratingDecorBar = (RatingBar) rootView.findViewById(R.id.write_review_rating_decor_score);
		ratingPhotoBar = (RatingBar) rootView.findViewById(R.id.write_review_rating_photo_score);
		ratingServiceBar = (RatingBar) rootView.findViewById(R.id.write_review_rating_service_score);
		ratingHygieneBar = (RatingBar) rootView.findViewById(R.id.write_review_rating_hygiene_score);
		ratingVisitMoneyBar = (RatingBar) rootView.findViewById(R.id.write_review_rating_visit_money_row_score);
		overallGoodBtn = rootView.findViewById(R.id.write_review_rating_overall_good_btn);
		overallOkBtn = rootView.findViewById(R.id.write_review_rating_overall_ok_btn);
		overallPoorBtn = rootView.findViewById(R.id.write_review_rating_overall_poor_btn);

		// Every overall button starts dimmed; updateOverallSelection later raises the chosen one
		// to full opacity.
		overallGoodBtn.setAlpha(0.5f);
		overallOkBtn.setAlpha(0.5f);
		overallPoorBtn.setAlpha(0.5f);

		// Must run after the bars and buttons are found, because it attaches listeners and tags to
		// those fields directly.
		setupRatingBars();

		isVirtualPoi = this.getArguments().getInt("isVirtualPoi");
		dinningMethod = this.getArguments().getInt("dinningMethod");
		this.ratingMode = this.getArguments().getInt("ratingmode", 6);
		this.upperBound = this.getArguments().getInt("upperbound", 200);
		// For a virtual POI or a delivery dining method the decor bar and its row and divider are
		// hidden, and the mode-5 check in the rating listener then leaves decor out.
		if(isVirtualPoi == 1 || dinningMethod == DinningMethodIdEnum.DELIVERY.getValue()){
			ratingDecorBar.setVisibility(View.GONE);
			rootView.findViewById(R.id.write_review_rating_decor_row).setVisibility(View.GONE);
			rootView.findViewById(R.id.write_review_rating_decor_score_divider).setVisibility(View.GONE);
		}

		this.overallRatingTitle = (TextView) rootView.findViewById(R.id.write_review_rating_overall_title);
		this.moreRatingTitle = (TextView) rootView.findViewById(R.id.more_rating_title);
		overallRatingTitle.setText(this.getString(R.string.write_review_overall_rating).toUpperCase());
		moreRatingTitle.setText(this.getString(R.string.write_review_more_rating).toUpperCase());

		// Runs last because ratingMode, upperBound and dinningMethod, all read just above, decide
		// which layers and message appear.
		showErrorLayers();
	}

	/**
	 * Only makes layers visible and never hides them, so any mode value without a case, such as 0,
	 * leaves the editor unblocked.
	 */
	private void showErrorLayers() {
		String errorMessage;
		switch (ratingMode) {
			case 1:
				errorMessage = getString(R.string.review_without_dining_exp_block_message);
				rootView.findViewById(R.id.face_error_layer).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.upper_error).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.taste_error_layer).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.money_error_layer).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.lower_error).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.upper_error)).setText(errorMessage);
				((TextView) rootView.findViewById(R.id.lower_error)).setText(errorMessage);
				break;
			case 2:
				// Mode 2 covers only the overall face row and the upper message, leaving the taste
				// and money rows open.
				errorMessage = String.format(getString(R.string.review_blocked_function_message), upperBound);
				rootView.findViewById(R.id.face_error_layer).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.upper_error).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.upper_error)).setText(errorMessage);
				break;
			// Mode 3 also blocks the taste rows and sets the lower message, but leaves the money
			// layer hidden.
			case 3:
				errorMessage = String.format(getString(R.string.review_blocked_function_message), upperBound);
				rootView.findViewById(R.id.face_error_layer).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.upper_error).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.taste_error_layer).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.lower_error).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.upper_error)).setText(errorMessage);
				((TextView) rootView.findViewById(R.id.lower_error)).setText(errorMessage);
				break;
			case 4:
				errorMessage = String.format(getString(R.string.review_blocked_function_message), upperBound);
				rootView.findViewById(R.id.face_error_layer).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.upper_error).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.taste_error_layer).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.money_error_layer).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.lower_error).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.upper_error)).setText(errorMessage);
				((TextView) rootView.findViewById(R.id.lower_error)).setText(errorMessage);
				break;
			case 6:
                // For example, mode 6 with dinningMethod 0 shows the no-dining-experience text,
                // while a positive method shows the blocked text with upperBound, such as 200.
                if (dinningMethod > 0) {
                    errorMessage = String.format(getString(R.string.review_blocked_function_message), upperBound);
                } else {
                    errorMessage = getString(R.string.review_without_dining_exp_block_message);
                }
				rootView.findViewById(R.id.face_error_layer).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.upper_error).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.taste_error_layer).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.money_error_layer).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.lower_error).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.upper_error)).setText(errorMessage);
				((TextView) rootView.findViewById(R.id.lower_error)).setText(errorMessage);
				break;
            // Mode 5 blocks the overall row up front; the rating listener removes the block once
            // every required bar has at least one star.
            case 5:
            	errorMessage = getString(R.string.review_without_detail_rating);
				rootView.findViewById(R.id.face_error_layer).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.upper_error).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.upper_error)).setText(errorMessage);
                break;
		}
	}

	@Override
	public void loadData() {
		// Reads the parcel stored by newInstance; with no parcel the bars keep their layout values
		// and no overall button is highlighted.
		ReviewDetail review = (ReviewDetail) this.getArguments().getParcelable("review_detail_intent_key");
		if(review != null){
			ratingTasteBar.setRating(review.ratingTasteScore);
			ratingDecorBar.setRating(review.ratingDecorScore);
			ratingPhotoBar.setRating(review.ratingPhotoScore);
			ratingServiceBar.setRating(review.ratingServiceScore);
			ratingHygieneBar.setRating(review.ratingHygieneScore);
			ratingVisitMoneyBar.setRating(review.ratingVisitMoneyScore);
			// A null or unmatched review.rating leaves all three overall buttons dimmed and
			// reviewDetail.rating unchanged.
			updateOverallSelection(review.rating,true);
		}
	}

	/**
	 * A single rating listener is shared by all six bars, and a single click listener by the three
	 * overall buttons.
	 */
	private void setupRatingBars() {
		RatingBar.OnRatingBarChangeListener onRatingBarChange = new RatingBar.OnRatingBarChangeListener(){

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

				// A bar dragged to zero is put back to one star; setRating notifies this same
				// listener again with 1.0, so the mode-5 check below also runs with the corrected
				// value.
				if(rating == 0){
					if(ratingBar.equals(ratingTasteBar)){
						ratingTasteBar.setRating(1.0f);
					}else if(ratingBar.equals(ratingDecorBar)){
						ratingDecorBar.setRating(1.0f);
					}else if(ratingBar.equals(ratingPhotoBar)){
						ratingPhotoBar.setRating(1.0f);
					}else if(ratingBar.equals(ratingServiceBar)){
						ratingServiceBar.setRating(1.0f);
					}else if(ratingBar.equals(ratingHygieneBar)){
						ratingHygieneBar.setRating(1.0f);
					}else if(ratingBar.equals(ratingVisitMoneyBar)){
						ratingVisitMoneyBar.setRating(1.0f);
					}
				}

				// Only in mode 5 does the overall block depend on the scores; the photo bar is
				// never part of the check, and decor counts only while it is visible.
				if (ratingMode == 5) {
					if (ratingDecorBar.getVisibility() == View.VISIBLE) {
						// [taste + decor + service + hygiene + visit_money] at least 1 star
						if (ratingTasteBar.getRating() >= 1 && ratingDecorBar.getRating() >= 1 && ratingServiceBar.getRating() >= 1
								&& ratingHygieneBar.getRating() >= 1 && ratingVisitMoneyBar.getRating() >= 1) {
							rootView.findViewById(R.id.face_error_layer).setVisibility(View.GONE);
							rootView.findViewById(R.id.upper_error).setVisibility(View.GONE);
						} else {
							rootView.findViewById(R.id.face_error_layer).setVisibility(View.VISIBLE);
							rootView.findViewById(R.id.upper_error).setVisibility(View.VISIBLE);
						}
					} else {
						// decor hidden: [taste + service + hygiene + visit_money] at least 1 star
						if (ratingTasteBar.getRating() >= 1 && ratingServiceBar.getRating() >= 1
								&& ratingHygieneBar.getRating() >= 1 && ratingVisitMoneyBar.getRating() >= 1) {
							rootView.findViewById(R.id.face_error_layer).setVisibility(View.GONE);
							rootView.findViewById(R.id.upper_error).setVisibility(View.GONE);
						} else {
							rootView.findViewById(R.id.face_error_layer).setVisibility(View.VISIBLE);
							rootView.findViewById(R.id.upper_error).setVisibility(View.VISIBLE);
						}
					}
				}
			}

		};

		ratingTasteBar.setOnRatingBarChangeListener(onRatingBarChange);
		ratingDecorBar.setOnRatingBarChangeListener(onRatingBarChange);
		ratingPhotoBar.setOnRatingBarChangeListener(onRatingBarChange);
		ratingServiceBar.setOnRatingBarChangeListener(onRatingBarChange);
		ratingHygieneBar.setOnRatingBarChangeListener(onRatingBarChange);
		ratingVisitMoneyBar.setOnRatingBarChangeListener(onRatingBarChange);


		// updateOverallSelection runs first because it assigns reviewDetail.rating, so setTypeId
		// then acts on the newly chosen value: 1 for good, 0 for ok, -1 for poor.
		View.OnClickListener btnOnClick = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ReviewRatingFragment.this.updateOverallSelection((PoiItem.Rating)view.getTag(),true);
				if(view == overallGoodBtn){
					reviewDetail.rating.setTypeId(1);
				}else if(view == overallOkBtn){
					reviewDetail.rating.setTypeId(0);
				}else if(view == overallPoorBtn){
					reviewDetail.rating.setTypeId(-1);
				}
			}
		};


		// The tags let the shared click listener map each button to its Rating constant.
		overallGoodBtn.setTag(PoiItem.Rating.RatingGood);
		overallOkBtn.setTag(PoiItem.Rating.RatingOk);
		overallPoorBtn.setTag(PoiItem.Rating.RatingPoor);
		overallGoodBtn.setOnClickListener(btnOnClick);
		overallOkBtn.setOnClickListener(btnOnClick);
		overallPoorBtn.setOnClickListener(btnOnClick);


	}

	/**
	 * Highlights the chosen button, dims the other two and stores the constant in
	 * reviewDetail.rating, which validateAndSubmit tests; a null or unmatched rating changes
	 * nothing.
	 */
	private void updateOverallSelection(PoiItem.Rating rating,boolean resetOther){
		if(rating != null){

			if(rating.equals(PoiItem.Rating.RatingGood)){
				overallGoodBtn.setAlpha(1.0f);
				overallOkBtn.setAlpha(0.5f);
				overallPoorBtn.setAlpha(0.5f);
				reviewDetail.rating = PoiItem.Rating.RatingGood;
			}else if (rating.equals(PoiItem.Rating.RatingOk)){
				overallGoodBtn.setAlpha(0.5f);
				overallOkBtn.setAlpha(1.0f);
				overallPoorBtn.setAlpha(0.5f);
				reviewDetail.rating = PoiItem.Rating.RatingOk;
			}else if (rating.equals(PoiItem.Rating.RatingPoor)){
				reviewDetail.rating = PoiItem.Rating.RatingPoor;
				overallGoodBtn.setAlpha(0.5f);
				overallOkBtn.setAlpha(0.5f);
				overallPoorBtn.setAlpha(1.0f);
			}

		}
	}

	/**
	 * Scores are truncated from float to int, so 3.5 stars becomes 3. The hosting activity must be
	 * a ReviewRatingActivity or the cast throws.
	 */
	public void submitResult(){

		reviewDetail.ratingTasteScore = (int) ratingTasteBar.getRating();
		reviewDetail.ratingDecorScore = (int) ratingDecorBar.getRating();
		reviewDetail.ratingPhotoScore = (int) ratingPhotoBar.getRating();
		reviewDetail.ratingServiceScore = (int) ratingServiceBar.getRating();
		reviewDetail.ratingHygieneScore = (int) ratingHygieneBar.getRating();
		reviewDetail.ratingVisitMoneyScore = (int) ratingVisitMoneyBar.getRating();
		reviewDetail.poiId = "1";
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putParcelable("review_detail_intent_key", reviewDetail);
		// Forwards the flag that the validation callback may have set to true before the warning
		// dialog lets the user submit.
		b.putBoolean("isHasValidateScore", this.getArguments().getBoolean("isHasValidateScore"));
		intent.putExtras(b);

		ReviewRatingActivity ratingActivity = (ReviewRatingActivity) getActivity();
		ratingActivity.setResult(Activity.RESULT_OK, intent);
		ratingActivity.finish();
	}

	/**
	 * Server validation runs only when an overall choice exists; without one the scores are
	 * submitted directly.
	 */
	public void validateAndSubmit() {
		if (reviewDetail.rating != null) {
			showLoadingView(View.VISIBLE);
			IResponseHandler respHandler = new IResponseHandler() {
				@Override
				public void onFailure(int arg0, int arg1, Exception arg2, Object arg3) {
					handleValidationFailure(arg0, arg1, arg2, (ValidateReviewContentModel) arg3);
				}

				@Override
				public void onSuccess(int arg0, int arg1, byte[] arg2, Object arg3) {
					handleValidationSuccess(arg0, arg1, arg2, (ValidateReviewContentModel) arg3);
				}

				public void handleValidationSuccess(int statusCode, int moreStatusCode, byte[] responseBody, ValidateReviewContentModel model) {
					// When the fragment is no longer active the response is dropped, the loading
					// view included.
					if (isActive()) {
						showLoadingView(View.GONE);
						// A success with any status other than 200 only hides the loading view and
						// leaves the editor open.
						if (statusCode == 200) {
							// A non-empty first scoreFace warning shows a dialog instead of
							// submitting; a null model, no warnings, an empty list or an empty
							// first entry all submit at once.
							if (model != null && model.warnings != null && model.warnings.scoreFace != null && !model.warnings.scoreFace.isEmpty()) {
								if (!StringUtils.isEmpty(model.warnings.scoreFace.get(0))) {
									if (getActivity().getIntent().getExtras() != null) {
										// Marks the arguments so that, if the user applies from
										// the dialog, submitResult returns isHasValidateScore as
										// true; this happens only when the launching intent
										// carries extras.
										ReviewRatingFragment.this.getArguments().putBoolean("isHasValidateScore", true);
									}
									showWarningDialog(model.warnings.scoreFace.get(0));
								} else {
									submitResult();
								}
							} else {
								submitResult();
							}
						}
					}
				}

				public void handleValidationFailure(int statusCode, int moreStatusCode, Exception error, ValidateReviewContentModel errorResponse) {
					if (isActive()) {
						showLoadingView(View.GONE);
						// Any failure keeps the editor open and shows the network-unavailable
						// toast.
						Toast.makeText(getActivity(), getString(R.string.empty_network_unavailable_title), Toast.LENGTH_SHORT).show();
					}
				}
			};

			ReviewManager.getInstance()
					.validationReviewScore(buildValidationParams(), respHandler, this);
		} else {
			submitResult();
		}
	}

	/**
	 * Called only after reviewDetail.rating is checked non-null, since ScoreFace reads its numeric
	 * type. Score1 to Score5 carry taste, decor, service, hygiene and visit-money, so a 4.0 taste
	 * bar is sent as "4"; the photo score is not sent, and decor is sent even when hidden.
	 */
	private Map<String, String> buildValidationParams() {
		Map<String, String> parameters = new HashMap<String, String>();
		if (getArguments() != null) {
			parameters.put("DiningMethodId", String.valueOf(getArguments().getInt("dinningMethod", 0)));
		}
		parameters.put("ScoreFace", String.valueOf(reviewDetail.rating.getNumericType()));
		parameters.put("Score1", String.valueOf((int) ratingTasteBar.getRating()));
		parameters.put("Score2", String.valueOf((int) ratingDecorBar.getRating()));
		parameters.put("Score3", String.valueOf((int) ratingServiceBar.getRating()));
		parameters.put("Score4", String.valueOf((int) ratingHygieneBar.getRating()));
		parameters.put("Score5", String.valueOf((int) ratingVisitMoneyBar.getRating()));
		parameters.put("regionId", String.valueOf(mRegionID));
		return parameters;
	}

	/**
	 * Apply submits the scores despite the warning; the edit button's empty handler only closes
	 * the dialog so the user can change the ratings.
	 */
	private void showWarningDialog(String msg) {
		getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_error, msg,
				this.getString(R.string.button_apply), this.getString(R.string.edit), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						submitResult();
						getActivity().finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}

				}, null, true, 0);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.done, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item, including the inflated done item, is routed to the activity's
		// back-press handling.
		getActivity().onBackPressed();
		return super.onOptionsItemSelected(item);
	}
}
