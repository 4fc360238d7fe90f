/*
 * Singleton with helpers for writing or editing a review. It exposes string keys, path fragments
 * and two int request codes as constants. Two static helpers turn a content Uri into a file path
 * and work out an available screen width. Instance state lives in two fields on the one shared
 * instance. The emoji list is parsed once from an asset JSON file and then cached. Review metadata
 * stays null until requestReviewMetaData gets a successful response, and getReviewMetaData only
 * reads that stored result.
 */
package com.norvitix.android.manager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.ReviewManager;
import com.norvitix.android.network.models.ReviewMetaDataRoot;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.util.Iterator;
import java.util.List;

import unnamed.FileUtil;
import unnamed.CommonUtils;

/**
 * this class implements of providing necessary methods for user to write or edit review
 */

public class ReviewsManager {
    /**
     * The public constants are string keys and path fragments, except REVIEW_REQUEST_CODE and
     * SECOND_REQUEST_CODE, which are the only ints.
     */
    public static final String RATING_TASTE_SCORE = "ratingTasteScore";

    public static final String RATING_HYGIENE_SCORE = "ratingHygieneScore";

    public static final String RATING = "rating";

    public static final String FOOD_NAME = "foodName";

    public static final String PHOTO_POSITION ="photoPosition";

    public static final String CAPTURE = "capture";

    public static final String IS_LONG_REVIEW = "isLongReview";

    public static final String RATING_DECOR_SCORE = "ratingDecorScore";

    public static final String PHOTO_RATING = "photoRating";

    public static final String RATING_SERVICE_SCORE = "ratingServiceScore";

    public static final String REVIEW_CONTENT = "reviewContent";

    public static final String EMOJI = "Emoji";

    public static final String EMOJIS = "Emojis";

    public static final String DEVICE_IMAGE = "DeviceImage";

    public static final String REVIEW_TITLE = "reviewTitle";

    public static final String IS_ADDED_TO_CONTENT = "isAddedToContent";

    public static final String IMAGE_PATH ="imagePath";

    public static final String RATING_VISIT_MONEY_SCORE = "ratingVisitMoneyScore";

    public static final String OR_EMOJI = "OREmoji";

    public static final String ALTERNATIVE_IMAGE_PATH = "alternativeImagePath";

    private static final String TAG = "ReviewsManager";

    public static final String DEVICE_IMAGES = "DeviceImages";

    /**
     * Each path fragment starts with a slash, so joining one to a base directory needs no
     * separator of its own.
     */
    public static final String REVIEWS_PATH = "/Reviews/";

    public static final String IMAGES_PATH = "/Images/";

    public static final String REVIEW_JSON_PATH = "/review.json";

    public static final String REVIEW_DETAIL_INTENT_KEY = "review_detail_intent_key";

    public static final int REVIEW_REQUEST_CODE = 1234;

    public static final String UPLOAD_PHOTO_ITEMS = "UploadPhotoItems";

    public static final String RATING_PHOTO_SCORE = "ratingPhotoScore";

    public static final String POI_ID = "poiId";

    public static final String CODE = "code";

    public static final String UPLOAD_PHOTO_LIST_ITEM = "UploadPhotoListItem";

    /**
     * Monitor used only by getInstance to guard creation of the instance.
     */
    private static final Object LOCK = new Object();

    /**
     * Each constant has a fixed numeric id (FileSave 1, MemorySave 2). getNumericType and
     * fromInteger convert both ways, e.g. fromInteger(2) gives MemorySave and
     * MemorySave.getNumericType() gives 2.
     */
    public enum ReviewSaveType
    {
        FileSave(1),
        MemorySave(2);

        private int typeId;

        private ReviewSaveType(int typeId) {
            this.typeId=typeId;
        }

        /**
         * Any id other than 1 or 2 returns null, and a null argument throws NullPointerException
         * when intValue unboxes it.
         */
        public static ReviewSaveType fromInteger(Integer i)
        {
            switch (i.intValue())
            {
                case 1:
                    return FileSave;
                case 2:
                    return MemorySave;
                default:
                    return null;
            }
        }

        public int getNumericType()
        {
            return this.typeId;
        }
    }

    enum ReviewType
    {
        SHORT_REVIEW,
        LONG_REVIEW
    }

    /**
     * volatile so that a thread seeing a non-null reference outside the lock also sees a fully
     * built instance.
     */
    private static volatile ReviewsManager instance = null;


