/*
 * Shows local photos as square thumbnails and uploads each one as a multipart request. An upload
 * starts automatically when a row is bound with the network available, or otherwise through a
 * per-row upload button. Binding checks upload state in order: first the item's uploaded flag and
 * the shared PhotoSelection URL set, then this adapter's uploadingUrls for requests still in
 * flight. Requests are built on a shared background executor and added to the ApiManager queue,
 * and every response or error is posted back to the UI thread before it touches state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.imagepipeline.core.DefaultExecutorSupplier;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.CountryEnum;
import com.norvitix.android.network.manager.CountryUrlMapping;
import com.norvitix.android.network.manager.UploadPhotoManager;
import com.norvitix.android.network.multipart.MultiPartRequest;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so all adapter instances share one executor for building upload requests.
     */
    private static final DefaultExecutorSupplier EXECUTOR_SUPPLIER = new DefaultExecutorSupplier(3);
    /**
     * Derived from the creating Context's toString() and set as the tag of every upload request
     * this adapter queues, which groups those requests by that context.
     */
    private final String requestTag;
    private List<PhotoItem> photos;
    private Context appContext;
    private int countryId;
    private int thumbnailSize;
    private OnItemClickListener onItemClickListener;
    /**
     * Image URLs whose upload has started but not yet succeeded or failed. Binding checks this set
     * so it shows progress instead of starting a duplicate upload.
     */
    private final Set<String> uploadingUrls = new HashSet<String>();

    public UploadPhotoAdapter(Context context, int countryId) {
        // Keeps the application context rather than the passed one; the passed Context is
        // otherwise used only for requestTag.
        this.appContext = context.getApplicationContext();
        this.countryId = countryId;
        this.requestTag = context.toString();
        photos = new ArrayList<PhotoItem>();
        // edge length used to resize the thumbnails
        thumbnailSize = (Integer) CommonUtils.dispatch(new Object[]{appContext, 64}, -1099337556, 1099337559, 64);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.review_photo_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        PhotoItem photoItem = photos.get(position);
        photoViewHolder.photoView.uriType(NetworkImageView.UriType.file).resize(thumbnailSize, thumbnailSize).loadImageUrl
                (photoItem.getImageUrl());
        photoViewHolder.photoView.setBorder(photoItem.isSelected(), 0);
        // A selected row gets a dimmed, black-backed look, and its URL is recorded in the shared
        // selection set. Because of that, the check below treats a selected photo as done, and
        // binding never auto-uploads it.
        if (photoItem.isSelected()) {
            photoViewHolder.photoView.setBackgroundColor(appContext.getResources().getColor(android.R.color.black));
            photoViewHolder.photoView.setAlpha(0.7f);
            photoViewHolder.photoView.setPadding(2, 2, 2, 2);
            PhotoSelection.getInstance().selectedUrls.add(photoItem.getImageUrl());
        } else {
            photoViewHolder.photoView.setBackgroundResource(0);
            photoViewHolder.photoView.setAlpha(1.0f);
            photoViewHolder.photoView.setPadding(0, 0, 0, 0);
        }
        // The spinner is reset first because this holder may have been showing another item's
        // upload.
        photoViewHolder.progressView.setVisibility(View.GONE);
        // Upload state is decided in priority order. An uploaded or selected photo hides the
        // button. An in-flight upload shows the spinner. Anything else uploads now when online, or
        // shows the retry button when offline.
        if (photoItem.isUploaded() || PhotoSelection.getInstance().selectedUrls.contains(photoItem.getImageUrl())) {
            photoViewHolder.uploadButton.setVisibility(View.GONE);
        }
        else if (uploadingUrls.contains(photoItem.getImageUrl())) {
            photoViewHolder.uploadButton.setVisibility(View.GONE);
            photoViewHolder.progressView.setVisibility(View.VISIBLE);
        }
        else {
            if (DeviceUtil.isNetworkAvailable(this.appContext)) {
                startUpload(photoViewHolder, photoItem, position);
            } else {
                photoViewHolder.itemView.setClickable(true);
                photoViewHolder.uploadButton.setVisibility(View.VISIBLE);
            }
        }
        // Both listeners capture the position and item from bind time, and onViewRecycled clears
        // them. The listener field is dereferenced without a null check, so setOnItemClickListener
        // must be called before any row is clicked.
        photoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadPhotoAdapter.this.onItemClickListener.onItemClick(position, photoViewHolder.itemView);
            }
        });
        photoViewHolder.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadPhotoAdapter.this.startUpload(photoViewHolder, photoItem, position);
            }
        });
    }

    private Bitmap cropToSquare(Bitmap bitmap) {
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            Bitmap cropped = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - bitmap.getHeight() / 2, 0, bitmap.getHeight(), bitmap.getHeight
                    ());
            return cropped;
        }else{
            Bitmap cropped = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - bitmap.getWidth() / 2, bitmap.getWidth(), bitmap.getWidth());
            return cropped;
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Guards late upload callbacks against recycled rows. The holder must have a valid adapter
     * position inside photos, and the item there must be the same object, not merely an equal one.
     * For example, if the row now shows photo 5 when photo 2's upload finishes, the check fails
     * and the views are left alone.
     */
    private boolean isBoundTo(PhotoViewHolder holder, PhotoItem item) {
        int current = holder.getAdapterPosition();
        return current != RecyclerView.NO_POSITION && current < photos.size() && photos.get(current) == item;
    }

    private void startUpload(final PhotoViewHolder holder, PhotoItem photoItem, int position) {
        if (DeviceUtil.isNetworkAvailable(appContext)) {
            // The position must also index PhotoSelection.photoItems, because the success callback
            // marks that entry uploaded. With three items, position 3 returns without uploading or
            // changing the row.
            if (position >= PhotoSelection.getInstance().photoItems.size()) {
                return;
            }
            holder.uploadButton.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.VISIBLE);
            // Added before the background task runs, so a rebind in the meantime shows the spinner
            // rather than starting a second upload.
            uploadingUrls.add(photoItem.getImageUrl());
            // upload
            final PhotoItem item = photoItem;
            final int pos = position;
            final UploadPhotoAdapter img = this;
            EXECUTOR_SUPPLIER.forBackgroundTasks().execute(new Runnable() {
                @Override
                public void run() {
                    if (item != null && item.getUploadInfo() != null) {
                        // The target URL comes from buildUrl with the upload-meta method and the
                        // endpoint mapped from this adapter's country id. The file sent is the
                        // item's upload uri.
                        MultiPartRequest multipartRequest = new MultiPartRequest(buildUrl(UploadPhotoManager.UploadPhotoApiMethod
                                .UploadPhotoMeta, CountryUrlMapping.mapping(img.countryId)), item
                                .getUploadInfo().uri, new RequestListeners.ResponseListener() {
                            @Override
                            public void onResponse(Object response) {
                                handleResponse((String) response);
                            }

                            public void handleResponse(final String response) {
                                UiThreadImmediateExecutorService.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Cleared before parsing, so after a parse failure the URL
                                        // is no longer counted as in flight, and a later bind with
                                        // the network available starts the upload again.
                                        uploadingUrls.remove(item.getImageUrl());
                                        try {
                                            // The response must be a JSON object with a "file"
                                            // object containing "fileName"; that name is stored in
                                            // the item's upload info.
                                            JSONObject object = new JSONObject(response);
                                            JSONObject file = object.getJSONObject("file");
                                            item.getUploadInfo().filename = file.getString("fileName");
                                            if (isBoundTo(holder, item)) {
                                                holder.progressView.setVisibility(View.GONE);
                                            }
                                            // The index is rechecked because the shared list may
                                            // have shrunk while the request ran. The entry at pos,
                                            // not item itself, is the one flagged as uploaded.
                                            if (pos < PhotoSelection.getInstance().photoItems.size()) {
                                                PhotoSelection.getInstance().photoItems.get(pos).setUploaded(true);
                                                PhotoSelection.getInstance().selectedUrls.add(item
                                                        .getImageUrl());
                                            }
                                        } catch (JSONException e) {
                                            Log.e("Error", e);
                                            if (isBoundTo(holder, item)) {
                                                holder.progressView.setVisibility(View.GONE);
                                                holder.uploadButton.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                });
                            }
                        }, new RequestListeners.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                UiThreadImmediateExecutorService.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An error resets the row just as a malformed response
                                        // does, leaving the button for a manual retry.
                                        uploadingUrls.remove(item.getImageUrl());
                                        if (isBoundTo(holder, item)) {
                                            holder.progressView.setVisibility(View.GONE);
                                            holder.uploadButton.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                        });
                        multipartRequest.setTag(img.requestTag);
                        ApiManager.getRequestQueue().add(multipartRequest);
                    }
                }
            });
        }
    }

    public String buildUrl(ApiConstants.ApiMethod method, CountryEnum country) {
        StringBuilder urlBuilder = new StringBuilder();
        String apiEndPoint = null;
        // OR_LEGACY, OR_V3 and OS_V2 use the country's API endpoint, and OR_CDN uses its CDN
        // endpoint. OS_LEGACY and OS_V3 share one country-independent domain, and OS_LEGACY_CDN
        // has its own CDN endpoint. The method path is appended as is, with no separator added.
        switch (method.getEndpointType()) {
            case OR_LEGACY:
                apiEndPoint = ApiConstants.getNorviTixApiEndpoint(country);
                break;
            case OR_CDN:
                apiEndPoint = ApiConstants.getNorviTixApiCdnEndpoint(country);
                break;
            case OR_V3:
                apiEndPoint = ApiConstants.getNorviTixApiEndpoint(country);
                break;
            case OS_LEGACY:
                apiEndPoint = ApiConstants.getOpenSnapDomain();
                break;
            case OS_LEGACY_CDN:
                apiEndPoint = ApiConstants.getOpenSnapCdnEndpoint();
                break;
            case OS_V3:
                apiEndPoint = ApiConstants.getOpenSnapDomain();
                break;
            case OS_V2:
                apiEndPoint = ApiConstants.getNorviTixApiEndpoint(country);
                break;
        }

        urlBuilder.append(apiEndPoint).append(method.getPath());
        return urlBuilder.toString();
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    /**
     * Replaces the backing list by reference; this method sends no change notification to the
     * RecyclerView.
     */
    public void setPhotos(List<PhotoItem> photos) {
        this.photos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Detaching the listeners drops the closures over the old item, position and holder, so a
        // recycled row cannot trigger clicks or uploads for the photo it showed before.
        super.onViewRecycled(holder);
        if (holder != null) {
            holder.itemView.setOnClickListener(null);
            if (holder instanceof PhotoViewHolder) {
                ((PhotoViewHolder) holder).uploadButton.setOnClickListener(null);
            }
        }
    }

    /**
     * Receives the position captured when the row was bound, along with the row's item view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
