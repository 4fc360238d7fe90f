/*
 * Runs a job application form. It fills the form from the fragment arguments, from education and
 * salary metadata (cached or fetched), and, for signed-in users, from the saved job profile. It
 * tracks which fields the user changed, checks every field on submit and posts the answers as one
 * JSON object. loadData starts the flow: guests go through initProfileFields, and signed-in users
 * go through the profile request, whose handler runs applyUserJobProfile or initProfileFields.
 * Each of these paths ends in bindListeners and then loadEducationTypes. Attachments live in the
 * shared UploadPhotoManager singleton, which the photo picker activities also edit;
 * updateAttachPhotos copies it into photos and the adapter. Results from child activities come
 * back through onActivityResult, keyed by request code.
 */
package com.norvitix.android.ui.activity.jobs.applyForm;

import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.manager.CountryUrlMapping;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.manager.UploadPhotoManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.JobMetaDataModel;
import com.norvitix.android.network.models.JobWorkExperienceModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.QuickSearchPoiModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.job.JobEmploymentTypeModel;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.network.models.job.PhotoModel;
import com.norvitix.android.network.models.job.UserJobProfileModel;
import com.norvitix.android.network.multipart.MultiPartRequest;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.bookingflow.BookingVerificationPhoneDelegate;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.ThreeChooseDialog;
import com.norvitix.android.ui.activity.jobs.exp.WorkExpActivity;
import com.norvitix.android.ui.activity.member.RegisterFragment;
import com.norvitix.android.ui.activity.uploadPhoto.JobSingleUploadPhotoListActivity;
import com.norvitix.android.ui.activity.uploadPhoto.JobUploadPhotoEditActivity;
import com.norvitix.android.ui.activity.uploadPhoto.JobUploadPhotoListActivity;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoEditBaseActivity;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.NoDefaultSelectedSpinner;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.JobAvailabilityTimeEnum;
import com.norvitix.android.ui.enums.JobYearExperienceEnum;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringUtils;
import unnamed.AnalyticsTracker;
import unnamed.ReviewPhotoDownloader;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoStorage;
import unnamed.FormatUtils;
import unnamed.DateTextFormatter;
import unnamed.CommonUtils;
import com.norvitix.android.ui.activity.quicksearch.MetaDataRequester;
import com.norvitix.android.util.DeviceUtil;
import unnamed.MapWrapper;
import com.norvitix.android.ui.activity.base.PhoneCodeSpinnerAdapter;
import unnamed.SpannableHelper;
import androidx.core.util.Pools;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoConstant;
import unnamed.SpinnerTextAdapter;
import com.android.volley.Response;
import com.norvitix.android.ui.activity.filter.JobMetaDataRequester;
import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;
import unnamed.DialogUtils;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoMemento;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.network.IResponseHandler;
import java.util.Comparator;
import android.media.MediaScannerConnection;
import com.norvitix.android.network.models.PhotoData;
import java.util.Collections;
import android.text.style.ClickableSpan;
import unnamed.UrlOpener;
import unnamed.GenericCallback;
import unnamed.SnackbarBuilder;

