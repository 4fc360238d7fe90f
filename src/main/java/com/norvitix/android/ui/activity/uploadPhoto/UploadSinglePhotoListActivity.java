/*
 * A one-photo version of the upload picker. Instead of collecting a selection, it uploads the
 * chosen photo right away as a multipart request and finishes with the server's file name. A tap
 * on a photo, the next action and addItemAndProceed all lead to uploadPhoto. On success the result
 * carries mPhotoName and mPhotoUrl. A parse or network failure ends with RESULT_CANCELED and no
 * extras.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.manager.CountryUrlMapping;
import com.norvitix.android.network.manager.UploadPhotoManager;
import com.norvitix.android.network.multipart.MultiPartRequest;
import com.belritec.util.Log;

import org.json.JSONException;
import org.json.JSONObject;


public class UploadSinglePhotoListActivity extends UploadPhotoListActivity {

    @Override
    public void onResume() {
        super.onResume();
        // Looks up the grid by id and does nothing if it is missing or holds another adapter type.
        // Each photo view's tag holds its PhotoItem, and a tap uploads that item.
        RecyclerView rv = findViewById(R.id.recycler_view);
        if (rv != null) {
            RecyclerView.Adapter recyclerAdapter = rv.getAdapter();
            if (recyclerAdapter instanceof UploadPhotoListingAdapter) {
                ((UploadPhotoListingAdapter) recyclerAdapter).setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getTag() instanceof PhotoItem) {
                            uploadPhoto((PhotoItem) view.getTag());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void addItemAndProceed(PhotoItem photoItem) {
        uploadPhoto(photoItem);
    }

    @Override
    protected int getMaxPhotoCount() {
        // Caps the inherited selection limit at one photo.
        return 1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Next uploads the first held photo. Every menu item, not only next, returns true, so no
        // item selection reaches the base class.
        int id = item.getItemId();
        if (id == R.id.action_next) {
            if (!photoDataHolder.photoItems.isEmpty()) {
                uploadPhoto(photoDataHolder.photoItems.get(0));
            }
            return true;
        }

        return true;
    }

    protected void uploadPhoto(final PhotoItem item) {

        // A null item or file path is ignored, and the loading view is not shown.
        if (item != null && item.getFilePath() != null) {
            // show progress spinner / screen
            showLoadingView(View.VISIBLE);

            // The endpoint is chosen by the region mapped from mRegionID.
            String url = UploadPhotoEditActivity.buildApiUrl(UploadPhotoManager.UploadPhotoApiMethod.UploadPhotoMeta, CountryUrlMapping.mapping(mRegionID));

            MultiPartRequest multipartRequest = new MultiPartRequest(url, Uri.parse(item.getFilePath()), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Skips the result if the activity is already finishing, so setResult and
                    // finish are not called twice.
                    if (!isFinishing()) {
                        // If the response cannot be parsed, fileName stays empty. The finally
                        // block then returns RESULT_CANCELED with no extras.
                        String fileName = "";
                        boolean parsed = false;
                        try {
                            JSONObject resultObject = new JSONObject(response);
                            JSONObject fileObject = resultObject.getJSONObject("file");
                            fileName = fileObject.getString("fileName");
                            parsed = true;
                        } catch (JSONException e) {
                            Log.e("Error", e);

                        } finally {
                            Intent data = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("mPhotoName", fileName);
                            // The local file path is returned, not a server URL.
                            bundle.putString("mPhotoUrl", item.getFilePath());
                            data.putExtras(bundle);
                            if (parsed) {
                                setResult(Activity.RESULT_OK, data);
                            } else {
                                setResult(Activity.RESULT_CANCELED);
                            }
                            finish();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError VolleyError) {

                    // upload failed, return without data
                    if (!isFinishing()) {
                        // Any upload error cancels without extras.
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                }
            });
            // Tags the request with this activity, which is the key Volley's cancelAll(tag)
            // matches on.
            multipartRequest.setTag(this);
            ApiManager.getRequestQueue().add(multipartRequest);
        }
    }
}