    private ReviewsManager()
    {

    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static ReviewsManager getInstance()
    {
        if(instance == null)
        {
            synchronized (LOCK)
            {
                if(instance == null)
                    instance = new ReviewsManager();
            }
        }
        return instance;
    }

    public static final String START_POSITION = "startPosition";

    public static final String END_POSITION = "endPosition";

    public static final String IS_EDITING = "isEditing";

    public static final String IMAGE_URI = "imageUri";

    public static final int SECOND_REQUEST_CODE = 2234;



    /**
     * Reads the MediaStore DATA column for the Uri and returns the first row's value. It returns
     * null when the Uri is null, when the resolver gives no cursor or when the cursor has no rows.
     */
    public static String getFilePathFromUri(final Context context, final Uri contentUri) {
        if(contentUri == null)
        {
            return null;
        }
        String filePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri,
                filePathColumn, null, null, null);
        if(cursor == null)
        {
            return null;
        }
        try {
            if(cursor.moveToFirst())
            {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
            }
        } finally {
            // Closing in finally releases the cursor even if reading the column throws.
            cursor.close();
        }
        return filePath;
    }


    /**
     * Screen width less a 20 unit margin, or 80% of the screen width when that is not positive
     */
    public static int getMaxPhotoCount(Context context)
    {
        // The result is a width, not a count: the screen width minus the int that
        // CommonUtils.dispatch returns for the context and 20.
        int screenWidth = DeviceUtil.getScreenWidth(context);
        int availableWidth = screenWidth - ((Integer) CommonUtils.dispatch(new Object[]{context,
                Integer.valueOf(20)}, -1099337556, 1099337559, 20)).intValue();
        // Fallback when the subtraction leaves nothing, e.g. a screen width of 1080 gives
        // Math.round(864.0f) = 864.
        if(availableWidth <= 0)
        {
            availableWidth = Math.round(DeviceUtil.getScreenWidth(context) * 0.8f);
        }

        return availableWidth;
    }

    /**
     * Cache for getEmojis. It stays null until a parse yields a list, so a failed load is tried
     * again on the next call.
     */
    private List<ReviewEmoji> emojiList = null;

    public List<ReviewEmoji> getEmojis(Context context)
    {
        Gson gson = null;
        // A cached list, even an empty one, is returned without reading the asset again.
        if(emojiList != null)
        {
            return emojiList;
        }

        String content = FileUtil.readAssetAsString(context, OR_EMOJI + "/emoji.json");

        if(content != null)
        {
            gson = new Gson();


            try {
                // Parse errors are only logged, which leaves emojiList null, so the call returns
                // null.
                emojiList = gson.fromJson(content, new TypeToken<List<ReviewEmoji>>(){}.getType());
            } catch (Exception e) {
                Log.w(TAG, e);

            }

            if(emojiList != null && emojiList.size() > 0)
            {
                // Every emoji gets the same density-specific prefix as its filePath, ending in
                // drawable-hdpi/ on a high-density screen.
                String baseUrl = getDrawableBaseUrl(context);
                for (Iterator<ReviewEmoji> itr = emojiList.iterator(); itr.hasNext();)
                {
                    ReviewEmoji e = itr.next();
                    e.filePath = baseUrl;
                }
            }


            return emojiList;
        }
        return null;
    }

    private String getDrawableBaseUrl(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        String qualifiers;
        // Only low, medium and high density get their own folder; any other density, including
        // tvdpi and everything above high, uses xhdpi.
        switch (density){
            case DisplayMetrics.DENSITY_LOW:
                qualifiers = "ldpi";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                qualifiers = "mdpi";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                qualifiers = "hdpi";
                break;
            default:
                qualifiers = "xhdpi";
        }
        return String.format("asset:///%s/drawable-%s/", OR_EMOJI, qualifiers);
    }

    /**
     * Written by the success callback of requestReviewMetaData. It is null until a response
     * arrives, and a failure keeps the earlier value.
     */
    private ReviewMetaDataRoot reviewMetaData = null;

    public ReviewMetaDataRoot getReviewMetaData()
    {
        return reviewMetaData;
    }

    public void requestReviewMetaData(int restaurantId){
        // The restaurant id is sent as its decimal string, e.g. 42 becomes "42".
        ReviewManager.getInstance().getReviewmetaData(null, restaurantId + "", new IResponseHandler<ReviewMetaDataRoot>(){
            @Override
            public void onSuccess(int requestCode, int statusCode, byte[] body, ReviewMetaDataRoot obj) {
                handleSuccess(requestCode, statusCode, body, obj);
            }

            @Override
            public void onFailure(int requestCode, int statusCode, Exception exception, ReviewMetaDataRoot obj) {
                handleFailure(requestCode, statusCode, exception, obj);
            }

            // Overwrites the shared field, so when responses for different restaurants overlap,
            // the last successful one wins.
            public void handleSuccess(int requestCode, int statusCode, byte[] body, ReviewMetaDataRoot obj){
                reviewMetaData = obj;
            }

            public void handleFailure(int requestCode, int statusCode, Exception exception, ReviewMetaDataRoot obj){

            }
        }, null);
    }
}