public class JobApplyFormFragment extends NorviTixSuperFragment implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Extra key for the work-experience list, sent to WorkExpActivity and read back from its
     * result.
     */
    private static final String WORK_EXP_MODEL = "WORK_EXP_MODEL";
    /**
     * Extra key for the MapWrapper of grouped districts, exchanged with
     * PreferredWorkLocationsActivity.
     */
    private static final String DISTRICT_MAP = "district_map";
    /**
     * Extra key for the flat district list, used when no grouping was built.
     */
    private static final String DISTRICT_LIST = "district_list";
    /**
     * Argument key for the job id; submitApplication reads it as an int and sends it as a string.
     */
    private static final String CORP_JOB_ID = "corpjobid";
    private static final String JOB_MODEL = "jobModel";
    private static final String EMPLOYMENT_TYPES = "employmentTypes";
    /**
     * This key and the two after it are written into the arguments by sendJobTypeEvent just before
     * phone verification starts.
     */
    private static final String PHONE_CODE = "phoneCode";
    private static final String PHONE_AREA_CODE_ID = "phoneAreaCodeId";
    private static final String PHONE_NUM = "phoneNum";
    /**
     * Capacity of workExpPool; when the pool is full, SimplePool.release returns false and the
     * holder is dropped.
     */
    private static final int MAX_POOL_SIZE = 5;

    /**
     * The arguments bundle must carry the keys read later: jobModel, companyName, jobName,
     * corpjobid, employmentTypes and, optionally, salaryTypes.
     */
    public static JobApplyFormFragment newInstance(Bundle extras) {
        JobApplyFormFragment fragment = new JobApplyFormFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Bottom edge of the phone input, measured once after the first layout and used as a scroll
     * target when the phone check fails.
     */
    int phoneLayoutBottom;
    /**
     * All dialing areas, taken from RegionManager or fetched by MetaDataManager; it stays null
     * until one of them delivers.
     */
    protected List<PhoneAreaModel> phoneAreas;
    private RecyclerView applyingForList;
    private TextInputEditText companyNameInput;
    String uploadFileName;
    private NorviTixRecyclerViewAdapter applyingForAdapter;
    public TextView addUserPhotoHint;
    String photoFolderPath;
    TextInputEditText emailInput;
    private List<JobEmploymentTypeModel> employmentTypes;
    protected AppCompatSpinner phoneCodeSpinner;
    /**
     * Dialing code of the chosen area; the JSON sends phoneAreaCodeId instead.
     */
    protected int phoneCode;
    public ImageView reUploadButton;
    private PhoneCodeSpinnerAdapter phoneAreaAdapter;
    public View uploadProgress;
    protected PhoneAreaModel selectedPhoneArea;
    private TextInputLayout emailLayout;
    TextInputEditText messageInput;
    TextInputEditText fullNameInput;
    String photoCaption;
    View addAttachPhotoLayout;
    private TextInputLayout fullNameLayout;
    private TextView tncText;
    /**
     * Ids of the employment types the user ticked; it is rebuilt as an empty list each time
     * setupEmploymentTypes runs.
     */
    private List<Integer> employmentTypeIds;
    TextView editUserPhotoHint;
    private boolean photoSelected;
    String photoUrl;
    /**
     * Spinner labels, index-aligned with educationIds, so spinner position i maps to
     * educationIds[i].
     */
    private String[] educationNames;
    private TextView educationHint;
    private View editWorkExperienceButton;
    private NoDefaultSelectedSpinner educationSpinner;
    private int emailLayoutBottom;
    private View educationLayout;
    private List<JobMetaDataModel> educationList;
    public NetworkImageView userImage;
    public NorviTixRecyclerViewAdapter attachPhotoAdapter;
    View phoneInputLayout;
    private int locationsBottom;
    private PhotoItem selectedPhoto;
    Dialog loadingDialog;
    private TextInputEditText salaryInput;
    boolean availabilityChanged;
    TextView attachPhotoHint;
    private TextView preferredLocationsPrompt;
    private TextView preferredLocationsText;
    View phonePromptLayout;
    NoDefaultSelectedSpinner availabilitySpinner;
    private View salaryLayout;
    TextView attachPhotoInfo;
    private View salaryHintLayout;
    private RecyclerView attachPhotoList;
    private TextView salaryHint;
    private List<JobMetaDataModel> salaryTypes;
    private SpinnerTextAdapter availabilityAdapter;
    private TextInputLayout salaryAmountLayout;
    private View attachPhotoLayout;
    /**
     * Index-aligned with salaryTypeNames; the salary unit listener reads salaryTypeIds[position].
     */
    private int[] salaryTypeIds;
    private TextView salaryUnitHint;
    private String[] salaryTypeNames;
    private NoDefaultSelectedSpinner salaryUnitSpinner;
    private Button submitButton;
    private View salaryUnitLayout;
    View workExperienceLayout;
    private TextView workExperienceHint;
    ScrollView scrollView;
    private View userImageLayout;
    private View availabilityTimeLayout;
    private TextView availabilityTimeHint;
    private int availabilityBottom;
    TextView vaccinationHint;
    NoDefaultSelectedSpinner vaccinationSpinner;
    private UploadPhotoStorage uploadStorage;
    LinearLayout workExperienceContainer;
    private View vaccinationLayout;
    NoDefaultSelectedSpinner yearExperienceSpinner;
    List<JobWorkExperienceModel> workExperiences;
    TextInputEditText phoneNumberInput;
    private boolean educationChanged;
    private boolean emailChanged;
    private View yearExperienceLayout;
    private boolean messageChanged;
    private boolean employmentTypeChanged;
    private boolean photoAttached;
    private boolean fullNameChanged;
    private boolean phoneChanged;
    private boolean salaryChanged;
    private boolean salaryTouched;
    private boolean workExpSelected;
    private CheckBox negotiableCheckBox;
    boolean isNewUser;
    private boolean yearChanged;
    private ReviewPhotoDownloader photoStream;
    // Photos whose download has finished (saved or failed) since uploadAllPhotos started.
    int downloadedPhotoCount;
    private TextView titleText;
    /**
     * Groups districts under their parent group; LinkedHashMap keeps the order in which groups
     * were first met, and the picker and the location text follow it.
     */
    private LinkedHashMap<DistrictModel, List<DistrictModel>> districtGroups;
    private JobModel jobModel;
    private String currentAlbumName;
    TextView messageCountText;
    View phoneErrorLayout;
    TextView phoneErrorText;
    private TextView yearsExpHint;
    private View negotiableLayout;
    View photoLayout;
    private int[] educationIds;
    private int applyingForBottom;
    private View salaryLayoutSeparate;
    /**
     * -1 means no area is stored yet, so setupPhoneArea picks a default. Any other value is looked
     * up in phoneAreas.
     */
    protected int phoneAreaCodeId = -1;
    /**
     * -1 means no profile photo. Any other value makes submitApplication add a profilePhoto
     * object, and makes a tap on the image open the choose dialog.
     */
    public int profilePhotoId = -1;
    /**
     * Stays empty for a profile photo taken from the saved profile. Only a fresh upload sets it,
     * and only then are fileName and userKey sent.
     */
    private String photoUserKey = "";
    /**
     * Lets the year spinner's first selection callback pass without counting as a user change.
     */
    private boolean yearHasValue = true;
    /**
     * -2 means untouched, and the key is left out. Spinner position p gives p - 1, so position 0
     * sends -1, which carries no work experiences.
     */
    int yearsExpId = -2;
    private int salaryTypeId = 0;
    /**
     * -1 means not chosen; validateAvailability fails and the key is left out.
     */
    int availabilityId = -1;
    /**
     * -3 means not chosen; validateEducation fails when education is required.
     */
    int educationId = -3;
    /**
     * Lets the first availability callback, usually the one caused by restoring the profile, pass
     * without marking a change.
     */
    private boolean availabilityFirstSelection = true;
    /**
     * Attachments in display order. Index i is also the sortOrder given to the matching downloaded
     * PhotoItem.
     */
    public List<PhotoModel> photos = new ArrayList<>();
    /**
     * True while the profile photo upload is running; submitApplication counts it as one pending
     * photo.
     */
    public boolean photoUploading = false;
    /**
     * -1 means not chosen and is not sent. Otherwise it holds the spinner position 0, 1 or 2.
     */
    private int vaccinationId = -1;
    /**
     * This flag and the two below absorb the first selection callback of their spinner, which
     * comes from a programmatic setSelection.
     */
    private boolean phoneCodeFirstSelect = true;
    private boolean educationFirstSelect = true;
    private boolean salaryUnitFirstSelect = true;
    /**
     * Recycles work-experience row holders between renders, so rows are not inflated again each
     * time the list changes.
     */
    private Pools.SimplePool<WorkExpHolder> workExpPool = new Pools.SimplePool<>(MAX_POOL_SIZE);
    /**
     * Caps the district metadata request at one per fragment; later calls to updateDistricts
     * return early.
     */
    private int districtLoadAttempts = 0;
    /**
     * Set from the picker result; when true, every district counts as chosen in both the text and
     * the submitted ids.
     */
    private boolean selectAllLocations = false;

    /**
     * Each attachment view carries its PhotoModel as its tag. Its index in photos tells the editor
     * which photo to open. The result reuses request 20020, so closing the editor refreshes the
     * strip from the singleton.
     */
    public View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PhotoModel model = (PhotoModel) v.getTag();
            // indexOf returns -1 if the model is no longer in photos.
            int position = photos.indexOf(model);
            Intent intent = new Intent(getActivity(), JobUploadPhotoEditActivity.class);
            intent.putExtra("position", position);
            startActivityForResult(intent, 20020);
        }
    };

    /**
     * Reaches the layout's private collapsingTextHelper field through reflection to recolor the
     * floating hint while an error shows. If the field or method cannot be found or called, the
     * exception is swallowed and the color stays as it was.
     */
    private static void setCollapsedHintColor(final TextInputLayout textInputLayout) {
        try {
            Field collapsingTextHelperField = textInputLayout.getClass().getDeclaredField("collapsingTextHelper");
            collapsingTextHelperField.setAccessible(true);
            CollapsingTextHelper collapsingTextHelper = (CollapsingTextHelper) collapsingTextHelperField.get(textInputLayout);

            Method setCollapsedTextColorMethod = collapsingTextHelper.getClass().getDeclaredMethod("setCollapsedTextColor", ColorStateList.class);
            setCollapsedTextColorMethod.setAccessible(true);
            textInputLayout.getContext();
            // Applies a fixed color to the collapsed hint.
            setCollapsedTextColorMethod.invoke(collapsingTextHelper, ColorStateList.valueOf(-7434610));
        } catch (final Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the form first opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, so returning from a picker counts again.
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.JobInfo.getGaTagName());
    }

    @Override
    public void initView() {
        companyNameInput = rootView.findViewById(R.id.company_name);
        preferredLocationsPrompt = rootView.findViewById(R.id.preferred_work_locations_prompt);
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.jobs_application_preferred_work_location)).append("*");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(sb.toString());
        // The first span covers every character except the last. For a nine-character prompt
        // ending in '*', it covers 0..8, and the next span styles only the asterisk at 8..9.
        stringBuilder.setSpan(new TextAppearanceSpan(getContext(), R.style.DGY16N), 0, stringBuilder.toString().length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new TextAppearanceSpan(getContext(), R.style.DGY15N), stringBuilder.toString().length() - 1, stringBuilder.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        preferredLocationsPrompt.setText(stringBuilder);
        preferredLocationsText = rootView.findViewById(R.id.preferred_work_locations);
        sb.setLength(0); // reset
        sb.append(getString(R.string.jobs_application_preferred_work_location)).append("*");
        TextView preferredLocationsHintTxt = rootView.findViewById(R.id.preferred_work_locations_hint);
        preferredLocationsHintTxt.setText(sb.toString());
        fullNameLayout = rootView.findViewById(R.id.applicant_input_layout);
        fullNameLayout.setHint(getString(R.string.register_fullname) + "*");
        fullNameInput = rootView.findViewById(R.id.applicant);
        emailLayout = rootView.findViewById(R.id.applicant_email_input_layout);
        emailLayout.setHint(getString(R.string.update_email_header) + "*");
        emailInput = rootView.findViewById(R.id.applicant_email);
        phonePromptLayout = rootView.findViewById(R.id.applicant_phone_promat_layout);
        TextView numberHintTxt = rootView.findViewById(R.id.phone_number_hint);
        numberHintTxt.setText(getString(R.string.booking_input_tel) + "*");
        phoneInputLayout = rootView.findViewById(R.id.applicant_phone_input_layout);
        phoneCodeSpinner = rootView.findViewById(R.id.phono_code);
        // Drop-down width is the screen width minus 192dp; the vaccination spinner uses the same
        // rule.
        phoneCodeSpinner.setDropDownWidth(CommonUtils.getScreenWidth(getContext()) - CommonUtils.dpToPx(getContext(), 192));
        phoneNumberInput = rootView.findViewById(R.id.phono_num);
        phoneErrorLayout = rootView.findViewById(R.id.error_layout);
        phoneErrorText = rootView.findViewById(R.id.error_message);
        vaccinationLayout = rootView.findViewById(R.id.vaccination_layout);
        vaccinationHint = rootView.findViewById(R.id.vaccination_hint);
        vaccinationSpinner = rootView.findViewById(R.id.vaccination);
        vaccinationSpinner.setDropDownWidth(CommonUtils.getScreenWidth(getContext()) - CommonUtils.dpToPx(getContext(), 192));
        // The three labels are ordered so that a spinner position is also the dose count sent as
        // vaccinationId: 0, 1 or 2.
        String zeroDose = getString(R.string.job_application_form_vaccination_dose, "0");
        String oneDose = getString(R.string.job_application_form_vaccination_dose, "1");
        String twoDoses = getString(R.string.job_application_form_vaccination_doses, "2");
        vaccinationSpinner.setAdapter(new SpinnerTextAdapter(getContext(), new String[]{zeroDose, oneDose, twoDoses}));
        rootView.findViewById(R.id.applicant_message_input_layout);
        messageInput = rootView.findViewById(R.id.applicant_message);
        messageCountText = rootView.findViewById(R.id.message_count);
        submitButton = rootView.findViewById(R.id.submit);
        scrollView = rootView.findViewById(R.id.scroll_view);
        tncText = rootView.findViewById(R.id.apply_tnc);
        userImageLayout = rootView.findViewById(R.id.user_image_layout);
        userImage = rootView.findViewById(R.id.user_image);
        titleText = rootView.findViewById(R.id.job_name);
        workExperienceLayout = rootView.findViewById(R.id.select_work_experience);
        editWorkExperienceButton = rootView.findViewById(R.id.edit_work_experience);
        rootView.findViewById(R.id.select_work_experience_icon);
        workExperienceHint = rootView.findViewById(R.id.select_work_experience_hint);
        workExperienceHint.setText(getString(R.string.job_application_form_workexp) + "*");
        workExperienceContainer = rootView.findViewById(R.id.work_experience_list);
        yearExperienceLayout = rootView.findViewById(R.id.year_experience_layout);
        yearsExpHint = rootView.findViewById(R.id.year_experience_hint);
        yearsExpHint.setText(getString(R.string.job_application_form_yearsexp) + "*");
        yearExperienceSpinner = rootView.findViewById(R.id.year_experience);
        yearExperienceSpinner.setDropDownWidth(CommonUtils.dpToPx(getContext(), 192));
        // The year labels come from JobYearExperienceEnum; the listener in bindListeners turns a
        // position into the id that is sent.
        yearExperienceSpinner.setAdapter(new SpinnerTextAdapter(getContext(), JobYearExperienceEnum.getYears(getContext())));
        educationLayout = rootView.findViewById(R.id.education_layout);
        educationHint = rootView.findViewById(R.id.education_hint);
        educationHint.setText(getString(R.string.job_education_level) + "*");
        educationSpinner = rootView.findViewById(R.id.education);
        salaryLayout = rootView.findViewById(R.id.salary_layout);
        salaryHintLayout = rootView.findViewById(R.id.salary_hint_layout);
        salaryUnitSpinner = rootView.findViewById(R.id.salary_unit);
        salaryUnitSpinner.setDropDownWidth(CommonUtils.dpToPx(getContext(), 192));
        salaryInput = rootView.findViewById(R.id.salary_amount);
        salaryLayoutSeparate = rootView.findViewById(R.id.salary_layout_separate);
        availabilityTimeLayout = rootView.findViewById(R.id.availability_time_layout);
        availabilityTimeHint = rootView.findViewById(R.id.availability_time_hint);
        availabilityTimeHint.setText(getString(R.string.job_application_form_availability) + "*");
        availabilitySpinner = rootView.findViewById(R.id.availability_time);
        availabilitySpinner.setDropDownWidth(CommonUtils.dpToPx(getContext(), 192));

        // Kept in a field so bindListeners can attach the delayed availability check to the
        // adapter.
        availabilityAdapter = new SpinnerTextAdapter(getContext(), JobAvailabilityTimeEnum.getJobAvailabilityTimeStringArray(getContext()));
        availabilitySpinner.setAdapter(availabilityAdapter);
        TextView applyingForHint = rootView.findViewById(R.id.applying_for_hint);
        applyingForHint.setText(getString(R.string.job_application_form_employmenttype) + "*");
        applyingForList = rootView.findViewById(R.id.applying_for_list);
        // Employment type chips are laid out two per row.
        applyingForList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        attachPhotoLayout = rootView.findViewById(R.id.attach_photo_layout);
        attachPhotoHint = rootView.findViewById(R.id.attach_photo_hint);
        attachPhotoHint.setText(getString(R.string.job_application_form_attachments) + "*");
        photoLayout = rootView.findViewById(R.id.photo_layout);
        attachPhotoList = rootView.findViewById(R.id.attach_photo_list);
        attachPhotoAdapter = new NorviTixRecyclerViewAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachPhotoList.setLayoutManager(linearLayoutManager);
        attachPhotoList.setAdapter(attachPhotoAdapter);
        addAttachPhotoLayout = rootView.findViewById(R.id.add_attach_photo_layout);
        attachPhotoInfo = rootView.findViewById(R.id.attach_photo_info);
        salaryHint = rootView.findViewById(R.id.salary_hint);
        salaryHint.setText(getString(R.string.job_application_form_expectedsalary) + "*");
        addUserPhotoHint = rootView.findViewById(R.id.add_user_photo);
        editUserPhotoHint = rootView.findViewById(R.id.edit_user_photo);
        salaryUnitLayout = rootView.findViewById(R.id.salary_unit_layout);
        negotiableLayout = rootView.findViewById(R.id.negotiable_layout);
        negotiableCheckBox = rootView.findViewById(R.id.is_negotiable);
        uploadProgress = rootView.findViewById(R.id.progress);
        reUploadButton = rootView.findViewById(R.id.re_upload);
        TextView phoneCodeHint = rootView.findViewById(R.id.phono_code_hint);
        phoneCodeHint.setText(getString(R.string.login_country_codes) + "*");
        TextInputLayout phoneNumHintLayout = rootView.findViewById(R.id.phone_input_layout);
        phoneNumHintLayout.setHint(getString(R.string.booking_input_tel) + "*");
        salaryAmountLayout = rootView.findViewById(R.id.salary_amount_input_layout);
        salaryUnitHint = rootView.findViewById(R.id.salary_unit_hint);

        // The sentence is built first as plain text; SpannableHelper later turns the privacy and
        // terms parts into links.
        tncText.setText(getString(R.string.job_application_terms_and_conditions) + " " + getString(R.string.register_privacy) + " " + getString(R.string.register_contect) + " " + getString(R.string.register_terms));

        // Settings of the current region; it may be null, and then the default links stay.
        CountryModel countryModel = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext()).RemoteActionCompatParcelizer(mRegionID);

        String termsAndConditionsUrl = "https://www.app.example/info/tnc/terms.html";
        String privacyUrl = "https://www.app.example/info/tnc/privacy.html";

        // A per-language link replaces the default only when the map has a non-empty entry under
        // the language key from resources. The privacy link below follows the same rule.
        if(countryModel != null && countryModel.tncUrl != null && !StringUtils.isEmpty(countryModel.tncUrl.get(getString(R.string.name_lang_dict_key)))) {
            termsAndConditionsUrl = countryModel.tncUrl.get(getString(R.string.name_lang_dict_key));
        }

        if(countryModel != null && countryModel.privacyPolicyUrl != null && !StringUtils.isEmpty(countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)))) {
            privacyUrl = countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key));
        }

        List<SpannableHelper.SpanItem> actions = new ArrayList<>();
        // Each span item pairs a click handler with the text it covers and its color.
        actions.add(new SpannableHelper.SpanItem(new JobApplyFormFragment$26(this, privacyUrl), getString(R.string.register_privacy), R.color.dgy));
        actions.add(new SpannableHelper.SpanItem(new JobApplyFormFragment$27(this, termsAndConditionsUrl), getString(R.string.register_terms), R.color.dgy));

        SpannableHelper.setSpannableText(tncText, tncText.getText().toString(), actions);
    }

    /**
     * Registers every listener. Callers run it only after the fields have been filled, so filling
     * them in code does not set the change flags read by hasUnsavedChanges. Spinner selections
     * made in code still reach the spinner listeners, because AdapterView reports them after
     * layout; the first-select flags absorb those.
     */
    final void bindListeners() {
        fullNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing clears any error shown on the name field.
                fullNameLayout.setError(null);
                fullNameLayout.setErrorEnabled(false);
                fullNameChanged = true;
            }
        });

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Email clears its error during the change itself, not afterwards.
                emailLayout.setError(null);
                emailLayout.setErrorEnabled(false);
                emailChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the 1500-character limit. For example, 42 characters show "(42/1500)". The
                // limit is not enforced here.
                if (s.length() == 0) {
                    messageCountText.setText(("Max. 1500"));
                } else {
                    messageCountText.setText(("(" + s.length() + "/1500)"));
                }
                messageChanged = true;
            }
        });

        phoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the number hides the phone error and restores both separator lines that
                // the error had replaced.
                phoneErrorLayout.setVisibility(View.GONE);
                rootView.findViewById(R.id.separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.phone_separate).setVisibility(View.VISIBLE);
                phoneChanged = true;
            }
        });

        vaccinationLayout.setOnClickListener(this);
        vaccinationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                vaccinationHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                ((LinearLayout.LayoutParams)vaccinationSpinner.getLayoutParams()).topMargin = CommonUtils.dpToPx(getContext(), 9);
                vaccinationSpinner.requestLayout();
                // The position is used directly as the dose count.
                vaccinationId = position;
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        // Only guests see the prompt that reveals the phone input on tap; signed-in users get the
        // input directly from the profile fields.
        if (AuthStore.getIsGuest()) {
            phonePromptLayout.setOnClickListener(this);
        }

        // Runs once after the first layout to record the bottom edges used as scroll targets.
        // Later layout changes, such as shown error rows, do not update them.
        emailInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16 on; older devices need the
                // older, differently named method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    emailInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    emailInput.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                getBottomOf(fullNameLayout.getBottom());

                // These edges are the scroll positions used by the phone, email, availability,
                // employment-type and location checks.
                emailLayoutBottom = emailLayout.getBottom();
                phoneLayoutBottom = phoneInputLayout.getBottom();
                availabilityBottom = availabilityTimeLayout.getBottom();
                applyingForBottom = rootView.findViewById(R.id.applying_for_layout).getBottom();
                locationsBottom = companyNameInput.getBottom();
            }
        });

        phoneCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                rootView.findViewById(R.id.separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.phone_separate).setVisibility(View.VISIBLE);
                phoneErrorLayout.setVisibility(View.GONE);
                // Sets the spinner to the same position again.
                phoneCodeSpinner.setSelection(position);

                // The area comes from the adapter, which holds phoneAreas in the same order as the
                // spinner.
                selectedPhoneArea = phoneAreaAdapter.getItem(position);
                phoneCode = selectedPhoneArea.phoneAreaCode;

                phoneAreaCodeId = selectedPhoneArea.phoneAreaCodeId;

                // The first callback comes from setupPhoneArea's setSelection, so only later ones
                // count as a user change.
                if(!phoneCodeFirstSelect) {
                    phoneChanged = true;
                }
                phoneCodeFirstSelect = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submitButton.setOnClickListener(this);

        fullNameInput.setOnFocusChangeListener(this);
        emailInput.setOnFocusChangeListener(this);
        phoneNumberInput.setOnFocusChangeListener(this);
        messageInput.setOnFocusChangeListener(this);

        // A tap on the toolbar, or on the parent of the name field, runs the check for whichever
        // text field has focus.
        getNorviTixSuperActivity().getToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarClicked(JobApplyFormFragment.this);
            }
        });

        ((View) fullNameLayout.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarClicked(JobApplyFormFragment.this);
            }
        });

        userImageLayout.setOnClickListener(this);

        workExperienceLayout.setOnClickListener(this);
        rootView.findViewById(R.id.work_experience_list).setOnClickListener(this);

        yearExperienceLayout.setOnClickListener(this);
        educationLayout.setOnClickListener(this);
        negotiableLayout.setOnClickListener(this);
        salaryHintLayout.setOnClickListener(this);
        salaryUnitLayout.setOnClickListener(this);
        availabilityTimeLayout.setOnClickListener(this);

        editWorkExperienceButton.setOnClickListener(this);

        addAttachPhotoLayout.setOnClickListener(this);

        attachPhotoLayout.setOnClickListener(this);

        salaryLayout.setOnFocusChangeListener(this);
        yearExperienceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((LinearLayout.LayoutParams)yearExperienceSpinner.getLayoutParams()).topMargin = CommonUtils.dpToPx(getContext(), 9);
                yearExperienceSpinner.requestLayout();
                yearsExpHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // Position 0 becomes -1. For example, position 5 becomes 4.
                yearsExpId = position - 1;

                // The last entry maps to 99: position 22 gives 21, which is sent as 99.
                // applyUserJobProfile reverses this by selecting the last entry.
                if(yearsExpId == 21) {
                    yearsExpId = 99;
                }

                // The first callback only clears yearHasValue; later ones mark yearChanged.
                if(yearHasValue) {
                    yearHasValue = false;
                } else {
                    yearChanged = true;
                }

                // Work experience is offered only for ids 0 and up. The container stays hidden
                // until it has rows, and any earlier error row is hidden.
                if(yearsExpId >= 0) {
                    workExperienceLayout.setVisibility(View.VISIBLE);
                    if(workExperienceContainer.getChildCount() > 0) {
                        workExperienceContainer.setVisibility(View.VISIBLE);
                    } else {
                        workExperienceContainer.setVisibility(View.GONE);
                    }
                    rootView.findViewById(R.id.work_experience_separate).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.work_experience_error_layout).setVisibility(View.GONE);
                } else {
                    workExperienceLayout.setVisibility(View.GONE);
                    workExperienceContainer.setVisibility(View.GONE);
                    rootView.findViewById(R.id.work_experience_separate).setVisibility(View.GONE);
                    rootView.findViewById(R.id.work_experience_error_layout).setVisibility(View.GONE);
                }

                rootView.findViewById(R.id.year_experience_separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.year_experience_error_layout).setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        educationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                rootView.findViewById(R.id.education_separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.education_error_layout).setVisibility(View.GONE);
                educationHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // Depends on populateEducation having built educationIds before the adapter is
                // set, which it does.
                educationId = JobApplyFormFragment.this.educationIds[position];

                if(educationFirstSelect) {
                    educationFirstSelect = false;
                } else {
                    educationChanged = true;
                }
                ((LinearLayout.LayoutParams)educationHint.getLayoutParams()).topMargin = 0;
                educationHint.requestLayout();
                ((LinearLayout.LayoutParams)educationSpinner.getLayoutParams()).topMargin = CommonUtils.dpToPx(getContext(), 9);
                educationSpinner.requestLayout();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        salaryUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                salaryHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // Reads salaryTypeIds, built by populateSalaryTypes before the adapter is set. The
                // first callback is the default selection and does not count as a change.
                salaryTypeId = salaryTypeIds[position];

                if(salaryUnitFirstSelect) {
                    salaryUnitFirstSelect = false;
                } else {
                    salaryTouched = true;
                }
                rootView.findViewById(R.id.salary_layout_separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.salary_error_layout).setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Assigned to the adapter's write field. The adapter decides when to call it, and the
        // callback posts JobApplyFormFragment$8$3 200 ms later.
        availabilityAdapter.write = new JobApplyFormFragment$8(this);

        availabilitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                availabilityTimeHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // Positions 0 to 3 are sent as they are. Positions 4, 5 and 6 are sent as 5, 10
                // and 15; applyUserJobProfile reverses this mapping.
                availabilityId = position;
                if(availabilityId == 4) {
                    availabilityId = 5;
                } else if(availabilityId == 5) {
                    availabilityId = 10;
                } else if(availabilityId == 6) {
                    availabilityId = 15;
                }

                // The first callback also resets availabilityChanged, so restoring the profile's
                // value never counts as an edit.
                if(availabilityFirstSelection) {
                    availabilityFirstSelection = false;
                    availabilityChanged = false;
                } else {
                    availabilityChanged = true;
                }

                ((LinearLayout.LayoutParams)availabilitySpinner.getLayoutParams()).topMargin = CommonUtils.dpToPx(getContext(), 9);
                availabilitySpinner.requestLayout();
                rootView.findViewById(R.id.availability_time_error_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.availability_time_separate).setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Any change sets salaryChanged, including the trimming done by the next watcher.
        salaryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                salaryChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        salaryInput.setOnFocusChangeListener(this);
        availabilityTimeLayout.setOnFocusChangeListener(this);

        reUploadButton.setOnClickListener(this);

        // Filters the salary while it is typed. An Editable changed inside afterTextChanged calls
        // the watchers again, so each call removes one character and the recursion trims a long
        // paste step by step.
        salaryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone leading "0" or "." is removed at once, so the amount cannot start with
                // either.
                if(s.toString().length() == 1 && (s.toString().equals("0") || s.toString().equals("."))) {
                    s.delete(0, 1);
                    return;
                }

                int dot = s.toString().indexOf(".");
                // dot is -1 when there is no point, and 0 cannot happen after the check above.
                // Whole amounts are capped at six digits: "1234567" loses its seventh character
                // and becomes "123456". This path returns before the error row is hidden; the
                // third watcher hides it.
                if(dot <= 0) {
                    if(s.length() > 6) {
                        s.delete(6, 7);
                    }
                    return;
                }

                // Keep at most two decimal places
                if (s.length() - dot - 1 > 2) {
                    // Example: "12.345" has its point at index 2 and three decimals, so index 5 is
                    // removed and "12.34" is left.
                    s.delete(dot + 3, dot + 4);
                }

                rootView.findViewById(R.id.salary_layout_separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.salary_error_layout).setVisibility(View.GONE);
            }
        });

        // Toggling negotiable hides the salary error, because negotiable counts as an answer when
        // the job does not require an amount.
        negotiableCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rootView.findViewById(R.id.salary_layout_separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.salary_error_layout).setVisibility(View.GONE);
            }
        });

        // The third watcher hides the salary error on every change, including the early returns of
        // the filter above.
        salaryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                rootView.findViewById(R.id.salary_layout_separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.salary_error_layout).setVisibility(View.GONE);
            }
        });

        preferredLocationsPrompt.setOnClickListener(this);
        rootView.findViewById(R.id.preferred_work_locations_layout).setOnClickListener(this);
    }

    /**
     * Routes every registered click by view id. Several cases only open a spinner, because the
     * surrounding row takes the tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.applicant_phone_promat_layout:
                // Acts only while the input is hidden; later taps are ignored even before the
                // listener is removed.
                if (phoneInputLayout.getVisibility() == View.GONE) {
                    // 取消點擊事件，防止重複點擊
                    phonePromptLayout.setOnClickListener(null);
                    // 隱藏號碼提示，顯示電話號碼輸入框
                    phoneInputLayout.setVisibility(View.VISIBLE);
                    phonePromptLayout.setVisibility(View.GONE);
                    phonePromptLayout.setVisibility(View.GONE);
                    phoneNumberInput.requestFocus();
                    phoneNumberInput.setFocusable(true);
                    phoneNumberInput.setFocusableInTouchMode(true);
                }
                break;
            case R.id.submit:
                // validateForm runs every check and shows all their errors before this returns.
                if (!validateForm()) {
                    return;
                }

                // These three checks repeat error states shown by the focus-loss checks, so an
                // error still on screen also blocks sending.
                if (fullNameLayout.getError() != null) {
                    return;
                }

                if (emailLayout.getError() != null) {
                    return;
                }

                // 手機驗證不成功
                if (phoneErrorLayout.getVisibility() == View.VISIBLE) {
                    return;
                }

                submitApplication();

                break;
            case R.id.user_image_layout:
                // With a profile photo present, a dialog is offered: the first button opens the
                // picker again, and the second clears the photo through JobApplyFormFragment$19.
                // Without a photo, the picker opens directly.
                if(profilePhotoId != -1) {

                    ThreeChooseDialog threeChooseDialog = new ThreeChooseDialog();
                    threeChooseDialog.setButton1Listener(new JobApplyFormFragment$11(this));
                    threeChooseDialog.setButton2Listener(new JobApplyFormFragment$19(this));

                    // The dialog is added through a transaction on the activity's fragment
                    // manager.
                    FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    mFragmentTransaction.add(threeChooseDialog, ThreeChooseDialog.class.getName());
                    mFragmentTransaction.commit();
                } else {
                    openSingleUploadPhotoList();
                }

                break;
            case R.id.select_work_experience:
                // Once rows exist, a tap on the header behaves like the edit button, so the
                // current list is sent along.
                if (workExperienceContainer.getChildCount() > 0) {
                    editWorkExperienceButton.performClick();
                } else {
                    // Request 20000 starts the editor empty; 20010 passes the current list.
                    // onActivityResult handles both the same way.
                    startActivityForResult(new Intent(getActivity(), WorkExpActivity.class), 20000);
                }
                break;
            case R.id.edit_work_experience:
            case R.id.work_experience_list:
                Intent workExpIntent = new Intent(getActivity(), WorkExpActivity.class);
                if (workExperiences != null && !workExperiences.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList(WORK_EXP_MODEL, (ArrayList<? extends Parcelable>) workExperiences);
                    workExpIntent.putExtras(bundle);
                }
                startActivityForResult(workExpIntent, 20010);
                break;
            case R.id.add_attach_photo_layout:
            case R.id.attach_photo_layout:
                openPhotoAlbum();
                break;
            case R.id.preferred_work_locations_layout:
            case R.id.preferred_work_locations_prompt:
                Intent intent = new Intent(getActivity(), PreferredWorkLocationsActivity.class);
                // The flat list always goes along. The grouped map is added only when
                // updateDistricts managed to build it.
                intent.putParcelableArrayListExtra(DISTRICT_LIST, jobModel.districts);
                intent.putExtra("selected_all_location", selectAllLocations);
                if(districtGroups != null) {
                    startActivityForResult(intent.putExtra(DISTRICT_MAP, new MapWrapper(districtGroups)), 20030);
                } else {
                    startActivityForResult(intent, 20030);
                }
                break;
            case R.id.education_layout:
                // Clearing the flag makes the next education selection count as a user change.
                educationFirstSelect = false;
                // Without an adapter the types are not loaded yet. loadEducationTypes with false
                // shows the list once it is loaded.
                if(educationSpinner.getAdapter() == null) {
                    showLoadingView(View.VISIBLE);
                    loadEducationTypes(false);
                } else {
                    educationSpinner.performClick();
                }
                break;
            case R.id.vaccination_layout:
                vaccinationSpinner.performClick();
                break;
            case R.id.year_experience_layout:
                yearExperienceSpinner.performClick();
                break;
            case R.id.salary_hint_layout:
                // Without salary types, this only starts a visible load. The section stays
                // collapsed, and a second tap opens it.
                if(salaryTypes == null || salaryTypes.isEmpty()) {
                    salaryUnitFirstSelect = false;
                    loadSalaryTypes(false);
                } else {
                    // Expands the salary section: the hint row is hidden, the amount, unit and
                    // negotiable rows are shown, and the amount gets focus.
                    salaryHintLayout.setVisibility(View.GONE);
                    salaryLayout.setVisibility(View.VISIBLE);
                    salaryLayoutSeparate.setVisibility(View.GONE);
                    negotiableLayout.setVisibility(View.VISIBLE);
                    salaryInput.requestFocus();
                    // With no unit adapter there is nothing to choose, so the amount and unit rows
                    // are hidden and the salary is locked to negotiable.
                    if(salaryUnitSpinner.getAdapter() == null) {
                        rootView.findViewById(R.id.salary_unit_layout).setVisibility(View.GONE);
                        rootView.findViewById(R.id.salary_amount_layout).setVisibility(View.GONE);
                        negotiableLayout.setOnClickListener(null);
                        negotiableCheckBox.setChecked(true);
                        negotiableCheckBox.setEnabled(false);
                    }
                    // salaryTouched marks the salary as edited in hasUnsavedChanges.
                    salaryTouched = true;
                }
                rootView.findViewById(R.id.salary_layout_separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.salary_error_layout).setVisibility(View.GONE);
                break;
            case R.id.salary_unit_layout:
                if(salaryUnitSpinner.getAdapter() != null) {
                    salaryUnitSpinner.performClick();
                } else {
                    // Same locked-to-negotiable state as when the salary section opens without a
                    // unit adapter.
                    rootView.findViewById(R.id.salary_unit_layout).setVisibility(View.GONE);
                    rootView.findViewById(R.id.salary_amount_layout).setVisibility(View.GONE);
                    negotiableLayout.setOnClickListener(null);
                    negotiableCheckBox.setChecked(true);
                    negotiableCheckBox.setEnabled(false);
                }
                break;
            case R.id.negotiable_layout:
                // The row toggles the checkbox so the whole row is a tap target; the checkbox
                // listener hides the error again.
                negotiableCheckBox.setChecked(!negotiableCheckBox.isChecked());
                salaryTouched = true;
                rootView.findViewById(R.id.salary_layout_separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.salary_error_layout).setVisibility(View.GONE);
                break;
            case R.id.re_upload:
                // Retries the profile photo upload after a failure; selectedPhoto still holds the
                // chosen file.
                uploadAllPhotosAndProfile();
                break;
            case R.id.availability_time_layout:
                availabilitySpinner.performClick();
                break;
        }
    }

    /**
     * Handles every child activity by request code. Codes 20000 and 20010 share one branch, and
     * 20020 comes from both the album and the photo editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The success screen was opened with code 2. Its OK result is passed on to this activity,
        // which then closes.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (requestCode == 9) { // Single upload
            if(data != null && data.getExtras() != null && resultCode == Activity.RESULT_OK) {
                // The picker returns a PhotoItem with a local file path, which is shown at once
                // from a file URI.
                selectedPhoto = data.getExtras().getParcelable("photoItem");
                userImage.loadImageUrl(Uri.fromFile(new File(selectedPhoto.getFilePath())).toString());
                addUserPhotoHint.setVisibility(View.GONE);
                photoAttached = true;

                // Restore the attachment album, then upload the profile photo immediately
                unnamed.UploadPhotoManager oldPhotoAlbum = unnamed.UploadPhotoManager.getInstance();
                // uploadStorage was filled by openSingleUploadPhotoList before the picker opened.
                // Its saved lists put the attachments back into the singleton, which the picker
                // had used for the single photo.
                UploadPhotoMemento newPhotoAlbum = uploadStorage.getSearchConditionMemento();
                List<PhotoItem> allPhotos = new ArrayList<>();
                allPhotos.addAll(newPhotoAlbum.getAddedPhotoList());
                oldPhotoAlbum.photoItems = allPhotos;
                Set<String> readyPhotosPath = new HashSet<>();
                readyPhotosPath.addAll(newPhotoAlbum.getHasUploadedList());
                oldPhotoAlbum.selectedKeys = readyPhotosPath;
                // Runs only after selectedPhoto is set, because the upload reads its path.
                uploadAllPhotosAndProfile();
            }
        } else if(requestCode == 20000 || requestCode == 20010) {
            if(resultCode == Activity.RESULT_OK) {
                if(data != null) {
                    // A returned list marks the section as edited, even when the list is empty.
                    workExpSelected = true;
                    workExperiences = data.<JobWorkExperienceModel>getParcelableArrayListExtra(WORK_EXP_MODEL);
                    if (workExperiences != null && !workExperiences.isEmpty()) {
                        renderWorkExperiences(false);
                    } else {
                        // An empty list collapses the section back to its 60dp prompt, the same
                        // state renderWorkExperiences leaves when it has no rows.
                        clearWorkExperienceViews();
                        workExperienceContainer.setVisibility(View.GONE);
                        editWorkExperienceButton.setVisibility(View.GONE);
                        rootView.findViewById(R.id.select_work_experience_icon).setVisibility(View.VISIBLE);
                        workExperienceLayout.getLayoutParams().height = CommonUtils.dpToPx(getContext(), 60);
                        ((LinearLayout.LayoutParams) workExperienceLayout.getLayoutParams()).topMargin = 0;
                        workExperienceLayout.requestLayout();
                        workExperienceHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    }
                }
            }
        } else if (requestCode == 1000) { //登錄註冊
            // After the user signs in or registers, the flag is kept for the success screen and
            // the application is sent again.
            if (resultCode == Activity.RESULT_OK && null != data) {
                isNewUser = data.getBooleanExtra("isNewUser", false);
                submitApplication();
            }
        } else if (requestCode == 20020) { //選擇照片
            // The photo set counts as changed whatever the result. The strip is always rebuilt
            // from the singleton, which the picker or editor may have edited.
            photoSelected = true;
            updateAttachPhotos();
            if (resultCode == Activity.RESULT_OK && null != data) {
                currentAlbumName = data.getStringExtra("currentAlbumName");
            } else if(resultCode == 1) {
                openPhotoAlbum();
            }
        } else if (requestCode == 20030) {
            if (null != data) {
                applySelectedDistricts(data);
            }
        }
    }

    /**
     * Stores the picker's choices and shows the chosen names as one comma-separated line. The map
     * branch works when districts are grouped, and the list branch when they are flat. With
     * selectAllLocations set, every district is listed, whether or not it is marked. For example,
     * chosen "North" and "East" show "North,East".
     */
    private void applySelectedDistricts(Intent data) {
        StringBuilder sb = new StringBuilder();
        selectAllLocations = data.getBooleanExtra("selected_all_location", false);
        data.removeExtra("selected_all_location");
        if(data.getSerializableExtra(DISTRICT_MAP) != null) {
            districtGroups = (LinkedHashMap<DistrictModel, List<DistrictModel>>)((MapWrapper)data.getSerializableExtra(DISTRICT_MAP)).map;
            if(selectAllLocations) {
                for (Map.Entry entry : districtGroups.entrySet()) {
                    for (DistrictModel district : (List<DistrictModel>)entry.getValue()) {
                        if(sb.length() > 0) {
                            sb.append(",");
                        }
                        // Uses the district's own name, else its name for the current language
                        // key; a district with neither adds no text.
                        if (!StringUtils.isEmpty(district.getName())) {
                            sb.append(district.getName());
                        } else if (district.getNameLangDict() != null && !StringUtils.isEmpty(district.getNameLangDict().get(getString(R.string.name_lang_dict_key)))) {
                            sb.append(district.getNameLangDict().get(getString(R.string.name_lang_dict_key)));
                        }
                    }
                }
            } else {
                for (Map.Entry entry : districtGroups.entrySet()) {
                    boolean isCheckedParent = false;
                    for (DistrictModel district : (List<DistrictModel>)entry.getValue()) {
                        if(district.isSelected()) {
                            if(sb.length() > 0) {
                                sb.append(",");
                            }
                            if (!StringUtils.isEmpty(district.getName())) {
                                sb.append(district.getName());
                            } else if (district.getNameLangDict() != null && !StringUtils.isEmpty(district.getNameLangDict().get(getString(R.string.name_lang_dict_key)))) {
                                sb.append(district.getNameLangDict().get(getString(R.string.name_lang_dict_key)));
                            }
                            isCheckedParent = true;
                        }
                    }
                    ((DistrictModel)entry.getKey()).setExpand(isCheckedParent);
                }
            }
        } else if(data.getParcelableArrayListExtra(DISTRICT_LIST) != null) {
            // The returned list replaces jobModel.districts, so the selection flags are kept for
            // submitApplication and for the next picker launch.
            jobModel.districts = data.getParcelableArrayListExtra(DISTRICT_LIST);
            if(selectAllLocations) {
                for (DistrictModel district : jobModel.districts) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    if (!StringUtils.isEmpty(district.getName())) {
                        sb.append(district.getName());
                    } else if (district.getNameLangDict() != null && !StringUtils.isEmpty(district.getNameLangDict().get(getString(R.string.name_lang_dict_key)))) {
                        sb.append(district.getNameLangDict().get(getString(R.string.name_lang_dict_key)));
                    }
                }
            } else {
                for (DistrictModel district : jobModel.districts) {
                    if (district.isSelected()) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        if (!StringUtils.isEmpty(district.getName())) {
                            sb.append(district.getName());
                        } else if (district.getNameLangDict() != null && !StringUtils.isEmpty(district.getNameLangDict().get(getString(R.string.name_lang_dict_key)))) {
                            sb.append(district.getNameLangDict().get(getString(R.string.name_lang_dict_key)));
                        }
                    }
                }
            }
        }

        // With no names the view is left as it was, so validateLocations can still report the
        // missing choice.
        if(sb.length() > 0) {
            preferredLocationsPrompt.setVisibility(View.GONE);
            rootView.findViewById(R.id.preferred_work_locations_layout).setVisibility(View.VISIBLE);
            preferredLocationsText.setText(sb.toString());

            rootView.findViewById(R.id.preferred_work_locatons_error_separate).setVisibility(View.GONE);
            rootView.findViewById(R.id.preferred_work_locatons_error).setVisibility(View.GONE);
            rootView.findViewById(R.id.preferred_work_locatons_separate).setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) rootView.findViewById(R.id.preferred_work_locatons_separate).getLayoutParams()).topMargin = CommonUtils.dpToPx(getContext(), 8);
            rootView.findViewById(R.id.preferred_work_locatons_separate).requestLayout();
        }
    }

    /*******
     * Upload profile photo
     */
    private void uploadAllPhotosAndProfile() {
        // Marks the upload as running before the request leaves, so a submit during the upload
        // counts it as one pending photo.
        uploadProgress.setVisibility(View.VISIBLE);
        photoUploading = true;
        reUploadButton.setVisibility(View.GONE);

        // The endpoint depends on the region's country mapping. The request posts the file at
        // selectedPhoto's path as a multipart body.
        String uploadUrl = UploadPhotoEditBaseActivity.buildApiUrl(UploadPhotoManager.UploadPhotoApiMethod.JobUploadPhotoMeta, CountryUrlMapping.mapping(mRegionID));
        Request<String> uploadRequest = new MultiPartRequest(uploadUrl, Uri.parse(selectedPhoto.getFilePath()), Request.Method.POST, mCountryId, mRegionID, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                String response = (String) result;
                // Skips all view work if the fragment is no longer active when the response
                // arrives.
                if (isActive()) {
                    try {
                        photoUploading = false;
                        JSONObject jsonObject = new JSONObject(response);
                        // If parsing stops early, the fields read before the failure are kept, and
                        // the ones after it keep their old values.
                        photoUserKey = jsonObject.getString("userKey");
                        profilePhotoId = jsonObject.getInt("photoId");
                        uploadFileName = jsonObject.getString("fileName");
                    } catch (JSONException e) {
                    } finally {
                        // Runs even when the JSON was invalid. The edit hint then appears if the
                        // path is non-empty, whether or not a photo id arrived.
                        uploadProgress.setVisibility(View.GONE);
                        photoUrl = selectedPhoto.getFilePath();
                        if (!StringUtils.isEmpty(photoUrl)) {
                            try {
                                editUserPhotoHint.setVisibility(View.VISIBLE);
                                addUserPhotoHint.setVisibility(View.GONE);
                            } catch (Exception ex) {
                            }
                        }
                        if (selectedPhoto.getPhotoData() != null) {
                            photoCaption = selectedPhoto.getPhotoData().caption;
                        }
                    }
                }
            }
        }, error -> {
            // A failed upload ends the upload state and offers the re-upload button.
            if (isActive()) {
                photoUploading = false;
                uploadProgress.setVisibility(View.GONE);
                reUploadButton.setVisibility(View.VISIBLE);
            }
        });
        // Tagged with the fragment, so the cancelAll in onDestroy drops the request if the screen
        // closes.
        uploadRequest.setTag(this);
        ApiManager.getRequestQueue().add(uploadRequest);
    }

    /**
     * Rebuilds photos, the adapter and the selected keys from the singleton's photoItems. It then
     * switches the section between its list and empty layouts and resizes the strip.
     */
    private void updateAttachPhotos() {
        LinearLayout.LayoutParams labelParameters = (LinearLayout.LayoutParams) attachPhotoHint.getLayoutParams();
        if (unnamed.UploadPhotoManager.getInstance().photoItems.size() > 0) {
            // Shows the count against a cap of 10, for example "(3/10)".
            attachPhotoInfo.setText("(" + unnamed.UploadPhotoManager.getInstance().photoItems.size() + "/10)");
            attachPhotoLayout.setOnClickListener(null);
            attachPhotoHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            attachPhotoHint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            photoLayout.setVisibility(View.VISIBLE);

            photos.clear();
            attachPhotoAdapter.clearAll();
            // Selected keys are rebuilt: only photos with a server id that are marked uploaded are
            // added back.
            unnamed.UploadPhotoManager.getInstance().selectedKeys.clear();
            boolean isAdded = false;
            for (PhotoItem photoItem : unnamed.UploadPhotoManager.getInstance().photoItems) {
                if(photoItem.getPhotoData() != null) {
                    // A photo with no server id (0 or less) is new, so the strip scrolls to the
                    // end after the rebuild.
                    if(photoItem.getPhotoData().corpJobPhotoId <= 0) {
                        isAdded = true;
                    } else if (photoItem.isUploaded()) {
                        unnamed.UploadPhotoManager.getInstance().selectedKeys.add(photoItem.getFilePath());
                    }

                    // Copies the server fields and uses the local file path as the standard URL,
                    // so the item shows the file on the device.
                    PhotoModel photo = new PhotoModel();
                    photo.corpJobPhotoId = photoItem.getPhotoData().corpJobPhotoId;
                    photo.caption = photoItem.getPhotoData().caption;
                    photo.fileName = photoItem.getPhotoData().filename;
                    photo.userKey = photoItem.getPhotoData().userKey;
                    com.norvitix.android.network.models.Urls urls = new com.norvitix.android.network.models.Urls();
                    urls.standard = photoItem.getFilePath();
                    photo.urls = urls;
                    photos.add(photo);
                } else {
                    PhotoModel photo = new PhotoModel();
                    com.norvitix.android.network.models.Urls urls = new com.norvitix.android.network.models.Urls();
                    urls.standard = photoItem.getFilePath();
                    photo.urls = urls;
                    photos.add(photo);
                    isAdded = true;
                }
            }

            for (PhotoModel model : photos) {
                // Each item gets its index in photos, which the editor launched by
                // photoClickListener also uses.
                attachPhotoAdapter.add(new AttachPhotoItem(model, photoClickListener, true, this, mRegionID, mCountryId, photos.indexOf(model)));
            }

            if(isAdded) {
                // Scrolling waits 10 ms so the rebuilt adapter has been laid out before the last
                // position is reached.
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(isActive()) {
                            attachPhotoList.scrollToPosition(attachPhotoAdapter.getItemCount() - 1);
                        }
                    }
                }, 10);
            }

            // At the cap of 10 the add button is hidden, and a 16dp spacer item pads the end of
            // the strip.
            if(photos.size() == 10) {
                addAttachPhotoLayout.setVisibility(View.GONE);
                attachPhotoAdapter.add(new AttachPhotoItem(CommonUtils.dpToPx(getContext(), 16)));
            } else {
                addAttachPhotoLayout.setVisibility(View.VISIBLE);
            }

            attachPhotoAdapter.notifyDataSetChanged();
            // The label shrinks to a small heading above the strip; the empty branch restores the
            // full 60dp row with an arrow.
            labelParameters.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            labelParameters.topMargin = CommonUtils.dpToPx(getContext(), 32);
            rootView.findViewById(R.id.attach_photo_info).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.attach_photo_separate).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.attach_photo_error_layout).setVisibility(View.GONE);
        } else {
            photos.clear();
            attachPhotoAdapter.clearAll();
            attachPhotoAdapter.notifyDataSetChanged();
            // With no photos, the whole section becomes the tap target for adding one again.
            attachPhotoLayout.setOnClickListener(this);
            attachPhotoInfo.setText(R.string.job_application_form_attachments_description);
            photoLayout.setVisibility(View.GONE);
            attachPhotoHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            labelParameters.height = CommonUtils.dpToPx(getContext(), 60);
            labelParameters.topMargin = CommonUtils.dpToPx(getContext(), 16);
            attachPhotoHint.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.common_list_next), null);
        }
        attachPhotoHint.requestLayout();
        updateAttachPhotoLayout();
    }

    /**
     * Sizes the strip from the photo count. Each photo takes 95dp plus 10dp, and 95dp more is kept
     * for the add button. For example, at one pixel per dp, 3 photos need 3 * 105 + 95 = 410. On a
     * 360-pixel screen that fills the width with a faded add button and a 95dp spacer; 2 photos
     * need 305, so the layout is 315 wide.
     */
    final void updateAttachPhotoLayout() {
        int attachPhotoSize = photos.size() * (CommonUtils.dpToPx(getContext(), 95) + CommonUtils.dpToPx(getContext(), 10)) + CommonUtils.dpToPx(getContext(), 95);
        if(attachPhotoSize >= CommonUtils.getScreenWidth(getContext())) {
            addAttachPhotoLayout.setBackgroundResource(R.drawable.bg_gradient_add);
            // The spacer is added only while the adapter holds nothing but photos, so repeated
            // calls never add it twice.
            if(photos.size() < 10 && attachPhotoAdapter.getItemCount() == photos.size()) {
                attachPhotoAdapter.add(new AttachPhotoItem(CommonUtils.dpToPx(getContext(), 95)));
                attachPhotoAdapter.notifyDataSetChanged();
                ((RelativeLayout.LayoutParams)attachPhotoList.getLayoutParams()).rightMargin = 0;
                attachPhotoList.requestLayout();
            }
            attachPhotoLayout.getLayoutParams().width = CommonUtils.getScreenWidth(getContext());
            attachPhotoLayout.requestLayout();
        } else if(photos.size() > 0) {
            attachPhotoLayout.getLayoutParams().width = attachPhotoSize + CommonUtils.dpToPx(getContext(), 10);
            attachPhotoLayout.requestLayout();
            addAttachPhotoLayout.setBackgroundResource(R.drawable.se_shape);
        } else if(photos.size() == 0) {
            attachPhotoLayout.getLayoutParams().width = CommonUtils.getScreenWidth(getContext());
            attachPhotoLayout.requestLayout();
            addAttachPhotoLayout.setBackgroundResource(R.drawable.se_shape);
        }
    }

    /**
     * Saves the attachment lists in a memento and empties the singleton, so the single-photo
     * picker starts with no photos. A result for request 9 puts the lists back.
     */
    final void openSingleUploadPhotoList() {
        unnamed.UploadPhotoManager readyPhotos = unnamed.UploadPhotoManager.getInstance();
        UploadPhotoMemento photoAlbum = new UploadPhotoMemento();
        if (readyPhotos.photoItems != null) {
            photoAlbum.setAddedPhotoList(readyPhotos.photoItems);
        }
        if (readyPhotos.selectedKeys != null) {
            photoAlbum.setHasUploadedList(readyPhotos.selectedKeys);
        }
        uploadStorage = new UploadPhotoStorage(photoAlbum);

        unnamed.UploadPhotoManager.getInstance().clearAllLists();

        unnamed.UploadPhotoManager.getInstance().setRestaurant(new RestaurantTipsWithKeywordModelRoot.RestaurantModel());
        Intent intent = new Intent(getActivity(), JobSingleUploadPhotoListActivity.class);
        // useType 9 matches the request code handled in onActivityResult.
        intent.putExtra("useType", 9);
        startActivityForResult(intent, 9);
    }

    private void openPhotoAlbum() {
        Intent intent = new Intent(getActivity(), JobUploadPhotoListActivity.class);
        Bundle bundle = new Bundle();
        // The count is the adapter's item count, so it includes any spacer item.
        bundle.putInt("count", attachPhotoAdapter.getItemCount());
        bundle.putString("currentAlbumName", currentAlbumName);
        intent.putExtras(bundle);
        startActivityForResult(intent, 20020);
    }

    /**
     * Rebuilds the rows from workExperiences, using holders from the pool. The first entry with an
     * empty title stops the loop, so later entries are not shown. isFromProfile selects the date
     * format and turns the saved company ids into a restaurant search key.
     */
    private void renderWorkExperiences(boolean isFromProfile) {
        clearWorkExperienceViews();
        for (JobWorkExperienceModel workExperience : workExperiences) {
            if (StringUtils.isEmpty(workExperience.title)) {
                break;
            }
            // acquire returns null when the pool is empty; then a row is inflated and its holder
            // is stored as the row's tag.
            WorkExpHolder holder = workExpPool.acquire();
            if (holder == null) {
                holder = new WorkExpHolder();
                holder.itemView = LayoutInflater.from(getContext()).inflate(R.layout.work_experience_item, workExperienceContainer, false);
                holder.titleView = holder.itemView.findViewById(R.id.job_title);
                holder.infoView = holder.itemView.findViewById(R.id.info);
                holder.itemView.setTag(holder);
            }
            holder.titleView.setText(workExperience.title);

            // The display pattern depends on DateTextFormatter.isChineseLocale(). The first pattern puts the
            // year before the month.
            String displayFormat = DateTextFormatter.isChineseLocale() ? "yyyy\u5e74 MMM" : "MMM yyyy";
            // Dates from the saved profile carry a time part, dates from the editor do not
            String sourceFormat = isFromProfile ? "yyyy-MM-dd'T'HH:mm:ssZ" : "yyyy-MM-dd";
            String period;
            // An end date containing "9999" is shown as "to present" instead of a date.
            if (workExperience.periodTo != null && workExperience.periodTo.contains("9999")) {
                period = String.format(getString(R.string.coupon_period),
                        CommonUtils.formatDate(workExperience.periodFrom, displayFormat, sourceFormat, null),
                        getString(R.string.job_application_form_workexp_to_present));
            } else {
                period = String.format(getString(R.string.coupon_period),
                        CommonUtils.formatDate(workExperience.periodFrom, displayFormat, sourceFormat, null),
                        CommonUtils.formatDate(workExperience.periodTo, displayFormat, sourceFormat, null));
            }

            // Saved profiles carry plain ids. The restaurant key is built in the form the editor
            // returns, so submitApplication can read both kinds the same way: a poi id gives
            // "poiId=123", else a chain id gives "chainId=45".
            if (isFromProfile && !StringUtils.isEmpty(workExperience.companyName)) {
                QuickSearchPoiModel.ItemModel restaurant = new QuickSearchPoiModel.ItemModel();
                restaurant.name = workExperience.companyName;
                if (workExperience.orPoiId != 0) {
                    restaurant.searchKey = "poiId=" + workExperience.orPoiId;
                } else if (workExperience.orChainId != 0) {
                    restaurant.searchKey = "chainId=" + workExperience.orChainId;
                }
                workExperience.restaurant = restaurant;
            }

            StringBuilder info = new StringBuilder();
            info.append(workExperience.companyName);
            // The NUL character is a placeholder that the next span replaces with a dot image
            // between company and period. indexOf finds its position, and the span covers that one
            // character.
            info.append("  \0  ");
            info.append(period);
            SpannableString infoText = new SpannableString(info.toString());
            infoText.setSpan(new CenteredImageSpan(getContext(), R.drawable.sr2_sub_yellow_dot),
                    info.toString().indexOf("\0"), info.toString().indexOf("\0") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.infoView.setText(infoText);
            workExperienceContainer.addView(holder.itemView);
        }

        // Rows present: the header is expanded to wrap them, with the edit button and any error
        // row hidden. Otherwise the section collapses to its 60dp prompt.
        if (workExperienceContainer.getChildCount() > 0) {
            workExperienceContainer.setVisibility(View.VISIBLE);
            editWorkExperienceButton.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.select_work_experience_icon).setVisibility(View.GONE);
            workExperienceLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((LinearLayout.LayoutParams) workExperienceLayout.getLayoutParams()).topMargin = CommonUtils.dpToPx(getContext(), 16);
            workExperienceLayout.requestLayout();
            rootView.findViewById(R.id.work_experience_separate).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.work_experience_error_layout).setVisibility(View.GONE);
            workExperienceHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            return;
        }

        workExperienceContainer.setVisibility(View.GONE);
        editWorkExperienceButton.setVisibility(View.GONE);
        rootView.findViewById(R.id.select_work_experience_icon).setVisibility(View.VISIBLE);
        workExperienceLayout.getLayoutParams().height = CommonUtils.dpToPx(getContext(), 60);
        ((LinearLayout.LayoutParams) workExperienceLayout.getLayoutParams()).topMargin = 0;
        workExperienceLayout.requestLayout();
        workExperienceHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    /**
     * Checks only the field that has focus; the name comes first when several checks could apply.
     */
    static void onToolbarClicked(JobApplyFormFragment fragment) {
        if(fragment.fullNameInput.hasFocus()) {
            fragment.validateFullName();
        } else if(fragment.emailInput.hasFocus()) {
            fragment.validateEmail();
        } else if(fragment.phoneNumberInput.hasFocus()) {
            fragment.validatePhone();
        }
    }

    /**
     * Returns its argument unchanged.
     */
    static int getBottomOf(int bottom) {
        return bottom;
    }

    /**
     * Forwards to queryPhotoId for the nested download handlers.
     */
    static int access$10900(JobApplyFormFragment fragment, String path) {
        return fragment.queryPhotoId(path);
    }

    /**
     * Looks up a local image in MediaStore by file path, newest first. It returns 0 when there is
     * no activity, no matching row, or when the query throws.
     */
    private int queryPhotoId(String path) {
        Context activity = getActivity();
        int photoId = 0;
        if (activity == null) {
            return 0;
        }
        ContentResolver contentResolver = activity.getContentResolver();
        try (Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, UploadPhotoConstant.STORE_IMAGES, MediaStore.Images.Media.DATA + "=?",
                new String[]{path}, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC")) {
            if (cursor != null && cursor.moveToNext()) {
                photoId = cursor.getInt(3); // _ID in STORE_IMAGES, as AttachPhotoItem reads it
            }
        } catch (Exception e) {
        }
        return photoId;
    }

    @Override
    public void loadData() {
        // Empties the shared photo lists, so attachments left from an earlier form do not show up
        // here.
        unnamed.UploadPhotoManager.getInstance().clearAllLists();

        jobModel = getArguments().getParcelable(JOB_MODEL);
        // The job's require flags decide which hints get an asterisk. The validators read the same
        // flags, so the hints match what the form demands.
        if(jobModel != null) {
            updateDistricts();
            if (jobModel.isRequireYearsOfExp) {
                yearsExpHint.setText(getString(R.string.job_application_form_yearsexp) + "*");
            } else {
                yearsExpHint.setText(getString(R.string.job_application_form_yearsexp));
            }

            if (jobModel.isRequireWorkExp) {
                workExperienceHint.setText(getString(R.string.job_application_form_workexp) + "*");
            } else {
                workExperienceHint.setText(getString(R.string.job_application_form_workexp));
            }

            if (jobModel.isRequireEducation) {
                educationHint.setText(getString(R.string.job_education_level) + "*");
            } else {
                educationHint.setText(getString(R.string.job_education_level));
            }

            if (jobModel.isRequireExpectedSalary) {
                salaryHint.setText(getString(R.string.job_application_form_expectedsalary) + "*");
                salaryUnitHint.setText(getString(R.string.job_application_form_expectedsalary) + "*");
                salaryAmountLayout.setHint(getString(R.string.job_application_form_expectedsalary_amount) + "*");
            } else {
                salaryHint.setText(getString(R.string.job_application_form_expectedsalary));
                salaryUnitHint.setText(getString(R.string.job_application_form_expectedsalary));
                salaryAmountLayout.setHint(getString(R.string.job_application_form_expectedsalary_amount));
            }

            if (jobModel.isRequireResume) {
                attachPhotoHint.setText(getString(R.string.job_application_form_attachments) + "*");
            } else {
                attachPhotoHint.setText(getString(R.string.job_application_form_attachments));
            }
        }
        companyNameInput.setText(getArguments().getString("companyName"));
        titleText.setText(getString(R.string.job_application_form_subject, getArguments().getString("jobName")));

        // Guests fill the form from local data right away. Signed-in users wait for the saved
        // profile, and the handler JobApplyFormFragment$22 fills the form and then loads
        // education.
        if (AuthStore.getIsGuest()) {
            showLoadingView(View.VISIBLE);
            loadEducationTypes(true);
            initProfileFields();
        } else {
            showLoadingView(View.VISIBLE);
            JobManager.getInstance().getUserJobProfile(mCountryId, mRegionID, new JobApplyFormFragment$22(this), this);
        }
        // Salary types load without a visible spinner; their unit selection comes from the
        // arguments.
        loadSalaryTypes(true);
    }

    /**
     * With one district or none there is no choice to make, so the location picker stays hidden,
     * and validateLocations skips it for the same count. Otherwise districts may be grouped under
     * their parent groups, which needs district lookups from AdvancedSearchManager.
     */
    public final void updateDistricts() {
        if(jobModel.districts == null || jobModel.districts.size() <= 1) {
            rootView.findViewById(R.id.company_separate).setVisibility(View.GONE);
            preferredLocationsPrompt.setVisibility(View.GONE);
        } else {
            if(jobModel.isShowDistrictGroupInJobApplication) {
                if(AdvancedSearchManager.getInstance().getDistrictChildMap() != null && AdvancedSearchManager.getInstance().getDistrictGroupMap() != null) {
                    districtGroups = new LinkedHashMap<>();
                    DistrictModel bigRegion;
                    for(DistrictModel region : jobModel.districts) {
                        //  嘗試修復 常用地區的districtGroupId
                        if (region.getDistrictGroupId() <= 0) {
                            DistrictModel commonRegion = AdvancedSearchManager.getInstance().getDistrictChildMap().get(region.getDistrictId());
                            if (commonRegion != null) {
                                region.districtGroupId = commonRegion.getDistrictGroupId();
                            }
                        }
                        // A district whose group is not in the lookup is left out of
                        // districtGroups.
                        bigRegion = AdvancedSearchManager.getInstance().getDistrictGroupMap().get(region.getDistrictGroupId());

                        if(bigRegion != null) {
                            // A group with no plain name takes its name for the current language
                            // key, so the picker and the location text have something to show.
                            if(StringUtils.isEmpty(bigRegion.getName()) && bigRegion.getNameLangDict() != null && bigRegion.getNameLangDict().size() > 0 && !StringUtils.isEmpty(bigRegion.getNameLangDict().get(getString(R.string.name_lang_dict_key)))) {
                                bigRegion.name = bigRegion.getNameLangDict().get(getString(R.string.name_lang_dict_key));
                            }
                            if(districtGroups.get(bigRegion) == null) {
                                districtGroups.put(bigRegion, new ArrayList<DistrictModel>());
                                districtGroups.get(bigRegion).add(region);
                            } else {
                                districtGroups.get(bigRegion).add(region);
                            }
                        }
                    }
                } else {
                    // The lookups are fetched once. If they are still missing when the callback
                    // runs updateDistricts again, it returns here and the grouping is skipped.
                    if(districtLoadAttempts != 0) {
                        return;
                    }
                    showLoadingView(View.VISIBLE);
                    districtLoadAttempts++;
                    new MetaDataRequester(intent -> {
                        // The district lookups are loaded now; the grouping runs again.
                        if (isActive()) {
                            showLoadingView(View.GONE);
                            updateDistricts();
                        }
                    }).requestSearchConditionData(jobModel.regionId != -1 ? jobModel.regionId : mRegionID);
                }
            }

            rootView.findViewById(R.id.company_separate).setVisibility(View.GONE);
            preferredLocationsPrompt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads education levels, first from a cache in a private preferences file keyed by region and
     * country, else through a metadata request with type 5. isInternalCall false opens the spinner
     * once the list is ready, for a user's tap.
     */
    final void loadEducationTypes(final boolean isInternalCall) {
        String sharedPreferencesFile = getContext().getPackageName() + ".shared_preferences_job_metadata";
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(sharedPreferencesFile, Context.MODE_PRIVATE);
        String sharedPreferencesKey = "job_education_list_shared_preferences_key" + mRegionID + mCountryId;
        String sharedPreferencesValue = sharedPreferences.getString(sharedPreferencesKey, null);

        if (sharedPreferencesValue != null) {
            try {
                // A cached value that fails to parse hides the education field for this screen.
                // The cache entry is kept, so the same happens next time.
                educationList = new Gson().fromJson(sharedPreferencesValue, new TypeToken<List<JobMetaDataModel>>() {
                }.getType());
                populateEducation(isInternalCall);
            } catch (Exception ex) {
                educationLayout.setVisibility(View.GONE);
            } finally {

                // The loading view is hidden even when parsing succeeds.
                showLoadingView(View.GONE);
            }
        } else {
            JobMetaDataRequester onGetJobMetaDataResponseListener = new JobMetaDataRequester(new ImageLoadingTimeControllerListener() {

                @Override
                public void onCallback(Object object$) {
                    Intent intent = (Intent) object$;
                    if (isActive()) {
                        showLoadingView(View.GONE);

                        if (intent != null) {
                            // An empty or missing list does nothing more: it is not cached, no
                            // adapter is set, and the field stays visible.
                            educationList = intent.getExtras().getParcelableArrayList("jobMetadataList");
                            if (educationList != null && educationList.size() > 0) {
                                String sharedPreferencesFile = getContext().getPackageName() + ".shared_preferences_job_metadata";
                                SharedPreferences sharedPreferences = getContext().getSharedPreferences(sharedPreferencesFile, Context.MODE_PRIVATE);
                                Gson gson = new Gson();
                                String json = gson.toJson(educationList);
                                String sharedPreferencesKey = "job_education_list_shared_preferences_key" + mRegionID + mCountryId;
                                // commit writes the cache synchronously before the list is used.
                                sharedPreferences.edit().putString(sharedPreferencesKey, json).commit();
                                populateEducation(isInternalCall);
                            }
                        } else {
                            // No education metadata, hide the education field
                            educationLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });

            onGetJobMetaDataResponseListener.getJobMetaData(mCountryId, mRegionID, 5);
        }
    }

    /**
     * Same cache-then-fetch flow as education, with metadata type 4. A cached value that fails to
     * parse is ignored, leaving no unit adapter, so the salary row offers only negotiable.
     */
    private void loadSalaryTypes(final boolean isInternalCall) {
        // Only a user's tap shows the loading view; the silent load in loadData does not.
        if(!isInternalCall) {
            showLoadingView(View.VISIBLE);
        }

        String sharedPreferencesFile = getContext().getPackageName() + ".shared_preferences_job_metadata";
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(sharedPreferencesFile, Context.MODE_PRIVATE);
        String sharedPreferencesKey = "job_salary_list_shared_preferences_key" + mRegionID + mCountryId;
        String sharedPreferencesValue = sharedPreferences.getString(sharedPreferencesKey, null);

        if (sharedPreferencesValue != null) {
            try {
                salaryTypes = new Gson().fromJson(sharedPreferencesValue, new TypeToken<List<JobMetaDataModel>>() {
                }.getType());
                populateSalaryTypes();
            } catch (Exception ex) {

            } finally {

                showLoadingView(View.GONE);
            }
        } else {
            JobMetaDataRequester onGetJobMetaDataResponseListener = new JobMetaDataRequester(new ImageLoadingTimeControllerListener() {

                @Override
                public void onCallback(Object object$) {
                    Intent intent = (Intent) object$;
                    if (isActive()) {
                        showLoadingView(View.GONE);

                        if (intent != null) {
                            salaryTypes = intent.getExtras().getParcelableArrayList("jobMetadataList");
                            if (salaryTypes != null && salaryTypes.size() > 0) {
                                String sharedPreferencesFile = getContext().getPackageName() + ".shared_preferences_job_metadata";
                                SharedPreferences sharedPreferences = getContext().getSharedPreferences(sharedPreferencesFile, Context.MODE_PRIVATE);
                                Gson gson = new Gson();
                                String json = gson.toJson(salaryTypes);
                                String sharedPreferencesKey = "job_salary_list_shared_preferences_key" + mRegionID + mCountryId;
                                sharedPreferences.edit().putString(sharedPreferencesKey, json).commit();
                                populateSalaryTypes();
                            }
                        }
                    }
                }
            });

            onGetJobMetaDataResponseListener.getJobMetaData(mCountryId, mRegionID, 4);
        }
    }

    /**
     * Builds index-aligned names and ids and preselects a unit. The preset is the first entry of
     * the "salaryTypes" argument, matched by jobCategoryId. Without a match, the first unit is
     * selected.
     */
    private void populateSalaryTypes() {
        if (salaryTypes != null && salaryTypes.size() > 0) {
            salaryTypeNames = new String[salaryTypes.size()];
            salaryTypeIds = new int[salaryTypes.size()];
            ArrayList<JobEmploymentTypeModel> presetSalaryTypes = getArguments().getParcelableArrayList("salaryTypes");
            int firstElementIndex = -1;
            for (int i = 0; i < salaryTypes.size(); i++) {
                // Labels come from the type's name map under the current language key.
                salaryTypeNames[i] = salaryTypes.get(i).nameLangDict.get(getString(R.string.name_lang_dict_key));
                salaryTypeIds[i] = salaryTypes.get(i).jobCategoryId;
                if(presetSalaryTypes != null && !presetSalaryTypes.isEmpty() && salaryTypes.get(i).jobCategoryId == presetSalaryTypes.get(0).jobCategoryId) {
                    salaryTypeId = salaryTypes.get(i).jobCategoryId;
                    firstElementIndex = i;
                }
            }

            salaryUnitSpinner.setAdapter(new SpinnerTextAdapter(getContext(), salaryTypeNames));
            if(firstElementIndex >= 0) {
                salaryUnitSpinner.setSelection(firstElementIndex);
            } else {
                salaryUnitSpinner.setSelection(0);
            }
        }
    }

    /**
     * Builds index-aligned labels and ids, then reselects educationId if it came from the saved
     * profile. If educationId is still -3, nothing matches and no level is selected.
     */
    private void populateEducation(boolean isInternalCall) {
        educationNames = new String[educationList.size()];
        educationIds = new int[educationList.size()];
        for (int educationCount = 0; educationCount < educationList.size(); educationCount++) {
            educationNames[educationCount] = educationList.get(educationCount).nameLangDict.get(getString(R.string.name_lang_dict_key));
            educationIds[educationCount] = educationList.get(educationCount).jobCategoryId;
        }

        educationSpinner.setAdapter(new SpinnerTextAdapter(getContext(), educationNames));
        for(int i = 0; i < educationIds.length; i++) {
            if (educationId == educationIds[i]) {
                educationSpinner.setSelection(i);
                ((LinearLayout.LayoutParams)educationSpinner.getLayoutParams()).topMargin = CommonUtils.dpToPx(getContext(), 9);
                educationSpinner.requestLayout();
            }
        }

        // Only a user's tap opens the list; the silent loads do not.
        if(!isInternalCall) {
            educationSpinner.performClick();
        }
    }

    /**
     * Downloads each saved attachment to photoFolderPath, so the shared picker can treat them as
     * local files. The counter is reset here, and JobApplyFormFragment$24 increments it once per
     * reply.
     */
    final void uploadAllPhotos() {
        if(isActive()) {
            photoStream = new ReviewPhotoDownloader(getActivity().getApplicationContext());
            downloadedPhotoCount = 0;
            ReviewPhotoDownloader.setFolder(photoFolderPath);
            for (int i = 0; i < photos.size(); i++) {
                PhotoModel photo = photos.get(i);
                // pos becomes the photo's sortOrder, so the downloads can be sorted back into
                // display order once all have finished.
                photo.pos = i;
                if (DeviceUtil.isNetworkAvailable(getContext())) {
                    ReviewPhotoDownloader stream = photoStream;
                    stream.download(photo.urls.standard, new JobApplyFormFragment$24(this, photo, stream));
                } else {
                    // Offline photos are not requested, so no reply arrives for them and the
                    // counter cannot reach photos.size().
                    Toast.makeText(getContext(), R.string.empty_network_unavailable_title, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Fills name, email and phone from ProfileStore for signed-in users; guests keep the phone
     * prompt. It then sets up the dialing areas and the employment chips, and binds listeners
     * last, so the filled text does not count as an edit.
     */
    final void initProfileFields() {
        if (!AuthStore.getIsGuest()) {
            fullNameInput.setText(ProfileStore.getUserFullname());
            emailInput.setText(ProfileStore.getEmail());
            phoneInputLayout.setVisibility(View.VISIBLE);
            phonePromptLayout.setVisibility(View.GONE);
            phoneNumberInput.setText(ProfileStore.getPhone());
        }
        fullNameInput.setSelection(fullNameInput.getText().length());
        // Uses the region's cached areas if present, else fetches them; the callback
        // JobApplyFormFragment$21 then runs setupPhoneArea.
        phoneAreas = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext()).getPhoneAreas();
        selectedPhoneArea = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext()).getPhoneArea(mRegionID);
        if (phoneAreas == null) {
            MetaDataManager.getInstance().getPhoneAreaCode(new JobApplyFormFragment$21(this));
        } else {
            setupPhoneArea();
        }

        setupEmploymentTypes();

        bindListeners();
    }

    /**
     * Shows the employment-type chips only when the job lists more than one type. With one type or
     * none the section is hidden, and validateEmploymentTypes skips it under the same rule.
     */
    final void setupEmploymentTypes() {
        employmentTypes = getArguments().getParcelableArrayList(EMPLOYMENT_TYPES);

        if(employmentTypes != null && employmentTypes.size() > 1) {
            employmentTypeIds = new ArrayList<>();
            applyingForAdapter = new NorviTixRecyclerViewAdapter();
            for(int i = 0; i < employmentTypes.size(); i++) {
                applyingForAdapter.add(new JobEmploymentTypeItem(employmentTypes.get(i), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        employmentTypeChanged = true;
                        rootView.findViewById(R.id.applying_for_error_layout).setVisibility(View.GONE);
                        rootView.findViewById(R.id.applying_for_separate).setVisibility(View.VISIBLE);
                        CheckedTextView checkView = (CheckedTextView) v;
                        checkView.setChecked(!checkView.isChecked());

                        // Each chip carries its type id as its tag; ticking adds the id and
                        // unticking removes its entries.
                        int employmentTypeId = (int)v.getTag();
                        if(checkView.isChecked()) {
                            employmentTypeIds.add(employmentTypeId);
                        } else {
                            for(int index = 0; index < employmentTypeIds.size(); index++) {
                                if(employmentTypeIds.get(index) == employmentTypeId) {
                                    employmentTypeIds.remove(index);
                                }
                            }
                        }
                    }
                }, false));
                applyingForList.setAdapter(applyingForAdapter);
            }
        } else {
            rootView.findViewById(R.id.applying_for_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.applying_for_separate).setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the area to preselect. A stored area id is searched for in phoneAreas. Only that
     * search sets index, so a form with no stored id, or with an id that was not found, falls
     * through to the country-code match below, which also empties the phone field.
     */
    final void setupPhoneArea() {
        if (phoneAreas != null && phoneAreas.size() > 0) {
            int index = -1;
            // With no stored id, the region's area or the first area is taken as the id; the
            // country-code pass then decides the selection.
            if (phoneAreaCodeId == -1) {
                if (selectedPhoneArea != null) {
                    phoneAreaCodeId = selectedPhoneArea.phoneAreaCodeId;
                    phoneCode = selectedPhoneArea.phoneAreaCode;
                } else {
                    phoneAreaCodeId = phoneAreas.get(0).phoneAreaCodeId;
                    phoneCode = phoneAreas.get(0).phoneAreaCode;
                }
            } else {
                for (int i = 0; i < phoneAreas.size(); i++) {
                    if (phoneAreaCodeId == phoneAreas.get(i).phoneAreaCodeId) {
                        selectedPhoneArea = phoneAreas.get(i);
                        phoneCode = phoneAreas.get(i).phoneAreaCode;
                        index = i;
                    }
                }
            }
            if (index == -1) {
                phoneNumberInput.setText("");
                for (int i = 0; i < phoneAreas.size(); i++) {
                    // Takes the area whose country code matches the region's. If several match,
                    // the last one wins.
                    if (RegionManager.AudioAttributesCompatParcelizer(getActivity()).getCountryCode(mRegionID).equals(phoneAreas.get(i).countryCode)) {
                        selectedPhoneArea = phoneAreas.get(i);
                        phoneAreaCodeId = phoneAreas.get(i).phoneAreaCodeId;
                        phoneCode = phoneAreas.get(i).phoneAreaCode;
                        index = i;
                    }
                }
            }
            // A new adapter is built on every call, and the spinner listener reads from it.
            phoneAreaAdapter = new PhoneCodeSpinnerAdapter(getContext(), phoneAreas);
            phoneCodeSpinner.setAdapter(phoneAreaAdapter);
            phoneCodeSpinner.setSelection(index);
        }
    }

    /**
     * "Delete the photos not uploaded?" answered yes: attachments without a server photo id leave
     * the form (as ReviewEditorFragment's dialog drops its failed photos) and the application is
     * sent again. A profile photo still uploading keeps the prompt until it is done.
     */
    private void dropPendingPhotos() {
        // Removes every attachment without a server id from the singleton and from the selected
        // keys, using the iterator so removal during the loop is allowed.
        java.util.Iterator<PhotoItem> iterator = unnamed.UploadPhotoManager.getInstance().photoItems.iterator();
        while (iterator.hasNext()) {
            PhotoItem item = iterator.next();
            if (item.getPhotoData() == null || item.getPhotoData().corpJobPhotoId <= 0) {
                iterator.remove();
                unnamed.UploadPhotoManager.getInstance().selectedKeys.remove(item.getFilePath());
            }
        }
        // The strip and photos are rebuilt first, so the next submit counts only the photos still
        // pending.
        updateAttachPhotos();
        submitApplication();
    }

    /**
     * Sends the application, or asks first if photos are pending. The count is the profile photo
     * still uploading plus every attachment without a server id. For example, an upload in
     * progress plus two new attachments gives 3 in the prompt. Answering yes runs
     * dropPendingPhotos, which calls this again.
     */
    public final void submitApplication() {
        int waitingForUploadPhoto = photoUploading ? 1 : 0;
        for (PhotoModel photo : photos) {
            if (photo.corpJobPhotoId <= 0) {
                waitingForUploadPhoto++;
            }
        }
        if (waitingForUploadPhoto > 0) {
            showCommonConfirmDialog(null, getString(R.string.delete_upload_failed_photo_msg, waitingForUploadPhoto),
                    getString(R.string.yes), getString(R.string.no), v -> dropPendingPhotos(), null);
        } else {
            try {
                // GA
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(),
                        GAActionNameEnum.JOBSUBMIT.getGaTagName(), "CityID" + ":" + mRegionID + "; JobID:" + getArguments().getInt(CORP_JOB_ID));
            } catch (Exception ex) {

            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("corpjobid", String.valueOf(getArguments().getInt(CORP_JOB_ID)));
                jsonObject.put("fullname", fullNameInput.getText().toString());
                jsonObject.put("email", emailInput.getText().toString());
                // The JSON's phoneAreaCode carries the area id, not the dialing code.
                jsonObject.put("phoneAreaCode", String.valueOf(phoneAreaCodeId));
                jsonObject.put("phone", phoneNumberInput.getText().toString());
                if (vaccinationId != -1) {
                    jsonObject.put("vaccination", vaccinationId);
                }
                if (!StringUtils.isEmpty(messageInput.getText().toString())) {
                    jsonObject.put("body", messageInput.getText().toString());
                }
                if (availabilityId != -1) {
                    jsonObject.put("availabilityId", availabilityId);
                }

                // -2 leaves the key out. -1 is sent, but without work experiences. Ids of 0 and up
                // also send the list, if there is one.
                if (yearsExpId != -2) {
                    jsonObject.put("yearsExpId", yearsExpId);
                    if (yearsExpId != -1) {
                        if ((workExperiences != null) && !workExperiences.isEmpty()) {
                            JSONArray workExperiencesJsonArray = new JSONArray();
                            for (JobWorkExperienceModel workExperience : workExperiences) {
                                JSONObject workExperienceJsonObject = new JSONObject();
                                workExperienceJsonObject.put("title", workExperience.title);
                                workExperienceJsonObject.put("companyName", workExperience.companyName);
                                workExperienceJsonObject.put("periodFrom", workExperience.periodFrom);
                                workExperienceJsonObject.put("periodTo", workExperience.periodTo);
                                workExperienceJsonObject.put("regionId", mRegionID);
                                if(workExperience.restaurant != null) {
                                    // A restaurant key is used only if it has "=" and names
                                    // chainId or poiId. The names are renamed to orChainId and
                                    // orPoiId. The new names start with a capital C and P, so a
                                    // second submit finds nothing to rename. For example,
                                    // "chainId=45" is sent as orChainId with the string value
                                    // "45".
                                    if(!StringUtils.isEmpty(workExperience.restaurant.searchKey)
                                            && workExperience.restaurant.searchKey.indexOf("=") != -1
                                            && (workExperience.restaurant.searchKey.indexOf("chainId") != -1
                                            || workExperience.restaurant.searchKey.indexOf("poiId") != -1)) {
                                        if(workExperience.restaurant.searchKey.indexOf("chainId") != -1) {
                                            workExperience.restaurant.searchKey = workExperience.restaurant.searchKey.replace("chainId", "orChainId");
                                        }

                                        if(workExperience.restaurant.searchKey.indexOf("poiId") != -1) {
                                            workExperience.restaurant.searchKey = workExperience.restaurant.searchKey.replace("poiId", "orPoiId");
                                        }

                                        // A key holding several pairs joined by '&' is split, and
                                        // each name=value pair becomes its own JSON field.
                                        if(workExperience.restaurant.searchKey.indexOf("&") != -1) {
                                            List<String> params = Arrays.asList(workExperience.restaurant.searchKey.split("&"));
                                            for(String param : params) {
                                                if(param.indexOf("=") != -1) {
                                                    String[] paramPairs = param.split("=");
                                                    workExperienceJsonObject.put(paramPairs[0], paramPairs[1]);
                                                }
                                            }
                                        } else {
                                            String[] paramPairs = workExperience.restaurant.searchKey.split("=");
                                            if(paramPairs.length == 2) {
                                                workExperienceJsonObject.put(paramPairs[0], paramPairs[1]);
                                            }
                                        }
                                    }
                                } else {
                                    // Work experiences entered without a restaurant send only
                                    // their nonzero numeric ids.
                                    if(workExperience.orChainId != 0) {
                                        workExperienceJsonObject.put("orChainId", workExperience.orChainId);
                                    }
                                    if(workExperience.orPoiId != 0) {
                                        workExperienceJsonObject.put("orPoiId", workExperience.orPoiId);
                                    }
                                }
                                workExperiencesJsonArray.put(workExperienceJsonObject);
                            }
                            jsonObject.put("workExperiences", workExperiencesJsonArray);
                        }
                    }
                }
                // The unit is sent only with an amount. A value Double.valueOf cannot parse
                // throws, and the catch below ends the filling.
                if (salaryInput.getText().length() > 0) {
                    jsonObject.put("jobCategorySalaryTypeId", salaryTypeId);
                    jsonObject.put("expectedSalary", Double.valueOf(salaryInput.getText().toString()));
                }
                // The negotiable flag is sent only when it is checked.
                if(negotiableCheckBox.isChecked()) {
                    jsonObject.put("isNegotiable", negotiableCheckBox.isChecked());
                }
                if(educationId != -3) {
                    jsonObject.put("jobCategoryEducationId", educationId);
                }
                if(employmentTypeIds != null && !employmentTypeIds.isEmpty()) {
                    jsonObject.putOpt("jobCategoryEmploymentTypeIds", new JSONArray(employmentTypeIds));
                }
                if (profilePhotoId != -1) {
                    JSONObject profilePhotoJsonObject = new JSONObject();
                    profilePhotoJsonObject.put("corpJobPhotoId", profilePhotoId);
                    profilePhotoJsonObject.put("caption", photoCaption);
                    // Only a freshly uploaded profile photo has a userKey, so only then are its
                    // file name and key sent; a photo from the saved profile sends its id and
                    // caption.
                    if (!StringUtils.isEmpty(photoUserKey)) {
                        profilePhotoJsonObject.put("fileName", uploadFileName);
                        profilePhotoJsonObject.put("userKey", photoUserKey);
                    }

                    jsonObject.put("profilePhoto", profilePhotoJsonObject);
                }
                if (photos != null && !photos.isEmpty()) {
                    JSONArray photosJsonArray = new JSONArray();
                    for (PhotoModel photo : photos) {
                        JSONObject photoJsonPbject = new JSONObject();
                        photoJsonPbject.put("corpJobPhotoId", photo.corpJobPhotoId);
                        photoJsonPbject.put("caption", photo.caption);
                        // Attachments are sent in display order. Only those carrying a userKey
                        // send their key and file name.
                        if (!StringUtils.isEmpty(photo.userKey)) {
                            photoJsonPbject.put("userKey", photo.userKey);
                            photoJsonPbject.put("fileName", photo.fileName);
                        }
                        photosJsonArray.put(photoJsonPbject);
                    }

                    jsonObject.put("attachPhotos", photosJsonArray);
                }
                // District ids are taken from the groups when they exist, else from the flat list.
                // With select-all set, every district is sent; otherwise only those marked
                // selected.
                List<Integer> districtIds = new ArrayList<>();
                if(districtGroups != null) {
                    if(selectAllLocations) {
                        for (Object districtGroup : districtGroups.keySet()) {
                            if (districtGroups.get(districtGroup) != null) {
                                for (DistrictModel district : districtGroups.get(districtGroup)) {
                                    districtIds.add(district.getDistrictId());
                                }
                            }
                        }
                    } else {
                        for (Object districtGroup : districtGroups.keySet()) {
                            if (districtGroups.get(districtGroup) != null) {
                                for (DistrictModel district : districtGroups.get(districtGroup)) {
                                    if (district.isSelected()) {
                                        districtIds.add(district.getDistrictId());
                                    }
                                }
                            }
                        }
                    }
                } else if(jobModel.districts != null) {
                    if(selectAllLocations) {
                        for (DistrictModel district : jobModel.districts) {
                            districtIds.add(district.getDistrictId());
                        }
                    } else {
                        for (DistrictModel district : jobModel.districts) {
                            if (district.isSelected()) {
                                districtIds.add(district.getDistrictId());
                            }
                        }
                    }
                }

                if(districtIds.size() > 0) {
                    jsonObject.put("orDistrictIds", new JSONArray(districtIds));
                }
            } catch (Exception ex) {

            }
            loadingDialog = DialogUtils.showLoadingDialog(getContext(), false);
            // The response goes to JobApplyFormFragment$29, which closes the loading dialog.
            // Tagging the request with the fragment lets onDestroy cancel it.
            JobManager.getInstance().applyJob(mRegionID, jsonObject.toString(), new JobApplyFormFragment$29(this), this);
        }
    }

    private boolean validateForm() {
        // Every check runs, with no short cut, so every error row appears at once. The return
        // values differ in sense: the first five and the location check return true when a field
        // is missing, the others return true when the field is valid. Each check may scroll, so
        // the position left is that of the last check that scrolled.
        boolean noAttachments = validateAttachments(),
                noSalary = validateSalary(),
                noEducation = validateEducation(),
                noWorkExp = validateWorkExp(),
                noYearsExp = validateYearsExp(),
                validEmploymentTypes = validateEmploymentTypes(),
                validAvailability = validateAvailability(),
                validPhone = validatePhone(),
                validEmail = validateEmail(),
                validFullName = validateFullName(),
                invalidLocations = validateLocations();
        // Non-short-circuit & keeps the result consistent with the checks above, which have all
        // run already.
        return !noAttachments & !noSalary  & !noEducation & !noWorkExp & !noYearsExp & validEmploymentTypes & validAvailability & validPhone & validEmail & validFullName & !invalidLocations;
    }

    /**
     * Returns true when the job offers more than one district and no name is shown. The picker row
     * is then opened and scrolled to, with the error shown.
     */
    private boolean validateLocations() {
        if (StringUtils.isEmpty(preferredLocationsText.getText().toString()) && (jobModel.districts != null && jobModel.districts.size() > 1)) {
            preferredLocationsPrompt.setVisibility(View.GONE);
            rootView.findViewById(R.id.preferred_work_locatons_separate).setVisibility(View.GONE);
            rootView.findViewById(R.id.preferred_work_locations_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.preferred_work_locatons_error_separate).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.preferred_work_locatons_error).setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, locationsBottom);
            return true;
        }

        return false;
    }

    /**
     * Fails while availabilityId is -1. It scrolls only when name, email and phone show no error,
     * so an error higher up keeps the view there.
     */
    private boolean validateAvailability() {
        if (availabilityId == -1) {
            rootView.findViewById(R.id.availability_time_error_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.availability_time_separate).setVisibility(View.GONE);
            if(fullNameLayout.getError() == null && emailLayout.getError() == null && phoneErrorLayout.getVisibility() == View.GONE) {
                scrollView.scrollTo(0, availabilityBottom);
            }
            return false;
        }
        return true;
    }

    /**
     * Requires at least one ticked type, but only when chips are shown; it scrolls only if no
     * earlier field shows an error.
     */
    private boolean validateEmploymentTypes() {
        if(employmentTypes != null && employmentTypes.size() > 1) {
            if(employmentTypeIds == null || employmentTypeIds.size() == 0) {
                rootView.findViewById(R.id.applying_for_error_layout).setVisibility(View.VISIBLE);
                if(fullNameLayout.getError() == null && emailLayout.getError() == null && phoneErrorLayout.getVisibility() == View.GONE && rootView.findViewById(R.id.availability_time_error_layout).getVisibility() == View.GONE) {
                    scrollView.scrollTo(0, applyingForBottom);
                }
                rootView.findViewById(R.id.applying_for_separate).setVisibility(View.GONE);
                return false;
            }
        }
        return true;
    }

    /**
     * Rejects an empty name and a name with consecutive spaces as
     * RegisterFragment.hasConsecutiveSpaces defines them. On failure it shows the error, recolors
     * the hint and scrolls to the top.
     */
    private boolean validateFullName() {
        String errorMessage = getString(R.string.login_required);
        boolean valid = false;
        if (StringUtils.isEmpty(fullNameInput.getText().toString())) {
            errorMessage = getString(R.string.login_required);
            fullNameInput.getText().clear();
        } else if (!RegisterFragment.hasConsecutiveSpaces(fullNameInput.getText().toString())) {
            errorMessage = null;
            valid = true;
        } else {
            errorMessage = getString(R.string.register_hint_two_space_input);
        }

        if (!valid) {
            fullNameLayout.setError(errorMessage);
            setCollapsedHintColor(fullNameLayout);
            scrollView.scrollTo(0, 0);
        } else {
            fullNameLayout.setError(null);
            fullNameLayout.setErrorEnabled(false);
        }

        return valid;
    }

    /**
     * Checks for an empty address, then the format with FormatUtils.isEmailAddress. It scrolls
     * only if the name has no error.
     */
    private boolean validateEmail() {
        String errorMessage = getString(R.string.login_required);
        boolean isValid = false;
        if (StringUtils.isEmpty(emailInput.getText().toString())) {
            errorMessage = getString(R.string.login_required);
            emailInput.getText().clear();
        } else if (!FormatUtils.isEmailAddress(emailInput.getText().toString())) {
            errorMessage = getString(R.string.register_alert_invalid_email);
        } else {
            isValid = true;
        }

        if (!isValid) {
            emailLayout.setError(errorMessage);
            setCollapsedHintColor(emailLayout);
            if(fullNameLayout.getError() == null) {
                scrollView.scrollTo(0, emailLayoutBottom);
            }
        } else {
            emailLayout.setError(null);
            emailLayout.setErrorEnabled(false);
        }

        return isValid;
    }

    /**
     * Fails if the phone input was never opened, if it is empty, or if its length is outside the
     * limits of the chosen area. The limits are checked only when both are above zero; with min 8
     * and max 10, "1234567" fails.
     */
    private boolean validatePhone() {
        boolean isValid = true;
        if(phoneInputLayout.getVisibility() == View.GONE) {
            rootView.findViewById(R.id.phone_number_empty_error).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.separate_line).setBackgroundResource(R.color.o);
            isValid = false;
        } else if (StringUtils.isEmpty(phoneNumberInput.getText().toString())) {
            isValid = false;
            phoneErrorLayout.setVisibility(View.VISIBLE);
            phoneErrorText.setText(getString(R.string.login_required));
            rootView.findViewById(R.id.separate).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.phone_separate).setVisibility(View.GONE);
        } else {
            // Check the number length against the limits of the selected area code
            if (phoneAreas != null) {
                for (PhoneAreaModel phoneAreaModel : phoneAreas) {
                    if (phoneAreaModel.phoneAreaCodeId == phoneAreaCodeId) {
                        if (phoneAreaModel.maxLenPhone > 0 && phoneAreaModel.minLenPhone > 0) {
                            if (phoneNumberInput.getText().toString().length() > phoneAreaModel.maxLenPhone
                                    || phoneNumberInput.getText().toString().length() < phoneAreaModel.minLenPhone) {
                                phoneErrorLayout.setVisibility(View.VISIBLE);
                                phoneErrorText.setText(getString(R.string.phone_digit_not_enough));
                                rootView.findViewById(R.id.separate).setVisibility(View.INVISIBLE);
                                rootView.findViewById(R.id.phone_separate).setVisibility(View.GONE);
                                isValid = false;
                            }
                        }
                    }
                }
            }
        }

        // Scrolls for any failure when name and email are fine. It also scrolls whenever the phone
        // error row is visible, even after a passing check.
        if(!isValid && fullNameLayout.getError() == null && emailLayout.getError() == null) {
            scrollView.scrollTo(0, phoneLayoutBottom);
        } else if(phoneErrorLayout.getVisibility() == View.VISIBLE) {
            scrollView.scrollTo(0, phoneLayoutBottom);
        }
        return isValid;
    }

    /**
     * Returns true when the years are required and untouched. With no job model the field counts
     * as required.
     */
    private boolean validateYearsExp() {
        if (jobModel != null && !jobModel.isRequireYearsOfExp) {
            return false;
        }

        if (yearsExpId == -2) {
            rootView.findViewById(R.id.year_experience_separate).setVisibility(View.GONE);
            rootView.findViewById(R.id.year_experience_error_layout).setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, yearExperienceLayout.getBottom());
            return true;
        }

        return false;
    }

    /**
     * Returns true only if work experience is required and offered, which needs years of 0 or
     * more, and no rows have been added.
     */
    private boolean validateWorkExp() {
        if (jobModel != null && !jobModel.isRequireWorkExp) {
            return false;
        }

        if(workExperienceLayout.getVisibility() == View.GONE) {
            return false;
        }

        if(workExperienceContainer.getVisibility() != View.VISIBLE) {
            rootView.findViewById(R.id.work_experience_separate).setVisibility(View.GONE);
            rootView.findViewById(R.id.work_experience_error_layout).setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, workExperienceLayout.getBottom());
            return true;
        }

        return false;
    }

    /**
     * Returns true when education is required and none is selected; with no job model it counts as
     * required.
     */
    private boolean validateEducation() {
        if (jobModel != null && !jobModel.isRequireEducation) {
            return false;
        }

        if (educationId == -3) {
            rootView.findViewById(R.id.education_separate).setVisibility(View.GONE);
            rootView.findViewById(R.id.education_error_layout).setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, educationLayout.getBottom());
            return true;
        }

        return false;
    }

    /**
     * Returns true when the salary is missing. With a job that requires it, an amount is needed
     * and negotiable does not count. The branch that lets negotiable count is reached only when
     * there is no job model.
     */
    private boolean validateSalary() {
        if (jobModel != null && !jobModel.isRequireExpectedSalary) {
            return false;
        }

        boolean hasSalaryInputError = false;
        if(jobModel != null && jobModel.isRequireExpectedSalary) {
            hasSalaryInputError = salaryInput.getText().length() == 0;
        } else {
            hasSalaryInputError = salaryInput.getText().length() <= 0 && !negotiableCheckBox.isChecked();
        }

        if (hasSalaryInputError) {
            rootView.findViewById(R.id.salary_layout_separate).setVisibility(View.GONE);
            rootView.findViewById(R.id.salary_error_layout).setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, salaryLayout.getBottom() - CommonUtils.dpToPx(getContext(), 70));
            return true;
        }

        return false;
    }

    /**
     * An attachment counts as present when photoLayout is visible, which updateAttachPhotos allows
     * only with at least one photo.
     */
    private boolean validateAttachments() {
        if (jobModel != null && !jobModel.isRequireResume) {
            return false;
        }

        if (photoLayout.getVisibility() != View.VISIBLE) {
            rootView.findViewById(R.id.attach_photo_info).setVisibility(View.GONE);
            rootView.findViewById(R.id.attach_photo_separate).setVisibility(View.GONE);
            rootView.findViewById(R.id.attach_photo_error_layout).setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, attachPhotoLayout.getBottom());
            return true;
        }

        return false;
    }

    /**
     * True once any field was edited, picked or toggled by the user. Filling done in code before
     * bindListeners, and the absorbed first spinner callbacks, do not count.
     */
    public final boolean hasUnsavedChanges() {
        return fullNameChanged || emailChanged || phoneChanged || messageChanged || workExpSelected
                || yearChanged || educationChanged || salaryTouched || salaryChanged || availabilityChanged
                || employmentTypeChanged || photoSelected || photoAttached;
    }

    /**
     * Saves the phone entry into the arguments and asks for a verification code. The callback
     * JobApplyFormFragment$28 shows the phone error for status 492.
     */
    static void sendJobTypeEvent(JobApplyFormFragment fragment) {
        fragment.getArguments().putString(PHONE_NUM, fragment.phoneNumberInput.getText().toString());
        fragment.getArguments().putInt(PHONE_AREA_CODE_ID, fragment.phoneAreaCodeId);
        fragment.getArguments().putInt(PHONE_CODE, fragment.phoneCode);

        new BookingVerificationPhoneDelegate(fragment, fragment.mRegionID, "job_type", new JobApplyFormFragment$28(fragment)).getVerificationCode();
    }

    /**
     * Gaining focus moves the cursor to the end, reveals the phone input, and opens the
     * availability list when its row takes focus. Losing focus checks name, email or phone, and
     * collapses an empty salary back to its hint row.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (v == phoneNumberInput) {
                phoneNumberInput.setSelection(phoneNumberInput.getText().length());
                phoneInputLayout.setVisibility(View.VISIBLE);
                phonePromptLayout.setVisibility(View.GONE);
            } else if (v == emailInput) {
                emailInput.setSelection(emailInput.getText().length());
            } else if (v == messageInput) {
                messageInput.setSelection(messageInput.getText().length());
            } else if (v == fullNameInput) {
                fullNameInput.setSelection(fullNameInput.getText().length());
            } else if (v == availabilityTimeLayout) {
                availabilitySpinner.performClick();
            }
        } else {
            if (v == phoneNumberInput) {
                validatePhone();
            } else if (v == emailInput) {
                validateEmail();
            } else if (v == fullNameInput) {
                validateFullName();
            } else if (v == salaryInput || v == salaryLayout) {
                // Only an empty amount collapses the section; a typed amount keeps it open.
                if(salaryInput.getText().length() == 0) {
                    salaryHintLayout.setVisibility(View.VISIBLE);
                    salaryLayout.setVisibility(View.GONE);
                    salaryLayoutSeparate.setVisibility(View.VISIBLE);
                    negotiableLayout.setVisibility(View.GONE);
                    salaryHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }
        }
    }

    /**
     * Returns each row's holder to the pool before the rows are removed. The holder comes from the
     * row's tag, so every row must have been created by renderWorkExperiences.
     */
    private void clearWorkExperienceViews() {
        int childCount = workExperienceContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                WorkExpHolder holder = (WorkExpHolder) workExperienceContainer.getChildAt(i).getTag();
                workExpPool.release(holder);
            }
        }
        workExperienceContainer.removeAllViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the shared photo lists and cancels every request tagged with this fragment, so
        // no late reply touches the closed screen.
        unnamed.UploadPhotoManager.getInstance().clearAllLists();
        ApiManager.getRequestQueue().cancelAll(this);
    }

    /**
     * Fills the form from the saved job profile before bindListeners, so none of these values
     * count as an edit. educationId is only stored here; the following loadEducationTypes call in
     * JobApplyFormFragment$22 selects it in the spinner.
     */
    static void applyUserJobProfile(JobApplyFormFragment fragment, UserJobProfileModel model) {
        if (model.jobCategoryEducationId != null) {
            fragment.educationId = model.jobCategoryEducationId.intValue();
        }
        if (!StringUtils.isEmpty(model.fullname)) {
            fragment.fullNameInput.setText(model.fullname);
        }
        if (!StringUtils.isEmpty(model.email)) {
            fragment.emailInput.setText(model.email);
        }
        if (!StringUtils.isEmpty(model.phone)) {
            fragment.phoneNumberInput.setText(model.phone);
        }
        // A saved dose count selects the matching entry, since positions and counts are the same.
        if (model.vaccination != null && model.vaccination.intValue() >= 0) {
            fragment.vaccinationSpinner.setSelection(model.vaccination.intValue());
            fragment.vaccinationHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            ((LinearLayout.LayoutParams) fragment.vaccinationSpinner.getLayoutParams()).topMargin = CommonUtils.dpToPx(fragment.getContext(), 9);
            fragment.vaccinationSpinner.requestLayout();
        }
        if (!StringUtils.isEmpty(model.body)) {
            fragment.messageInput.setText(model.body);
            // Sets the counter directly, because the message watcher that normally updates it is
            // not bound yet.
            fragment.messageCountText.setText("(" + model.body.length() + "/1500)");
        }
        // A saved area id replaces the default before the area spinner is set up, so
        // setupPhoneArea searches for it.
        if (model.phoneAreaCode != 0) {
            fragment.phoneAreaCodeId = model.phoneAreaCode;
            fragment.phoneInputLayout.setVisibility(View.VISIBLE);
            fragment.phonePromptLayout.setVisibility(View.GONE);
            fragment.phoneAreas = RegionManager.AudioAttributesCompatParcelizer(fragment.getActivity().getApplicationContext()).getPhoneAreas();
            fragment.selectedPhoneArea = RegionManager.AudioAttributesCompatParcelizer(fragment.getActivity().getApplicationContext()).getPhoneArea(fragment.mRegionID);
            if (fragment.phoneAreas == null) {
                MetaDataManager.getInstance().getPhoneAreaCode(new JobApplyFormFragment$21(fragment));
            } else {
                fragment.setupPhoneArea();
            }
        }
        fragment.fullNameInput.setSelection(fragment.fullNameInput.getText().length());
        if (model.availabilityId != null) {
            fragment.availabilityId = model.availabilityId.intValue();
            // Availability ids 5, 10 and 15 map to the last three spinner entries
            if (model.availabilityId.intValue() < 5) {
                fragment.availabilitySpinner.setSelection(model.availabilityId.intValue());
            } else if (model.availabilityId.intValue() == 5) {
                fragment.availabilitySpinner.setSelection(4);
            } else if (model.availabilityId.intValue() == 10) {
                fragment.availabilitySpinner.setSelection(5);
            } else if (model.availabilityId.intValue() == 15) {
                fragment.availabilitySpinner.setSelection(6);
            }
            ((LinearLayout.LayoutParams) fragment.availabilitySpinner.getLayoutParams()).topMargin = CommonUtils.dpToPx(fragment.getContext(), 9);
            fragment.availabilitySpinner.requestLayout();
        }
        // The saved photo's id is kept, so submit sends it without a userKey or file name.
        if (model.profilePhoto != null && model.profilePhoto.getUrls() != null) {
            fragment.profilePhotoId = model.profilePhoto.getCorpJobPhotoId();
            fragment.userImage.loadImageUrl(model.profilePhoto.getUrls().standard);
            fragment.editUserPhotoHint.setVisibility(View.VISIBLE);
            fragment.addUserPhotoHint.setVisibility(View.GONE);
        }
        fragment.setupEmploymentTypes();
        if (model.yearsExpId != -2) {
            fragment.yearsExpId = model.yearsExpId;
            // Ids other than 99 select id + 1, so a saved 3 selects position 4. 99 selects the
            // last entry.
            if (model.yearsExpId != 99) {
                fragment.yearExperienceSpinner.setSelection(model.yearsExpId + 1);
            } else {
                NoDefaultSelectedSpinner yearExperienceSpinner = fragment.yearExperienceSpinner;
                yearExperienceSpinner.setSelection(yearExperienceSpinner.getAdapter().getCount() - 1);
            }
            ((LinearLayout.LayoutParams) fragment.yearExperienceSpinner.getLayoutParams()).topMargin = CommonUtils.dpToPx(fragment.getContext(), 9);
            fragment.yearExperienceSpinner.requestLayout();
            if (model.yearsExpId >= 0) {
                fragment.workExperienceLayout.setVisibility(View.VISIBLE);
                fragment.rootView.findViewById(R.id.work_experience_separate).setVisibility(View.VISIBLE);
                if (model.workExperiences != null && !model.workExperiences.isEmpty()) {
                    // Rows are built with isFromProfile true, which reads the dates in the
                    // profile's format with a time part.
                    fragment.workExperiences = model.workExperiences;
                    fragment.renderWorkExperiences(true);
                }
            } else {
                fragment.workExperienceLayout.setVisibility(View.GONE);
                fragment.workExperienceContainer.setVisibility(View.GONE);
                fragment.rootView.findViewById(R.id.work_experience_separate).setVisibility(View.GONE);
            }
        } else {
            fragment.workExperienceLayout.setVisibility(View.GONE);
            fragment.rootView.findViewById(R.id.work_experience_separate).setVisibility(View.GONE);
        }
        if (model.attachPhotos != null && !model.attachPhotos.isEmpty()) {
            // The list is replaced by the saved attachments; uploadAllPhotos then downloads them
            // into the folder so the shared picker can edit them.
            fragment.photos = model.attachPhotos;
            fragment.photoFolderPath = Environment.getExternalStorageDirectory().toString() + "/ExampleApp";
            File folder = new File(fragment.photoFolderPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            fragment.uploadAllPhotos();
            fragment.attachPhotoHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            fragment.attachPhotoHint.setCompoundDrawables(null, null, null, null);
            fragment.photoLayout.setVisibility(View.VISIBLE);
            for (PhotoModel photo : fragment.photos) {
                // Items are added with the flag set to false, unlike the true used when the strip
                // is rebuilt after picking.
                fragment.attachPhotoAdapter.add(new AttachPhotoItem(photo, fragment.photoClickListener, false, fragment,
                        fragment.mRegionID, fragment.mCountryId, fragment.photos.indexOf(photo)));
            }
            fragment.attachPhotoAdapter.notifyDataSetChanged();
            fragment.attachPhotoInfo.setText("(" + fragment.photos.size() + "/10)");
            if (fragment.attachPhotoAdapter.getItemCount() >= 10) {
                fragment.addAttachPhotoLayout.setVisibility(View.GONE);
            }
            fragment.updateAttachPhotoLayout();
        } else {
            // With no attachments there is no scan to wait for, so the loading dialog is closed
            // here; otherwise the scan callback closes it.
            fragment.dismissLoadingDialog();
        }
        fragment.bindListeners();
        // Cleared after binding; the later first availability callback also resets it through
        // availabilityFirstSelection.
        fragment.availabilityChanged = false;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_job_apply_form;
    }

    /**
     * One work-experience row and its two text views. The row's tag points back to this holder,
     * which lets clearWorkExperienceViews return it to the pool.
     */
    static final class WorkExpHolder {
        public TextView infoView;
        public TextView titleView;
        public View itemView;
    }

    /**
     * First button of the profile photo dialog: opens the single-photo picker again.
     */
    static final class JobApplyFormFragment$11 implements View.OnClickListener {
        private JobApplyFormFragment fragment;

        JobApplyFormFragment$11(JobApplyFormFragment jobApplyFormFragment) {
            this.fragment = jobApplyFormFragment;
        }

        public final void onClick(View view) {
            this.fragment.openSingleUploadPhotoList();
        }
    }

    /**
     * Second button of the profile photo dialog: clears the profile photo. profilePhotoId goes
     * back to -1, so submit leaves profilePhoto out, and the image shows a plain color.
     */
    static final class JobApplyFormFragment$19 implements View.OnClickListener {
        private JobApplyFormFragment fragment;

        JobApplyFormFragment$19(JobApplyFormFragment jobApplyFormFragment) {
            this.fragment = jobApplyFormFragment;
        }

        public final void onClick(View view) {
            this.fragment.photoUrl = null;
            this.fragment.photoCaption = null;
            this.fragment.profilePhotoId = -1;
            this.fragment.uploadFileName = null;
            this.fragment.userImage.loadImageRes(R.color.lgy);
            this.fragment.editUserPhotoHint.setVisibility(View.GONE);
            this.fragment.addUserPhotoHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the fetched dialing areas, copies them into a new list and builds the area spinner.
     * Failure only closes the loading dialog, so the spinner stays empty.
     */
    static final class JobApplyFormFragment$21 implements IResponseHandler {
        private JobApplyFormFragment fragment;

        JobApplyFormFragment$21(JobApplyFormFragment jobApplyFormFragment) {
            this.fragment = jobApplyFormFragment;
        }

        public final void onSuccess(int i, int i2, byte[] bArr, Object obj) {
            List list = (List) obj;
            this.fragment.dismissLoadingDialog();
            this.fragment.phoneAreas = new ArrayList();
            for (int i3 = 0; i3 < list.size(); i3++) {
                ((List) this.fragment.phoneAreas).add(list.get(i3));
            }
            this.fragment.setupPhoneArea();
        }

        public final void onFailure(int i, int i2, Exception exception, Object obj) {
            this.fragment.dismissLoadingDialog();
        }
    }

    /**
     * Reply to the saved-profile request. A profile fills the form through applyUserJobProfile;
     * null or failure falls back to initProfileFields. Both then load education silently, which
     * also hides the loading view.
     */
    static final class JobApplyFormFragment$22 implements IResponseHandler {
        private JobApplyFormFragment fragment;

        JobApplyFormFragment$22(JobApplyFormFragment jobApplyFormFragment) {
            this.fragment = jobApplyFormFragment;
        }

        public final void onSuccess(int i, int i2, byte[] bArr, Object obj) {
            UserJobProfileModel userJobProfileModel = (UserJobProfileModel) obj;
            if (this.fragment.isActive()) {
                if (userJobProfileModel != null) {
                    JobApplyFormFragment.applyUserJobProfile(this.fragment, userJobProfileModel);
                } else {
                    this.fragment.initProfileFields();
                }
                this.fragment.loadEducationTypes(true);
            }
        }

        public final void onFailure(int i, int i2, Exception exception, Object obj) {
            if (this.fragment.isActive()) {
                this.fragment.initProfileFields();
                this.fragment.dismissLoadingDialog();
                this.fragment.loadEducationTypes(true);
            }
        }
    }

    /**
     * Sorts photo items by ascending sortOrder, the index each had in photos. A null on either
     * side compares as equal.
     */
    static final class JobApplyFormFragment$24$4 implements Comparator {
        JobApplyFormFragment$24$4() {
        }

        public final int compare(Object obj, Object obj2) {
            PhotoItem first = (PhotoItem) obj;
            PhotoItem second = (PhotoItem) obj2;
            if (!(first == null || second == null)) {
                if (first.getSortOrder() > second.getSortOrder()) {
                    return 1;
                }
                if (first.getSortOrder() < second.getSortOrder()) {
                    return -1;
                }
            }
            return 0;
        }
    }


    /**
     * Handles one attachment download. A successful reply carries the local path as a string, and
     * a failure is passed on as null. Every reply counts toward the batch, so the final step runs
     * after the last reply, whatever its result.
     */
    static final class JobApplyFormFragment$24 implements IResponseHandler {
        final JobApplyFormFragment fragment;
        private PhotoModel photo;
        private ReviewPhotoDownloader stream;

        JobApplyFormFragment$24(JobApplyFormFragment jobApplyFormFragment, PhotoModel photoModel, ReviewPhotoDownloader byteStreams$FastByteArrayOutputStream) {
            this.fragment = jobApplyFormFragment;
            this.photo = photoModel;
            this.stream = byteStreams$FastByteArrayOutputStream;
        }

        @Override
        public void onSuccess(int statusCode, int codeId, byte[] body, Object result) {
            read((String) result);
        }

        @Override
        public void onFailure(int statusCode, int codeId, Exception exception, Object result) {
            read(null);
        }

        public final void read(String str) {
            Context activity = this.fragment.getActivity();
            if (this.fragment.isActive() && activity != null) {
                if (str != null) {
                    PhotoData photoData = new PhotoData();
                    photoData.caption = this.photo.caption;
                    photoData.uri = Uri.parse(str);
                    photoData.filename = str;
                    photoData.userKey = this.photo.userKey;
                    photoData.corpJobPhotoId = this.photo.corpJobPhotoId;
                    // The new item is looked up in MediaStore by path to get its id, which is 0 if
                    // the file is not indexed yet; the scan later sets the real id.
                    PhotoItem photoProbe = new PhotoItem(activity, activity.getContentResolver(), JobApplyFormFragment.access$10900(this.fragment, str), str);
                    photoProbe.setEditOnly(true);
                    photoProbe.setInserted(true);
                    // Marked edit-only, inserted and uploaded, so the picker treats it as an
                    // existing server photo and not as a new upload.
                    photoProbe.setUploaded(true);
                    photoProbe.setPhotoData(photoData);
                    photoProbe.setSortOrder(this.photo.pos);
                    // The path is added to the selected keys as well, matching how
                    // updateAttachPhotos marks uploaded photos.
                    unnamed.UploadPhotoManager.getInstance().selectedKeys.add(photoProbe.getFilePath());
                    unnamed.UploadPhotoManager.getInstance().photoItems.add(photoProbe);
                    unnamed.UploadPhotoManager.getInstance().setPhotoIndex(photoProbe);
                }
                // Scanning starts only when the counter equals the number of photos in fragment.photos,
                // so it runs once for the whole batch.
                if (++this.fragment.downloadedPhotoCount == this.fragment.photos.size()) {
                    final List arrayList = new ArrayList();
                    // Keep the photos in their original order before collecting paths to scan
                    Collections.sort(unnamed.UploadPhotoManager.getInstance().photoItems, new JobApplyFormFragment$24$4());
                    for (PhotoItem photoProbe : unnamed.UploadPhotoManager.getInstance().photoItems) {
                        arrayList.add(photoProbe.getFilePath());
                    }
                    final class ScanHandler implements MediaScannerConnection.OnScanCompletedListener, Runnable {
                        private JobApplyFormFragment$24 outer;
                        private List paths;

                        ScanHandler(JobApplyFormFragment$24 jobApplyFormFragment$24, List list) {
                            this.outer = jobApplyFormFragment$24;
                            this.paths = list;
                        }

                        public final void onScanCompleted(String str, Uri uri) {
                            if (this.outer.fragment.isActive()) {
                                // paths was built from photoItems in the same sorted order, so a
                                // path's index is also its item's index, and the item gets the
                                // MediaStore id found after scanning.
                                unnamed.UploadPhotoManager.getInstance().photoItems.get(this.paths.indexOf(str)).setPhotoId(JobApplyFormFragment.access$10900(this.outer.fragment, str));
                                // When the scan of the last path in the list reports back, the
                                // finish step is posted to the root view, where it runs on the UI
                                // thread.
                                if (str.equals(this.paths.get(this.paths.size() - 1))) {
                                    this.outer.fragment.rootView.post(this);
                                }
                            }
                        }

                        public final void run() {
                            if (this.outer.fragment.isActive()) {
                                this.outer.fragment.dismissLoadingDialog();
                                // Closes the loading dialog and clears the download folder set up
                                // in uploadAllPhotos.
                                ReviewPhotoDownloader.clearFolder();
                            }
                        }
                    }

                    MediaScannerConnection.scanFile(activity, (String[]) arrayList.toArray(new String[0]), null, new ScanHandler(this, arrayList));
                }
            }
        }
    }

    /**
     * Link span for the privacy text; opens the URL chosen in initView.
     */
    static final class JobApplyFormFragment$26 extends ClickableSpan {
        private JobApplyFormFragment fragment;
        private String url;

        JobApplyFormFragment$26(JobApplyFormFragment jobApplyFormFragment, String str) {
            this.fragment = jobApplyFormFragment;
            this.url = str;
        }

        public final void onClick(View view) {
            UrlOpener.openUrl(this.fragment.getActivity(), this.url);
        }
    }

    /**
     * Link span for the terms text; opens the URL chosen in initView.
     */
    static final class JobApplyFormFragment$27 extends ClickableSpan {
        private JobApplyFormFragment fragment;
        private String url;

        JobApplyFormFragment$27(JobApplyFormFragment jobApplyFormFragment, String str) {
            this.fragment = jobApplyFormFragment;
            this.url = str;
        }

        public final void onClick(View view) {
            UrlOpener.openUrl(this.fragment.getActivity(), this.url);
        }
    }

    /**
     * Verification-code callback. Only 492 is handled: it shows the phone length error and scrolls
     * to the phone field. Other values and null change nothing.
     */
    static final class JobApplyFormFragment$28 implements ImageLoadingTimeControllerListener<Integer> {
        private JobApplyFormFragment fragment;

        JobApplyFormFragment$28(JobApplyFormFragment jobApplyFormFragment) {
            this.fragment = jobApplyFormFragment;
        }

        public final void onCallback(Integer obj) {
            Number num = obj;
            if (num != null && num.intValue() == 492) {
                this.fragment.phoneErrorLayout.setVisibility(View.VISIBLE);
                this.fragment.phoneErrorText.setText(this.fragment.getString(R.string.phone_digit_not_enough));
                this.fragment.rootView.findViewById(R.id.separate).setVisibility(View.INVISIBLE);
                this.fragment.rootView.findViewById(R.id.phone_separate).setVisibility(View.GONE);
                this.fragment.scrollView.scrollTo(0, this.fragment.phoneLayoutBottom);
            }
        }
    }

    /**
     * OK button of the application-limit dialog: closes the activity.
     */
    static final class JobApplyFormFragment$29$5 implements View.OnClickListener {
        private JobApplyFormFragment$29 outer;

        JobApplyFormFragment$29$5(JobApplyFormFragment$29 jobApplyFormFragment$29) {
            this.outer = jobApplyFormFragment$29;
        }

        public final void onClick(View view) {
            this.outer.fragment.getActivity().finish();
        }
    }

    /**
     * Reply to the application request. true clears the shared photos, shows a toast and opens the
     * success screen with request 2, whose OK result closes this activity. false shows a snackbar
     * with the status code; null only closes the dialog.
     */
    static final class JobApplyFormFragment$29 implements IResponseHandler {
        final JobApplyFormFragment fragment;

        JobApplyFormFragment$29(JobApplyFormFragment jobApplyFormFragment) {
            this.fragment = jobApplyFormFragment;
        }

        public final void onSuccess(int i, int i2, byte[] bArr, Object obj) {
            Boolean bool = (Boolean) obj;
            if (this.fragment.isActive()) {
                if (this.fragment.loadingDialog != null) {
                    this.fragment.loadingDialog.dismiss();
                }
                if (bool != null) {
                    if (bool.booleanValue()) {
                        unnamed.UploadPhotoManager.getInstance().clearAllLists();
                        Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.job_successful_application_header), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(this.fragment.getActivity(), ApplyJobSuccessActivity.class);
                        // The success screen gets all of this form's arguments plus the flag
                        // saying whether the user just registered.
                        intent.putExtras(this.fragment.getArguments());
                        intent.putExtra("isNewUser", this.fragment.isNewUser);
                        this.fragment.startActivityForResult(intent, 2);
                        return;
                    }
                    new SnackbarBuilder(this.fragment.getContext(), this.fragment.rootView).show(Snackbar.LENGTH_LONG, this.fragment.getString(R.string.empty_api_error_message, Integer.valueOf(i)), null);
                }
            }
        }

        /**
         * Maps failure statuses to actions. -1 and 504 change the snackbar text. 471 shows a
         * dialog whose OK closes the screen. 481 shows the phone error. 485 and 486 start phone
         * verification. Every other status shows the generic message with its code.
         */
        public final void onFailure(int i, int i2, Exception exception, Object obj) {
            if (this.fragment.isActive()) {
                if (this.fragment.loadingDialog != null) {
                    this.fragment.loadingDialog.dismiss();
                }
                String string = this.fragment.getString(R.string.empty_api_error_message, Integer.valueOf(i));
                switch (i) {
                    case -1:
                        string = this.fragment.getString(R.string.empty_network_unavailable_message);
                        break;
                    case 471:
                        String limitMessage = this.fragment.getString(R.string.job_application_exceed_limit_error);
                        JobApplyFormFragment jobApplyFormFragment = this.fragment;
                        jobApplyFormFragment.showSingleConfirmButtonDialog(limitMessage, jobApplyFormFragment.getString(R.string.ok), new JobApplyFormFragment$29$5(this));
                        return;
                    case 481:
                        this.fragment.phoneErrorLayout.setVisibility(View.VISIBLE);
                        this.fragment.phoneErrorText.setText(this.fragment.getString(R.string.phone_digit_not_enough));
                        this.fragment.rootView.findViewById(R.id.separate).setVisibility(View.INVISIBLE);
                        this.fragment.rootView.findViewById(R.id.phone_separate).setVisibility(View.GONE);
                        this.fragment.scrollView.scrollTo(0, this.fragment.phoneLayoutBottom);
                        return;
                    case 485:
                    case 486:
                        JobApplyFormFragment.sendJobTypeEvent(this.fragment);
                        return;
                    case 504:
                        string = this.fragment.getString(R.string.alert_request_timeout);
                        break;
                    default:
                        break;
                }
                SnackbarBuilder valueHolder = new SnackbarBuilder(this.fragment.getContext(), this.fragment.rootView);
                valueHolder.setTextColor(R.color.w);
                valueHolder.setTextSize(16);
                valueHolder.setBackground(R.color.o);
                valueHolder.show(Snackbar.LENGTH_LONG, string, null);
            }
        }
    }

    /**
     * Delayed check posted by JobApplyFormFragment$8: shows the availability error if nothing was
     * chosen within the delay.
     */
    static final class JobApplyFormFragment$8$3 implements Runnable {
        private JobApplyFormFragment$8 outer;

        JobApplyFormFragment$8$3(JobApplyFormFragment$8 jobApplyFormFragment$8) {
            this.outer = jobApplyFormFragment$8;
        }

        public final void run() {
            // The error appears only if availabilityId is still -1 when the delayed check runs; any other
            // value by then suppresses it.
            if (this.outer.fragment.isActive() && this.outer.fragment.availabilityId == -1) {
                this.outer.fragment.rootView.findViewById(R.id.availability_time_error_layout).setVisibility(View.VISIBLE);
                this.outer.fragment.rootView.findViewById(R.id.availability_time_separate).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callback stored on the availability adapter; each call posts the check 200 ms later, so a
     * choice made in that time prevents the error.
     */
    static final class JobApplyFormFragment$8 implements GenericCallback {
        final JobApplyFormFragment fragment;

        JobApplyFormFragment$8(JobApplyFormFragment jobApplyFormFragment) {
            this.fragment = jobApplyFormFragment;
        }

        public final void onCallback(Object obj) {
            this.fragment.rootView.postDelayed(new JobApplyFormFragment$8$3(this), 200);
        }
    }
}
