/*
 * Drives the form for writing or continuing a restaurant review. It collects a title, content
 * edited in a separate activity, ratings, dining method, dish tags, visit date, wait time,
 * spending, meal type, occasion, offers and photos, and keeps the photos in the shared
 * UploadPhotoManager singleton. loadData fetches metadata and recommended dishes; when a review
 * model argument is present it also loads the pending review, fills the form and downloads its
 * photos. After the first click, text watchers, a repeating 30-second timer and activity results
 * call saveReview(true), which sends buildSubmitModel(true) as a draft, with isSaving blocking
 * overlapping saves. Submit validates the form, has the server check the content, then sets
 * isSubmitting and saves; that save opens a preview under request 18, and an OK result there
 * finishes the activity. getReviewStatus derives a mode that decides which scores validation
 * requires and which scores are zeroed before sending.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.google.gson.Gson;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.ReviewsManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.ReviewManager;
import com.norvitix.android.network.models.PhotoData;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RecommendedDishRoot;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.ReviewContentDeviceImagesRootModel;
import com.norvitix.android.network.models.ReviewContentEmojisRootModel;
import com.norvitix.android.network.models.ReviewMetaData;
import com.norvitix.android.network.models.ReviewMetaDataRoot;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.SaveReviewResultModel;
import com.norvitix.android.network.models.SubmitReviewModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.network.utils.ImageUtil;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity;
import com.norvitix.android.ui.activity.uploadPhoto.UpLoadPhotoType;
import com.norvitix.android.ui.activity.widget.ReviewEditor.EmojiImageSpan;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.viewmodel.PoiItem;
import com.norvitix.android.ui.viewmodel.ReviewDetail;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;
import com.norvitix.android.ui.viewmodel.UploadPhotoItem;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;
import unnamed.MediaConstants;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;
import unnamed.ReviewDraftManager;
import unnamed.ReviewPhotoDownloader;
import unnamed.UploadPhotoManager;

public class CreateReviewFragment extends NorviTixSuperFragment implements View.OnClickListener {
    /**
     * Argument key for the restaurant parcelable; it is also reused as the bundle key when the
     * content editor is launched.
     */
    private static final String ARG_RESTAURANT = "restaurant";
    private static final String ARG_REVIEW_MODEL = "reviewModel";
    /**
     * Unescaped tag used in the plain contains() check in attachDeviceImages; the two escaped
     * forms below are only for building regular expressions.
     */
    private static final String EMOJI_OPEN_BRACE_TAG = "[";
    private static final String EMOJI_OPEN_BRACE = "\\[";
    private static final String EMOJI_CLOSE_BRACE = "\\]";
    /**
     * Prefix of the photo codes embedded in content, which take the form [IMG:n], for example
     * [IMG:3].
     */
    private static final String REVIEW_CONTENT_IMG = "IMG";
    /**
     * Extra put into the activity result when a preview of an existing draft returns OK, so the
     * caller can tell a draft was submitted.
     */
    private static final String drafSubmitKey = "isSubmitDraftReview";
    /**
     * Shared by the date picker as both its initial date and the store for the chosen date, so
     * reopening the picker starts at the last selection.
     */
    private final Calendar calendar = Calendar.getInstance();
    RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurant;
    /**
     * Non-null only when an existing pending review is being continued; it hides the save menu
     * item, triggers loadPendingReview and changes how leave-confirmation is set after content
     * edits.
     */
    ReviewModel reviewModel;
    /**
     * Stays null until the metadata request succeeds; the meal type, occasion, offer and rating
     * pickers do nothing while it is null, and the selection flags on its lists hold the user's
     * choices.
     */
    ReviewMetaDataRoot reviewMetaData = null;
    /**
     * Selection flags on its dish list are the source for the tag and tags fields built in
     * buildSubmitModel.
     */
    RecommendedDishRoot recommendedDishRoot = null;
    /**
     * Holds content, photo codes and rating scores that are passed to and returned from the editor
     * and rating activities; resetForm replaces it with a fresh instance.
     */
    ReviewDetail reviewDetail;
    CreateReviewActivity activity;
    /**
     * Raw content string sent as the review body; unlike the displayed text, it keeps the [IMG:n]
     * photo codes.
     */
    String reviewContent = "";
    /**
     * True from successful content validation until the following save finishes; while set,
     * saveReview shows loading and opens the preview on success.
     */
    boolean isSubmitting = false;
    /**
     * Folder for photos downloaded from a pending review, set just before downloadPhotos is
     * called.
     */
    String photoFolderPath;
    /**
     * Codes follow the radio listener: 1 dine in, 2 takeaway, 3 delivery, 0 the noexp option; any
     * value above 0 counts as having a dining method.
     */
    int diningMethod;
    /**
     * First item of the save menu; it stays null until onCreateOptionsMenu runs, so every use
     * checks for null.
     */
    MenuItem saveMenuItem;
    private ReviewPhotoDownloader photoStream;
    private RadioGroup diningMethodGroup;
    RadioButton diningInRadio;
    RadioButton takeawayRadio;
    RadioButton deliveryRadio;
    RadioButton noExpRadio;
    private TextView restaurantNameText;
    private TextView restaurantAddressText;
    EditText titleEdit;
    TextView reviewContentView;
    TextView recommendedDishText;
    TextView visitTimeText;
    EditText waitTimeEdit;
    EditText spendingEdit;
    TextView mealTypeText;
    TextView occasionText;
    TextView diningOfferText;
    ImageView ratingIcon;
    TextView ratingNameText;
    private TextView reviewTitleLabel;
    private TextView reviewContentLabel;
    private TextView ratingLabel;
    private Button submitButton;
    private TextView diningMethodTitle;
    /**
     * Content length with newlines, spaces, emoji spans and photo codes removed; it drives
     * getReviewStatus and the 80-character content rule.
     */
    private int characterCount = 0;
    /**
     * Cleared while a pending review is loading, so onClick ignores taps until the request
     * answers.
     */
    boolean isClickEnabled = true;
    /**
     * Starts at 0 and is replaced by the id from each successful save or load, so later saves
     * refer to the same pending review.
     */
    int reviewPendingId = 0;
    private CountDownTimer autoSaveTimer = null;
    /**
     * Set by the first click or date selection; until then the watchers and the timer do not save.
     */
    boolean needsAutoSave = false;
    /**
     * Sent to the rating activity and updated from its result.
     */
    private boolean hasValidatedScore = false;
    /**
     * Guards saveReview against starting a second request while one is running; every early return
     * and every callback of an active fragment resets it.
     */
    private boolean isSaving = false;

    /**
     * Returns false if any part is null. Otherwise it compares the given date at 00:00:00 (month
     * zero-based, as Calendar uses) with the current moment, so a past day is true and a future
     * day is false, while today's date counts as past once its first second has passed.
     */
    public static boolean isPastDate(Integer year, Integer month, Integer dayOfMonth) {
        if (year == null || month == null || dayOfMonth == null) {
            return false;
        }
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.set(year, month, dayOfMonth, 0, 0, 0);
        return selectedCal.compareTo(Calendar.getInstance()) < 0;
    }

    /**
     * Accepts any string BigDecimal can parse, such as "12.5", "12." or "1e3". The caller checks
     * for an empty value first, because a null string would throw an exception this method does
     * not catch.
     */
    private static boolean isValidPrice(String price) {
        try {
            new java.math.BigDecimal(price);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which inflates the save item.
        setHasOptionsMenu(true);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_create_review;
    }

    @Override
    public void initView() {

        diningMethodGroup = rootView.findViewById(R.id.dining_method_group);
        diningInRadio = rootView.findViewById(R.id.dining_in);
        Context context = getActivity();
        CommonUtils.dpToPx(context, 30);
        takeawayRadio = rootView.findViewById(R.id.takeaway);
        deliveryRadio = rootView.findViewById(R.id.delivery);
        noExpRadio = rootView.findViewById(R.id.noexp);
        // Matches the diningMethod value of 1 set in onAttach, so the UI and the field agree
        // before any user choice.
        diningInRadio.setChecked(true);

        restaurantNameText = rootView.findViewById(R.id.restaurant_name);
        restaurantAddressText = rootView.findViewById(R.id.restaurant_address);
        titleEdit = rootView.findViewById(R.id.review_title);
        reviewContentView = rootView.findViewById(R.id.review_content);
        recommendedDishText = rootView.findViewById(R.id.review_recommended_dish);
        visitTimeText = rootView.findViewById(R.id.visit_time);
        waitTimeEdit = rootView.findViewById(R.id.wait_time);
        mealTypeText = rootView.findViewById(R.id.meal_tyle);
        spendingEdit = rootView.findViewById(R.id.spending);
        occasionText = rootView.findViewById(R.id.occasion);
        diningOfferText = rootView.findViewById(R.id.dining_offer);
        ratingIcon = rootView.findViewById(R.id.review_ratings_icon);
        ratingNameText = rootView.findViewById(R.id.review_ratings_name);
        reviewTitleLabel = rootView.findViewById(R.id.review_title_text);
        reviewContentLabel = rootView.findViewById(R.id.review_content_text);
        ratingLabel = rootView.findViewById(R.id.review_ratings_text);
        // The appended asterisk is colored by highlight so that the title, content and rating
        // labels read as required fields.
        reviewTitleLabel.setText(highlight(getString(R.string.write_review_title) + "*", "*"));
        reviewContentLabel.setText(highlight(getString(R.string.write_review_content) + "*", "*"));
        ratingLabel.setText(highlight(getString(R.string.restaurant_review_rating) + "*", "*"));
        submitButton = rootView.findViewById(R.id.submit);
        diningMethodTitle = rootView.findViewById(R.id.dining_method_title);
        diningMethodTitle.setText(getString(R.string.write_review_dining_method).toUpperCase());
        if (isActive()) {
            AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.WriteReview.getGaTagName());
            // Two argument keys are accepted and the first one present wins; restaurant is later
            // dereferenced without a null check, so one of them must be supplied.
            if (getArguments().getParcelable(ARG_RESTAURANT) != null) {
                restaurant = getArguments().getParcelable(ARG_RESTAURANT);
            } else if (getArguments().getParcelable("PARAM_RESTAURANT_MODEL_KEY") != null) {
                restaurant = getArguments().getParcelable("PARAM_RESTAURANT_MODEL_KEY");
            }

            // Only seeds the singleton when it holds no restaurant, so a restaurant already set
            // there by another screen is kept.
            if (UploadPhotoManager.getInstance().getRestaurant() == null) {
                UploadPhotoManager.getInstance().setRestaurant(restaurant);
            }

            if (isActive()) {
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.REVIEWWRITE.getGaTagName(), "POIID:" + restaurant.getId() + "; " + "CityID:" + mRegionID + "; Sr:" + getArguments().getString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE) + "; Lang:" + getActivity().getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
                restaurantNameText.setText(restaurant.getName());
                // A virtual restaurant shows a fixed string instead of an address; otherwise the
                // address is shown, and the row is hidden when the address is empty.
                if (restaurant.getIsVirtualPoi() == 1) {
                    restaurantAddressText.setText(getString(R.string.restaurant_info_virtual_poi));
                } else if (!StringUtils.isEmpty(restaurant.getAddress())) {
                    restaurantAddressText.setText(restaurant.getAddress());
                } else {
                    restaurantAddressText.setVisibility(View.GONE);
                }

                reviewDetail = new ReviewDetail();
            }
        }
        // Virtual restaurants have no dining method choice; buildSubmitModel and the rating click
        // force diningMethod to 3 for them instead.
        if (restaurant.getIsVirtualPoi() == 1) {
            diningMethodTitle.setVisibility(View.GONE);
            diningMethodGroup.setVisibility(View.GONE);
        }

        // Spending feeds the price test in getReviewStatus, so the icon is refreshed on every
        // keystroke; a second watcher added in onActivityCreated handles autosave.
        spendingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRatingIcon();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows the face only in status 5; in any other status the name is cleared and the arrow is
     * shown even when a rating is set. For example, content shorter than the upper boundary keeps
     * the arrow.
     */
    void updateRatingIcon() {
        switch (getReviewStatus()) {
            case 5:
                if (reviewDetail != null) {
                    if (reviewDetail.rating != null) {
                        // Numeric types -1, 0 and 1 map to poor, ok and smile; any other value
                        // leaves the current text and icon in place.
                        switch (reviewDetail.rating.getNumericType()) {
                            case -1:
                                ratingNameText.setText(R.string.write_review_poor);
                                ratingIcon.setImageResource(R.drawable.short_review_cry);
                                break;
                            case 0:
                                ratingNameText.setText(R.string.write_review_ok);
                                ratingIcon.setImageResource(R.drawable.short_review_ok);
                                break;
                            case 1:
                                ratingNameText.setText(R.string.write_review_smile);
                                ratingIcon.setImageResource(R.drawable.short_review_smile);
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            default:
                ratingNameText.setText("");
                ratingIcon.setImageResource(R.drawable.list_right_arrow);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rootView.findViewById(R.id.all_item_layout).setOnClickListener(this);
        rootView.findViewById(R.id.review_ratings_layout).setOnClickListener(this);
        rootView.findViewById(R.id.review_content).setOnClickListener(this);
        rootView.findViewById(R.id.review_dish_layout).setOnClickListener(this);
        rootView.findViewById(R.id.review_visit_time_layout).setOnClickListener(this);
        rootView.findViewById(R.id.review_meal_tyle_layout).setOnClickListener(this);
        rootView.findViewById(R.id.review_occasion_layout).setOnClickListener(this);
        rootView.findViewById(R.id.review_dining_offer_layout).setOnClickListener(this);
        rootView.findViewById(R.id.reset).setOnClickListener(this);

        submitButton.setOnClickListener(this);

        // Maps each radio id to its dining method code; an unknown id keeps the previous value but
        // still refreshes the icon and saves.
        diningMethodGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.dining_in:
                        diningMethod = 1;
                        break;
                    case R.id.takeaway:
                        diningMethod = 2;
                        break;
                    case R.id.delivery:
                        diningMethod = 3;
                        break;
                    case R.id.noexp:
                        diningMethod = 0;
                        break;
                    default:
                        break;
                }
                // The status, and with it the icon, depends on whether a dining method is chosen.
                updateRatingIcon();
                autoSaveIfNeeded();
            }
        });

        titleEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke tries a save once needsAutoSave is set; isSaving makes calls
                // that arrive during a running save return at once.
                if (needsAutoSave) {
                    saveReview(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        waitTimeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                autoSaveIfNeeded();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        spendingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                autoSaveIfNeeded();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        diningMethod = 1;
        this.activity = (CreateReviewActivity) activity;
    }

    @Override
    public void loadData() {
        showLoadingView(View.VISIBLE);
        // With no review model argument the form starts empty and only metadata and dishes are
        // fetched.
        if (getArguments().getParcelable(ARG_REVIEW_MODEL) != null) {
            reviewModel = getArguments().getParcelable(ARG_REVIEW_MODEL);
        }
        ReviewManager.getInstance().getReviewmetaData(activity, "" + mRegionID, new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int codeId, byte[] bytes, Object result) {
                if (isActive()) {
                    reviewMetaData = (ReviewMetaDataRoot) result;
                    // The pending review is fetched only after metadata arrives, because filling
                    // it selects entries in the metadata lists.
                    if (reviewModel != null) {
                        loadPendingReview(reviewModel);
                    } else {
                        showLoadingView(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, int codeId, Exception exception, Object data) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                }
            }
        }, CreateReviewFragment.class);

        Map<String, String> params = new HashMap<>();
        params.put("regionId", "" + mRegionID);
        params.put("poiId", "" + restaurant.getId());
        ReviewManager.getInstance().getRecommededDish(activity, params, new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int codeId, byte[] bytes, Object result) {
                if (isActive()) {
                    recommendedDishRoot = (RecommendedDishRoot) result;
                    // Applies the tag from the argument model; fillFromReviewModel applies the tag
                    // again from the fetched model, so the tags are set whichever request finishes
                    // last.
                    if (reviewModel != null) {
                        applyRecommendedDish();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, int codeId, Exception exception, Object data) {
            }
        }, CreateReviewFragment.class);
    }

    @Override
    public void onClick(View view) {
        needsAutoSave = true;
        if (!isClickEnabled) {
            return;
        }
        Intent intent;
        Bundle extras;
        Bundle savedInstanceState;
        switch (view.getId()) {
            case R.id.all_item_layout:
                // Reveals the optional fields; the collapsed row is hidden for good.
                rootView.findViewById(R.id.all_item_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.more_item_layout).setVisibility(View.VISIBLE);
                break;
            case R.id.reset:
                if (isActive()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.button_reset);
                    builder.setMessage(R.string.alert_reset_review);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            resetForm();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;
            case R.id.review_content:
                // Orders photo items by the number inside their code: "[IMG:12]".substring(5, 7)
                // gives "12". Codes not in that form would throw NumberFormatException here.
                Collections.sort(reviewDetail.uploadPhotoItemList, new Comparator<UploadPhotoItem>() {
                    @Override
                    public int compare(UploadPhotoItem o1, UploadPhotoItem o2) {
                        int pos1 = Integer.parseInt(o1.getCode().substring(5, o1.getCode().length() - 1)), pos2 = Integer.parseInt(o2.getCode().substring(5, o2.getCode().length() - 1));
                        return pos1 < pos2 ? -1 : (pos1 > pos2 ? 1 : 0);
                    }
                });
                intent = new Intent(activity, ReviewEditorActivity.class);

                savedInstanceState = new Bundle();
                savedInstanceState.putParcelable(ARG_RESTAURANT, restaurant);
                savedInstanceState.putParcelable("reviewDetail", reviewDetail);
                intent.putExtras(savedInstanceState);
                // Request 1 returns the edited content, emoji JSON, device image JSON and photo
                // items.
                startActivityForResult(intent, 1);
                break;
            case R.id.review_dish_layout:
                // An empty root lets the dish picker open before the dish request has answered.
                if (recommendedDishRoot == null) {
                    recommendedDishRoot = new RecommendedDishRoot();
                }
                savedInstanceState = new Bundle();
                intent = new Intent(activity, ReviewitemActivity.class);
                savedInstanceState.putParcelableArrayList("dishData", recommendedDishRoot.getRecommendDishes());
                savedInstanceState.putString("title", getString(R.string.restaurant_info_recommendeddish));
                savedInstanceState.putString("multiple ", "multiple");
                intent.putExtras(savedInstanceState);
                startActivityForResult(intent, 3);
                break;
            case R.id.review_visit_time_layout:
                DatePickerDialog mDatePicker;

                if (isActive()) {
                    // Opens at the date held in calendar; a chosen date is shown as yyyy-MM-dd and
                    // saved at once, with needsAutoSave forced on.
                    mDatePicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                            calendar.set(Calendar.YEAR, selectedYear);
                            calendar.set(Calendar.MONTH, selectedMonth);
                            calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            visitTimeText.setText(simpleDateFormat.format(calendar.getTime()));
                            needsAutoSave = true;
                            saveReview(true);
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));

                    mDatePicker.show();
                }
                break;
            case R.id.review_meal_tyle_layout:
                // The meal type picker lists the metadata price types; buildSubmitModel reads the
                // selection from that same list.
                if (reviewMetaData != null) {
                    intent = new Intent(activity, ReviewitemActivity.class);
                    extras = new Bundle();
                    extras.putParcelableArrayList("itemDataList", reviewMetaData.getPriceTypes());
                    extras.putString("title", getString(R.string.write_review_type_meal));
                    intent.putExtras(extras);
                    startActivityForResult(intent, 4);
                }
                break;
            case R.id.review_occasion_layout:
                if (reviewMetaData != null) {
                    intent = new Intent(activity, ReviewitemActivity.class);
                    extras = new Bundle();
                    extras.putParcelableArrayList("itemDataList", reviewMetaData.getDayCategories());
                    extras.putString("title", getString(R.string.write_review_occasion));
                    intent.putExtras(extras);
                    startActivityForResult(intent, 5);
                }
                break;
            case R.id.review_dining_offer_layout:
                if (reviewMetaData != null) {
                    intent = new Intent(activity, ReviewitemActivity.class);
                    extras = new Bundle();
                    extras.putParcelableArrayList("itemDataList", reviewMetaData.getDiningOffers());
                    extras.putString("title", getString(R.string.write_review_dining_offer));
                    extras.putString("multiple", "multiple");
                    intent.putExtras(extras);
                    startActivityForResult(intent, 6);
                }
                break;
            // The rating screen receives the current status so it can show the scores that
            // validateRatings will require for it.
            case R.id.review_ratings_layout:
                if (reviewMetaData != null) {
                    int reviewStatus = getReviewStatus();
                    intent = new Intent(activity, ReviewRatingActivity.class);
                    extras = new Bundle();
                    extras.putParcelable("review_detail_intent_key", reviewDetail);
                    extras.putInt("isVirtualPoi", restaurant.getIsVirtualPoi());
                    // Virtual restaurants are sent with dining method 3, which makes the decor
                    // score optional in validateRatings and sends it as 0.
                    if (restaurant.getIsVirtualPoi() == 1) {
                        diningMethod = 3;
                    }
                    extras.putInt("dinningMethod", diningMethod);
                    extras.putInt("ratingmode", reviewStatus);
                    extras.putInt("upperbound", reviewMetaData.upperCharacterCountBoundary);
                    extras.putBoolean("isHasValidateScore", hasValidatedScore);
                    intent.putExtras(extras);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.submit:
                // validateForm runs every check even when an earlier one fails, so all
                // missing-field markers appear in a single tap.
                if (validateForm() && !isSubmitting) {
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.REVIEWSUBMIT.getGaTagName(), "POIID:" + restaurant.getId() + "; " + "CityID:" + mRegionID);

                    // Skips the request while the loading view is visible, so repeated taps do not
                    // start a second validation.
                    if (rootView.findViewById(R.id.loading_container) == null || rootView.findViewById(R.id.loading_container).getVisibility() != View.VISIBLE) {
                        showLoadingView(View.VISIBLE);
                        final SubmitReviewModel submitReview = buildSubmitModel(false);
                        // A null model means the fragment is no longer active, so the submit
                        // stops.
                        if (submitReview == null)
                            break;
                        ReviewManager.getInstance().validationReviewContent(
                                new Gson().toJson(submitReview),
                                String.valueOf(mRegionID),
                                new IResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, int codeId, byte[] bytes, Object result) {
                                        if (isActive()) {
                                            showLoadingView(View.GONE);
                                            // Loading is hidden before saveReview because
                                            // saveReview returns at once while the loading view is
                                            // visible; isSubmitting makes that save show loading
                                            // and open the preview on success.
                                            isSubmitting = true;
                                            saveReview(true);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, int codeId, Exception exception, Object data) {
                                        if (isActive()) {
                                            showLoadingView(View.GONE);
                                            showApiErrorMsg(getString(R.string.empty_api_error_message, statusCode));
                                        }
                                    }
                                }, toString());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (autoSaveTimer != null) {
            autoSaveTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
    }

    /**
     * Rebuilds the spanned content from reviewDetail and, in the callback, recounts characters,
     * strips photo codes from the displayed text, reorders the shared photo list to follow the
     * codes, then saves and refreshes the icon.
     */
    final void updateReviewContent() {
        if (!isActive()) {
            return;
        }
        new ReviewDraftManager(activity).applySpans(reviewDetail, ReviewsManager.getInstance().getEmojis(getActivity()), new ReviewDraftManager.PhotoCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSpansApplied(Editable reviewtemp, List<UploadPhotoItem> attachDataList) {
                // reviewContent keeps the codes for sending, while reviewtemp has them removed
                // further down for display.
                reviewContent = reviewtemp.toString();
                int emojiLength = 0;
                int picCodeLength = 0;
                if (reviewtemp != null) {
                    EmojiImageSpan[] spans = reviewtemp.getSpans(0, reviewtemp.length(), EmojiImageSpan.class);
                    for (EmojiImageSpan span : spans) {
                        int start = reviewtemp.getSpanStart(span);
                        int end = reviewtemp.getSpanEnd(span);
                        emojiLength += end - start;
                    }
                    for (UploadPhotoItem item : reviewDetail.uploadPhotoItemList) {
                        picCodeLength += item.getCode().length();
                    }

                }
                // Example: the text "Good food [IMG:1]" with no emoji and one item coded "[IMG:1]"
                // in the upload list becomes "Goodfood[IMG:1]" (15 characters) minus 7 for the
                // code, giving 8.
                characterCount = reviewtemp.toString().replaceAll("\n", "").replace(" ", "").trim().length() - (emojiLength + picCodeLength);

                // Each match is removed at its first remaining occurrence in the displayed
                // Editable, so repeated codes are removed one at a time.
                Pattern pattern = Pattern.compile("\\[IMG:\\d+\\]");
                Matcher matcher = pattern.matcher(reviewContent);
                List<PhotoItem> uploadingSpannedList = new ArrayList<>();
                while (matcher.find()) {
                    int index = reviewtemp.toString().indexOf(matcher.group());
                    reviewtemp = reviewtemp.replace(index, index + matcher.group().length(), "");

                    for (UploadPhotoItem item : attachDataList) {
                        if (item.getCode().equals(matcher.group())) {
                            String clearString = matcher.group().substring(5, matcher.group().length() - 1);
                            int pos = Integer.parseInt(clearString);
                            Iterator<PhotoItem> iterator = UploadPhotoManager.getInstance().photoItems.iterator();
                            while (iterator.hasNext()) {
                                PhotoItem larsProbe = iterator.next();

                                String path;
                                // On API level N and above, the "/external_files" part of the URI
                                // path is replaced with the external storage path so it can be
                                // compared with the item's image path.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    String ext_path = Environment.getExternalStorageDirectory().getPath();
                                    path = larsProbe.getPhotoData().uri.getPath().replace("/external_files", ext_path);
                                } else {
                                    path = larsProbe.getPhotoData().uri.getPath();
                                }

                                if (path.contains(item.getImagePath())) {
                                    // The number from the code becomes the sort order; the photo
                                    // moves from the shared list into the new list, so it cannot
                                    // match a second time.
                                    larsProbe.setSortOrder(pos);
                                    uploadingSpannedList.add(larsProbe);
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                    }
                }
                // Photos not referenced in the content follow the referenced ones, each numbered
                // one above the current maximum: with referenced orders 2 and 5, the rest get 6, 7
                // and so on. When nothing matched, the shared list is left untouched.
                if (uploadingSpannedList.size() > 0) {
                    for (PhotoItem probe : UploadPhotoManager.getInstance().photoItems) {
                        probe.setSortOrder(getNextPosition(uploadingSpannedList));
                        uploadingSpannedList.add(probe);
                    }
                    UploadPhotoManager.getInstance().photoItems = uploadingSpannedList;
                }
                // An empty or blank result leaves the displayed text as it was; the empty-content
                // branch in onActivityResult clears it explicitly.
                if (reviewtemp.toString().trim().length() > 0) {
                    reviewContentView.setText(reviewtemp);
                }
                // Hides the content marker at the same 80-character threshold that validateContent
                // uses to show it.
                if (characterCount >= 80) {
                    rootView.findViewById(R.id.content_empty_layout).setVisibility(View.GONE);
                }
                saveReview(true);
                updateRatingIcon();
            }
        });
    }

    /**
     * Returns one more than the largest sort order, and 1 for an empty list or for a list whose
     * orders are all 0 or below.
     */
    protected static int getNextPosition(List<PhotoItem> uploadingSpannedList) {
        int max = 0;
        for (PhotoItem probe : uploadingSpannedList) {
            if (max < probe.getSortOrder())
                max = probe.getSortOrder();
        }
        return max + 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            ReviewDetail tmpReviewDetail;
            ArrayList<RecommendedDishRoot.RecommendedDish> recommendedList;
            ArrayList<ReviewMetaData> metaDatas;
            switch (requestCode) {
                case 1:
                    // Only the content-related fields are copied, so ratings already in
                    // reviewDetail survive a content edit.
                    tmpReviewDetail = data.getExtras().getParcelable("review_detail_intent_key");
                    reviewDetail.reviewContent = tmpReviewDetail.reviewContent;
                    reviewDetail.emojiJsonObject = tmpReviewDetail.emojiJsonObject;
                    reviewDetail.deviceImageJsonObject = tmpReviewDetail.deviceImageJsonObject;


                    reviewDetail.uploadPhotoItemList = tmpReviewDetail.uploadPhotoItemList;
                    updateReviewContent();
                    if (tmpReviewDetail.reviewContent.equals("")) {
                        characterCount = 0;
                        reviewContentView.setText("");
                        reviewContent = "";
                    }

                    // A new review always asks before leaving; for an existing draft the editor
                    // reports whether the content changed, defaulting to false.
                    if (reviewModel == null) {
                        activity.setShowLeaveConfirm(true);
                    } else {
                        activity.setShowLeaveConfirm(data.getExtras().getBoolean("isModifyReviewContent", false));
                    }
                    // Shows the content marker below 80 characters; hiding it happens only in
                    // updateReviewContent.
                    validateContent();
                    break;
                case 2:
                    // Copies all six scores and the face from the rating screen, leaving the
                    // content untouched.
                    tmpReviewDetail = data.getExtras().getParcelable("review_detail_intent_key");
                    reviewDetail.ratingTasteScore = tmpReviewDetail.ratingTasteScore;
                    reviewDetail.ratingDecorScore = tmpReviewDetail.ratingDecorScore;
                    reviewDetail.ratingPhotoScore = tmpReviewDetail.ratingPhotoScore;
                    reviewDetail.ratingServiceScore = tmpReviewDetail.ratingServiceScore;
                    reviewDetail.ratingHygieneScore = tmpReviewDetail.ratingHygieneScore;
                    reviewDetail.ratingVisitMoneyScore = tmpReviewDetail.ratingVisitMoneyScore;
                    reviewDetail.rating = tmpReviewDetail.rating;
                    // A missing extra reads as false.
                    hasValidatedScore = data.getExtras().getBoolean("isHasValidateScore");
                    if (isActive()) {
                        Context context2 = getActivity();
                        CommonUtils.dpToPx(context2, 30);
                        if (tmpReviewDetail.rating != null) {
                            switch (tmpReviewDetail.rating.getNumericType()) {
                                case -1:
                                    ratingNameText.setText(R.string.write_review_poor);
                                    ratingIcon.setImageResource(R.drawable.short_review_cry);
                                    break;
                                case 0:
                                    ratingNameText.setText(R.string.write_review_ok);
                                    ratingIcon.setImageResource(R.drawable.short_review_ok);
                                    break;
                                case 1:
                                    ratingNameText.setText(R.string.write_review_smile);
                                    ratingIcon.setImageResource(R.drawable.short_review_smile);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // The marker is hidden first and validateRatings shows it again if the
                        // returned scores are still not enough for the current status.
                        rootView.findViewById(R.id.rating_empty_layout).setVisibility(View.GONE);
                        validateRatings();
                        activity.setShowLeaveConfirm(true);
                    }
                    break;
                case 3:
                    // The returned list, with its selection flags, replaces the dish list;
                    // selected names are joined with commas, so [A off, B on, C on] shows "B,C".
                    // An empty or missing list leaves the text unchanged.
                    recommendedList = data.getExtras().getParcelableArrayList("selectResult");
                    recommendedDishRoot.setRecommendDishes(recommendedList);
                    TextView showText = recommendedDishText;
                    if (recommendedList != null && recommendedList.size() != 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int m = 0; m < recommendedList.size(); m++) {
                            if (m != 0) {
                                if (recommendedList.get(m).isSelected() && sb.length() != 0)
                                    sb.append(",");
                            }
                            if (recommendedList.get(m).isSelected())
                                sb.append(recommendedList.get(m).getName());
                        }
                        showText.setText(sb.toString());
                    }
                    activity.setShowLeaveConfirm(true);
                    break;
                case 4:
                    // Cases 4 to 6 store the returned list back into the metadata, because
                    // buildSubmitModel reads the selections from there.
                    metaDatas = data.getExtras().getParcelableArrayList("selectResult");
                    reviewMetaData.setPriceTypes(metaDatas);
                    showSelectedNames(mealTypeText, metaDatas);
                    activity.setShowLeaveConfirm(true);
                    break;
                case 5:
                    metaDatas = data.getExtras().getParcelableArrayList("selectResult");
                    reviewMetaData.setDayCategories(metaDatas);
                    showSelectedNames(occasionText, metaDatas);
                    activity.setShowLeaveConfirm(true);
                    break;
                case 6:
                    metaDatas = data.getExtras().getParcelableArrayList("selectResult");
                    reviewMetaData.setDiningOffers(metaDatas);
                    showSelectedNames(diningOfferText, metaDatas);
                    activity.setShowLeaveConfirm(true);
                    break;
                // This case returns after finish(), so the save and icon update after the switch
                // do not run.
                case 18:
                    activity.setShowLeaveConfirm(true);
                    Intent resultData = new Intent();
                    if (reviewModel != null) {
                        resultData.putExtra(drafSubmitKey, true);
                        activity.setResult(Activity.RESULT_FIRST_USER, resultData);
                    } else {
                        activity.setResult(Activity.RESULT_FIRST_USER);
                    }
                    UploadPhotoManager.getInstance().clearAllLists();
                    UploadPhotoManager.getInstance().setFlag(false);
                    activity.finish();
                    return;
                default:
                    break;
            }
            if (1 != requestCode) {
                saveReview(true);
            }
            updateRatingIcon();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflator) {
        super.onCreateOptionsMenu(menu, inflator);
        inflator.inflate(R.menu.save, menu);
        saveMenuItem = menu.getItem(0);
        if (reviewModel != null) {
            saveMenuItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (isActive()) {
            saveReview(false);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Joins the names of selected entries with commas; a null or empty list returns early and
     * leaves the text as it was.
     */
    private static void showSelectedNames(final TextView showControl, final List<ReviewMetaData> metaDatas) {
        if (metaDatas == null || metaDatas.size() == 0)
            return;
        StringBuilder sb = new StringBuilder();
        for (int m = 0; m < metaDatas.size(); m++) {
            if (m != 0) {
                if (metaDatas.get(m).isSelected() && sb.length() != 0)
                    sb.append(",");
            }
            if (metaDatas.get(m).isSelected())
                sb.append(metaDatas.get(m).getName());
        }
        showControl.setText(sb.toString());
    }

    // Rating mode from the content length, dining method, photos and spending; 6 when the content is too short.
    private int getReviewStatus() {
        // Any exception, including a null reviewMetaData before metadata arrives, gives 6. Example
        // with bounds 80 and 300: 120 characters, dine in, no photos and spending "50" give 3; the
        // same input with spending left empty gives 4.
        int status;
        try {
            double price = 0;
            int lowerBoundary = reviewMetaData.lowerCharacterCountBoundary;
            int upperBoundary = reviewMetaData.upperCharacterCountBoundary;
            boolean hasDiningMethod = diningMethod > 0;
            int characterCount = this.characterCount;
            boolean hasPhoto = UploadPhotoManager.getInstance().photoItems.size() > 0;
            try {
                // Spending that cannot be parsed, including an empty field, counts as 0 and so
                // fails the price test.
                price = Double.parseDouble(spendingEdit.getText().toString());
            } catch (Exception ignored) {
            }

            if (characterCount >= lowerBoundary) {
                if (!hasDiningMethod) {
                    status = 1;
                } else if (characterCount >= upperBoundary) {
                    status = 5;
                } else if (hasPhoto) {
                    status = 2;
                } else if (price >= 1) {
                    status = 3;
                } else {
                    status = 4;
                }


            } else {
                status = 6;
            }
        } catch (Exception e) {
            return 6;
        }
        return status;
    }

    /**
     * Sends the current form as a draft; a manual save shows loading and a toast, and while
     * isSubmitting is set a successful save opens the preview.
     */
    private void saveReview(boolean isAutoSave) {
        if (this.isSaving) {
            return;
        }
        this.isSaving = true;

        // Another operation that is showing the loading view blocks the save, so a caller that
        // showed loading must hide it before calling here.
        if (rootView.findViewById(R.id.loading_container) != null && rootView.findViewById(R.id.loading_container).getVisibility() == View.VISIBLE) {
            this.isSaving = false;
            return;
        }
        if (!isAutoSave || isSubmitting) {
            showLoadingView(View.VISIBLE);
        }
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.REVIEWDRAFT.getGaTagName(), "POIID:" + restaurant.getId() + "; " + "CityID:" + mRegionID);
        Gson gson = new Gson();
        SubmitReviewModel submitReviewModel = buildSubmitModel(true);
        // A null model means the fragment is no longer active.
        if (submitReviewModel == null) {
            this.isSaving = false;
            return;
        }
        submitReviewModel.isSubmittedByAutoSave = isAutoSave;
        gson.toJson(submitReviewModel);
        ReviewManager.getInstance()
                .SaveReview(gson.toJson(submitReviewModel), "" + mRegionID, new IResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, int codeId, byte[] bytes, Object result) {
                        if (isActive()) {
                            isSaving = false;

                            SaveReviewResultModel model = (SaveReviewResultModel) result;
                            TextView successView = activity.findViewById(R.id.saveMsg);

                            successView.setVisibility(View.VISIBLE);
                            Locale locale = NorviTixApplication.getInstance().getLocale();
                            String pattern = "h:mm a";
                            // For Chinese and Japanese locales the time format puts the AM/PM
                            // marker before the hour.
                            if (locale.toString().contains(Locale.CHINESE.toString()) || locale.toString().equals(Locale.JAPANESE.toString())) {
                                pattern = "a h:mm";
                            }

                            String formattedDate = new SimpleDateFormat(pattern).format(new Date());

                            successView.setText(String.format(activity.getString(R.string.write_review_saved_at), formattedDate));
                            activity.setShowLeaveConfirm(false);
                            activity.setHasDraftChanges(true);
                            // Later saves send this id, so they update the same pending review
                            // instead of creating a new one.
                            reviewPendingId = model.reviewPendingId;
                            // Photos new to the server are matched by filename against the
                            // returned url to record their pending ids, which buildSubmitModel
                            // then sends with them.
                            for (PhotoItem probe : UploadPhotoManager.getInstance().photoItems) {
                                for (int i = 0; i < model.newPhotos.size(); i++) {
                                    if (probe.getPhotoData().filename.equals(model.newPhotos.get(i).url)) {
                                        probe.getPhotoData().photoPendingId = model.newPhotos.get(i).photoPendingId;
                                    }
                                }
                            }
                            if (!isAutoSave) {
                                showLoadingView(View.GONE);
                                Toast.makeText(getActivity(), getString(R.string.alert_successfully_saved), Toast.LENGTH_LONG).show();
                            }

                            if (isSubmitting) {
                                showLoadingView(View.GONE);
                                isSubmitting = false;

                                // The preview receives a non-draft model; request 18 finishes the
                                // activity when it returns OK.
                                Intent intent = new Intent(activity, Sr2ReviewDetailActivity.class);
                                SubmitReviewModel model1 = buildSubmitModel(false);
                                if (model1 != null) {
                                    intent.putExtra(Sr2ReviewDetailActivity.EXTRA_REVIEW_OBJECT, model1);
                                    intent.putExtra(Sr2ReviewDetailActivity.EXTRA_PREVIEW_MODE, true);
                                    intent.putExtra("hashcode", hashCode());
                                    if (reviewModel != null) {
                                        intent.putExtra("reviewType", 1);
                                    }
                                    startActivityForResult(intent, 18);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(final int statusCode, final int codeId, final Exception exception, Object data) {
                        if (isActive()) {
                            isSaving = false;
                            // Autosave failures stay silent unless a submit is in progress; 504
                            // and -1 get their own messages, and any other status gets the generic
                            // message with its code.
                            if (!isAutoSave || isSubmitting) {
                                showLoadingView(View.GONE);

                                String codeMsg = getString(R.string.empty_api_error_message, statusCode);

                                switch (statusCode) {
                                    case 504:
                                        codeMsg = getString(R.string.alert_request_timeout);
                                        break;
                                    case -1:
                                        codeMsg = getString(R.string.empty_network_unavailable_message);
                                        break;
                                    default:
                                        codeMsg = getString(R.string.empty_api_error_message, statusCode);
                                        break;
                                }

                                showApiErrorMsg(codeMsg);
                            }

                            if (isSubmitting) {
                                showLoadingView(View.GONE);
                                isSubmitting = false;
                            }
                        }
                    }
                }, CreateReviewFragment.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        isSubmitting = false;
        if (autoSaveTimer != null) {
            autoSaveTimer.cancel();
        }
        autoSaveTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                autoSaveIfNeeded();
                autoSaveTimer.start();
            }
        };
        autoSaveTimer.start();
    }

    void autoSaveIfNeeded() {
        // Does nothing until a click or date selection has set needsAutoSave.
        if (needsAutoSave) {
            saveReview(true);
        }
    }

    private boolean validateTitle() {
        // A title of only spaces counts as empty; the marker is shown here but hidden only by
        // resetForm.
        int length = titleEdit.getText().toString().trim().length();

        if (length == 0) {
            rootView.findViewById(R.id.title_empty_layout).setVisibility(View.VISIBLE);
            return false;
        } else {
            return true;
        }
    }

    private boolean validateContent() {
        // Uses a fixed threshold of 80 counted characters, independent of the metadata boundaries
        // used by getReviewStatus.
        int length = characterCount;

        if (length < 80) {
            rootView.findViewById(R.id.content_empty_layout).setVisibility(View.VISIBLE);
            return false;
        } else {
            return true;
        }
    }

    private boolean validateRatings() {
        boolean valid;
        // The decor score is optional for virtual restaurants and for delivery, matching
        // buildSubmitModel, which sends it as 0 in those cases.
        boolean NoexpVisible = restaurant.getIsVirtualPoi() == 1 || diningMethod == 3;
        int status = getReviewStatus();

        // Statuses 1, 4 and 6 need decor, service and hygiene; status 3 adds value for money;
        // status 2 adds taste as well; status 5 also needs the face. The scores not required here
        // are the ones buildSubmitModel sends as 0 for that status.
        switch (status) {
            case 1:
            case 4:
            case 6:
                valid = (NoexpVisible || reviewDetail.ratingDecorScore != 0)
                        && reviewDetail.ratingServiceScore != 0
                        && reviewDetail.ratingHygieneScore != 0;
                if (valid) {
                    return true;
                } else {
                    rootView.findViewById(R.id.rating_empty_layout).setVisibility(View.VISIBLE);
                    return false;
                }
            case 2:
                valid = reviewDetail.ratingTasteScore != 0
                        && (NoexpVisible || reviewDetail.ratingDecorScore != 0)
                        && reviewDetail.ratingServiceScore != 0
                        && reviewDetail.ratingHygieneScore != 0
                        && reviewDetail.ratingVisitMoneyScore != 0;
                if (valid) {
                    return true;
                } else {
                    rootView.findViewById(R.id.rating_empty_layout).setVisibility(View.VISIBLE);
                    return false;
                }
            case 3:
                valid = (NoexpVisible || reviewDetail.ratingDecorScore != 0)
                        && reviewDetail.ratingServiceScore != 0
                        && reviewDetail.ratingHygieneScore != 0
                        && reviewDetail.ratingVisitMoneyScore != 0;
                if (valid) {
                    return true;
                } else {
                    rootView.findViewById(R.id.rating_empty_layout).setVisibility(View.VISIBLE);
                    return false;
                }
            case 5:
                valid = reviewDetail.rating != null
                        && reviewDetail.ratingTasteScore != 0
                        && (NoexpVisible || reviewDetail.ratingDecorScore != 0)
                        && reviewDetail.ratingServiceScore != 0
                        && reviewDetail.ratingHygieneScore != 0
                        && reviewDetail.ratingVisitMoneyScore != 0;
                if (valid) {
                    return true;
                } else {
                    rootView.findViewById(R.id.rating_empty_layout).setVisibility(View.VISIBLE);
                    return false;
                }
            default:
                break;
        }
        return true;
    }

    private boolean validateForm() {
        boolean res = true;
        // The non-short-circuit & runs all three checks, so every missing-field marker is shown at
        // once.
        return res & validateTitle() & validateContent() & validateRatings();
    }

    /**
     * Besides building the model, it clears dish, price and rating from non-food photos in the
     * shared list, forces diningMethod to 3 for virtual restaurants, may renumber photos and marks
     * draft changes when editing. It returns null if the fragment became inactive.
     */
    private SubmitReviewModel buildSubmitModel(boolean isDraft) {
        List<PhotoItem> uploadingSpannedList = UploadPhotoManager.getInstance().photoItems;
        if (uploadingSpannedList != null) {
            for (PhotoItem uploadingSpanned : uploadingSpannedList) {
                if (uploadingSpanned == null || uploadingSpanned.getPhotoData() == null) {
                    continue;
                }
                int typeId = uploadingSpanned.getPhotoData().photoTypeId;
                // A type id outside the enum range leaves the photo's fields as they are.
                if (typeId >= 0 && typeId < UpLoadPhotoType.values().length) {
                    switch (UpLoadPhotoType.values()[typeId]) {
                        case Food:
                            break;
                        default:
                            uploadingSpanned.getPhotoData().dishName = "";
                            uploadingSpanned.getPhotoData().price = new BigDecimal(0);
                            uploadingSpanned.getPhotoData().rating = 0;
                            break;
                    }
                }
            }
        }

        if (restaurant.getIsVirtualPoi() == 1) {
            diningMethod = 3;
        }

        SubmitReviewModel.Builder builder = new SubmitReviewModel.Builder(restaurant.getId(), titleEdit.getText().toString().trim(), reviewContent, diningMethod);
        // -99 stands for no face; scoreSmile keeps it unless the status is 5.
        int scoreSmile = -99;
        int scoreFace = -99;
        if (reviewDetail.rating != null) {
            scoreFace = reviewDetail.rating.getNumericType();
        }

        reviewDetail.poiId = String.valueOf(restaurant.getId());

        builder.setScore1(reviewDetail.ratingTasteScore);

        if (restaurant.getIsVirtualPoi() == 1 || diningMethod == 3) {
            builder.setScore2(0);
        } else {
            builder.setScore2(reviewDetail.ratingDecorScore);
        }
        builder.setScore3(reviewDetail.ratingServiceScore);
        builder.setScore4(reviewDetail.ratingHygieneScore);
        builder.setScore5(reviewDetail.ratingVisitMoneyScore);
        builder.setScoreFace(scoreFace);
        // Scores not asked for in a status are sent as 0 and the face as -99; only status 5 keeps
        // every score and passes the face on as scoreSmile.
        switch (getReviewStatus()) {
            case 1:
                builder.setScore1(0);
                builder.setScore5(0);
                builder.setScoreFace(-99);
                break;
            case 2:
                builder.setScoreFace(-99);
                break;
            case 3:
                builder.setScore1(0);
                builder.setScoreFace(-99);
                break;
            case 4:
                builder.setScore1(0);
                builder.setScore5(0);
                builder.setScoreFace(-99);
                break;
            case 6:
                builder.setScore1(0);
                builder.setScore5(0);
                builder.setScoreFace(-99);
                break;
            default:
                scoreSmile = scoreFace;
                break;
        }

        // Dining method 0 (the noexp choice) sets noScore to 1.
        if (!(diningMethod > 0)) {
            builder.setNoScore(1);
        }
        builder.setRecommenedDish(recommendedDishText.getText().toString());
        builder.setMealDate(visitTimeText.getText().toString());
        builder.setWaitTime(waitTimeEdit.getText().toString());
        // Spending that is empty or unparsable is sent as null; a trailing dot gets a zero
        // appended, so "12." is sent as "12.0".
        if (!StringUtils.isEmpty(spendingEdit.getText().toString()) && isValidPrice(spendingEdit.getText().toString())) {
            if (spendingEdit.getText().toString().endsWith(".")) {
                builder.setPrice(spendingEdit.getText().toString() + "0");
            } else {
                builder.setPrice(spendingEdit.getText().toString());
            }
        } else {
            builder.setPrice(null);
        }
        builder.setDraft(isDraft);
        ArrayList<Integer> offerId = new ArrayList<>();
        if (reviewMetaData != null) {
            if (reviewMetaData.getPriceTypes() != null) {

                // The first selected price type supplies the meal type id, and the loop below
                // takes the price type id from the same list.
                for (ReviewMetaData item : reviewMetaData.getPriceTypes()) {
                    if (item.isSelected()) {
                        builder.setMealTypeId(item.getId());
                        break;
                    }
                }

                for (ReviewMetaData item : reviewMetaData.getPriceTypes()) {
                    if (item.isSelected()) {
                        builder.setPriceTypeId(item.getId());
                        break;
                    }
                }
            }
            if (reviewMetaData.getDiningOffers() != null) {
                for (ReviewMetaData item : reviewMetaData.getDiningOffers()) {
                    if (item.isSelected()) {
                        offerId.add(item.getId());
                    }
                }
            }
        }
        List<SubmitReviewModel.ReviewPhoto> list = new ArrayList<>();
        // When the content references no photos, the shared photos are numbered 1 to n in list
        // order; otherwise the order set by updateReviewContent is kept.
        if (reviewDetail.uploadPhotoItemList.size() == 0) {
            for (int i = 0; i < UploadPhotoManager.getInstance().photoItems.size(); i++) {
                PhotoItem probe = UploadPhotoManager.getInstance().photoItems.get(i);
                probe.setSortOrder((i + 1));
            }
        }
        for (PhotoItem uploadingSpanned : UploadPhotoManager.getInstance().photoItems) {
            // Only photos that have a pending id or a non-empty filename are sent.
            if (uploadingSpanned.getPhotoData().photoPendingId != 0 || (uploadingSpanned.getPhotoData().filename != null && !uploadingSpanned.getPhotoData().filename.equals(""))) {
                SubmitReviewModel.ReviewPhoto photo = new SubmitReviewModel.ReviewPhoto();
                photo.setFilename(uploadingSpanned.getPhotoData().filename);
                photo.setPos(uploadingSpanned.getSortOrder());
                photo.setPhototypeid(uploadingSpanned.getPhotoData().photoTypeId);

                try {
                    // A null price is sent as 0.
                    photo.setPrice(uploadingSpanned.getPhotoData().price != null ? uploadingSpanned.getPhotoData().price : new BigDecimal(0));
                } catch (Exception e) {
                }
                photo.setCaption(uploadingSpanned.getPhotoData().caption);
                photo.setOtherCaption(uploadingSpanned.getPhotoData().dishName);
                photo.setDishName(uploadingSpanned.getPhotoData().dishName);
                photo.setPhotoPendingId(uploadingSpanned.getPhotoData().photoPendingId);
                photo.setRating(uploadingSpanned.getPhotoData().rating);
                photo.urls = new com.norvitix.android.network.models.Urls();
                // All four URLs point to the local file so the preview can show the photo before
                // it is uploaded.
                String path = "file://" + uploadingSpanned.getFilePath();
                photo.urls.full = path;
                photo.urls.standard = path;
                photo.urls.thumbnail = path;
                photo.urls.icon = path;

                // Width and height are set to four times the decoded bitmap's size when the file
                // decodes; the bitmap is recycled right after.
                Bitmap myBitmap = ImageUtil.decodeFile(uploadingSpanned.getFilePath());
                if (myBitmap != null) {
                    photo.width = myBitmap.getWidth() * 4;
                    photo.height = myBitmap.getHeight() * 4;
                    myBitmap.recycle();
                }

                list.add(photo);
            }
        }

        builder.setPhotos(list);

        builder.setDinningOfferIds(offerId);

        builder.setReviewpendingid(reviewPendingId);

        SubmitReviewModel model = builder.build();
        // The check comes after build, so the photo work above has already run when null is
        // returned.
        if (!isActive()) {
            return null;
        }
        Context context = getNorviTixSuperActivity().getApplicationContext();
        // The profile is restored from storage on every call, so the preview shows the current
        // user's name, grade, VIP flag and avatar.
        ProfileStore.restore(context);
        String avatarUrl = ProfileStore.getAvatarUrl();
        String username = ProfileStore.getUsername();
        String userStatus = ProfileStore.getUserStatus();
        int userGrade = ProfileStore.getUserGrade();

        model.user = new ReviewModel.ReviewUserModel();
        model.user.username = username;
        model.user.userGradeName = userStatus;
        model.user.userGrade = userGrade;
        model.user.photo = new PhotoModel();
        model.user.isVIP = ProfileStore.isVIP();
        model.user.photo.setUrls(new com.norvitix.android.network.models.Urls());
        model.user.photo.getUrls().standard = avatarUrl;
        model.user.photo.getUrls().thumbnail = avatarUrl;
        model.user.photo.getUrls().icon = avatarUrl;
        model.user.photo.getUrls().full = avatarUrl;
        model.scoreSmile = scoreSmile;
        if (reviewMetaData != null) {
            if (reviewMetaData.getDayCategories() != null) {
                for (ReviewMetaData item : reviewMetaData.getDayCategories()) {
                    if (item.isSelected()) {
                        // The first selected occasion fills the day category id, the special day
                        // id and the nested day category.
                        model.dayCategoryId = item.getId();
                        model.specialdayid = item.getId();
                        model.dayCategory = new ReviewModel.DayCategoryModel();
                        model.dayCategory.dayCategoryId = item.getId();
                        model.dayCategory.name = item.getName();
                        break;
                    }
                }

            }
            if (reviewMetaData.getDiningOffers() != null) {
                for (ReviewMetaData item : reviewMetaData.getDiningOffers()) {
                    if (item.isSelected()) {
                        model.dinningOffers.add(item.getName());
                    }
                }
            }

            if (reviewMetaData.getPriceTypes() != null) {
                for (ReviewMetaData item : reviewMetaData.getPriceTypes()) {
                    if (item.isSelected()) {
                        model.priceTypeId = item.getId();
                        break;
                    }
                }
            }
        }
        if (recommendedDishRoot != null) {
            if (recommendedDishRoot.getRecommendDishes() != null) {

                for (RecommendedDishRoot.RecommendedDish item : recommendedDishRoot.getRecommendDishes()) {
                    if (item.isSelected()) {
                        // Selected dish names are joined with commas into tag and also listed in
                        // tags; A and B selected give "A,B".
                        if (model.tag == null) {
                            model.tag = "";
                        }
                        model.tag = model.tag + (StringUtils.isEmpty(model.tag) ? "" : ",") + item.getName();
                        model.tags.add(item.getName());
                    }
                }
            }
        }

        // Keeps the text up to the first space, so "15 min" becomes "15" and an empty field stays
        // empty.
        model.waitingtime = waitTimeEdit.getText().toString().split(" ")[0];
        model.poi = new PoiModel();
        model.poi.name = restaurant.getName();
        // Building a model while editing an existing draft always marks draft changes on the
        // activity.
        if (reviewModel != null) {
            activity.setHasDraftChanges(true);
        }
        model.regionId = mRegionID;
        return model;
    }

    /**
     * Colors every case-insensitive occurrence of rule in a fixed color. idx holds the match
     * position plus one, so the loop ends when indexOf returns -1. Example: "Title*" with "*"
     * gives idx 6, a span over 5 to 6, then no further match.
     */
    private static SpannableString highlight(String text, String rule) {
        rule = rule.toLowerCase();
        SpannableString spannableStr = new SpannableString(text);
        int offSet = 0;
        int idx = 0;
        while ((idx = text.toLowerCase().indexOf(rule, offSet) + 1) > 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(0xFFE54E26);
            spannableStr.setSpan(span, idx - 1, idx - 1 + rule.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            offSet = idx;
        }
        return spannableStr;
    }


    /**
     * Records every occurrence of each known emoji identifier as identifier, start and exclusive
     * end (the offsets as strings) in emojiJsonObject. The search resumes one character after each
     * match, and the same object is returned; an inactive fragment or no emoji leaves the existing
     * JSON unchanged.
     */
    ReviewDetail attachEmojis(ReviewDetail reviewDetail) {
        String reviewContent = reviewDetail.reviewContent;


        ReviewContentEmojisRootModel reviewContentEmojisRootModel = new ReviewContentEmojisRootModel();
        List<ReviewContentEmojisRootModel.ReviewContentImageModel> arrayList = new ArrayList<ReviewContentEmojisRootModel.ReviewContentImageModel>();
        if (!isActive()) {
            return reviewDetail;
        }
        Context context = getActivity();
        List<ReviewEmoji> reviewEmojis = ReviewsManager.getInstance().getEmojis(context);
        for (ReviewEmoji emoji : reviewEmojis) {
            if (reviewContent.contains(emoji.identify)) {
                String emojiIndentify = emoji.identify;
                int startIndex = reviewContent.indexOf(emojiIndentify);
                while (startIndex >= 0 && startIndex < reviewContent.length()) {
                    arrayList.add(new ReviewContentEmojisRootModel.ReviewContentImageModel(emojiIndentify, String.valueOf(startIndex), String.valueOf(startIndex + emojiIndentify.length())));

                    startIndex = reviewContent.indexOf(emojiIndentify, startIndex + 1);
                }
            }
        }
        if (arrayList.size() > 0) {
            reviewContentEmojisRootModel.Emojis = arrayList;
            try {
                String json = new Gson().toJson(reviewContentEmojisRootModel);
                // JSON conversion failures are ignored, leaving the previous emojiJsonObject.
                reviewDetail.emojiJsonObject = new JSONObject(json);
            } catch (Exception e) {

            }
        }
        return reviewDetail;
    }

    /**
     * Records each [IMG:n] code as a JSON entry in deviceImageJsonObject, only when the content
     * contains a code and the upload list is not empty. Each offset comes from the first
     * occurrence of the matched text, so repeated identical codes share one offset.
     */
    private static ReviewDetail attachDeviceImages(ReviewDetail reviewDetail) {
        String reviewContent = reviewDetail.reviewContent;

        if (reviewContent.contains(EMOJI_OPEN_BRACE_TAG + REVIEW_CONTENT_IMG + ":") && reviewDetail.uploadPhotoItemList.size() > 0) {
            ReviewContentDeviceImagesRootModel reviewContentEmojisRootModel = new ReviewContentDeviceImagesRootModel();
            List<ReviewContentEmojisRootModel.ReviewContentImageModel> arrayList = new ArrayList<ReviewContentEmojisRootModel.ReviewContentImageModel>();

            Pattern pattern = Pattern.compile(EMOJI_OPEN_BRACE + REVIEW_CONTENT_IMG + ":\\d+" + EMOJI_CLOSE_BRACE);
            Matcher matcher = pattern.matcher(reviewContent);

            while (matcher.find()) {
                String deviceImageIndentify = matcher.group();
                int startIndex = reviewContent.indexOf(deviceImageIndentify);

                arrayList.add(new ReviewContentEmojisRootModel.ReviewContentImageModel(deviceImageIndentify, String.valueOf(startIndex), String.valueOf(startIndex + deviceImageIndentify.length())));
            }
            if (arrayList.size() > 0) {
                reviewContentEmojisRootModel.DeviceImages = arrayList;
                try {
                    String json = new Gson().toJson(reviewContentEmojisRootModel);
                    reviewDetail.deviceImageJsonObject = new JSONObject(json);
                } catch (Exception e) {

                }
            }
        }
        return reviewDetail;
    }

    /**
     * Completion is detected when uploadPhotoItemList plus the failed downloads account for every
     * photo. This assumes the list was empty before the downloads started. The last download to
     * finish re-enables content editing, shows the save item and refreshes the content.
     */
    void downloadPhotos(final List<PhotoModel> photos) {
        // The downloader's folder is set statically before any download starts; failedCount is a
        // one-element array so the anonymous handlers can increment it.
        if (isActive()) {
            Context context = getActivity().getApplicationContext();
            photoStream = new ReviewPhotoDownloader(context);
            ReviewPhotoDownloader.setFolder(photoFolderPath);
            final int[] failedCount = {0};
            for (final PhotoModel photoModel : photos) {
                ReviewPhotoDownloader stream = photoStream;
                stream.download(photoModel.getUrl(), new IResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, int codeId, byte[] bytes, Object result) {
                        if (isActive()) {
                            addDownloadedPhoto(photoModel, (String) result);
                            // The same completion check appears in both callbacks, so whichever
                            // download finishes last runs the finishing steps.
                            if (reviewDetail.uploadPhotoItemList.size() + failedCount[0] == photos.size()) {
                                rootView.findViewById(R.id.review_content).setEnabled(true);
                                if (saveMenuItem != null) {
                                    saveMenuItem.setVisible(true);
                                }
                                showLoadingView(View.GONE);
                                updateReviewContent();
                                dismissLoadingDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int codeId, Exception exception, Object data) {
                        if (isActive()) {
                            failedCount[0]++;
                            if (reviewDetail.uploadPhotoItemList.size() + failedCount[0] == photos.size()) {
                                rootView.findViewById(R.id.review_content).setEnabled(true);
                                if (saveMenuItem != null) {
                                    saveMenuItem.setVisible(true);
                                }
                                showLoadingView(View.GONE);
                                updateReviewContent();
                                dismissLoadingDialog();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Delegates to the private getImageId of the given fragment.
     */
    static int getPhotoUrl(CreateReviewFragment fragment, String uri) {
        return fragment.getImageId(uri);
    }

    /**
     * Looks up the MediaStore image whose _data column equals the given path, newest first, and
     * returns its id. It returns 0 with no activity, no matching row, a null cursor or any
     * exception, and the cursor is always closed.
     */
    private int getImageId(String uri) {
        Cursor cursor = null;
        int id = 0;
        Context context = getActivity();
        if (context == null) {
            return 0;
        }
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaConstants.PROJECTION_IMAGE, "_data=?", new String[]{uri}, "datetaken DESC");
            if (!(cursor == null)) {
                if (cursor.moveToNext()) {
                    id = cursor.getInt(MediaConstants.ID_INDEX);
                }

            }
        } catch (Exception e) {
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return id;
    }

    /**
     * Marks the saved tags as selected in the dish list, adding any tag the list lacks. Spaces are
     * removed before matching, and a tag without commas is treated as a single dish. Expects a
     * non-null list, which applyRecommendedDish ensures.
     */
    private void applyRecommendedDishTags() {
        String tag = reviewModel.tag.replaceAll(" ", "");
        if (!tag.contains(",")) {
            // For a single tag and an empty list, the tag is added here and the search below then
            // finds and selects it, so it is not added twice.
            if (recommendedDishRoot.getRecommendDishes().size() == 0) {
                RecommendedDishRoot.RecommendedDish dish = new RecommendedDishRoot.RecommendedDish();
                dish.setName(tag);
                dish.setSelected(true);
                recommendedDishRoot.getRecommendDishes().add(dish);
            }

            boolean isFoundSingleTag = false;
            for (int i = 0; i < recommendedDishRoot.getRecommendDishes().size(); i++) {
                if (recommendedDishRoot.getRecommendDishes().get(i).getName().equals(tag)) {
                    isFoundSingleTag = true;
                    recommendedDishRoot.getRecommendDishes().get(i).setSelected(true);
                    break;
                }
            }

            if (!isFoundSingleTag) {
                RecommendedDishRoot.RecommendedDish dish = new RecommendedDishRoot.RecommendedDish();
                dish.setName(tag);
                dish.setSelected(true);
                recommendedDishRoot.getRecommendDishes().add(dish);
            }

            return;
        }
        // Several tags are each selected if present or inserted at the front; with an empty list
        // "A,B" ends up ordered B, A.
        String tags[] = tag.split(",");
        if (recommendedDishRoot.getRecommendDishes().size() == 0) {
            for (int j = 0; j < tags.length; j++) {
                RecommendedDishRoot.RecommendedDish dish = new RecommendedDishRoot.RecommendedDish();
                dish.setName(tags[j]);
                dish.setSelected(true);
                recommendedDishRoot.getRecommendDishes().add(0, dish);
            }

        } else {
            for (int j = 0; j < tags.length; j++) {
                boolean isSelectedTagFound = false;
                for (int i = 0; i < recommendedDishRoot.getRecommendDishes().size(); i++) {
                    if (recommendedDishRoot.getRecommendDishes().get(i).getName().equals(tags[j])) {
                        recommendedDishRoot.getRecommendDishes().get(i).setSelected(true);
                        isSelectedTagFound = true;
                        break;
                    }
                }
                if (!isSelectedTagFound) {
                    RecommendedDishRoot.RecommendedDish dish = new RecommendedDishRoot.RecommendedDish();
                    dish.setName(tags[j]);
                    dish.setSelected(true);
                    recommendedDishRoot.getRecommendDishes().add(0, dish);
                }
            }
        }
    }

    /**
     * Shows the raw saved tag and, when no dishes have loaded, creates an empty list so
     * applyRecommendedDishTags can add the tags to it. A null or empty tag changes nothing.
     */
    void applyRecommendedDish() {
        if (reviewModel.tag != null && reviewModel.tag.length() > 0) {

            recommendedDishText.setText(reviewModel.tag);


            if (recommendedDishRoot != null && recommendedDishRoot.getRecommendDishes() != null && recommendedDishRoot.getRecommendDishes().size() > 0) {
                applyRecommendedDishTags();
            } else {
                recommendedDishRoot = new RecommendedDishRoot();
                ArrayList<RecommendedDishRoot.RecommendedDish> arrayList = new ArrayList<RecommendedDishRoot.RecommendedDish>();
                recommendedDishRoot.setRecommendDishes(arrayList);
                applyRecommendedDishTags();
            }

        }
    }

    /**
     * Selects the first price type whose id equals the saved one and shows its name; with no match
     * nothing is selected. Needs reviewMetaData to be non-null, which selectMetaData checks.
     */
    void selectPriceType() {
        if (reviewMetaData.getPriceTypes() != null && reviewMetaData.getPriceTypes().size() > 0) {
            for (int i = 0; i < reviewMetaData.getPriceTypes().size(); i++) {
                if (reviewModel.priceType == reviewMetaData.getPriceTypes().get(i).getId()) {
                    reviewMetaData.getPriceTypes().get(i).setSelected(true);
                    mealTypeText.setText(reviewMetaData.getPriceTypes().get(i).getName());
                    return;
                }
            }
        }
    }

    /**
     * Works the same way as selectPriceType, for the occasion list and the saved day category id.
     */
    void selectDayCategory() {
        if (reviewMetaData.getDayCategories() != null && reviewMetaData.getDayCategories().size() > 0) {
            for (int i = 0; i < reviewMetaData.getDayCategories().size(); i++) {
                if (reviewModel.dayCategoryId == reviewMetaData.getDayCategories().get(i).getId()) {
                    reviewMetaData.getDayCategories().get(i).setSelected(true);
                    occasionText.setText(reviewMetaData.getDayCategories().get(i).getName());
                    return;
                }
            }
        }
    }

    /**
     * Selects every offer whose name equals a saved offer and builds the text from the saved names
     * in their saved order, skipping any name already contained in the text. ["Coupon","Set"]
     * gives "Coupon,Set", and a name that is a substring of an earlier one is skipped.
     */
    void selectDiningOffers() {
        if (reviewModel.dinningOffers != null && reviewModel.dinningOffers.size() > 0 && reviewMetaData.getDiningOffers() != null) {

            StringBuilder sb = new StringBuilder();

            for (int j = 0; j < reviewMetaData.getDiningOffers().size(); j++) {
                ReviewMetaData metaData = reviewMetaData.getDiningOffers().get(j);
                for (String dinningOffer : reviewModel.dinningOffers) {
                    if (dinningOffer.equals(metaData.getName())) {
                        reviewMetaData.getDiningOffers().get(j).setSelected(true);
                    }
                    if (sb.length() > 0 && dinningOffer != null && dinningOffer.trim().length() > 0 && !sb.toString().contains(dinningOffer)) {
                        sb.append(",");
                    }
                    if (!sb.toString().contains(dinningOffer)) {
                        sb.append(dinningOffer);
                    }

                }
            }

            diningOfferText.setText(sb.toString());
        }

    }

    /**
     * Does nothing before metadata has loaded.
     */
    private void selectMetaData() {
        if (reviewMetaData != null) {
            selectPriceType();
            selectDayCategory();
            selectDiningOffers();
        }

    }

    /**
     * Blocks clicks and shows a dialog while fetching; the request uses reviewId when it is
     * non-zero, else reviewPendingId. Both callbacks re-enable clicks, even if the fragment is no
     * longer active.
     */
    void loadPendingReview(ReviewModel model) {
        isClickEnabled = false;
        showLoadingDialog(false);
        IResponseHandler handler = new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int codeId, byte[] bytes, Object result) {
                isClickEnabled = true;
                if (isActive()) {
                    // The fetched model replaces the argument model, so later fills and tag
                    // handling use the server's copy.
                    reviewModel = (ReviewModel) result;
                    fillFromReviewModel();
                }
            }

            @Override
            public void onFailure(int statusCode, int codeId, Exception exception, Object data) {
                isClickEnabled = true;
                if (isActive()) {
                    showLoadingView(View.GONE);
                    dismissLoadingDialog();
                }
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("reviewPendingId", String.valueOf(model.reviewId == 0 ? model.reviewPendingId : model.reviewId));
        params.put("regionId", String.valueOf(mRegionID));
        if (isActive()) {
            ReviewManager.getInstance().getReviewPendingDetails(getActivity(), params, handler, toString());
        }
    }

    /**
     * Clears the shared photo manager, every field, the selections and the markers.
     * reviewPendingId is kept, so the next save still targets the same pending review.
     */
    void resetForm() {
        UploadPhotoManager.getInstance().clearAllLists();
        UploadPhotoManager.getInstance().setFlag(true);
        UploadPhotoManager.getInstance().setRestaurant(restaurant);
        activity.setShowLeaveConfirm(true);
        titleEdit.setText("");
        reviewContentView.setText("");
        reviewContent = "";
        characterCount = 0;
        ratingIcon.setImageResource(R.drawable.list_right_arrow);
        visitTimeText.setText("");
        recommendedDishText.setText("");
        waitTimeEdit.setText("");
        mealTypeText.setText("");
        spendingEdit.setText("");
        occasionText.setText("");
        diningOfferText.setText("");
        // Checking dine in goes through the radio listener when it changes the selection, which
        // sets diningMethod to 1 and may autosave.
        diningInRadio.setChecked(true);
        ratingNameText.setText("");
        reviewDetail = new ReviewDetail();
        rootView.findViewById(R.id.title_empty_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.content_empty_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.rating_empty_layout).setVisibility(View.GONE);
        if (reviewMetaData != null) {
            if (reviewMetaData.getPriceTypes() != null) {
                for (ReviewMetaData item : reviewMetaData.getPriceTypes()) {
                    item.setSelected(false);
                }
            }
            if (reviewMetaData.getDayCategories() != null) {
                for (ReviewMetaData item : reviewMetaData.getDayCategories()) {
                    item.setSelected(false);
                }
            }
            if (reviewMetaData.getDiningOffers() != null) {
                for (ReviewMetaData item : reviewMetaData.getDiningOffers()) {
                    item.setSelected(false);
                }
            }
            if (reviewMetaData.getDayCategories() != null) {
                for (ReviewMetaData item : reviewMetaData.getDayCategories()) {
                    item.setSelected(false);
                }
            }
        }
        if (recommendedDishRoot != null && recommendedDishRoot.getRecommendDishes() != null) {
            for (RecommendedDishRoot.RecommendedDish item : recommendedDishRoot.getRecommendDishes()) {
                item.setSelected(false);
            }
        }
    }

    /**
     * Copies the fetched draft into reviewDetail and the views, selects metadata and dishes,
     * computes the emoji JSON, then either downloads the photos or finishes loading at once.
     */
    void fillFromReviewModel() {
        if (reviewModel != null) {
            if (isActive()) {
                reviewPendingId = reviewModel.reviewPendingId;
                reviewDetail.reviewTitle = reviewModel.title;
                reviewDetail.reviewContent = reviewModel.body;
                CommonUtils.dpToPx(getActivity(), 30);
                reviewDetail.ratingDecorScore = reviewModel.score2;
                reviewDetail.ratingHygieneScore = reviewModel.score4;
                reviewDetail.ratingServiceScore = reviewModel.score3;
                reviewDetail.ratingTasteScore = reviewModel.score1;
                reviewDetail.ratingVisitMoneyScore = reviewModel.score5;
                // A face of 0 with all five scores at 0 is read as no rating, so
                // reviewDetail.rating stays null; 0 with any score set means ok.
                switch (reviewModel.scoreSmile) {
                    case -1:
                        reviewDetail.rating = PoiItem.Rating.RatingPoor;
                        ratingNameText.setText(R.string.write_review_rating_poor);
                        ratingIcon.setImageResource(R.drawable.short_review_cry);
                        break;
                    case 0:
                        if (reviewDetail.ratingDecorScore == 0
                                && reviewDetail.ratingHygieneScore == 0
                                && reviewDetail.ratingServiceScore == 0
                                && reviewDetail.ratingTasteScore == 0
                                && reviewDetail.ratingVisitMoneyScore == 0) {
                            reviewDetail.rating = null;
                        } else {
                            reviewDetail.rating = PoiItem.Rating.RatingOk;
                            ratingNameText.setText(R.string.write_review_rating_ok);
                            ratingIcon.setImageResource(R.drawable.short_review_ok);
                        }
                        break;
                    case 1:
                        reviewDetail.rating = PoiItem.Rating.RatingGood;
                        ratingNameText.setText(R.string.write_review_smile);
                        ratingIcon.setImageResource(R.drawable.short_review_smile);
                        break;
                    default:
                        break;
                }
                diningMethod = reviewModel.diningMethod;
                // Setting a radio runs the dining method listener, which sets diningMethod to the
                // same value and refreshes the icon.
                switch (diningMethod) {
                    case 0:
                        noExpRadio.setChecked(true);
                        break;
                    case 1:
                        diningInRadio.setChecked(true);
                        break;
                    case 2:
                        takeawayRadio.setChecked(true);
                        break;
                    case 3:
                        deliveryRadio.setChecked(true);
                        break;
                    default:
                        break;
                }
                reviewDetail.poiId = String.valueOf(restaurant.getId());
                titleEdit.setText(reviewDetail.reviewTitle);
                if (reviewModel.price != null && reviewModel.price.length() > 0) {
                    spendingEdit.setText(reviewModel.price);
                }
                if (reviewModel.mealDate != null && reviewModel.mealDate.length() > 0) {
                    // The saved meal date is reformatted to yyyy-MM-dd, the format the date picker
                    // writes.
                    visitTimeText.setText(DateTimeUtils.formatDate(reviewModel.mealDate, "yyyy-MM-dd"));
                }
                if (reviewModel.waitTime != null && reviewModel.waitTime.length() > 0) {
                    waitTimeEdit.setText(reviewModel.waitTime);
                }
                recommendedDishText.setText(reviewModel.tag);
                // Shows the saved offers joined by commas; selectDiningOffers rebuilds this text
                // when the metadata has offers.
                if (reviewModel.dinningOffers != null && reviewModel.dinningOffers.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (String dinningOffer : reviewModel.dinningOffers) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(dinningOffer);
                    }
                    diningOfferText.setText(sb.toString());
                }
                applyRecommendedDish();
                selectMetaData();
                if (!StringUtils.isEmpty(reviewDetail.reviewContent)) {
                    reviewDetail = attachEmojis(reviewDetail);
                }
                // With photos present, content editing stays disabled and the loading stays up
                // until every download has succeeded or failed.
                if (!CommonUtils.isListEmpty(reviewModel.photos)) {
                    rootView.findViewById(R.id.review_content).setEnabled(false);
                    photoFolderPath = Environment.getExternalStorageDirectory().toString() + "/NorviTix";
                    File folder = new File(photoFolderPath);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    downloadPhotos(reviewModel.photos);
                } else {
                    if (saveMenuItem != null) {
                        saveMenuItem.setVisible(true);
                    }
                    showLoadingView(View.GONE);
                    updateReviewContent();
                    dismissLoadingDialog();
                }
                updateRatingIcon();
            }
            // Runs even when the fragment is inactive, since the form now matches the saved draft.
            activity.setShowLeaveConfirm(false);
        }
    }

    /**
     * Registers a downloaded photo in both the shared UploadPhotoManager lists and
     * reviewDetail.uploadPhotoItemList. The saved position comes from the server's pos.
     */
    void addDownloadedPhoto(PhotoModel photoModel, String filename) {
        if (isActive()) {
            PhotoData data = new PhotoData();
            data.caption = photoModel.getCaption();
            data.photoTypeId = photoModel.getPhotoTypeId();
            data.price = photoModel.getPrice();
            data.rating = photoModel.getRating();
            data.uri = Uri.parse(filename);
            data.filename = filename;
            data.dishName = photoModel.getOtherCaption();
            data.photoPendingId = photoModel.getPhotoPendingId();
            if (isActive()) {
                // The MediaStore id comes from getImageId and is 0 when the file is not indexed.
                PhotoItem photoProbe = new PhotoItem(getActivity(), getActivity().getContentResolver(), getImageId(filename), filename);
                photoProbe.setPhotoData(data);
                photoProbe.setEditOnly(true);
                // The photo is flagged edit-only, uploaded and inserted, and registered under its
                // filename in selectedKeys, photoItems and the photo index.
                photoProbe.setUploaded(true);
                photoProbe.setInserted(true);
                photoProbe.setSortOrder(photoModel.getPos());
                UploadPhotoManager.getInstance().selectedKeys.add(filename);
                UploadPhotoManager.getInstance().photoItems.add(photoProbe);
                UploadPhotoManager.getInstance().setPhotoIndex(photoProbe);
                UploadPhotoItem item = new UploadPhotoItem(Uri.parse(filename), filename, filename, photoModel.getPos(), true,
                        PoiItem.Rating.fromInteger(Integer.valueOf(photoModel.getRating())), photoModel.getOtherCaption(), photoModel.getCaption());
                // Dimensions come from the server model, not from the downloaded file.
                item.witdh = photoModel.getWidth();
                item.height = photoModel.getHeight();
                reviewDetail.uploadPhotoItemList.add(item);
            }
        }
    }

}
