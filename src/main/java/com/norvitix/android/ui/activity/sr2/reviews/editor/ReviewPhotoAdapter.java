/*
 * Shows picked review photos as square thumbnails in a RecyclerView and uploads each photo that is
 * not yet uploaded as soon as its row is bound, if the network is up. Upload state lives in three
 * places that must agree: the item's uploaded flag, the shared selectedKeys set on
 * UploadPhotoManager, and this adapter's uploadingKeys set of paths with a request in flight. Each
 * upload request is built on a background executor and queued on the Volley request queue. Its
 * callbacks move back to the UI thread before touching views or sets, so this adapter changes both
 * sets only on the UI thread. A callback updates a row's views only if that row still shows the
 * same item.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.imagepipeline.core.DefaultExecutorSupplier;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.CountryEnum;
import com.norvitix.android.network.manager.CountryUrlMapping;
import com.norvitix.android.network.manager.UploadPhotoManager.UploadPhotoApiMethod;
import com.norvitix.android.network.multipart.MultiPartRequest;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoViewHolder;
import unnamed.UploadPhotoManager;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtils;
import com.android.volley.Response;
import com.norvitix.android.util.DeviceUtil;

public class ReviewPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every adapter instance; only its background executor is used here, to build upload
     * requests off the UI thread.
     */
    private static final DefaultExecutorSupplier defaultExecutorSupplier = new DefaultExecutorSupplier(3);
    /**
     * Application context, taken in the constructor and used for resources, network checks and the
     * thumbnail size.
     */
    private Context mContext;

    private List<PhotoItem> photoDataList;

    private int mRegionID;

    /**
     * Called from each row's click with the position captured at bind time; set it through
     * setItemClickListener before any row can be clicked.
     */
    private OnItemClickListener itemClickListener;

    /**
     * String form of the context passed to the constructor, set as the tag of every upload request
     * this adapter queues.
     */
    private final String tag;

    private int imageSize;

    /**
     * File paths whose upload request is in flight. A path is added when an upload starts and
     * removed in either callback. onBindViewHolder checks this set so that a rebind shows the
     * spinner instead of starting a second upload of the same file.
     */
    private final Set<String> uploadingKeys = new HashSet<>();

    public ReviewPhotoAdapter(Context context) {
        // The tag below is taken from the passed context, not from the application context kept
        // here.
        mContext = context.getApplicationContext();
        tag = context.toString();
        photoDataList = new ArrayList<>();
        // Side of the square thumbnail in pixels, from 64 passed through CommonUtils.dpToPx; it is
        // used for both width and height when loading.
        imageSize = CommonUtils.dpToPx(mContext, 64);
    }

    /**
     * The region id given here is only a starting value, because uploadPhoto replaces it with the
     * setting manager's region before each request.
     */
    public ReviewPhotoAdapter(Context context, int regionId) {
        this(context);
        mRegionID = regionId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PhotoViewHolder instances.
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        PhotoItem photo = photoDataList.get(position);
        // Thumbnails are loaded from the local file path, not from a remote URL.
        viewHolder.mPhotoImg
                .uriType(NetworkImageView.UriType.file)
                .resize(imageSize, imageSize)
                .loadImageUrl(photo.getFilePath());

        // A checked photo gets a border, a black background, 0.7 alpha and 2px padding. An
        // unchecked one has all four reset, because a recycled holder may still carry the previous
        // row's look.
        if (photo.isChecked()) {
            viewHolder.mPhotoImg.setBorder(true, 0);
            viewHolder.mPhotoImg.setBackgroundColor(mContext.getResources().getColor(android.R.color.black));
            viewHolder.mPhotoImg.setAlpha(0.7f);
            viewHolder.mPhotoImg.setPadding(2, 2, 2, 2);
            // Putting the path into the shared selectedKeys set makes the branch below treat a
            // checked photo like an uploaded one, so no upload is ever started for it from here.
            UploadPhotoManager.getInstance().selectedKeys.add(photo.getFilePath());
        } else {
            viewHolder.mPhotoImg.setBorder(false, 0);
            viewHolder.mPhotoImg.setBackgroundResource(0);
            viewHolder.mPhotoImg.setAlpha(1f);
            viewHolder.mPhotoImg.setPadding(0, 0, 0, 0);
        }

        // Progress is hidden first and shown again only for an in-flight upload, so a recycled
        // holder never keeps a stale spinner.
        viewHolder.progress.setVisibility(View.GONE);

        // The states are checked in priority order: done or selected (no controls), in flight
        // (spinner), otherwise upload now or, when offline, show retry. Example: an unchecked, not
        // yet uploaded photo bound while online reaches the last branch, and uploadPhoto starts
        // its request.
        if (photo.isUploaded() || UploadPhotoManager.getInstance().selectedKeys.contains(photo.getFilePath())) {
            viewHolder.reUpload.setVisibility(View.GONE);
        } else if (uploadingKeys.contains(photo.getFilePath())) {
            viewHolder.reUpload.setVisibility(View.GONE);
            viewHolder.progress.setVisibility(View.VISIBLE);
        } else {

            if (DeviceUtil.isNetworkAvailable(mContext)) {
                uploadPhoto(viewHolder, photo, position);
            } else {
                viewHolder.itemView.setClickable(true);
                viewHolder.reUpload.setVisibility(View.VISIBLE);
            }
        }

        // Both listeners capture this bind's position and item; onViewRecycled clears them when
        // the holder is recycled.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.itemClick(position, viewHolder.itemView);
            }
        });

        viewHolder.reUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadPhoto(viewHolder, photo, position);
            }
        });

    }

    private Bitmap centerCropBitmap(Bitmap bitmap) {
        if (bitmap.getWidth() >= bitmap.getHeight()){
            bitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth()/2 - bitmap.getHeight()/2, 0, bitmap.getHeight(), bitmap.getHeight());
        } else {
            bitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight()/2 - bitmap.getWidth()/2, bitmap.getWidth(), bitmap.getWidth());
        }
        return bitmap;
    }

    @Override
    public int getItemCount() {
        return photoDataList.size();
    }

    /**
     * True only if the holder still shows this exact item object. Example: a holder bound to item
     * A at position 3 and later rebound at position 10 reports 10. photoDataList.get(10) is not A,
     * so the result is false and a late callback for A leaves that row alone.
     */
    private boolean isBoundTo(PhotoViewHolder viewHolder, PhotoItem photoItem) {
        int current = viewHolder.getAdapterPosition();
        return current != RecyclerView.NO_POSITION && current < photoDataList.size() && photoDataList.get(current) == photoItem;
    }

    /**
     * Starts one upload. On the caller's thread the row switches to the spinner and the path is
     * recorded in uploadingKeys; the request is then built and queued on a background thread.
     * Nothing happens when offline or when position is past the end of UploadPhotoManager's
     * photoItems, since the success path indexes that list by the same position.
     */
    private void uploadPhoto(final PhotoViewHolder viewHolder, final PhotoItem photoItem, final int position) {

        if (!DeviceUtil.isNetworkAvailable(mContext) || position >= UploadPhotoManager.getInstance().photoItems.size()) {
            return;
        }

        viewHolder.reUpload.setVisibility(View.GONE);
        viewHolder.progress.setVisibility(View.VISIBLE);
        uploadingKeys.add(photoItem.getFilePath());
        defaultExecutorSupplier.forBackgroundTasks().execute(new Runnable() {
            @Override public void run() {
                // The region is read fresh on the background thread, so the URL follows the
                // current setting rather than the value given to the constructor.
                mRegionID = NorviTixApplication.getInstance().getSettingManager().getRegionId();
                if (photoItem != null) {
                    if (photoItem.getPhotoData() != null) {
                        // Posts the photo data's URI as a multipart body to the UploadPhotoMeta
                        // endpoint for the region's country.
                        MultiPartRequest multipartRequest = new MultiPartRequest(getApiUrl(UploadPhotoApiMethod.UploadPhotoMeta, CountryUrlMapping.mapping(mRegionID)), photoItem.getPhotoData().uri, new Response.Listener<String>() {
                            @Override public void onResponse(final String response) {
                                // Work moves to the UI thread before touching the set or any view.
                                UiThreadImmediateExecutorService.getInstance().execute(new Runnable() {
                                    @Override public void run() {
                                        // The path is removed before parsing, so it leaves the
                                        // in-flight set whether parsing succeeds or fails.
                                        uploadingKeys.remove(photoItem.getFilePath());
                                        try {
                                            JSONObject object = new JSONObject(response);
                                            JSONObject jsonObject = object.getJSONObject("file");
                                            // Expects a response shaped like
                                            // {"file":{"fileName":...}}. A JSONException skips
                                            // everything after this line, so the photo is not
                                            // marked uploaded and the retry control is shown.
                                            photoItem.getPhotoData().filename = jsonObject.getString("fileName");
                                            // Only the spinner is hidden here; the uploaded flag
                                            // set below keeps the retry control hidden on later
                                            // binds.
                                            if (isBoundTo(viewHolder, photoItem)) {
                                                viewHolder.progress.setVisibility(View.GONE);
                                            }
                                            // Checked again on the UI thread because the list may
                                            // have shrunk since the upload began. Adding the path
                                            // to selectedKeys as well makes every later bind skip
                                            // this photo.
                                            if (position < UploadPhotoManager.getInstance().photoItems.size()) {
                                                UploadPhotoManager.getInstance().photoItems.get(position).setUploaded(true);
                                                UploadPhotoManager.getInstance().selectedKeys.add(photoItem.getFilePath());
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            if (isBoundTo(viewHolder, photoItem)) {
                                                viewHolder.progress.setVisibility(View.GONE);
                                                viewHolder.reUpload.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                });

                            }
                        }, new Response.ErrorListener() {
                            @Override public void onErrorResponse(VolleyError volleyError) {
                                UiThreadImmediateExecutorService.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On a network or server error the path is freed, so the
                                        // next bind while online starts a new upload, and the row
                                        // offers retry if it still shows this item.
                                        uploadingKeys.remove(photoItem.getFilePath());
                                        if (isBoundTo(viewHolder, photoItem)) {
                                            viewHolder.progress.setVisibility(View.GONE);
                                            viewHolder.reUpload.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                        });

                        // Tagged with the context string so that this adapter's requests can be
                        // picked out of the queue by that tag.
                        multipartRequest.setTag(tag);
                        ApiManager.getRequestQueue().add(multipartRequest);
                    }
                }
            }
        });

    }

    /**
     * Builds the URL as endpoint plus method path, with the endpoint chosen by endpoint type.
     * OR_LEGACY, OR_V3 and OS_V2 use the country API endpoint, and OR_CDN uses the country CDN
     * endpoint. OS_LEGACY and OS_V3 use getOpenSnapDomain, and OS_LEGACY_CDN uses
     * getOpenSnapCdnEndpoint, so only the first four types depend on the country.
     */
    public String getApiUrl(ApiConstants.ApiMethod apiMethod, CountryEnum country) {
        final StringBuilder apiUrl = new StringBuilder();
        String endpoint = null;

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
            default:
                break;
        }
        apiUrl.append(endpoint);
        apiUrl.append(apiMethod.getPath());
        return apiUrl.toString();
    }

    public List<PhotoItem> getPhotoDataList() {
        return photoDataList;
    }

    /**
     * Stores the caller's list itself and calls no notify method, so the caller must notify the
     * adapter after replacing or changing the list.
     */
    public void setPhotoDataList(List<PhotoItem> photoDataList) {
        this.photoDataList = photoDataList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the position captured at bind time and the row's view.
     */
    public interface OnItemClickListener {
        public void itemClick(int pos, View view);
    }

    /**
     * Drops both click listeners so a recycled holder no longer refers to the previous row's item
     * and position.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder != null) {
            holder.itemView.setOnClickListener(null);
            if (holder instanceof PhotoViewHolder) {
                ((PhotoViewHolder) holder).reUpload.setOnClickListener(null);
            }
        }
    }
}
