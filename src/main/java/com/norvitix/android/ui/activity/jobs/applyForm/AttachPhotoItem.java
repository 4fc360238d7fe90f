/*
 * Recycler cell for one job attachment photo, or an invisible spacer when it has no PhotoModel.
 * Binding loads the image and shows a re-upload button while the photo has no positive
 * corpJobPhotoId. Tapping that button sends the photo as a multipart request on the shared Volley
 * queue. On a parsed response, the returned userKey, photoId and fileName are written into the
 * PhotoModel and mirrored into UploadPhotoManager's photoItems and selectedKeys. That either
 * updates the entry at this item's position or appends a new PhotoItem. Both network callbacks
 * check that the fragment is still active before touching views or shared state.
 */
package com.norvitix.android.ui.activity.jobs.applyForm;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.manager.CountryUrlMapping;
import com.norvitix.android.network.manager.UploadPhotoManager;
import com.norvitix.android.network.models.PhotoData;
import com.norvitix.android.network.models.job.PhotoModel;
import com.norvitix.android.network.multipart.MultiPartRequest;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoConstant;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoEditBaseActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtils;
import com.android.volley.Response;

public class AttachPhotoItem extends NorviTixRecyclerViewItem<AttachPhotoItem.photoItemViewHolder> {

    /**
     * Null marks this item as a spacer cell.
     */
    private PhotoModel photoItem;
    private View.OnClickListener onClickListener;
    /**
     * Tells whether urls.standard is a local file path (true) or a remote image reference (false).
     */
    private boolean isFile;
    private NorviTixSuperFragment mFragment;
    /**
     * Maps to the upload endpoint through CountryUrlMapping, and is also sent with the request
     * together with mCountryId.
     */
    private int mRegionID;
    private int mCountryId;
    /**
     * Index into UploadPhotoManager's photoItems; it stays 0 when the six-argument constructor is
     * used.
     */
    private int position;
    /**
     * Used only by spacer cells; a value of 0 or less leaves the recycled layout width as it is.
     */
    private int width;

    /**
     * Spacer constructor: photoItem stays null, so binding hides the cell.
     */
    public AttachPhotoItem(int width) {
        this.width = width;
    }

    public AttachPhotoItem(PhotoModel photoItem, View.OnClickListener onClickListener,
                           boolean isFile, NorviTixSuperFragment mFragment, int mRegionID, int mCountryId) {
        this.photoItem = photoItem;
        this.onClickListener = onClickListener;
        this.isFile = isFile;
        this.mFragment = mFragment;
        this.mRegionID = mRegionID;
        this.mCountryId = mCountryId;
    }

    public AttachPhotoItem(PhotoModel photoItem, View.OnClickListener onClickListener,
                           boolean isFile, NorviTixSuperFragment mFragment, int mRegionID, int mCountryId, int position) {
        this.photoItem = photoItem;
        this.onClickListener = onClickListener;
        this.isFile = isFile;
        this.mFragment = mFragment;
        this.mRegionID = mRegionID;
        this.mCountryId = mCountryId;
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cell_attachment_photo;
    }

    @Override
    protected photoItemViewHolder onCreateViewHolder(View view) {
        return new photoItemViewHolder(view);
    }

    /**
     * Holders are recycled between spacer and photo cells, so both branches rewrite the margin and
     * width of the photo's parent. The parent must be a FrameLayout with margin layout params, or
     * the casts fail.
     */
    @Override
    protected void onBindViewHolder(final photoItemViewHolder viewHolder) {
        if (photoItem == null) {
            // INVISIBLE rather than GONE, so the spacer still takes up its width in the row.
            viewHolder.itemView.setVisibility(View.INVISIBLE);
            ((ViewGroup.MarginLayoutParams) ((FrameLayout) viewHolder.photo.getParent()).getLayoutParams()).leftMargin = 0;
            if (this.width > 0)
                ((ViewGroup.MarginLayoutParams) ((FrameLayout) viewHolder.photo.getParent()).getLayoutParams()).width = this.width;
            viewHolder.photo.getParent().requestLayout();
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            ((ViewGroup.MarginLayoutParams) ((FrameLayout) viewHolder.photo.getParent()).getLayoutParams()).leftMargin = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 10);
            ((ViewGroup.MarginLayoutParams) ((FrameLayout) viewHolder.photo.getParent()).getLayoutParams()).width = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 95);
            viewHolder.photo.getParent().requestLayout();
            viewHolder.photo.setTag(photoItem);
            viewHolder.photo.setOnClickListener(onClickListener);

