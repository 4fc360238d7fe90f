/*
 * Base screen for editing picked media and running a one-at-a-time upload overlay; subclasses
 * supply the fragment and the per-item upload work. initView saves a copy of each shared photo
 * item's data, keyed by file path, before the subclass fragment is attached, so a discard can put
 * those copies back. An upload starts at index 0 in showPhotoAt, which skips canceled items and
 * hands each remaining item to showPhotoImage or showPhotoProgress by media type. The uploading
 * flag blocks back navigation and a second start, and the progress and failure overlays hide the
 * toolbar while they are shown.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.CountryEnum;
import com.norvitix.android.network.models.ByteMediaTokenModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhotoData;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.SpanUtils;
import unnamed.DisplayUtils;
import unnamed.CommonUtils;
import unnamed.UrlOpener;
import com.norvitix.android.util.DeviceUtil;
import unnamed.UploadPhotoManager;
import unnamed.FileUtil;

public abstract class UploadPhotoEditBaseActivity extends NorviTixSuperActivity {

    /**
     * Set by startUpload and the retry button. Cleared by both cancel buttons and by showPhotoAt
     * when it stops on an unusable item. While it is true, onBackPressed does nothing and
     * startUpload returns early.
     */
    private boolean uploading;
    /**
     * Changed only through setExitUploadPhoto and returned to the caller as the IsExitUploadPhoto
     * extra.
     */
    private boolean exitUploadPhoto;
    private RelativeLayout progressLayout;
    private ProgressBar progressBar;
    private NetworkImageView photoView;
    private TextView uploadCountView;
    private View toolbar;
    // TNC link
    private TextView tncView;
    private TextView titleView;

    /**
     * Starts as the superclass mRegionID. initView replaces it with the "regionId" extra whenever
     * the intent has extras, falling back to mRegionID.
     */
    protected int regionId;

    /**
     * Copies taken in initView, keyed by file path. If two items share a path, the later item's
     * copy wins.
     */
    private Map<String, PhotoData> originalPhotoData = new HashMap<>();

    protected abstract void refreshForNewIntent();

    protected abstract UploadPhotoEditBaseFragment createFragment();

    /**
     * showPhotoAt calls exactly one of this or showPhotoImage for each item that is not canceled:
     * showPhotoImage when the media type equals PHOTO, and this hook otherwise.
     */
    protected abstract void showPhotoProgress(List<PhotoItem> photos, int index);

    /**
     * In this class it is called only when the skip-canceled path reaches the end of the list.
     */
    protected abstract void onPhotosLoaded(List<PhotoItem> photos);

    protected abstract void onUploadCancelled();

    protected abstract void showPhotoImage(List<PhotoItem> photos, int index);

    protected abstract ByteMediaTokenModel getMediaToken();

    protected abstract void onUploadFinished(int errorcode, String str, List<PhotoItem> photos);

    /**
     * Subclasses override this to report edits; only then can onBackPressed show the discard
     * dialog.
     */
    protected boolean hasChanges() {
        return false;
    }

    public UploadPhotoEditBaseActivity() {
        regionId = mRegionID;
    }

    /**
     * Returns the endpoint followed by the method path. OR_V3 and OS_V2 share the NorviTix API
     * endpoint, and OS_V3 shares the OpenSnap domain. An endpoint type not listed leaves endpoint
     * null, which StringBuilder appends as the text "null".
     */
    public static String buildApiUrl(ApiConstants.ApiMethod apiMethod, CountryEnum country) {
        String endpoint = null;
        // In the OpenSnap cases the country is ignored. For example, an OS_V3 method gives the
        // OpenSnap domain followed by the method's path.
        switch (apiMethod.getEndpointType()) {
            case OR_LEGACY:
                endpoint = ApiConstants.getNorviTixApiEndpoint(country);
                break;
            case OR_CDN:
                endpoint = ApiConstants.getNorviTixApiCdnEndpoint(country);
                break;
            case OR_V3:
                endpoint = ApiConstants.getNorviTixApiEndpoint(country);
                break;
            case OS_LEGACY:
                endpoint = ApiConstants.getOpenSnapDomain();
                break;
            case OS_LEGACY_CDN:
                endpoint = ApiConstants.getOpenSnapCdnEndpoint();
                break;
            case OS_V3:
                endpoint = ApiConstants.getOpenSnapDomain();
                break;
            case OS_V2:
                endpoint = ApiConstants.getNorviTixApiEndpoint(country);
                break;
        }
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(endpoint).append(apiMethod.getPath());
        return urlBuilder.toString();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are bound before showTermsLinks, which needs tncView. The snapshot is taken before
        // the fragment is attached, so it records the data as it was on entry.
        setContentView(R.layout.activity_upload_edit);
        toolbar = findViewById(R.id.toolbar);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        titleView = findViewById(R.id.page_title);
        // The layout's own title is kept when the manager's flag is set.
        if (!UploadPhotoManager.getInstance().isFlagSet()) {
            titleView.setText(getString(R.string.publish_form_title));
        }

        progressLayout = findViewById(R.id.progress_layout);
        progressBar = findViewById(R.id.progress_horizontal);
        photoView = findViewById(R.id.upload_photo);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the flag, hides the overlays and restores the toolbar. It notifies
                // the subclass before dropping every request queued under this activity as the
                // tag.
                uploading = false;
                showLoadingView(View.GONE);
                progressLayout.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                onUploadCancelled();
                ApiManager.getRequestQueue().cancelAll(UploadPhotoEditBaseActivity.this);
            }
        });
        uploadCountView = findViewById(R.id.upload_count);
        tncView = findViewById(R.id.tnc);
        showTermsLinks();

        // Builds a new PhotoData from each shared item's data so showDiscardDialog has something
        // to restore.
        for (PhotoItem photoItem : UploadPhotoManager.getInstance().photoItems) {
            originalPhotoData.put(photoItem.getFilePath(), new PhotoData(photoItem.getPhotoData()));
        }

        UploadPhotoEditBaseFragment uploadPhotoEditBaseFragment = createFragment();

        // The fragment receives the launching intent's extras as its arguments. regionId is read
        // after showTermsLinks has already used mRegionID.
        if (getIntent().getExtras() != null) {
            uploadPhotoEditBaseFragment.setArguments(getIntent().getExtras());
            regionId = getIntent().getExtras().getInt("regionId", mRegionID);
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.container, uploadPhotoEditBaseFragment).commit();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The first attached fragment must be an UploadPhotoEditFragment, or this cast throws
        // ClassCastException.
        UploadPhotoEditFragment fragment = (UploadPhotoEditFragment) getSupportFragmentManager().getFragments().get(0);
        fragment.refresh();
        refreshForNewIntent();
        // super.onNewIntent does not replace getIntent(), so later checks such as onBackPressed
        // still read the original intent's extras.
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // During an upload, back is ignored; the cancel button is the only way out of the overlay.
        if (uploading) {
            return;
        }

        // The discard dialog appears only when the caller asked for the check and hasChanges() is
        // true. With the base hasChanges(), that means never.
        if (!hasChanges() || !getIntent().getBooleanExtra("check_media_data_modified", false)) {
            finishWithResult();
        } else {
            showDiscardDialog();
        }
    }

    private void showDiscardDialog() {
        showChooseOperationDialog(getString(R.string.publish_form_back_desc),
                getString(R.string.publish_form_back_discard),
                getString(R.string.publish_form_back_cont_edit),
                v -> {
            // For each item, the matching snapshot is found by comparing file paths with equals.
            // Items with a null path, or with no saved entry, keep their current data.
            for (PhotoItem photoItem : UploadPhotoManager.getInstance().photoItems) {
                for (Map.Entry<String, PhotoData> original : originalPhotoData.entrySet()) {
                    if (photoItem.getFilePath() == null || !photoItem.getFilePath().equals(original.getKey())) {
                        continue;
                    }
                    photoItem.setPhotoData(original.getValue());
                }
            }
            finishWithResult();
        }, null, true);
    }

    private void finishWithResult() {
        // Every exit path reports RESULT_CANCELED with no_exit set to true.
        Intent intent = new Intent();
        intent.putExtra("no_exit", true);
        intent.putExtra("IsExitUploadPhoto", exitUploadPhoto);
        // The caller reads no_exit and IsExitUploadPhoto from
        // the extras.
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    protected void setExitUploadPhoto(boolean flag) {
        exitUploadPhoto = flag;
    }

    protected boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    protected void hideProgressLayout() {
        // The overlay is hidden 200 ms later instead of at once.
        progressLayout.postDelayed(() -> progressLayout.setVisibility(View.GONE), 200);
    }

    protected void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The token of any attached view in this window is enough; progressLayout is used
            // because it is always bound.
            manager.hideSoftInputFromWindow(progressLayout.getWindowToken(), 0);
        }
    }

    protected void startUpload(List<PhotoItem> photos) {
        // A null or empty list, or an upload already in progress, makes this a no-op.
        if (photos == null || photos.isEmpty() || uploading) {
            return;
        }
        uploading = true;
        // The maximum is fixed at 100, so values passed to setUploadProgress are read on a 0 to
        // 100 scale.
        progressBar.setMax(100);
        showPhotoAt(photos, 0);
    }

    protected void showPhotoAt(List<PhotoItem> photos, int currentPhotoIndex) {
        // Stops the run and clears uploading when the index is past the end, when the item, its
        // data or its uri is null, or when the activity is finishing. For example, index 3 on a
        // list of 3 items ends the run here.
        if (photos == null || photos.size() <= currentPhotoIndex || photos.get(currentPhotoIndex) == null || photos.get(currentPhotoIndex).getPhotoData() == null || photos.get(currentPhotoIndex).getPhotoData().uri == null || isFinishing()) {
            uploading = false;
            return;
        }
        // The name comes from the item's uri through the content resolver. It only decides between
        // the PDF icon and the image thumbnail.
        String name = photos.get(currentPhotoIndex).getPhotoData().uri != null ? FileUtil.getFileNameFromUri(photos.get(currentPhotoIndex).getPhotoData().uri, getContentResolver()) : FileUtil.getFileNameFromUri(Uri.parse(photos.get(currentPhotoIndex).getFilePath()), getContentResolver());
        // Any name containing ".pdf", in any case, gets the PDF icon instead of being loaded as an image.
        if (name.toLowerCase(Locale.ROOT).contains(".pdf")) {
            photoView.setImageResource(R.drawable.icon_job_pdf_icon);
        } else {
            // The same value from CommonUtils.dispatch is used for both the width and the height
            // of the thumbnail.
            photoView.uriType(NetworkImageView.UriType.file).fit().resize(((Integer) CommonUtils.dispatch(new Object[]{getApplicationContext(), Integer.valueOf(54)}, -1099337556, 1099337559, 54)).intValue(), ((Integer) CommonUtils.dispatch(new Object[]{getApplicationContext(), Integer.valueOf(54)}, -1099337556, 1099337559, 54)).intValue()).loadImageUrl(photos.get(currentPhotoIndex).getFilePath());
        }
        int photoCount = photos.size();
        // The counter shows the zero-based index, so the first of 4 items reads "0/4".
        setProgressText(currentPhotoIndex, photoCount);

        // skip to the next item if this one is canceled
        if (photos.get(currentPhotoIndex).isCanceled()) {
            // Runs of canceled items recurse one call per item. For example, with 3 items where
            // item 2 is canceled, the call for index 2 goes straight to onPhotosLoaded.
            int nextPhotoIndex = currentPhotoIndex + 1;
            if (nextPhotoIndex < photoCount) {
                showPhotoAt(photos, nextPhotoIndex);
            } else {
                onPhotosLoaded(photos);
            }
            return;
        }

        if (photos.get(currentPhotoIndex).getMediaType() == PhotoItem.MediaType.PHOTO.value) {
            showPhotoImage(photos, currentPhotoIndex);
        } else {
            showPhotoProgress(photos, currentPhotoIndex);
        }
        // The status bar color and the toolbar are changed only for items that reach a subclass
        // hook, not for skipped ones.
        setStatusBarColor(getResources().getColor(R.color.br));
        progressLayout.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the progress overlay with the failure overlay, showing a thumbnail, a cancel
     * button, a retry button and an error message.
     */
    protected void showUploadFailure(Uri uri, int errorcode, boolean isPdf) {
        progressLayout.setVisibility(View.GONE);
        showLoadingView(View.GONE);
        // The thumbnail is 54 dp converted to pixels, used as both width and height.
        int diameter = (int) CommonUtils.dpToPxFloat(getApplicationContext(), 54);
        RelativeLayout failLayout = findViewById(R.id.fail_layout);
        NetworkImageView failPhoto = failLayout.findViewById(R.id.fail_upload_photo);
        if (isPdf) {
            failPhoto.resize(diameter, diameter).setImageResource(R.drawable.icon_job_pdf_icon);
        } else {
            // A non-PDF failure needs a non-null uri, because its string form is loaded as the
            // thumbnail.
            failPhoto.uriType(NetworkImageView.UriType.file).resize(diameter, diameter).loadImageUrl(uri.toString());
        }
        failLayout.findViewById(R.id.fail_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fail-cancel returns to the editor: it clears uploading, restores the toolbar and
                // sets the status bar back to the w color.
                uploading = false;
                failLayout.setVisibility(View.GONE);
                setStatusBarColor(getResources().getColor(R.color.w));
                toolbar.setVisibility(View.VISIBLE);
            }
        });
        failLayout.findViewById(R.id.retry).setOnClickListener(v -> {
            uploading = false;
            // Retry restarts at index 0 of the manager's full item list, not the list given to
            // startUpload. The progress bar is reset to 0 first.
            List<PhotoItem> photos = UploadPhotoManager.getInstance().photoItems;
            if (!uploading && photos.size() != 0) {
                uploading = true;
                setUploadProgress(0);
                progressBar.setMax(100);
                showPhotoAt(photos, 0);
                progressLayout.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.GONE);
                toolbar.setVisibility(View.INVISIBLE);
            }
        });
        TextView errorHint = failLayout.findViewById(R.id.error_hint);
        // No network takes priority over the error code. After that, -1 gives the generic failure
        // text, and any other code is formatted into the message, so 500 shows the status text
        // with 500.
        if (!DeviceUtil.isNetworkAvailable(getApplicationContext())) {
            errorHint.setText(R.string.empty_network_unavailable_message);
        } else if (errorcode == -1) {
            errorHint.setText(R.string.write_review_upload_failed);
        } else {
            errorHint.setText(getString(R.string.write_review_upload_failed_status, errorcode));
        }
        failLayout.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.INVISIBLE);
        setStatusBarColor(getResources().getColor(R.color.br));
    }

    protected boolean isPdfPhoto(PhotoData photoData) {
        // Both filename and caption must contain ".pdf", and the check is case-sensitive, unlike
        // the lowercase check in showPhotoAt. A null photoData gives false.
        return photoData != null && photoData.filename.contains(".pdf") && photoData.caption.contains(".pdf");
    }

    protected void setUploadProgress(int progress) {
        progressBar.setProgress(progress);
    }

    protected void setProgressText(int currentIndex, int total) {
        // Shown as the plain index and total joined by a slash, with no formatting.
        uploadCountView.setText(currentIndex + "/" + total);
    }

    public void hideSubmitLayout() {
        findViewById(R.id.submit_layout).setVisibility(View.GONE);
    }

    public void showSubmitLayout() {
        findViewById(R.id.submit_layout).setVisibility(View.VISIBLE);
    }

    protected boolean isProgressVisible() {
        return progressLayout.getVisibility() == View.VISIBLE;
    }

    private void showTermsLinks() {
        getIntent().getBooleanExtra("generalEntry", false);
        // The country comes from mRegionID, because this runs before initView reads the regionId
        // extra.
        CountryModel countryModel = RegionManager.getInstance(getApplicationContext()).getCountryModel(mRegionID);
        List<SpanUtils.ClickableItem> atSpans = new ArrayList<>();
        // The links are looked up in each country's URL maps using this localized string as the
        // key.
        String lang = getString(R.string.name_lang_dict_key);
        // SpanUtils is given the resource text and makes the guidelines and terms labels inside it
        // clickable.
        tncView.setText(R.string.publish_form_guidelines_and_tnc);
        ClickableSpan mTncClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Clicks do nothing when the country model, its URL map or the entry for this
                // language is missing or empty.
                if (countryModel == null || countryModel.materialGuidelinesUrl == null || TextUtils.isEmpty(countryModel.materialGuidelinesUrl.get(lang))) {
                    return;
                }
                UrlOpener.openUrl(UploadPhotoEditBaseActivity.this, countryModel.materialGuidelinesUrl.get(lang));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Sets the link color to dgy after the default ClickableSpan styling.
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.dgy));
            }
        };
        atSpans.add(new SpanUtils.ClickableItem(mTncClickableSpan, getString(R.string.publish_guidelines), R.color.dgy));
        ClickableSpan mTncClickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (countryModel == null || countryModel.tncUrl == null || TextUtils.isEmpty(countryModel.tncUrl.get(lang))) {
                    return;
                }
                UrlOpener.openUrl(UploadPhotoEditBaseActivity.this, countryModel.tncUrl.get(lang));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.dgy));
            }
        };
        atSpans.add(new SpanUtils.ClickableItem(mTncClickableSpan2, getString(R.string.short_review_detail_dialog_tnc), R.color.dgy));

        SpanUtils.setClickableText(tncView, tncView.getText().toString(), atSpans);
        // A transparent highlight means a tapped link shows no colored selection box.
        tncView.setHighlightColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
    }
}
