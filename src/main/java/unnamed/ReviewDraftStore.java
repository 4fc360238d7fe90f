/*
 * Saves a review draft to app-private storage under Reviews/<poiId>/: photos are copied into its
 * Images folder as <index>.jpg, and the review fields, with the photo list, are written as
 * review.json. saveReview runs the write off the main thread through an AsyncTask and reports the
 * outcome in a toast. The directories are created level by level because ensureDirectory makes
 * only one directory at a time.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.ui.viewmodel.ReviewDetail;
import com.norvitix.android.ui.viewmodel.UploadPhotoItem;
import com.belritec.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewDraftStore {
    private  String filesDir;
    /**
     * Kept for the toast shown after saving; the files root is taken from the application context
     * instead.
     */
    private Context context;
    public ReviewDraftStore(Context context){
        this.context = context;
        this.filesDir = context.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    /**
     * Returns true if the path exists or mkdir created it; mkdir fails when the parent is missing,
     * so callers create outer levels first.
     */
    private boolean ensureDirectory(String dirName){
        File dir = new File(dirName);
        boolean dirExist = dir.exists();
        if(!dirExist)
            dirExist = dir.mkdir();
        return dirExist;
    }


    /**
     * Creates the review folder, then its Images subfolder only if the first step succeeded.
     */
    private boolean createReviewDirs(String dirName){
        boolean dirExist = ensureDirectory(filesDir + "/Reviews/" + dirName);
        if(dirExist){
            dirExist = ensureDirectory(filesDir + "/Reviews/" + dirName + "//Images/");
        }
        return dirExist;
    }

    public void saveReview(ReviewDetail reviewDetail){
        new AsyncTask<ReviewDetail,Void,java.lang.Boolean>(){
            @Override
            protected java.lang.Boolean doInBackground(ReviewDetail... params) {

                boolean success = false;

                ReviewDetail reviewDetail = params[0];
                success = writeReview(reviewDetail);

                return success;
            }

            @Override
            protected void onPostExecute(java.lang.Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // Runs on the main thread after doInBackground, so the Toast can be shown here.
                Toast.makeText(context,"Save: " + (aBoolean ? "success" : "failed"),Toast.LENGTH_LONG).show();
            }
        }.execute(reviewDetail);
    }

    private boolean writeReview(ReviewDetail reviewDetail){
        boolean success = false;

        // A null draft writes nothing and reports failure.
        if(reviewDetail == null)
            return success;

        List<UploadPhotoItem> uploadPhotoItemList = reviewDetail.uploadPhotoItemList;
        JSONObject JsonObjectEmoji = reviewDetail.emojiJsonObject;
        JSONObject JsonObjectDevice = reviewDetail.deviceImageJsonObject;

        boolean dirExist = ensureDirectory(filesDir + "/Reviews/");

        if(dirExist){
            dirExist = createReviewDirs(reviewDetail.poiId);
        }
        if(dirExist){

            // Photos are copied before the JSON is built so each entry can record its copied path.
            JSONObject JsonObjectUploadImage = buildPhotoJson(uploadPhotoItemList, filesDir + "/Reviews/"+ reviewDetail.poiId + "/Images/");

            // Success is assumed from here and reset to false only by a JSON or I/O exception.
            success = true;

            JSONObject JsonObjectReview = new JSONObject();
            try {
                JsonObjectReview.put("poiId", reviewDetail.poiId);
                JsonObjectReview.put("isEditing", reviewDetail.isEditing);
                JsonObjectReview.put("reviewTitle", reviewDetail.reviewTitle);
                JsonObjectReview.put("reviewContent", reviewDetail.reviewContent);
                // A missing rating is stored as 0, not as null.
                JsonObjectReview.put("rating", reviewDetail.rating != null ? reviewDetail.rating.getNumericType() : 0);
                JsonObjectReview.put("ratingTasteScore", reviewDetail.ratingTasteScore);
                JsonObjectReview.put("ratingDecorScore", reviewDetail.ratingDecorScore);
                JsonObjectReview.put("ratingPhotoScore", reviewDetail.ratingPhotoScore);
                JsonObjectReview.put("ratingServiceScore", reviewDetail.ratingServiceScore);
                JsonObjectReview.put("ratingHygieneScore", reviewDetail.ratingHygieneScore);
                JsonObjectReview.put("ratingVisitMoneyScore", reviewDetail.ratingVisitMoneyScore);
                // Android's JSONObject.put drops the key when the value is null, so a draft
                // without emoji or device data has no Emoji or DeviceImage entry.
                JsonObjectReview.put("Emoji", JsonObjectEmoji);
                JsonObjectReview.put("DeviceImage", JsonObjectDevice);
                JsonObjectReview.put("UploadPhotoListItem", JsonObjectUploadImage);
                JsonObjectReview.put("isLongReview", reviewDetail.isLongReview);

                LogManager.debug("JSON save >>> " + JsonObjectReview.toString());

                FileOutputStream outputStream = null;

                try {
                    File file = new File(filesDir + "/Reviews/"+ reviewDetail.poiId +"/review.json");
                    file.createNewFile();
                    // FileOutputStream truncates an existing review.json, so saving again for the
                    // same poiId replaces the earlier draft.
                    outputStream = new FileOutputStream(file);
                    // toString().getBytes() uses the platform default charset.
                    outputStream.write( JsonObjectReview.toString().getBytes() );

                    LogManager.debug("Write To file success");

                } catch (IOException e) {
                    Log.e("Error", e);
                    success = false;
                } finally {
                    LogManager.debug("Write To file finally close streams.");
                    try {
                        if (outputStream != null)
                            outputStream.close();
                    } catch (IOException e) {
                        Log.e("Error", e);
                    }
                }

            } catch (JSONException e) {
                Log.e("Error", e);
                success = false;

                LogManager.debug("JSON exception >>> "  + e.getLocalizedMessage());
            }

        }
        return success;
    }

    private JSONObject buildPhotoJson(List<UploadPhotoItem> uploadList, String photoUrl) {
        int i = 0;
        JSONObject JSonObjectItem = null;
        JSONObject JsonObjectroot = new JSONObject();
        JSONArray JSONArrayItems = new JSONArray();

        // uploadList must not be null; two photos for poiId p1 go to Reviews/p1/Images/0.jpg and
        // Reviews/p1/Images/1.jpg.
        for(i = 0; i < uploadList.size(); i ++){
            JSonObjectItem = new JSONObject();
            UploadPhotoItem item = uploadList.get(i);
            String expectImagePath = photoUrl + i + ".jpg";
            // Skips the copy when the photo already sits at its target path; if the copy fails,
            // alternativeImagePath keeps whatever value it had.
            if(expectImagePath.equals(item.getImagePath()) || FileUtils.copyFile(item.getImagePath(),expectImagePath)){
                item.alternativeImagePath = expectImagePath;
            }

            try {
                JSonObjectItem.put("imagePath", item.imagePath);
                JSonObjectItem.put("alternativeImagePath", item.alternativeImagePath);
                JSonObjectItem.put("imageUri", item.imageUri != null ? item.imageUri.toString() : null);
                JSonObjectItem.put("photoPosition", item.photoPosition);
                JSonObjectItem.put("isAddedToContent", item.isAddedToContent);
                JSonObjectItem.put("photoRating", item.photoRating != null ? item.photoRating.getNumericType() : 0);
                JSonObjectItem.put("foodName", item.foodName);
                // The caption is stored under the key capture, so readers of review.json must use
                // that key.
                JSonObjectItem.put("capture", item.caption);
                JSONArrayItems.put(JSonObjectItem);
            } catch (JSONException e) {
                Log.e("Error", e);
            }
        }

        try {
            JsonObjectroot.put("UploadPhotoItems", JSONArrayItems);
        } catch (JSONException e) {
            Log.e("Error", e);
        }
        return  JsonObjectroot;
    }

}
