/*
 * Restores saved review drafts from the app's files directory and rebuilds their styled text.
 * loadReviewDraft reads Reviews/<id>/review.json on an AsyncTask, builds a ReviewDetail and
 * reports it through ReviewDetailCallback. The applySpans methods then turn the stored emoji and
 * device-image records into ImageTarget entries in pendingTargets. loadNextTarget starts the head
 * of that queue, and every finished or failed load goes through onTargetFinished, which removes it
 * and starts the next, so images load one at a time. Once the queue is empty,
 * PhotoCallback.onSpansApplied receives the edited text together with the photoItems list shared
 * by the whole chain.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.norvitix.android.manager.ReviewsManager;
import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.ReviewEditor.DeviceImageSpan;
import com.norvitix.android.ui.activity.widget.ReviewEditor.EmojiImageSpan;
import com.norvitix.android.ui.viewmodel.PoiItem;
import com.norvitix.android.ui.viewmodel.ReviewDetail;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;
import com.norvitix.android.ui.viewmodel.UploadPhotoItem;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewDraftManager {

    /**
     * Receives the result of a span-restoring pass: the edited text plus the photo list, or a JSON
     * error.
     */
    public interface PhotoCallback {
        void onSpansApplied(Editable content, List<UploadPhotoItem> photoItems);

        void onError(Exception error);
    }

    /**
     * Receives the outcome of loadReviewDraft; the failure argument can be null when review.json
     * is empty.
     */
    public interface ReviewDetailCallback {
        void onReviewLoaded(ReviewDetail reviewDetail);

        void onReviewLoadFailed(Exception error);
    }

    private Context context;
    /**
     * Base of every draft path: each draft is a directory Reviews/<id> below this path holding
     * review.json.
     */
    private String filesDirPath;

    private PhotoCallback photoCallback;
    /**
     * Work queue for the image chain; entries are appended emoji first, then device images, and
     * are removed only in onTargetFinished.
     */
    private List<ImageTarget> pendingTargets = new ArrayList<>();

    private ReviewDetailCallback reviewDetailCallback;
    /**
     * Last draft loaded successfully; it is set only when loading produced a non-null detail.
     */
    private ReviewDetail reviewDetail;

    /**
     * Photo list reported with onSpansApplied; buildSpans replaces it on each pass.
     */
    private List<UploadPhotoItem> photoItems;

    public ReviewDraftManager(Context context) {
        // The application context is stored, so the manager never keeps the caller's own context
        // alive.
        this.context = context.getApplicationContext();
        this.filesDirPath = context.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    public void setCallback(PhotoCallback photoCallback) {
        this.photoCallback = photoCallback;
    }

    private void notifyReviewError(Exception error) {
        if (this.reviewDetailCallback != null) {
            this.reviewDetailCallback.onReviewLoadFailed(error);
        }
    }

    private void notifyPhotoError(Exception error) {
        if (this.photoCallback != null) {
            this.photoCallback.onError(error);
        }
    }

    /**
     * Each subdirectory name under Reviews counts as a draft id; plain files are ignored, and a
     * missing directory or a null listing gives an empty list.
     */
    public List<String> listDraftIds() {
        List<String> draftFiles = new ArrayList<>();
        File filesDir = new File(filesDirPath + "/Reviews/");

        if (filesDir.exists()) {
            File[] files = filesDir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    if (file.isDirectory()) {
                        draftFiles.add(file.getName());
                    }
                }
            }
        }

        return draftFiles;
    }

    public void loadReviewDraft(String reviewId, ReviewDetailCallback reviewDetailCallback) {
        // Kept in a field rather than captured by the task, so the result goes to whichever
        // callback was set most recently.
        this.reviewDetailCallback = reviewDetailCallback;
        new AsyncTask() {
            // Carries a failure from the background step to onPostExecute; it stays null when the
            // failure raised no exception.
            private Exception loadError;

            @Override
            protected Object doInBackground(Object[] params) {
                return loadReviewInBackground(params);
            }

            @Override
            protected void onPostExecute(Object result) {
                onReviewLoaded((ReviewDetail) result);
            }

            protected ReviewDetail loadReviewInBackground(Object... params) {
                final String reviewId = (String) params[0];
                File file = new File(filesDirPath + "/Reviews/" + reviewId);
                // A missing draft directory is reported as an error, while a present directory
                // with an empty review.json returns null with loadError still null.
                if (file.exists()) {
                    String reviewData = FileUtil.readFileAsString(filesDirPath + "/Reviews/" + reviewId + "/review.json");
                    if (!TextUtils.isEmpty(reviewData)) {
                        try {
                            JSONObject reviewObject = new JSONObject(reviewData);

                            String poiId = reviewObject.optString("poiId");
                            // Stored as a string and read at the _isEditing line with
                            // Boolean.parseBoolean, so only "true" in any letter case gives true;
                            // a missing key gives "" and therefore false.
                            String isEditing = reviewObject.optString("isEditing");
                            String reviewTitle = reviewObject.optString("reviewTitle");
                            String reviewContent = reviewObject.optString("reviewContent");
                            PoiItem.Rating rating = PoiItem.Rating.fromInteger(reviewObject.optInt("rating"));

                            // optInt yields 0 for any missing score.
                            int ratingTasteScore = reviewObject.optInt("ratingTasteScore");
                            int ratingDecorScore = reviewObject.optInt("ratingDecorScore");
                            int ratingPhotoScore = reviewObject.optInt("ratingPhotoScore");
                            int ratingServiceScore = reviewObject.optInt("ratingServiceScore");
                            int ratingHygieneScore = reviewObject.optInt("ratingHygieneScore");
                            int ratingVisitMoneyScore = reviewObject.optInt("ratingVisitMoneyScore");
                            boolean isLongReview = reviewObject.optBoolean("isLongReview");
                            boolean _isEditing = Boolean.parseBoolean(isEditing);

                            // Kept as raw JSON on the ReviewDetail so applySpans can turn them
                            // into spans later.
                            JSONObject emojiJSON = reviewObject.optJSONObject("Emoji");
                            JSONObject deviceJSON = reviewObject.optJSONObject("DeviceImage");

                            ReviewDetail reviewDetail = new ReviewDetail(_isEditing,
                                    poiId, reviewTitle, reviewContent, rating,
                                    ratingTasteScore, ratingDecorScore, ratingPhotoScore,
                                    ratingServiceScore, ratingHygieneScore,
                                    ratingVisitMoneyScore, isLongReview,
                                    emojiJSON, deviceJSON);
                            reviewDetail.reviewSaveType = ReviewsManager.ReviewSaveType.FileSave;

                            JSONObject uploadPhotoListItem = reviewObject.optJSONObject("UploadPhotoListItem");
                            // Never left null: a draft without photo data gets an empty list.
                            reviewDetail.uploadPhotoItemList = uploadPhotoListItem != null
                                    ? parsePhotoItems(uploadPhotoListItem) : new ArrayList<UploadPhotoItem>();
                            return reviewDetail;

                        } catch (JSONException e) {
                            // A malformed file still returns null below, now with loadError set so
                            // the callback receives the exception.
                            Log.e("Error", e);
                            loadError = e;
                        }

                        return null;
                    }

                    return null;
                } else {
                    loadError = new Exception("Poi File not found.");
                    return null;
                }
            }

            // Runs with the background result; null means failure, and the error stored in
            // loadError is passed on.
            protected void onReviewLoaded(ReviewDetail reviewDetail) {
                super.onPostExecute(reviewDetail);
                if (reviewDetail != null) {
                    ReviewDraftManager.this.reviewDetail = reviewDetail;

                    if (ReviewDraftManager.this.reviewDetailCallback != null) {
                        ReviewDraftManager.this.reviewDetailCallback.onReviewLoaded(ReviewDraftManager.this.reviewDetail);
                    }
                } else {
                    notifyReviewError(loadError);
                }
            }
        }.execute(reviewId);
    }

    public void applySpans(ReviewDetail reviewDetail, List<ReviewEmoji> emojiList, PhotoCallback displayPhotoCallback) {
        // Replaces any callback set earlier, including one from setCallback.
        this.photoCallback = displayPhotoCallback;
        buildSpans(reviewDetail, reviewDetail.emojiJsonObject, emojiList, reviewDetail.deviceImageJsonObject, null);
    }

    /**
     * Passes no device-image JSON, so only emoji spans are restored and photo codes stay as plain
     * text.
     */
    public void applySpansWithoutDeviceImages(ReviewDetail reviewDetail, List<ReviewEmoji> emojiList, PhotoCallback removePhotoCallback) {
        this.photoCallback = removePhotoCallback;
        buildSpans(reviewDetail, reviewDetail.emojiJsonObject, emojiList, null, null);
    }

    private void buildSpans(ReviewDetail reviewDetail, JSONObject emojiJSON, List<ReviewEmoji> emojiList, JSONObject deviceJSON, JSONObject uploadPhotoJSON) {
        String reviewContent = reviewDetail.reviewContent;
        // Empty or null content returns at once, and no PhotoCallback method is called.
        if (!TextUtils.isEmpty(reviewContent)) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(reviewContent);
            try {
                boolean useRestoredPhoto = false;

                // Photo items are rebuilt from uploadPhotoJSON only when the detail has none; that
                // case also switches device images to alternativeImagePath.
                if (reviewDetail.uploadPhotoItemList == null && uploadPhotoJSON != null) {
                    useRestoredPhoto = true;
                    photoItems = parsePhotoItems(uploadPhotoJSON);
                } else {
                    photoItems = reviewDetail.uploadPhotoItemList;
                }

                if (emojiJSON != null) {
                    applyEmojiSpans(spannable, emojiJSON, emojiList);
                }

                if (deviceJSON != null) {
                    applyDeviceImageSpans(spannable, deviceJSON, photoItems, useRestoredPhoto);
                }

            } catch (JSONException e) {
                Log.e("Error", e);
                notifyPhotoError(e);
            }

            loadNextTarget(spannable);

        }
    }

    /**
     * Each entry must hold every key read below; a missing key or wrong type throws for that entry
     * only, which is logged and skipped while the other entries are kept.
     */
    private List<UploadPhotoItem> parsePhotoItems(JSONObject photoItemsJSON) {
        List<UploadPhotoItem> photoItems = new ArrayList<>();
        JSONArray photoItemJSONArray = photoItemsJSON.optJSONArray("UploadPhotoItems");

        LogManager.debug("Reload photoItemJSONArray >>> " + photoItemJSONArray);
        if (photoItemJSONArray != null) {

            LogManager.debug("Reload photoItemJSONArray >>> " + photoItemJSONArray.length());

            int size = photoItemJSONArray.length();
            for (int i = 0; i < size; i++) {
                try {
                    JSONObject photoObject = photoItemJSONArray.getJSONObject(i);
                    String imagePath = photoObject.getString("imagePath");
                    String alternativeImagePath = photoObject.getString("alternativeImagePath");
                    int photoPosition = photoObject.getInt("photoPosition");
                    boolean isAddedToContent = photoObject.getBoolean("isAddedToContent");

                    // The Uri prefers alternativeImagePath whenever it is non-empty.
                    Uri uri = Uri.parse(!TextUtils.isEmpty(alternativeImagePath) ? alternativeImagePath : imagePath);

                    Integer ratingValue = photoObject.getInt("photoRating");
                    PoiItem.Rating photoRating = ratingValue != null ? PoiItem.Rating.fromInteger(ratingValue) : null;
                    String foodName = photoObject.getString("foodName");

                    String capture = photoObject.getString("capture");
                    photoItems.add(new UploadPhotoItem(uri, imagePath, alternativeImagePath, photoPosition, isAddedToContent,
                            photoRating, foodName, capture));

                } catch (JSONException e) {
                    Log.e("Error", e);
                }
            }
        }
        return photoItems;
    }

    /**
     * Each record needs a non-empty code and numeric start and end offsets; others are skipped.
     * Offsets are applied as stored, in queue order, to the text as it stands after earlier
     * replacements.
     */
    private void applyEmojiSpans(Editable spannable, JSONObject emojiJSON, List<ReviewEmoji> emojiList) throws JSONException {
        JSONArray emojisJSONArray = emojiJSON.optJSONArray("Emojis");

        if (emojisJSONArray != null) {
            int size = emojisJSONArray.length();
            for (int i = 0; i < size; i++) {
                // An element that is not an object throws here, which aborts the remaining records
                // and reaches the catch in buildSpans.
                JSONObject emojiObject = emojisJSONArray.getJSONObject(i);
                String code = emojiObject.optString("code");
                String startPosition = emojiObject.optString("startPosition");
                String entPosition = emojiObject.optString("endPosition");

                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(startPosition) && !TextUtils.isEmpty(entPosition)) {

                    int start;
                    int end;
                    try {
                        start = Integer.parseInt(startPosition);
                        end = Integer.parseInt(entPosition);
                    } catch (NumberFormatException e) {
                        continue;
                    }

                    // Every ReviewEmoji whose identify equals the code gets its own target, so
                    // duplicates in emojiList queue the same range more than once.
                    for (ReviewEmoji reviewEmoji : emojiList) {
                        if (reviewEmoji != null && code.equals(reviewEmoji.identify)) {
                            String emojiPath = reviewEmoji.filePath;
                            String fileName = reviewEmoji.fileName;
                            // The image path is filePath and fileName joined with no separator
                            // added.
                            EmojiTarget emojiTarget = new EmojiTarget(spannable, emojiPath + fileName, code, context, start, end);

                            pendingTargets.add(emojiTarget);
                        }
                    }
                }
            }
        }
    }

    private void applyDeviceImageSpans(Editable spannable, JSONObject deviceJSON, List<UploadPhotoItem> photoItems, boolean useRestoredPhoto) throws JSONException {

        JSONArray deviceImagesJSONArray = deviceJSON.optJSONArray("DeviceImages");

        if (deviceImagesJSONArray != null) {
            int size = deviceImagesJSONArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject deviceImageObject = deviceImagesJSONArray.getJSONObject(i);
                String code = deviceImageObject.optString("code");
                String startPosition = deviceImageObject.optString("startPosition");
                String entPosition = deviceImageObject.optString("endPosition");

                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(startPosition) && !TextUtils.isEmpty(entPosition)) {

                    int start;
                    int end;
                    try {
                        start = Integer.parseInt(startPosition);
                        end = Integer.parseInt(entPosition);
                    } catch (NumberFormatException e) {
                        continue;
                    }

                    // Matches on getCode; a code with no matching photo item queues nothing and
                    // leaves the code text unchanged.
                    for (UploadPhotoItem photoItem : photoItems) {
                        if (photoItem != null && code.equals(photoItem.getCode())) {

                            String deviceImagePath;
                            if (useRestoredPhoto) {
                                deviceImagePath = photoItem.alternativeImagePath;
                            } else {
                                deviceImagePath = photoItem.imagePath;
                            }

                            if (!deviceImagePath.contains("file://")) {
                                deviceImagePath = "file://" + deviceImagePath;
                            }

                            DeviceImageTarget deviceImageTarget =
                                    new DeviceImageTarget(spannable, photoItem.photoPosition, deviceImagePath, code, context, start, end);
                            pendingTargets.add(deviceImageTarget);
                        }
                    }
                }
            }
        }
    }

    // Loads the first pending target; each finished target triggers the next one.
    private void loadNextTarget(Editable spannable) {
        // Shares the manager lock with onTargetFinished; the lock is reentrant, so the nested
        // calls between the two on one thread do not block.
        synchronized (this) {
            LogManager.debug("executeBatchRequests batchRequestList >>> " + pendingTargets.size());
            if (pendingTargets.size() > 0) {
                // The head of the queue is the oldest target still pending.
                List<ImageTarget> pendings = new ArrayList<>(pendingTargets);
                ImageTarget imageTarget = pendings.get(0);

                if (imageTarget != null) {
                    if (imageTarget instanceof EmojiTarget) {
                        // Emoji targets never get setSize, so their width and height stay 0.
                        imageTarget.load(imageTarget.path);

                    } else if (imageTarget instanceof DeviceImageTarget) {

                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes only the image header, filling outWidth and outHeight without
                        // allocating pixels.
                        options.inJustDecodeBounds = true;

                        File restoredFile;
                        if (imageTarget.path.contains("file://")) {
                            BitmapFactory.decodeFile(imageTarget.path.replace("file://", ""), options);
                            restoredFile = new File(imageTarget.path.replace("file://", ""));
                        } else {
                            BitmapFactory.decodeFile(imageTarget.path, options);
                            restoredFile = new File(imageTarget.path);
                        }

                        if (restoredFile.exists()) {
                            int bitmapWidth = options.outWidth;
                            int bitmapHeight = options.outHeight;

                            // Target width is the screen width minus the value returned by
                            // CommonUtils.dispatch, capped at 720 pixels.
                            int deviceWidth = DeviceUtil.getScreenWidth(context) - ((Integer) (CommonUtils.dispatch(new Object[]{context, 25}, -1099337556, 1099337559, 25))).intValue();
                            deviceWidth = Math.min(deviceWidth, 720);

                            // Keeps the aspect ratio with integer division; for example, a 1440 by
                            // 1080 photo at width 720 gives 720 * 1080 / 1440 = 540.
                            int deviceHeight = deviceWidth * bitmapHeight / bitmapWidth;

                            imageTarget.setSize(deviceWidth, deviceHeight).load(imageTarget.path);
                        } else {
                            // A missing file is skipped, and the queue advances to the next
                            // target.
                            onTargetFinished(imageTarget, spannable);
                        }
                    }

                } else {
                    // A null head ends the pass at once without removing anything.
                    onTargetFinished(null, spannable);
                }

            } else {
                // An empty queue reports the text unchanged, for example when no records matched.
                onTargetFinished(null, spannable);
            }
        }
    }

    /**
     * A non-null candidate is removed by identity and the chain continues until the queue is
     * empty. A null candidate reports immediately.
     */
    private void onTargetFinished(ImageTarget candidate, Editable editable) {
        synchronized (this) {
            if (candidate != null && pendingTargets != null) {
                pendingTargets.remove(candidate);
                if (pendingTargets.size() > 0) {
                    loadNextTarget(editable);
                } else {
                    if (photoCallback != null) {
                        photoCallback.onSpansApplied(editable, photoItems);
                    }
                }
            } else {
                if (photoCallback != null) {
                    photoCallback.onSpansApplied(editable, photoItems);
                }
            }
        }
    }

    /**
     * One pending replacement: the character range start to end in editable is swapped for an
     * image span labelled with code. width and height stay 0 until setSize.
     */
    abstract class ImageTarget {
        protected Editable editable;
        protected String path;
        protected String code;
        protected Context context;
        protected int start;
        protected int end;
        protected int width;
        protected int height;

        public ImageTarget(Editable editable, String path, String code, Context context, int start, int end) {
            this.editable = editable;
            this.path = path;
            this.code = code;
            this.context = context;
            this.start = start;
            this.end = end;
        }

        public ImageTarget setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public void onPlaceholderSet(Drawable placeHolderDrawable) {

        }

        /**
         * Finishing on failure keeps the queue moving, so one bad image does not stall the
         * remaining targets.
         */
        public void onBitmapFailed(Drawable errorDrawable) {
            LogManager.debug("ImageRestoreTarget >>> onBitmapFailed ");
            onTargetFinished(this, editable);
        }

        public abstract void onBitmapLoaded(Bitmap bitmap);

        /**
         * A null bitmap from the loader is routed to onBitmapFailed; any other result goes to the
         * subclass through onBitmapLoaded.
         */
        public void load(String path) {
            NetworkImageView.loadBitmap(new NetworkImageView.Builder()
                    .setUrl(path)
                    .resize(this.width, this.height)
                    .setCallback(new ImageLoadingTimeControllerListener() {
                        @Override
                        public void onCallback(Object obj) {
                            dispatchBitmap((Bitmap) obj);
                        }

                        public void dispatchBitmap(Bitmap obj) {
                            if (obj != null) {
                                Bitmap bitmap = obj;
                                onBitmapLoaded(bitmap);
                            } else {
                                onBitmapFailed(null);
                            }
                        }
                    }));
        }

    }

    class EmojiTarget extends ImageTarget {

        private EmojiTarget(Editable editable, String path, String code, Context context, int start, int end) {
            super(editable, path, code, context, start, end);
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            // A null bitmap neither edits the text nor finishes the target; load already routes
            // null results to onBitmapFailed.
            if (bitmap != null) {
                // The span covers the whole code text, which replaces the stored range, so the
                // emoji's identify stays in the text under the image.
                SpannableString imgSpan = new SpannableString(code);

                EmojiImageSpan emojiSpan = new EmojiImageSpan(context, bitmap, ImageSpan.ALIGN_BASELINE);
                emojiSpan.emojiIdentify = code;
                imgSpan.setSpan(emojiSpan, 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A bad range is only logged; the target still finishes, so the chain continues.
                try {
                    editable.replace(start, end, imgSpan);
                } catch (Exception e) {
                    Log.e("Error", e);
                }

                onTargetFinished(this, editable);
            }
        }

    }

    class DeviceImageTarget extends ImageTarget {

        public int photoPosition;

        private DeviceImageTarget(Editable editable, int photoPosition, String path, String code, Context context, int start, int end) {
            super(editable, path, code, context, start, end);
            this.photoPosition = photoPosition;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            LogManager.debug("DeviceImageRestoreTarget >>> onBitmapLoaded " + bitmap);
            if (bitmap != null) {
                SpannableString imgSpan = new SpannableString(code);

                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                // Bounds come from the size set in loadNextTarget, so the drawable appears at the
                // scaled screen width.
                bitmapDrawable.setBounds(0, 0, width, height);
                DeviceImageSpan deviceImageSpan = new DeviceImageSpan(bitmapDrawable);
                deviceImageSpan.code = code;
                deviceImageSpan.photoPosition = photoPosition;

                imgSpan.setSpan(deviceImageSpan, 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // An out-of-range span is skipped without an error, start equal to the text length
                // included; the target still finishes below.
                if (start >= 0 && start < editable.length()
                        && end >= 0 && end <= editable.length()) {
                    editable.replace(start, end, imgSpan);
                }

                onTargetFinished(this, editable);
            }
        }

    }
}
