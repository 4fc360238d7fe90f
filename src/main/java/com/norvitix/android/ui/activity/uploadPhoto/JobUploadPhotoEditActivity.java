/*
 * Drives the job-attachment edit screen. On start it hides the count row and stores copies of the
 * shared photo list. Uploads are chained: showPhotoImage sends the photo at an index as a
 * multipart request, writes the returned fileName, photoId and userKey into that photo, then
 * passes the next index to showPhotoAt. When the chain ends, onPhotosLoaded puts the list back
 * into the shared manager, sets result 3 and finishes. Pressing back instead copies the stored
 * captions onto the shared list, undoing caption edits made since initView.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.manager.CountryUrlMapping;
import com.norvitix.android.network.manager.UploadPhotoManager;
import com.norvitix.android.network.multipart.MultiPartRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


public class JobUploadPhotoEditActivity extends UploadPhotoEditActivity {

    /**
     * Filled only in initView and read only in onBackPressed. Because it holds copies, caption
     * edits made through the shared list do not reach it, so it keeps the captions from when the
     * screen opened.
     */
    private List<PhotoItem> originalPhotos = new ArrayList<PhotoItem>();

    @Override
    public void initView(Bundle state) {
        super.initView(state);

        // hide count
        TextView view = (TextView) findViewById(R.id.count);
        ((View) view.getParent()).setVisibility(View.GONE);

        // backup current photos
        for (PhotoItem photo : unnamed.UploadPhotoManager.getInstance().photoItems) {
            if (photo != null) {
                // Stores a new PhotoItem built from the photo, not the photo instance held in the
                // shared list.
                originalPhotos.add(new PhotoItem(photo));
            }
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Set after super.initTitleBar so this title replaces any title the base class set.
        setTitle(R.string.job_application_form_attachments_header);
    }

    @Override
    protected final UploadPhotoEditBaseFragment createFragment() {

        // Also stored in the inherited fragment field, so the activity keeps a reference to the
        // same instance it returns.
        fragment = new JobUploadPhotoEditFragment(); // new instance
        return fragment;
    }

    @Override
    protected final void showPhotoImage(
            final List<PhotoItem> photos, final int index) {
        // The URL comes from the JobUploadPhotoMeta method and the region mapped by
        // CountryUrlMapping. Only the photo at index is sent, with 2, mCountryId and mRegionID
        // passed through unchanged.
        final String url =
                buildApiUrl(UploadPhotoManager.UploadPhotoApiMethod.JobUploadPhotoMeta, CountryUrlMapping.mapping(mRegionID));
        // Captured so the anonymous listeners can reach the activity, because this inside them
        // refers to the listener.
        final JobUploadPhotoEditActivity activity = this;
        final Request<String> request = new MultiPartRequest(url,
                photos.get(index).getPhotoData().uri, 2, mCountryId, mRegionID,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        String response = (String) result;
                        // The reply can arrive after the screen has started closing. Returning
                        // here stops photo data, the next upload and the result from being changed
                        // on a finishing activity.
                        if (activity.isFinishing()) {
                            return;
                        }

                        // current is one past index, so photos.get(current - 1) is the photo just
                        // sent. Example: with 3 photos and index 0, current is 1 and 1 < 3, so
                        // photo 0 gets its reply data and showPhotoAt(photos, 1) follows.
                        final int current = index + 1;
                        // Continues while photos remain, or whenever
                        // isUploading() returns false. Otherwise the last reply
                        // is handled below and the list is returned.
                        if (current < photos.size() || !activity.isUploading()) {
                            try {
                                JSONObject json = new JSONObject(response);
                                PhotoItem photo = photos.get(current - 1);
                                photo.setUploaded(true);
                                // getString and getInt throw JSONException when a key is missing
                                // or has the wrong type, and that jumps to the catch below.
                                photo.getPhotoData().filename =
                                    json.getString("fileName");
                                photo.getPhotoData().corpJobPhotoId =
                                    json.getInt("photoId");
                                photo.getPhotoData().userKey = json.getString("userKey");

                                // upload the next photo
                                activity.showPhotoAt(photos, current);
                            } catch (JSONException e) {
                                // malformed response is reported as an upload failure
                                activity.showUploadFailure(photos.get(index).getPhotoData().uri, -1, activity.isPdfPhoto(photos.get(index).getPhotoData()));
                            }
                        } else {
                            // Example: with one photo, index 0 and isUploading() true, current is
                            // 1, which equals size. That photo's data is filled in, and then the
                            // list is handed back.
                            if (current == 1 || current == photos.size()) {
                                try {
                                    JSONObject json = new JSONObject(response);
                                    PhotoItem photo = photos.get(current - 1);
                                    photo.getPhotoData().filename =
                                        json.getString("fileName");
                                    photo.getPhotoData().corpJobPhotoId =
                                        json.getInt("photoId");
                                    photo.getPhotoData().userKey = json.getString("userKey");
                                    photo.setUploaded(true);
                                } catch (JSONException e) {
                                    // malformed response is reported as an upload failure
                                    activity.showUploadFailure(photos.get(index).getPhotoData().uri, -1, activity.isPdfPhoto(photos.get(index).getPhotoData()));
                                    // Returning here skips onPhotosLoaded, so a reply that fails
                                    // to parse never finishes the screen with result 3.
                                    return;
                                }
                            }
                            // Runs once the reply parsed, so the list is handed back at this
                            // point.
                            activity.onPhotosLoaded(photos);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError volleyError) {
                        if (activity.isFinishing()) {
                            return; // do nth
                        }

                        // Stays -1 when the error carries no HTTP response, for example a timeout
                        // or no connection. Otherwise it takes the server's status code.
                        int code = -1;
                        if (volleyError.networkResponse != null) {
                            code = volleyError.networkResponse.statusCode;
                        }
                        activity.showUploadFailure(photos.get(index).getPhotoData().uri, code, activity.isPdfPhoto(photos.get(index).getPhotoData()));
                    }
                });
        // Tagging with the activity lets every request from this screen be cancelled together
        // through the queue's cancelAll with this tag.
        request.setTag(this);
        ApiManager.getRequestQueue().add(request);
    }

    @Override
    protected final void onPhotosLoaded(List<PhotoItem> photos) {
        // The shared manager gets this same list object, so the caller sees the uploaded flags and
        // the data from the server.
        unnamed.UploadPhotoManager.getInstance().photoItems = photos;
        setResult(3);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_continue, menu);
        // Returning true makes the inflated continue menu visible.
        return true;
    }

    @Override
    public void onBackPressed() {
        // super runs first. The caption restore below still acts on the shared list, which
        // outlives this activity.
        super.onBackPressed();

        // restore original captions
        for (PhotoItem newPhoto : unnamed.UploadPhotoManager.getInstance().photoItems) {
            if (newPhoto != null) {
                if (newPhoto.getPhotoData() != null) {
                    for (final PhotoItem oldPhoto : originalPhotos) {
                        if (oldPhoto != null) {
                            if (oldPhoto.getPhotoData() != null) {
                                // Photos are matched by file path.
                                // TextUtils.equals treats two nulls as equal. Only the first match
                                // is used.
                                if (TextUtils.equals(newPhoto.getFilePath(), oldPhoto.getFilePath())) {
                                    newPhoto.getPhotoData().caption = oldPhoto.getPhotoData().caption;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