            // With null urls nothing is loaded into the image view.
            if (photoItem.urls != null) {
                if (isFile) {
                    viewHolder.photo.resize(viewHolder.imageWidth, viewHolder.imageHeight).loadImageUrl(Uri.fromFile(new File(photoItem.urls.standard)).toString());
                } else {
                    viewHolder.photo.resize(viewHolder.imageWidth, viewHolder.imageHeight).load(photoItem.urls, NetworkImageView.ORImageType.Job_Attachment_Photo);
                }
            }

            viewHolder.photo.setTag(photoItem);
            viewHolder.photo.setOnClickListener(onClickListener);
            // Reset on every bind, so a rebind while an upload is running hides the spinner.
            viewHolder.progressBar.setVisibility(View.GONE);
            // A corpJobPhotoId of 0 or less means the server has not yet assigned an id, so the
            // re-upload button is shown.
            if (photoItem.corpJobPhotoId <= 0) {
                viewHolder.reUpload.setVisibility(View.VISIBLE);
            } else {
                viewHolder.reUpload.setVisibility(View.GONE);
            }
            viewHolder.reUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding the button before the request starts stops a second upload being
                    // started from this view while one is running.
                    viewHolder.reUpload.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    uploadPhoto();
                }
            });
        }
    }

    /**
     * Builds the request URL from the JobUploadPhotoMeta method and the region's mapped host. The
     * file URI comes from urls.standard, and the fixed value 2 is passed along with the country
     * and region ids.
     */
    private void uploadPhoto() {
        MultiPartRequest request = new MultiPartRequest(UploadPhotoEditBaseActivity.buildApiUrl(UploadPhotoManager.UploadPhotoApiMethod.JobUploadPhotoMeta, CountryUrlMapping.mapping(mRegionID)), Uri.parse(photoItem.urls.standard),
                2, mCountryId, mRegionID, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Once the fragment is inactive the response is dropped entirely, including the
                // updates to UploadPhotoManager.
                if (mFragment.isActive()) {
                    viewHolder.progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            // getString and getInt throw JSONException when a key is missing.
                            // All keys are read before any field is assigned, so photoItem and
                            // the manager lists are not touched in that case.
                            String userKey = jsonObject.getString("userKey");
                            int photoId = jsonObject.getInt("photoId");
                            String fileName = jsonObject.getString("fileName");
                            // These fields are set only after all three keys have parsed.
                            photoItem.userKey = userKey;
                            photoItem.corpJobPhotoId = photoId;
                            photoItem.fileName = fileName;
                            PhotoData photoData = new PhotoData();
                            photoData.corpJobPhotoId = photoItem.corpJobPhotoId;
                            photoData.userKey = photoItem.userKey;
                            photoData.filename = photoItem.fileName;
                            photoData.uri = Uri.parse(photoItem.urls.standard);
                            // Updates the existing entry when position is inside the list,
                            // otherwise appends. For example, with 3 items, position 2 updates
                            // index 2, while position 3 creates a new PhotoItem.
                            if (position < unnamed.UploadPhotoManager.getInstance().photoItems.size()) {
                                unnamed.UploadPhotoManager.getInstance().photoItems.get(position).setPhotoData(photoData);
                                unnamed.UploadPhotoManager.getInstance().photoItems.get(position).setUploaded(true);
                                unnamed.UploadPhotoManager.getInstance().photoItems.get(position).setChecked(true);
                                unnamed.UploadPhotoManager.getInstance().photoItems.get(position).setChecked(true);
                                // The photo's urls.standard string serves as its selection key.
                                unnamed.UploadPhotoManager.getInstance().selectedKeys.add(photoItem.urls.standard);
                            } else {
                                // The media id comes from a MediaStore lookup and is 0 when no
                                // matching image is found.
                                PhotoItem item = new PhotoItem(mFragment.getContext(), mFragment.getActivity().getContentResolver(), getPhotoIdByUri(photoItem.urls.standard), photoItem.urls.standard);
                                item.setChecked(true);
                                item.setChecked(true);
                                item.setUploaded(true);
                                item.setPhotoData(photoData);
                                unnamed.UploadPhotoManager.getInstance().selectedKeys.add(photoItem.urls.standard);
                                unnamed.UploadPhotoManager.getInstance().photoItems.add(item);
                                // Called only after the item has been added to photoItems.
                                unnamed.UploadPhotoManager.getInstance().setPhotoIndex(item);
                            }

                        } catch (JSONException e) {
                            // A malformed response or a missing key puts the re-upload button
                            // back, so the user can retry.
                            e.printStackTrace();
                            viewHolder.reUpload.setVisibility(View.VISIBLE);
                        }
                    } finally {

                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error also restores the re-upload button, but only while the
                // fragment is active.
                if (mFragment.isActive()) {
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.reUpload.setVisibility(View.VISIBLE);
                }
            }
        });

        // Tagging the request with the fragment lets the queue cancel all of that fragment's
        // requests with cancelAll(tag).
        request.setTag(mFragment);
        ApiManager.getRequestQueue().add(request);
    }

    /**
     * Scans every image in MediaStore, newest date taken first, comparing column 1 of the
     * STORE_IMAGES projection with uri. It takes column 3 from the first match. The result is
     * parsed only when it matches RE_KEY; otherwise 0 is returned, as it is when the fragment is
     * inactive. The column indexes depend on the order of STORE_IMAGES.
     */
    private int getPhotoIdByUri(String uri) {
        if (!mFragment.isActive())
            return 0;
        String selectedImagePath = "";
        Cursor imageCursor = MediaStore.Images.Media.query(mFragment.getActivity().getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, UploadPhotoConstant.STORE_IMAGES, null, UploadPhotoConstant.SORT_BY_DATE_TAKEN_DESC);
        if (imageCursor != null) {
            while (imageCursor.moveToNext()) {
                if (uri.equals(imageCursor.getString(1))) {
                    selectedImagePath = imageCursor.getString(3);
                    break;
                }
            }
            // The cursor is closed whether or not a match was found.
            imageCursor.close();
        }
        if (selectedImagePath.matches(UploadPhotoConstant.RE_KEY)) {
            return Integer.parseInt(selectedImagePath);
        } else {
            return 0;
        }
    }

    /**
     * Resolves the cell's views once and fixes the image resize target at 95 by 134 dp.
     */
    public static class photoItemViewHolder extends NorviTixRecyclerViewHolder {
        private final NetworkImageView photo;
        private final ProgressBar progressBar;
        private final ImageView reUpload;
        private int imageWidth;
        private int imageHeight;

        public photoItemViewHolder(View v) {
            super(v);
            photo = (NetworkImageView) v.findViewById(R.id.cell_photo_item_imageview);
            imageWidth = CommonUtils.dpToPx(v.getContext(), 95);
            imageHeight = CommonUtils.dpToPx(v.getContext(), 134);
            progressBar = (ProgressBar) v.findViewById(R.id.cell_photo_item_progressBar);
            reUpload = (ImageView) v.findViewById(R.id.cell_photo_reupload);
        }

        @Override
        public void onViewRecycled() {
            // Drops the click listener so the recycled view no longer holds on to the old item's
            // listener.
            photo.setOnClickListener(null);
        }

    }
}
