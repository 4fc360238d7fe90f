/*
 * Runs the submit step of the media upload form, with the items kept in a shared upload manager
 * singleton. A submit click either returns RESULT_OK to the caller or saves the form and hands the
 * items to startUpload. Each item is then sent alone. One path posts the item's uri as a multipart
 * request and stores the returned file name. The other sends its file path through the video
 * uploader, with credentials from the fragment's media token, and stores a reference id. Each
 * success moves to the next index through showPhotoAt, and the last one leads to onPhotosLoaded,
 * which sends the photo data in one batch, then the videos, and ends in a success dialog; a
 * missing or rejected token makes the fragment reload and resumes submit through
 * onMediaTokenReady.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CountryUrlMapping;
import com.norvitix.android.network.manager.UploadPhotoManager;
import com.norvitix.android.network.models.ByteMediaTokenModel;
import com.norvitix.android.network.models.PhotoData;
import com.norvitix.android.network.multipart.MultiPartRequest;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.VideoUploader;

public class UploadPhotoEditActivity extends UploadPhotoEditBaseActivity {
    private ByteMediaTokenModel mediaToken;
    /**
     * Kept so the delayed upload steps can post their work on this view's handler.
     */
    private View submitView;
    /**
     * Created on the first video upload and reused; onUploadCancelled can only stop it once it
     * exists.
     */
    protected unnamed.VideoUploader videoUploader;
    /**
     * Set by createFragment; several methods cast it to UploadPhotoEditFragment, so it must be
     * that type.
     */
    protected UploadPhotoEditBaseFragment fragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        submitView = findViewById(R.id.submit);
        // With the shared flag clear the button reads as a publish action; with it set, the
        // layout's label stays and submit only returns a result.
        if (!unnamed.UploadPhotoManager.getInstance().isFlagSet()) {
            Button submitBtn = (Button) findViewById(R.id.submit);
            submitBtn.setText(R.string.publish_form_submit);
        }
        submitView.setOnClickListener(v-> {
            submit();
        });
    }

    public void submit() {
        prepareSubmit();
        // A single video item is enough to make the whole submit depend on a media token.
        boolean hasVideo = false;
        for (PhotoItem item : unnamed.UploadPhotoManager.getInstance().photoItems) {
            if (item.getMediaType() == PhotoItem.MediaType.VIDEO.value) {
                hasVideo = true;
                break;
            }
        }
        final int selectedPoiId = fragment.getPoiId();
        // A restaurant-only form with no restaurant chosen stops here and the fragment shows its
        // confirmation; nothing is uploaded.
        if (unnamed.UploadPhotoManager.getInstance().getRestaurant() == null && ((UploadPhotoEditFragment) fragment).isRestaurantOnly()) {
            ((UploadPhotoEditFragment) fragment).showConfirmation();
        } else if (hasVideo && getMediaToken() == null) {
            // videos need an upload token before they can be sent
            resetFragmentState();
        } else {
            List<PhotoItem> photoItems = unnamed.UploadPhotoManager.getInstance().photoItems;
            // Flag clear: the event is tracked, the form saved and uploading started. Flag set:
            // requests tagged with this activity are dropped and the caller gets RESULT_OK.
            if (!unnamed.UploadPhotoManager.getInstance().isFlagSet()) {
                // Stays empty unless the launching intent carried a GASource extra.
                String gaSource = "";
                if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("GASource")) {
                    gaSource = getIntent().getExtras().getString("GASource");
                }
                // Label example: region 5, POI 12 and source "home" give "CityID:5;
                // POIID:12;Sr:home".
                unnamed.AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.UserRelated.getGaTagName(),
                        GAActionNameEnum.UPLOADPHOTO.getGaTagName(),
                        "CityID:" + regionId + "; POIID:" + selectedPoiId + ";Sr:" + gaSource);
                // The fragment saves its form first, then the base class starts the upload chain
                // with the shared list.
                fragment.saveForm();
                startUpload(photoItems);
            } else {
                // Cancels every queued request tagged with this activity, such as the multipart
                // uploads from showPhotoImage.
                ApiManager.getRequestQueue().cancelAll(this);
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void showPhotoImage(List<PhotoItem> jsonList, int index) {

        // Runs 150 ms later on the submit view's handler; the check below drops the step if the
        // activity is closing by then.
        submitView.postDelayed(()->{
            if (isFinishing() || isDestroyed()) {
                return;
            }

            final List<PhotoItem> finalJsonList = jsonList;
            final int finalIndex = index;
            // Progress restarts at 0 for each item and is set to 100 once the server answers.
            setUploadProgress(0);
            PhotoData orig = jsonList.get(index).getPhotoData();
            // The endpoint depends on the region, mapped through CountryUrlMapping.
            String url = buildApiUrl(UploadPhotoManager.UploadPhotoApiMethod.UploadPhotoMeta, CountryUrlMapping.mapping(regionId));
            final MultiPartRequest request = new MultiPartRequest(url, orig.uri, response -> {
                if (!isFinishing()) {
                    setUploadProgress(100);
                    // Counts finished items, so after the second of 3 items setProgressText gets 2
                    // and 3.
                    int nextIndex = finalIndex + 1;
                    setProgressText(nextIndex, finalJsonList.size());
                    // Reached only for the last item, where nextIndex equals the list size. For
                    // example, with 3 items, the response for index 2 gives nextIndex 3. A JSON
                    // error here is reported as a failure and the flow stops.
                    if (nextIndex >= finalJsonList.size() && isUploading()) {
                        if((nextIndex == 1 || nextIndex == finalJsonList.size())) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The answer must hold a "file" object with a "fileName" string;
                                // if either is missing, a JSONException is thrown.
                                jsonObject = jsonObject.getJSONObject("file");
                                finalJsonList.get(finalIndex).setUploaded( true);
                                // The name is kept on the item's PhotoData, which uploadMedia
                                // later passes to uploadPhoto.
                                finalJsonList.get(finalIndex).getPhotoData().filename = jsonObject.getString("fileName");
                            } catch (JSONException ex) {
                                Log.e("Error", ex);
                                showUploadFailure(orig.uri, -1, isPdfPhoto(orig));
                                return;
                            }
                        }
                        // Flag set: the uploaded list replaces the shared list and the activity
                        // closes without the batch step. Otherwise onPhotosLoaded sends the batch.
                        if (unnamed.UploadPhotoManager.getInstance().isFlagSet()) {
                            unnamed.UploadPhotoManager.getInstance().photoItems = finalJsonList;
                            finish();
                        } else {
                            onPhotosLoaded(finalJsonList);
                        }
                    } else {
                        // For items other than the last, a JSON error is reported as a failure and the chain
                        // stops, because the next item is started only after the filename is
                        // stored.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            jsonObject = jsonObject.getJSONObject("file");
                            finalJsonList.get(finalIndex).setUploaded( true);
                            finalJsonList.get(finalIndex).getPhotoData().filename = jsonObject.getString("fileName");
                            showPhotoAt(finalJsonList, nextIndex);
                        } catch (JSONException ex) {
                            Log.e("Error", ex);
                            showUploadFailure(orig.uri, -1, isPdfPhoto(orig));
                        }
                    }
                }
            }, error -> {
                // A list shorter than the index shows no failure; the status is the HTTP code, or
                // -1 when no response came back.
                if (finalJsonList != null && finalJsonList.size() > finalIndex) {
                    PhotoData data = finalJsonList.get(finalIndex).getPhotoData();
                    if (!isFinishing()) {
                        showUploadFailure(data.uri, error.networkResponse != null ? error.networkResponse.statusCode : -1, isPdfPhoto(data));
                    }
                }
            });
            // This tag is what lets submit cancel these requests with cancelAll(this).
            request.setTag(this);
            ApiManager.getRequestQueue().add(request);
        }, 150);
    }

    @Override
    protected void onPhotosLoaded(List<PhotoItem> photoItems) {
        // Same restaurant-only check as submit, so a list that finishes uploading with no
        // restaurant chosen stops before the batch step.
        if (unnamed.UploadPhotoManager.getInstance().getRestaurant() == null && ((UploadPhotoEditFragment) fragment).isRestaurantOnly()) {
            return;
        }
        // An empty city id is passed; the city comes from regionId inside the upload calls.
        uploadMedia(fragment.getPoiId(), "", photoItems);
    }
    @Override
    protected UploadPhotoEditBaseFragment createFragment() {
        fragment = new UploadPhotoEditFragment();
        return fragment;
    }

    /**
     * Splits the items by media type, sends the photos' data in one uploadPhoto call and starts
     * the videos only after it succeeds; with no photos it goes straight to the video step.
     */
    private void uploadMedia(int poiId, String cityId, List<PhotoItem> photoItems) {
        // photos are uploaded first, videos afterwards

        if (!isShowingLoadingView()) {
            // Shown only once; the photo handlers below hide it again.
            showLoadingView(View.VISIBLE);
        }

        final List<PhotoItem> items = photoItems;
        final int poi = poiId;
        final String city = cityId;
        List<PhotoItem> photos = new ArrayList<>();
        final List<PhotoItem> videos = new ArrayList<>();
        for (PhotoItem item : photoItems) {
            // Anything not marked PHOTO counts as a video, so two photos and one video give lists
            // of size 2 and 1.
            if (item.getMediaType() == PhotoItem.MediaType.PHOTO.value) {
                photos.add(item);
            } else {
                videos.add(item);
            }

        }

        if (photos.size() > 0) {
            IResponseHandler onResponse = new IResponseHandler() {
                @Override
                public void onSuccess(int status, int method, byte[] response, Object msg) {
                    if (!isFinishing()) {
                        showLoadingView(View.GONE);
                        // The video step follows only a successful photo batch; after a photo
                        // failure the videos are not sent.
                        if (videos.size() > 0) {
                            onUploadFinished(poi, city, videos);
                        } else {
                            showSubmitSuccessDialog();
                        }
                    }
                }

                @Override
                public void onFailure(int status, int method, Exception error, Object errorResponse) {
                    if (!isFinishing()) {
                        showLoadingView(View.GONE);
                        PhotoData data;
                        // The failure is shown for the last item of the full input list, for
                        // example the third of 3; with no items nothing is shown.
                        int size = items.size() - 1;
                        if (size >= 0) {
                            data = items.get(size).getPhotoData();
                            showUploadFailure(data.uri, status, isPdfPhoto(data));
                        }
                    }
                }
            };
            List<PhotoData> jsonList = new ArrayList<>();

            for (PhotoItem item : photos) {
                jsonList.add(item.getPhotoData());
            }

            UploadPhotoManager.getInstance().uploadPhoto(poiId, cityId, jsonList, regionId, onResponse, this.toString());

        } else {
            // With no photos the videos go on directly; an empty list still reaches uploadVideo,
            // with no items.
            onUploadFinished(poi, city, videos);
        }
    }

    @Override
    protected void onUploadFinished(final int poi, final String city, final List<PhotoItem> videos) {
        // Only each video's PhotoData is sent.
        List<PhotoData> jsonList = new ArrayList<>();
        for (PhotoItem video: videos) {
            jsonList.add(video.getPhotoData());
        }
        UploadPhotoManager.getInstance().uploadVideo(jsonList, regionId, new IResponseHandler() {

            @Override
            public void onSuccess(int status, int method, byte[] response, Object obj) {
                if (!isFinishing()) {
                    // Success of this step ends in the same dialog as a photo batch with no
                    // videos.
                    showSubmitSuccessDialog();
                }
            }

            @Override
            public void onFailure(int status, int method, Exception error, Object obj) {
                if (!isFinishing()) {
                    // As in the photo handler, the last video in the list is named in the failure;
                    // an empty list shows nothing.
                    int size = videos.size() - 1;
                    if (size >= 0) {
                        PhotoData data = videos.get(size).getPhotoData();
                                 showUploadFailure(data.uri, status, isPdfPhoto(data));
                    }
                }
            }
        }, this);

    }


    @Override
    protected void showPhotoProgress(List<PhotoItem> uriList, int videoIndex) {
        // Runs 150 ms later on the submit view's handler, like showPhotoImage.
        submitView.postDelayed(()->{
            setUploadProgress(0);
            ByteMediaTokenModel jsHierarchy = getMediaToken();
            PhotoItem item = uriList.get(videoIndex);
            // With no token the item fails at once with status 504 and the chain stops.
            if (jsHierarchy == null) {
                showUploadFailure(item.getPhotoData().uri, 504, isPdfPhoto(item.getPhotoData()));
                return;
            }
            // The uploader is created once and reused, so onUploadCancelled can reach it.
            if (videoUploader == null) {
                videoUploader = new unnamed.VideoUploader(UploadPhotoEditActivity.this);
            }
            videoUploader.upload(item.getFilePath(),
                    jsHierarchy.getAccessKeyID(),
                    jsHierarchy.getSecretAccessKey(),
                    jsHierarchy.getSessionToken(),
                    TextUtils.isEmpty(jsHierarchy.getSpaceName()) ? (getResources().getBoolean(R.bool.is_production) ? "production" : "staging") : jsHierarchy.getSpaceName(),
                    (percent) -> {
                        // The percent arrives as a boxed number and is cut down to an int; the
                        // callback returns null as its result.
                        setUploadProgress(percent.intValue());
                        return null;
                    },
                    (data) -> {
                        if (!isFinishing()) {
                            // Success needs both the success extra and a non-empty ReferenceId; if
                            // either is missing, the error branch runs.
                            if (data.getBooleanExtra("success", false) && !TextUtils.isEmpty(data.getStringExtra("ReferenceId"))) {
                                uriList.get(videoIndex).getPhotoData().setReferenceVideoId(data.getStringExtra("ReferenceId"));
                                uriList.get(videoIndex).setUploaded(true);
                                int nextIndex = videoIndex + 1;
                                setProgressText(nextIndex, uriList.size());
                                // Example: with 2 videos, videoIndex 1 gives nextIndex 2 and ends
                                // the chain, while videoIndex 0 starts item 1 through showPhotoAt.
                                if (nextIndex >= uriList.size()) {
                                    // If uploading was turned off in the meantime, the last result
                                    // is stored on the item but nothing more happens.
                                    if (isUploading()) {
                                        if (unnamed.UploadPhotoManager.getInstance().isFlagSet()) {
                                            unnamed.UploadPhotoManager.getInstance().photoItems = uriList;
                                            finish();
                                        } else {
                                            onPhotosLoaded(uriList);
                                        }
                                    }
                                } else {
                                    showPhotoAt(uriList, nextIndex);
                                }
                            } else {
                                // Codes from 100003 to 100026 inclusive end the upload and reload
                                // the fragment, so submit runs again once onMediaTokenReady sees a
                                // token; any other code, the default -1 included, shows a failure.
                                long errorCode = data.getLongExtra("errorCode", -1);
                                if (errorCode < 100003 || errorCode > 100026) {
                                    // The long code is cast to int for showUploadFailure.
                                    showUploadFailure(item.getPhotoData().uri, (int) errorCode, isPdfPhoto(item.getPhotoData()));
                                } else {
                                    setUploading(false);
                                    resetFragmentState();

                                }
                            }
                        }
                        return null;
                    });
        }, 150);
    }

    @Override
    protected ByteMediaTokenModel getMediaToken() {
        // Read from the fragment on every call, so a token loaded after resetFragmentState is seen
        // by the next check.
        return ((UploadPhotoEditFragment)fragment).getMediaToken();
    }

    private void showSubmitSuccessDialog() {
        // The upload is marked as over before the dialog appears.
        setUploading(false);
        showSingleConfirmButtonDialog(getString(R.string.alert_submit_successfully), getString(R.string.alert_submit_approval), getString(R.string.alert_submit_leave), (d)->{
            // The confirm action empties the shared lists, clears Fresco's memory and disk caches
            // and restarts the home activity.
            if (!isFinishing()) {
                unnamed.UploadPhotoManager.getInstance().clearAllLists();
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                imagePipeline.clearMemoryCaches();
                imagePipeline.clearDiskCaches();
                imagePipeline.clearCaches();
                restartHomeActivity();

            }

        }, (d)->{
            // The other action resets the shared manager, sets the exit flag and leaves through
            // onBackPressed.
            unnamed.UploadPhotoManager.getInstance().reset();
            setExitUploadPhoto(true);
            onBackPressed();
        },true, R.drawable.a_common_tick);
    }


    @Override
    protected boolean hasChanges() {
        // Whether there are unsaved changes is decided by the fragment alone.
        return fragment.hasChanges();
    }

    // Set when a submit waits for a new media token (none yet, or the upload's expired).
    private boolean submitOnMediaToken;

    /**
     * Marks a submit as waiting, then reloads the fragment to get a fresh token; onMediaTokenReady
     * resumes the submit.
     */
    private void resetFragmentState() {
        submitOnMediaToken = true;
        ((UploadPhotoEditFragment) fragment).reload();
    }

    /** The fragment's token response arrived: a submit that waited for it goes on. */
    public void onMediaTokenReady() {
        // The flag is cleared before submit, so a submit that needs a token again can set it anew;
        // a call that finds no token leaves the wait in place.
        if (submitOnMediaToken && getMediaToken() != null) {
            submitOnMediaToken = false;
            submit();
        }
    }

    /** The open keyboard goes away before the form is read and sent. */
    private void prepareSubmit() {
        hideKeyboard();
    }

    @Override
    protected void onUploadCancelled() {
        // Does nothing if no video upload was ever started; multipart requests are not cancelled
        // here.
        if (videoUploader != null) {
            videoUploader.cancel();
        }
    }

    @Override
    protected void refreshForNewIntent() {

    }
}
