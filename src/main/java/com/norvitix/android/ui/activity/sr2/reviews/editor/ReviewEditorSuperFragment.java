/*
 * Base fragment for a review editor that combines a text editor with an emoji strip and device
 * photos. initView looks up the views and sets up the horizontal photo list. onActivityCreated
 * then wires the add-photos row and fills the emoji strip. A picked photo comes back through
 * onActivityResult into handlePickResult, which appends an UploadPhotoItem to photoItems and
 * passes the file to the subclass's bindPhoto. buildReviewDetail and collectReviewDetail copy the
 * editor text, photos and span JSON into the shared reviewDetail, and loadReviewDetail goes the
 * other way, restoring text and photos through a callback.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.ReviewsManager;
import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.ReviewEditor.ReviewEditorView;
import com.norvitix.android.ui.viewmodel.ReviewDetail;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;
import com.norvitix.android.ui.viewmodel.UploadPhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.PhotoHelper;
import unnamed.ReviewDraftManager;
import unnamed.ReviewDraftStore;
import unnamed.CommonUtils;

public abstract class ReviewEditorSuperFragment extends NorviTixSuperFragment {
    /**
     * Argument key read in initView; when the arguments lack it, the region comes from the
     * application's region manager.
     */
    protected static final String KEY_REGION_ID = "regionId";

    /**
     * Request code for the image picker; onActivityResult routes results with this code to
     * handlePickResult.
     */
    private static final int PICK_IMAGE_REQUEST = 1234;
    /**
     * Request code whose result may carry an updated ReviewDetail, which then replaces
     * reviewDetail.
     */
    protected static final int UPDATE_REVIEW = 2234;

    /**
     * Photos in the order they were added. handlePickResult sets each new item's photoPosition to
     * its index, and removePhoto renumbers the items after a removed one. The update path of
     * buildReviewDetail assigns this same list object to reviewDetail.
     */
    protected List<UploadPhotoItem> photoItems = new ArrayList<>();

    protected String sourceTag;
    protected List<ReviewEmoji> emojiList;

    protected ReviewEditorView editorView;
    protected LinearLayout emojiSelectorView;
    protected LinearLayout imageSelectorView;
    protected View addPhotosRow;

    protected ScrollView scrollView;

    protected RadioGroup inputTypeGroup;
    protected RadioButton keyboardRadio;
    protected RadioButton emojiRadio;
    protected RadioButton photoRadio;
    protected GridView emojiGrid;
    protected ImageView selectPhotoView;
    protected ImageView selectMorePhotoView;
    protected RelativeLayout selectPhotoLayout;

    protected RecyclerView photoRecyclerView;
    protected ReviewPhotoAdapter photoAdapter;
    protected LinearLayoutManager layoutManager;
    protected PhotoHelper photoHelper;
    protected ReviewDetail reviewDetail;
    /**
     * Starts from the inherited mRegionID and may be overwritten in initView from the arguments
     * before the photo adapter is built.
     */
    protected int regionId = mRegionID;
    protected TextView contentLengthView;
    /**
     * Created in initView and used only by loadReviewDetail to apply saved text and photo spans;
     * while it is null, loadReviewDetail does nothing.
     */
    private ReviewDraftManager photoLoader;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_review_editor;
    }

    @Override
    public void initView() {
        // bindAddPhotosClick and loadEmojis dereference addPhotosRow and emojiSelectorView, which
        // are assigned here, so this must have run before onActivityCreated.
        inputTypeGroup = (RadioGroup) rootView.findViewById(R.id.input_type_layout);
        keyboardRadio = (RadioButton) rootView.findViewById(R.id.keybord_rb);
        emojiRadio = (RadioButton) rootView.findViewById(R.id.emoji_rb);
        photoRadio = (RadioButton) rootView.findViewById(R.id.photo_rb);
        // Keyboard input is the initially selected mode of the three input radio buttons.
        keyboardRadio.setChecked(true);
        emojiGrid = (GridView) rootView.findViewById(R.id.emoji_gview);
        selectPhotoView = (ImageView) rootView.findViewById(R.id.select_photo);
        selectMorePhotoView = (ImageView) rootView.findViewById(R.id.select_more_photo);
        selectPhotoLayout = (RelativeLayout) rootView.findViewById(R.id.select_photo_layout);
        photoRecyclerView = (RecyclerView) rootView.findViewById(R.id.review_photo_recyclerview);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        photoRecyclerView.setLayoutManager(layoutManager);
        // Without arguments, regionId keeps its field value; with arguments but no regionId key,
        // the fallback is the application region manager's current region.
        if (getArguments() != null) {
            regionId = getArguments().getInt(KEY_REGION_ID,
                    ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getRegionManager().getRegionId());
        }
        // Built after regionId is settled, so the adapter gets the final region.
        photoAdapter = new ReviewPhotoAdapter(getActivity(), regionId);
        photoRecyclerView.setAdapter(photoAdapter);
        // Keeps up to 12 off-screen photo item views cached instead of rebinding them as the
        // horizontal list scrolls.
        photoRecyclerView.setItemViewCacheSize(12);

        photoLoader = new ReviewDraftManager(getActivity());

        emojiSelectorView = (LinearLayout) rootView.findViewById(R.id.emoji_selector_view);
        imageSelectorView = (LinearLayout) rootView.findViewById(R.id.image_selector_view);
        addPhotosRow = rootView.findViewById(R.id.write_review_add_photos_row);
        editorView = (ReviewEditorView) rootView.findViewById(R.id.review_short_editor_view);

        contentLengthView = (TextView) rootView.findViewById(R.id.content_length_promat);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the views are assigned: wires the add-photos row, then populates the emoji
        // strip.
        bindAddPhotosClick();
        loadEmojis();
    }

    protected void bindAddPhotosClick() {
        addPhotosRow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openPhotoPicker();
            }
        });
    }

    private void openPhotoPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not examined; both branches act only when data carries a usable
        // value.
        if (requestCode == PICK_IMAGE_REQUEST) {
            handlePickResult(data);
        } else if (requestCode == UPDATE_REVIEW) {
            // The stored detail is replaced only when the extras hold a non-null ReviewDetail;
            // otherwise the previous one is kept.
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    ReviewDetail reviewDetail = extras.getParcelable("review_detail_intent_key");
                    if (reviewDetail != null) {
                        this.reviewDetail = reviewDetail;
                    }
                }
            }
        }
    }

    /**
     * Each emoji with a non-empty identify and fileName gets a thumbnail in emojiSelectorView;
     * tapping it loads the full bitmap and inserts it into the editor.
     */
    private void loadEmojis() {
        emojiList = ReviewsManager.getInstance().getEmojis(getActivity());

        final View.OnClickListener emojiClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener is shared by all thumbnails; it finds the tapped emoji from the
                // view tag set in the loop below.
                if (v instanceof NetworkImageView) {
                    if (v.getTag() instanceof ReviewEmoji) {
                        final ReviewEmoji tagged = (ReviewEmoji) v.getTag();

                        // The URL is filePath followed directly by fileName, the same string the
                        // thumbnail was loaded from.
                        NetworkImageView.Builder builder = new NetworkImageView.Builder()
                                .setUrl(tagged.filePath + tagged.fileName)
                                .setCallback(new ImageLoadingTimeControllerListener() {
                                    @Override
                                    public void onCallback(Object result) {
                                        onBitmapLoaded((Bitmap) result);
                                    }

                                    public void onBitmapLoaded(Bitmap bitmap) {
                                        // A failed load yields a null bitmap, and then nothing is
                                        // inserted into the editor.
                                        if (bitmap != null) {
                                            editorView.addEmojiBitmap(tagged, bitmap);
                                        }
                                    }
                                });

                        NetworkImageView.loadBitmap(builder);
                    }
                }
            }
        };

        // A null emoji list leaves the strip empty; null entries and entries missing identify or
        // fileName are skipped.
        if (emojiList != null) {
            for (ReviewEmoji emoji : emojiList) {
                if (emoji != null) {
                    if (!TextUtils.isEmpty(emoji.identify) && !TextUtils.isEmpty(emoji.fileName)) {
                        NetworkImageView emojiView = createEmojiView();
                        emojiView.loadImageUrl(emoji.filePath + emoji.fileName);
                        emojiView.setTag(emoji);
                        emojiView.setOnClickListener(emojiClickListener);
                        emojiSelectorView.addView(emojiView);
                    }
                }
            }
        }

    }

    /**
     * Produces a fixed-size thumbnail view with equal margins on all four sides, sized from values
     * computed for the current activity.
     */
    protected NetworkImageView createEmojiView() {
        NetworkImageView emojiView = new NetworkImageView(getActivity().getApplicationContext());

        int imgWidth = ((Integer) CommonUtils.dispatch(new Object[]{getActivity(), Integer.valueOf(36)},
                -1099337556, 1099337559, 36)).intValue();
        int imgHeight = ((Integer) CommonUtils.dispatch(new Object[]{getActivity(), Integer.valueOf(38)},
                -1099337556, 1099337559, 38)).intValue();
        int gapSize = ((Integer) CommonUtils.dispatch(new Object[]{getActivity(), Integer.valueOf(3)},
                -1099337556, 1099337559, 3)).intValue();

        // The first two computed values give the width and height; the third is used for every
        // margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgHeight);

        params.leftMargin = gapSize;
        params.rightMargin = gapSize;
        params.topMargin = gapSize;
        params.bottomMargin = gapSize;

        emojiView.setLayoutParams(params);

        return emojiView;
    }

    /**
     * A picked image is kept only when its URI resolves to a non-empty file path. The item is
     * added to photoItems even if the file does not exist, but only an existing file is passed to
     * bindPhoto.
     */
    private void handlePickResult(Intent data) {
        if (data != null) {
            Uri uri = data.getData();

            String picturePath = ReviewsManager.getFilePathFromUri(getActivity(), uri);

            if (!TextUtils.isEmpty(picturePath)) {
                // photoPosition is the list size before adding, so the first photo gets 0 and the
                // second 1, matching each item's index.
                final UploadPhotoItem item = new UploadPhotoItem(uri, picturePath, null, photoItems.size(), false, null);

                photoItems.add(item);

                File file = new File(picturePath);

                if (file.exists()) {
                    bindPhoto(file, item);
                }
            }
        }
    }

    /**
     * Called for each photo whose file exists, after the item is already in photoItems; subclasses
     * display it.
     */
    public abstract void bindPhoto(File file, UploadPhotoItem item);

    /**
     * Replaces photoItems with the given list object itself and binds each item whose image file
     * exists; items with missing files stay in the list unbound.
     */
    protected void setPhotoItems(List<UploadPhotoItem> itemList) {
        photoItems = itemList;

        for (UploadPhotoItem item : itemList) {
            File file = new File(item.getImagePath());

            if (file.exists()) {
                bindPhoto(file, item);
            }
        }
    }

    /**
     * Does nothing when the fragment is not active. Otherwise it offers two choices for the photo:
     * index 0 inserts it into the editor and index 1 removes it.
     */
    protected void showPhotoOptions(final View itemView, final UploadPhotoItem item) {
        if (isActive()) {
            CharSequence[] optionTitles = new CharSequence[] {
                    getString(R.string.add),
                    getString(R.string.delete), };

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.alert_action_on_photo_title));
            builder.setItems(optionTitles, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        if (editorView != null) {
                            editorView.addUserSelectedImage(item);
                        }
                    } else if (which == 1) {
                        removePhoto(itemView, item);
                    }
                }
            });

            builder.create().show();
        }
    }

    /**
     * Removes the photo's row (the parent of itemView) from imageSelectorView, drops the photo
     * from the editor, then renumbers; all of it is skipped when editorView or imageSelectorView
     * is null.
     */
    protected void removePhoto(View itemView, UploadPhotoItem item) {
        if (editorView != null && imageSelectorView != null) {
            ViewParent layout = itemView.getParent();

            if (layout instanceof View) {
                imageSelectorView.removeView((View) layout);
            }

            editorView.removeUploadPhotoItem(item);

            // Items after the removed one shift down by one index, so positions from the removed
            // item's old position onward are reset to their index, e.g. removing position 1 of
            // 0,1,2 leaves 0,1. If the item was not in the list, nothing is renumbered.
            if (photoItems.remove(item)) {
                for (int index = item.photoPosition; index < photoItems.size(); index++) {
                    photoItems.get(index).photoPosition = index;
                }
            }
        }
    }

    /**
     * Returns one more than the largest photoPosition, or 1 for an empty list; for positions 0, 1
     * and 2 it returns 3.
     */
    protected int nextPhotoPosition() {
        int response = 0;

        for (UploadPhotoItem item : photoItems) {
            if (response < item.photoPosition) {
                response = item.photoPosition;
            }
        }

        return response + 1;
    }

    /**
     * Creates reviewDetail on first use from the photos, source tag and editor text; later calls
     * only refresh its photo list and content, keeping its other fields. Content is null when
     * there is no editor.
     */
    protected ReviewDetail buildReviewDetail(String sTag) {
        String content = null;

        if (editorView != null) {
            content = editorView.getText().toString();
        }
        if (reviewDetail == null) {
            reviewDetail = new ReviewDetail(true, photoItems, sTag, content);
        } else {
            reviewDetail.uploadPhotoItemList = photoItems;
            reviewDetail.reviewContent = content;
        }
        return reviewDetail;
    }

    /**
     * Builds or refreshes the detail, then attaches the editor's emoji and device-image span JSON
     * and lets the editor match its added photos against photoItems by position.
     */
    public ReviewDetail collectReviewDetail(ReviewsManager.ReviewSaveType saveType) {
        ReviewDetail reviewDetail = buildReviewDetail(sourceTag);

        if (reviewDetail != null && editorView != null) {
            JSONObject emojiList = editorView.getEmojiSpanListJSON();
            JSONObject photoList = editorView.getDeviceImageSpanListJSON();

            if (editorView != null) {
                editorView.matchAddedPhotoByPosition(photoItems);
            }

            reviewDetail.emojiJsonObject = emojiList;
            reviewDetail.deviceImageJsonObject = photoList;

            // Only FileSave hands the detail to ReviewDraftStore. Every other save type just
            // returns the filled-in detail.
            if (ReviewsManager.ReviewSaveType.FileSave.equals(saveType)) {
                ReviewDraftStore submitter = new ReviewDraftStore(getActivity());

                submitter.saveReview(reviewDetail);
            }
        }

        return reviewDetail;
    }

    /**
     * Restores a saved detail asynchronously. applySpans receives the current emoji list and
     * reports through the callback, which sets the editor text and then rebinds the photos via
     * setPhotoItems; nothing happens if the detail, editor or loader is null.
     */
    protected void loadReviewDetail(ReviewDetail reviewDetail) {
        if (reviewDetail != null && editorView != null && photoLoader != null) {
            ReviewDraftManager.PhotoCallback listener = new ReviewDraftManager.PhotoCallback() {
                @Override
                public void onSpansApplied(Editable reviewContent, List<UploadPhotoItem> itemList) {
                    LogManager.debug("loadContentByReviewDetail onContentLoaded >>> " + reviewContent + " " + itemList);

                    if (editorView != null && reviewContent != null) {
                        editorView.setText(reviewContent);
                    }

                    if (itemList != null) {
                        setPhotoItems(itemList);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    if (ex != null) {
                        LogManager.debug(ex.getMessage());
                    } else {
                        LogManager.debug("onContentLoadFailure");
                    }
                }
            };

            List<ReviewEmoji> emojiList = ReviewsManager.getInstance().getEmojis(getActivity());

            photoLoader.applySpans(reviewDetail, emojiList, listener);
        }
    }

    public abstract void saveReview();
}
