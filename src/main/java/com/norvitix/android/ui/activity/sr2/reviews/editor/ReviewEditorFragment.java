/*
 * Edits a review's text with inline emoji and device-photo image spans, lets the user pick photos
 * from an album screen, and returns the edited ReviewDetail to the calling activity. onCreate
 * reads the review from the arguments. loadData then rebuilds the content through
 * ReviewDraftManager, wires the emoji grid, the input-mode radio group, the photo pickers and a
 * TextWatcher, and syncs the photo strip. Three lists have to stay aligned: photoItems (photos
 * placed in the text, in content order), the adapter's PhotoItem list, and the singleton
 * UploadPhotoManager.photoItems, which the code indexes by the same position as the adapter list.
 * The done menu item saves straight away, or first offers to drop photos that have no entry in
 * selectedKeys.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.manager.ReviewsManager;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.ReviewContentEmojisRootModel;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoEditActivity;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.ReviewEditor.DeviceImageSpan;
import com.norvitix.android.ui.activity.widget.ReviewEditor.EmojiImageSpan;
import com.norvitix.android.ui.enums.UploadPhotoTypeEnum;
import com.norvitix.android.ui.viewmodel.ReviewDetail;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;
import com.norvitix.android.ui.viewmodel.UploadPhotoItem;
import com.belritec.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import unnamed.ClassResolver;
import unnamed.EmojiAdapter;
import unnamed.UploadPhotoManager;
import unnamed.ReviewDraftManager;
import unnamed.UriPathResolver;

/**
 * editorView, photoItems, photoAdapter, emojiGrid and the other views used below are not declared
 * here, so they come from ReviewEditorSuperFragment.
 */
public class ReviewEditorFragment extends ReviewEditorSuperFragment {

    /**
     * Extra key under which the list of photos already placed in the text is passed to the
     * upload-list and photo-edit activities.
     */
    public static final String PARAMS_INSERTED_PHOTO = "params_inserted_photo";

    /**
     * onActivityResult checks only this code. EDIT_PHOTO_REQUEST_CODE results fall through to
     * updateViewState like any other result.
     */
    private static final int REQUEST_CODE_UPLOAD_PHOTO = 1;

	private static final int EDIT_PHOTO_REQUEST_CODE = 2;
    /**
     * Album name from the last successful upload-list result. It is sent back when the picker
     * reopens, so the picker can start in that album.
     */
    private String currentAlbumName;
    /**
     * A new ReviewDraftManager is created on every loadReviewContent call. Its callback is cleared
     * once spans are applied.
     */
    private ReviewDraftManager reviewLoader;
    private String poiId;
    private EmojiAdapter emojiAdapter;
    private AlertDialog dialog;
    /**
     * Sent back as isModifyReviewContent. It is set by a user-started text change, or by
     * updateViewState whenever the shared photo list is not empty, and it is never reset to false.
     */
    private boolean hasChanges = false;
    /**
     * Stays false until the editor is tapped, so text set while the content is loaded does not
     * mark the review as changed.
     */
    private boolean userClickedEditor = false;

    /**
     * The review is stored under "review_detail_intent_key", the same key onCreate reads and
     * saveReview writes back.
     */
    public static ReviewEditorFragment newInstance(ReviewDetail review) {
        ReviewEditorFragment fragment = new ReviewEditorFragment();

        Bundle args = new Bundle();
        args.putParcelable("review_detail_intent_key", review);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the done item appears.
        setHasOptionsMenu(true);

        // The loading dialog stays up until loadReviewContent dismisses it, either through a timer
        // or through the span callback.
        showLoadingDialog(false);

        if (getArguments() != null) {
            reviewDetail = getArguments().getParcelable("review_detail_intent_key");
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadData() {
        // The argument review fills the editor only when the editor view already exists, so
        // initView must have run first.
        if (reviewDetail != null && editorView != null) {
            poiId = reviewDetail.poiId;
            loadReviewDetail(reviewDetail);
        }

        setupAdapter();

        // This is a separate argument entry under "reviewDetail". When it is present, its photo
        // list replaces photoItems before the content is rebuilt from it.
        ReviewDetail review = getArguments().getParcelable("reviewDetail");
        if (review != null) {
            photoItems = review.uploadPhotoItemList;
            loadReviewContent(review);
        }

        setupListeners();
        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from covering the screen with its own
        // full-screen text field in landscape, so the spans in the editor stay visible.
        editorView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // Runs after photoItems is set, because it marks shared entries as inserted by matching
        // them against photoItems.
        updateViewState();
    }

    /**
     * With no photos there is nothing slow to wait for, so the dialog is closed after 800 ms.
     * Otherwise the callback closes it. Both paths may call dismissLoadingDialog. addPastedEmojis
     * also calls this method to rebuild the content after a paste.
     */
    private void loadReviewContent(ReviewDetail review) {
        if (review != null && (review.uploadPhotoItemList == null || review.uploadPhotoItemList.size() == 0)) {
            final Handler handler = new Handler();
            handler.postDelayed(this::dismissLoadingDialog, 800L);
        }

        reviewLoader = new ReviewDraftManager(getActivity());
        ReviewDraftManager.PhotoCallback callback = new ReviewDraftManager.PhotoCallback() {

            @Override
            public void onSpansApplied(Editable spannableContent, List<UploadPhotoItem> photoList) {

                editorView.setText(spannableContent);
                // Moves the caret to the very end. The plain string has the same length as the
                // Editable, so this is a valid offset.
                editorView.setSelection(editorView.getText().toString().length());

                // Detaches the callback once the spans are set, so the manager no longer holds
                // this fragment.
                reviewLoader.setCallback(null);
                dismissLoadingDialog();
            }

            @Override
            public void onError(Exception exception) {
                dismissLoadingDialog();
            }
        };

        // The rebuilt text arrives only through the callback, which replaces the whole editor
        // content.
        reviewLoader.applySpans(
            review,
            ReviewsManager.getInstance().getEmojis(getActivity()),
            callback
        );
    }

    @Override
    public void bindPhoto(File file, final UploadPhotoItem item) {
        // Builds one thumbnail for a local file, scaled to a square of the
        // write_review_device_photo_view_size dimension, and appends it to imageSelectorView.
        RelativeLayout reviewImageView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.review_long_image_view, null, false);
        final NetworkImageView networkImageView = (NetworkImageView) reviewImageView.findViewById(R.id.review_image_view);

        int supportFragmentIconSize = getResources().getDimensionPixelSize(R.dimen.write_review_device_photo_view_size);
        networkImageView.resize(supportFragmentIconSize, supportFragmentIconSize).loadImageUrl(file.getAbsolutePath());

        // The item is stored as the view's tag so the click handler reads it back from the view
        // instead of capturing it.
        reviewImageView.setTag(item);
        reviewImageView.setOnClickListener((v) -> {
            showPhotoOptions(v, (UploadPhotoItem) v.getTag());
        });

        imageSelectorView.addView(reviewImageView);
    }

    /**
     * Starts a 200 ms alpha animation from 1 to 0, but the visibility becomes GONE at once, in the
     * same call.
     */
    private void fadeOut(final View view) {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(200);

        view.setAnimation(anim);
        anim.startNow();

        view.setVisibility(View.GONE);
    }

    /**
     * Builds the review from the current editor state in memory, attaches the inserted photo list,
     * and returns it to the caller with RESULT_OK before finishing the activity.
     */
    public void saveReview() {
        ReviewDetail reviewDetail = collectReviewDetail(ReviewsManager.ReviewSaveType.MemorySave);

        reviewDetail.uploadPhotoItemList = photoItems;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("review_detail_intent_key", reviewDetail);
        bundle.putBoolean("isModifyReviewContent", hasChanges);
        intent.putExtras(bundle);

        editorView.getDeviceImageSpanListJSON();
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Mirrors fadeOut: it animates alpha from 0 to 1 over 200 ms and makes the view visible
     * immediately.
     */
    private void fadeIn(final View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(200);

        view.setAnimation(anim);
        anim.startNow();

        view.setVisibility(View.VISIBLE);
    }

    private void setupAdapter() {
        // emojiList is kept in a field because addPastedEmojis scans pasted text for each emoji
        // identifier in it.
        emojiList = ReviewsManager.getInstance().getEmojis(getActivity());
        emojiAdapter = new EmojiAdapter(getActivity().getLayoutInflater(), getActivity(), emojiList);
        emojiGrid.setAdapter(emojiAdapter);
    }

    private void setupListeners() {
        editorView.addTextChangedListener(textWatcher);

        // A tap switches to keyboard mode and marks the start of user edits. If the number of
        // photo spans before the caret does not match the number of inserted photos, the selection
        // is collapsed to its end.
        editorView.setOnClickListener((v) -> {
            keyboardRadio.setChecked(true);
            userClickedEditor = true;
            int selectionEnd = editorView.getSelectionEnd();
            if (editorView.getText().getSpans(0, selectionEnd, DeviceImageSpan.class).length != photoItems.size()) {
                editorView.setSelection(editorView.getSelectionEnd());
            }
        });

        // The handler reads the checked button from the group. The keyboard button shows the
        // keyboard and hides both panels. The photoRadio button hides the keyboard and shows
        // emojiGrid. Any other button hides the keyboard and shows selectPhotoLayout.
        inputTypeGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            int selected = group.getCheckedRadioButtonId();
            RadioButton radioButton = rootView.findViewById(selected);
            if (radioButton == keyboardRadio) {
                // Scrolls to the bottom so the end of the text stays in view once the keyboard
                // opens.
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);

                keyboardRadio.setChecked(true);
                ((InputMethodManager) editorView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editorView, 0);
                fadeOut(emojiGrid);
                fadeOut(selectPhotoLayout);
            } else if (radioButton == photoRadio) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editorView.getWindowToken(), 0);
                fadeOut(selectPhotoLayout);
                fadeIn(emojiGrid);
            } else {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editorView.getWindowToken(), 0);
                fadeOut(emojiGrid);
                fadeIn(selectPhotoLayout);
            }
        });

        emojiGrid.setOnItemClickListener((parent, view, position, id) -> {
            ReviewEmoji reviewEmoji = (ReviewEmoji) emojiAdapter.getItem(position);
            // Entries without an identifier or file name are ignored. The bitmap is fetched from
            // filePath plus fileName and inserted only if it loads as non-null.
            if (reviewEmoji != null && !TextUtils.isEmpty(reviewEmoji.identify) && !TextUtils.isEmpty(reviewEmoji.fileName)) {

                NetworkImageView.loadBitmap(
                        new NetworkImageView.Builder()
                                .setUrl(reviewEmoji.filePath + reviewEmoji.fileName)
                                .setCallback(bitmap -> {
                                    if (bitmap != null) {
                                        editorView.addEmojiBitmap(reviewEmoji, bitmap);
                                    }
                                })
                );
            }
        });

        // A single listener serves both select buttons. It opens UploadPhotoListActivity with the
        // cap, the current count, the last album, the inserted photos and the adapter list. The
        // result comes back through onActivityResult with REQUEST_CODE_UPLOAD_PHOTO.
        View.OnClickListener onClickListener = (v) -> {
            try {
                UploadPhotoManager.getInstance().photoItems.size();
                int photosCount = photoAdapter.getItemCount();
                // The restaurant argument key is resolved reflectively at runtime.
                RestaurantTipsWithKeywordModelRoot.RestaurantModel mStartLoading = (RestaurantTipsWithKeywordModelRoot.RestaurantModel) getArguments()
                        .getParcelable((String) ((Class) ClassResolver.resolve(12 - Color.alpha(0),
                        TextUtils.indexOf("", "", 0, 0), (char) (13489 - View.MeasureSpec.makeMeasureSpec(0, 0))))
                        .getField("StreamingContent").get(null));
                Intent intent = new Intent(getActivity(), UploadPhotoListActivity.class);
                Bundle bundle = new Bundle();
                // 12 is also the count at which updateViewState hides the select-more button.
                bundle.putInt("maxPhotoCount", 12);
                bundle.putInt("count", photosCount);
                bundle.putString("currentAlbumName", currentAlbumName);
                bundle.putParcelable((String) ((Class) ClassResolver.resolve(Gravity.getAbsoluteGravity(0, 0) + 12,
                        View.resolveSize(0, 0), (char) (13489 - TextUtils.getOffsetBefore("", 0))))
                        .getField("StreamingContent").get(null), mStartLoading);
                // The casts assume photoItems and the adapter list are ArrayList instances,
                // because Bundle only accepts ArrayList.
                bundle.putParcelableArrayList(PARAMS_INSERTED_PHOTO, (ArrayList<UploadPhotoItem>) photoItems);
                bundle.putParcelableArrayList("adapterData", (ArrayList<PhotoItem>) photoAdapter.getPhotoDataList());
                bundle.putBoolean("no_exit", true);
                bundle.putString("uploadPhotoType", UploadPhotoTypeEnum.REVIEW.name());
                bundle.putInt("regionId", regionId);

                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
            } catch (Throwable throwable) {
                // Reflection failures are rethrown unchanged as unchecked, so the lambda keeps the
                // plain OnClickListener signature.
                throw sneakyThrow(throwable);
            }
        };

        selectPhotoView.setOnClickListener(onClickListener);
        selectMorePhotoView.setOnClickListener(onClickListener);

        // Taps past the end of the adapter list are ignored. A valid tap marks the photo as
        // selected, writes the list back to the shared manager and the adapter, and opens the
        // action dialog for a new UploadPhotoItem.
        photoAdapter.setItemClickListener(((position, view) -> {
            List<PhotoItem> data = photoAdapter.getPhotoDataList();
            if (position >= data.size()) {
                return;
            }

            PhotoItem photoItem = photoAdapter.getPhotoDataList().get(position);
            if (photoItem != null && photoItem.getPhotoData() != null) {
                photoItem.getPhotoData().isSelect = true;
                // Removing and re-adding at the same index replaces the entry without changing the
                // order of the others.
                data.remove(position);
                data.add(position, photoItem);
                UploadPhotoManager.getInstance().photoItems = data;
                photoAdapter.setPhotoDataList(data);
                photoAdapter.notifyItemChanged(position);

                // The file URI and both path arguments come from the same resolved path. The
                // content position is the next free one from nextPhotoPosition.
                UploadPhotoItem photoItemToNetwork = new UploadPhotoItem((Uri.fromFile(new File(UriPathResolver.getPath(photoItem.getPhotoData().uri)))),
                        UriPathResolver.getPath(photoItem.getPhotoData().uri),
                        UriPathResolver.getPath(photoItem.getPhotoData().uri),
                        nextPhotoPosition(),
                        true,
                        null,
                        photoItem.getPhotoData().filename,
                        photoItem.getPhotoData().dishName
                );

                showPhotoActionDialog(photoItemToNetwork, position);
            }
        }));
    }

    /**
     * Compares the DeviceImageSpans before and after each edit to find a removed photo. It also
     * turns a one-character backspace at an image into deletion of the whole image span.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        private List<DeviceImageSpan> previousSpans = null;
        private List<DeviceImageSpan> deletedSpans = null;
        // Updated only when the caret is collapsed. While a range is selected it keeps its earlier
        // value.
        private boolean hadImageSpanAtCursor;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Editable spannableString = editorView.getText();
            DeviceImageSpan[] spans = spannableString.getSpans(0, editorView.getText().length(), DeviceImageSpan.class);

            if (spans != null) {
                // Taken before every change, then compared in afterTextChanged with the spans that
                // remain.
                previousSpans = new ArrayList<>(Arrays.asList(spans));
            }

            Editable text = editorView.getText();
            int selectionStart = Selection.getSelectionStart(text);
            int selectionEnd = Selection.getSelectionEnd(text);
            // Only a collapsed caret counts. A selected range is replaced by normal editing.
            if (selectionStart == selectionEnd) {
                ImageSpan[] spanArrays = text.getSpans(selectionStart, selectionEnd, ImageSpan.class);
                hadImageSpanAtCursor = spanArrays.length > 0;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // If the user deletes a single character, and there's an ImageSpan at the cursor,
            // delete the whole span.
            if (hadImageSpanAtCursor && before == 1 && count == 0) {
                Editable text = editorView.getText();
                if (text == null) {
                    return;
                }
                ImageSpan[] spanArrays = text.getSpans(Selection.getSelectionStart(text), Selection.getSelectionEnd(text), ImageSpan.class);
                if (spanArrays.length > 0) {
                    // The watcher is detached during the replace so the replace does not call back
                    // into this watcher. It is reattached afterwards even if the replace throws.
                    editorView.removeTextChangedListener(textWatcher);
                    try {
                        // Removes the full text range of the first image span found at the caret,
                        // not just the one character that was deleted.
                        text.replace(text.getSpanStart(spanArrays[0]), text.getSpanEnd(spanArrays[0]), "");
                    } catch (Exception e) {
                        Log.wtf("Edit review exception. Do nothing", e);
                    }
                    editorView.addTextChangedListener(textWatcher);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skips all work when the fragment is inactive, because getString and the views need
            // an attached fragment.
            if (!isActive()) {
                return;
            }
            if (userClickedEditor) {
                hasChanges = true;
            }
            // The count ignores newlines and spaces and subtracts the characters that spans cover.
            // For example, "Hi there" followed by a 4-character emoji placeholder gives 11 - 4 =
            // 7.
            int currentlySelected = editorView.getText().toString().replaceAll("\n", "").replace(" ", "").trim().length();
            int wordLeft = currentlySelected - countSpanLength(editorView.getText());

            // Clamped because span text can contain spaces that were already stripped, so the
            // subtraction can go below zero.
            if (wordLeft < 0) {
                wordLeft = 0;
            }

            String string = new StringBuilder()
                    .append(wordLeft)
                    .append(" ")
                    .append(getString(R.string.write_review_character))
                    .append("\r\n")
                    .append(getString(R.string.write_review_minimum_character)).toString();
            contentLengthView.setText(string);

            // Despite its name, deletedSpans holds the spans that remain after the edit.
            DeviceImageSpan[] spans = editorView.getText().getSpans(0, editorView.getText().length(), DeviceImageSpan.class);

            if (spans != null) {
                deletedSpans = new ArrayList<>(Arrays.asList(spans));
            }

            // For example, spans A, B and C before the edit and A and C after it leave
            // previousSpans as [B]. removeDeletedSpanPhotos then drops B's photo. A count that
            // stays the same or grows changes nothing.
            if (previousSpans != null) {
                // Fewer spans than before means some spans were deleted from previousSpans.
                if (deletedSpans != null) {
                    if (previousSpans.size() > deletedSpans.size()) {
                        previousSpans.removeAll(deletedSpans);
                        removeDeletedSpanPhotos(previousSpans);
                    }
                } else {
                    removeDeletedSpanPhotos(previousSpans);
                }
            }
        }
    };

    /**
     * Both helpers build the dialog and store it in the dialog field, and this method shows it.
     * Edit-only photos get two choices, all other photos get four.
     */
    protected void showPhotoActionDialog(UploadPhotoItem uploadPhotoItem, int position) {
        List<PhotoItem> adapterData = photoAdapter.getPhotoDataList();
        // position must be a valid index in the adapter list. The strip click handler checks this
        // before calling here.
        PhotoItem photoItem = adapterData.get(position);

        if (photoItem.isEditOnly()) {
            showEditOnlyDialog(position, photoItem);
        } else {
            showPhotoOptionsDialog(adapterData, uploadPhotoItem, position, photoItem);
        }

        dialog.show();
    }

    private void showEditOnlyDialog(int position, PhotoItem photoItem) {
        if (isActive()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.alert_action_on_photo_title));
            // Choice 0 opens the photo editor. Any other choice, that is Cancel, dismisses the
            // dialog.
            builder.setItems(new CharSequence[]{getString(R.string.edit), getString(R.string.cancel)}, (dialogInterface, selectedIndex) -> {
                switch (selectedIndex) {
                    case 0: {
                        openPhotoEditor(position, photoItem);
                        break;
                    }
                    default: {
                        dialog.dismiss();
                        break;
                    }
                }
            });


            dialog = builder.create();
        }
    }

    /**
     * Adds up the characters covered by emoji spans and by device-image spans. Null content gives
     * 0. For example, two 5-character emoji spans and one 1-character photo span give 11.
     */
    private int countSpanLength(Spannable content) {

        int emojiLength = 0;
        int deviceImageLength = 0;
        if (content != null) {
            EmojiImageSpan[] emojiImageSpanList = content.getSpans(0, content.length(), EmojiImageSpan.class);
            for (EmojiImageSpan span : emojiImageSpanList) {
                int start = content.getSpanStart(span);
                emojiLength += content.getSpanEnd(span) - start;
            }
        }

        if (content != null) {
            DeviceImageSpan[] deviceImageSpanList = content.getSpans(0, content.length(), DeviceImageSpan.class);
            for (DeviceImageSpan span : deviceImageSpanList) {
                int start = content.getSpanStart(span);
                deviceImageLength += content.getSpanEnd(span) - start;
            }

        }

        return emojiLength + deviceImageLength;
    }

    private void showPhotoOptionsDialog(List<PhotoItem> adapterData, UploadPhotoItem uploadPhotoItem, int position, PhotoItem photoItem) {
        if (isActive()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.alert_action_on_photo_title));
            // The choice indexes follow this array: 0 inserts the photo, 1 edits it, 2 deletes it,
            // and anything else dismisses the dialog.
            builder.setItems(new CharSequence[]{getString(R.string.alert_insert_to_content), getString(R.string.edit), getString(R.string.delete), getString(R.string.cancel)}, (dialogInterface, selectedIndex) -> {
                switch (selectedIndex) {
                    case 0: {
                        insertPhotoToContent(uploadPhotoItem, position);
                        break;
                    }
                    case 1: {
                        openPhotoEditor(position, photoItem);
                        break;
                    }
                    case 2: {
                        deletePhoto(adapterData, position, photoItem);
                        break;
                    }
                    default: {
                        dialog.dismiss();
                        break;
                    }
                }
            });

            dialog = builder.create();
        }
    }

    private void insertPhotoToContent(UploadPhotoItem uploadPhotoItem, int position) {

        // Does nothing if the editor view is gone.
        if (editorView != null) {
            DeviceImageSpan[] spans = editorView.getText().getSpans(0, editorView.getSelectionStart(), DeviceImageSpan.class);

            // The number of photo spans before the cursor is the insert index, which keeps
            // photoList in content order. For example, cursor after 2 spans with 4 photos gives
            // index 2. With the cursor past every photo, the item is appended.
            if (spans.length < photoItems.size()) {
                photoItems.add(spans.length, uploadPhotoItem);
            } else {
                photoItems.add(uploadPhotoItem);
            }

            // The span is inserted at the caret, which matches the index chosen for photoItems
            // above.
            editorView.addUserSelectedImage(uploadPhotoItem);

            // The shared list and the adapter list are marked at the same position, so both must
            // be in the same order.
            UploadPhotoManager.getInstance().photoItems.get(position).setInserted(true);
            photoAdapter.getPhotoDataList().get(position).setInserted(true);
            photoAdapter.notifyItemChanged(position);

            editorView.requestLayout();
        }

    }

    /**
     * Removes the entry only if the position is in range. The manager then shares the same list
     * object as the adapter.
     */
    private void deletePhoto(List<PhotoItem> adapterData, int position, PhotoItem photoItem) {
        if (adapterData.size() > position) {
            adapterData.remove(position);
        }
        UploadPhotoManager.getInstance().photoItems = adapterData;

        // Clears the checked, uploaded and inserted flags before the photo is passed to
        // setPhotoIndex and its path is removed from selectedKeys.
        photoItem.setChecked(false);
        photoItem.setUploaded(false);
        photoItem.setInserted(false);
        UploadPhotoManager.getInstance().setPhotoIndex(photoItem);

        if (UploadPhotoManager.getInstance().selectedKeys.contains(photoItem.getFilePath())) {
            UploadPhotoManager.getInstance().selectedKeys.remove(photoItem.getFilePath());
        }

        photoAdapter.setPhotoDataList(adapterData);
        photoAdapter.notifyDataSetChanged();

        // With no photos left, only the large select button is shown. Otherwise the strip and the
        // select-more button are shown.
        if (photoAdapter.getItemCount() == 0) {
            photoRecyclerView.setVisibility(View.GONE);
            selectMorePhotoView.setVisibility(View.GONE);
            selectPhotoView.setVisibility(View.VISIBLE);
        } else {
            selectMorePhotoView.setVisibility(View.VISIBLE);
            photoRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void openPhotoEditor(int position, PhotoItem photo) {
        UploadPhotoManager.getInstance().photoItems.size();

        // The file is scanned into the media store before editing. The scan callback does not run
        // on the main thread, so the edit activity is started through runOnUiThread.
        MediaScannerConnection.scanFile(getActivity(),
                new String[]{photo.getFilePath()}, null, (path, uri) -> getActivity().runOnUiThread(() -> {
                    Intent intent = new Intent(getActivity(), UploadPhotoEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putParcelableArrayList(PARAMS_INSERTED_PHOTO, (ArrayList<UploadPhotoItem>) photoItems);
                    bundle.putBoolean("isEditPhoto", true);

                    intent.putExtras(bundle);
                    startActivityForResult(intent, EDIT_PHOTO_REQUEST_CODE);
                }));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The album name is kept only from a successful upload-list result that carries data.
        // updateViewState still runs for every request and result code.
        if (requestCode == REQUEST_CODE_UPLOAD_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            currentAlbumName = data.getStringExtra("currentAlbumName");
        }

        updateViewState();
    }

    private void updateViewState() {
        // A non-empty shared list counts as a change and shows the strip. An empty list shows only
        // the large select button.
        if (UploadPhotoManager.getInstance().photoItems.size() > 0) {
            this.hasChanges = true;
            photoRecyclerView.setVisibility(View.VISIBLE);

            int size = UploadPhotoManager.getInstance().photoItems.size();
            for (int i = 0; i < size; i++) {
                for (UploadPhotoItem photoItem : photoItems) {
                    // A shared entry counts as inserted when its file path appears inside the
                    // image path of any inserted photo. This check runs once for each pair of
                    // shared entry and inserted photo.
                    if (photoItem.getImagePath().contains(UploadPhotoManager.getInstance().photoItems.get(i).getFilePath())) {
                        UploadPhotoManager.getInstance().photoItems.get(i).setInserted(true);
                    }
                }
            }

            photoAdapter.setPhotoDataList(UploadPhotoManager.getInstance().photoItems);
            photoAdapter.notifyDataSetChanged();
            selectPhotoView.setVisibility(View.GONE);

            // At 12 photos, the same cap sent to the picker, the select-more button is hidden.
            if (photoAdapter.getItemCount() >= 12) {
                selectMorePhotoView.setVisibility(View.GONE);
            } else {
                selectMorePhotoView.setVisibility(View.VISIBLE);
            }
        } else {
            selectPhotoView.setVisibility(View.VISIBLE);
            selectMorePhotoView.setVisibility(View.GONE);
            photoRecyclerView.setVisibility(View.GONE);
        }

        final Handler handler = new Handler();
        // The 10 ms post lets the RecyclerView take the new data before it scrolls to the last
        // item. isActive guards against a detached fragment.
        handler.postDelayed(() -> {
            if (isActive() && photoAdapter.getItemCount() > 0) {
                photoRecyclerView.scrollToPosition(photoAdapter.getItemCount() - 1);
            }
        }, 10);

        // Hide keyboard
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editorView.getWindowToken(), 0);
    }

    /**
     * Acts only when exactly one span disappeared. Larger removals, such as deleting a selected
     * range, leave photoItems unchanged.
     */
    private void removeDeletedSpanPhotos(List<DeviceImageSpan> deviceImageSpanList) {
        if (deviceImageSpanList.size() == 1) {
            DeviceImageSpan imageSpan = deviceImageSpanList.get(0);
            for (UploadPhotoItem photoItem : photoItems) {
                if (imageSpan.photoPosition == photoItem.photoPosition) {
                    // The break statements right after this remove end the for-each loop before it
                    // can step over the changed list.
                    photoItems.remove(photoItem);

                    int size = photoAdapter.getPhotoDataList().size();
                    for (int i = 0; i < size; i++) {
                        // Only the first adapter entry whose path matches is reset. The shared
                        // list is changed at the same index, which assumes both lists are aligned.
                        if (photoItem.getImagePath().contains(photoAdapter.getPhotoDataList().get(i).getFilePath())) {
                            photoAdapter.getPhotoDataList().get(i).setInserted(false);
                            UploadPhotoManager.getInstance().photoItems.get(i).setInserted(false);
                            photoAdapter.getPhotoDataList().get(i).setContentPosition(0);
                            photoAdapter.notifyDataSetChanged();
                            editorView.requestLayout();
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.done, menu);
    }

    /**
     * Any selected menu item runs the save path. It saves directly when no photo is counted as
     * failed, and otherwise asks the user first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int uploadFailurePhotoCount = getFailedPhotoCount();
        if (uploadFailurePhotoCount <= 0) {
            saveReview();
        } else {
            showDeleteFailedPhotosDialog(uploadFailurePhotoCount);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared photos minus uploaded keys. For example, 5 photos with 3 keys gives 2 failed. A zero
     * or negative result means nothing failed.
     */
    public int getFailedPhotoCount() {
        return UploadPhotoManager.getInstance().photoItems.size() - UploadPhotoManager.getInstance().selectedKeys.size();
    }

    public void showDeleteFailedPhotosDialog(int uploadPhotoFailureCount) {
        if (isActive()) {
            final Dialog dialog = new Dialog(getActivity());
            View deletePhotoDialog = getActivity().getLayoutInflater().inflate(R.layout.common_dialog_layout, null);

            TextView message = (TextView) deletePhotoDialog.findViewById(R.id.dialog_message);
            message.setText(String.format(getString(R.string.delete_upload_failed_photo_msg), uploadPhotoFailureCount));

            // Cancel only refreshes the strip and closes the dialog, so nothing is saved.
            deletePhotoDialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                photoAdapter.notifyDataSetChanged();
                dialog.dismiss();
            });

            deletePhotoDialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
                // Photos whose path is in selectedKeys are marked uploaded. The others are removed
                // through iterator.remove, which lets the list shrink during the loop.
                Iterator<PhotoItem> iterator = UploadPhotoManager.getInstance().photoItems.iterator();
                while (iterator.hasNext()) {
                    PhotoItem item = iterator.next();
                    if (UploadPhotoManager.getInstance().selectedKeys.contains(item.getFilePath())) {
                        item.setUploaded(true);
                    } else {
                        iterator.remove();
                    }
                }

                // saveReview already finishes the activity. The back press follows the dismiss.
                saveReview();
                dialog.dismiss();
                getActivity().onBackPressed();
            });

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(deletePhotoDialog);
            dialog.show();
        }
    }

    /**
     * Always true for this fragment.
     */
    public boolean isEditMode() {
        return true;
    }

    /**
     * Records every emoji identifier found in the pasted text as a new emoji entry with absolute
     * offsets, then rebuilds the editor content. For example, pasted "a[s]b" with identify "[s]"
     * at pasteIndex 10 gives start 11 and end 14, and the next search from offset 4 finds nothing.
     */
    private void addPastedEmojis(String spans, int pasteIndex) {
        ReviewDetail reviewDetail = collectReviewDetail(ReviewsManager.ReviewSaveType.MemorySave);
        ReviewContentEmojisRootModel reviewContentEmojisRootModel = new Gson().fromJson(reviewDetail.emojiJsonObject.toString(), ReviewContentEmojisRootModel.class);

        // When Gson yields no model, the paste adds no emoji entries.
        if (reviewContentEmojisRootModel == null) {
            return;
        }

        List<ReviewContentEmojisRootModel.ReviewContentImageModel> emojis = reviewContentEmojisRootModel.Emojis;
        // New entries are added only when the saved review already has at least one emoji entry.
        if (emojis != null && !emojis.isEmpty()) {

            for (ReviewEmoji emoji : this.emojiList) {
                if (spans.contains(emoji.identify)) {
                    final String identify = emoji.identify;
                    int index = spans.indexOf(identify);

                    while (index >= 0 && index < spans.length()) {
                        ReviewContentEmojisRootModel.ReviewContentImageModel imageModel = new ReviewContentEmojisRootModel.ReviewContentImageModel(
                                identify,
                                String.valueOf(index + pasteIndex),
                                String.valueOf(index + pasteIndex + identify.length())
                        );

                        emojis.add(imageModel);
                        // Each search starts after the previous match, so repeated identifiers are
                        // each recorded once and overlapping matches are skipped.
                        index = spans.indexOf(identify, index + identify.length());
                    }
                }
            }

            // The editor's paste state is cleared before the content is rebuilt.
            editorView.setPasteContent(null);
            editorView.setPasteIndex(-1);
            editorView.setBeforePasteContent(null);

            if (emojis.size() > 0) {
                reviewContentEmojisRootModel.Emojis = emojis;

                try {
                    // The model goes through Gson and then JSONObject because ReviewDetail stores
                    // emojis as a JSONObject. loadReviewContent then rebuilds the spans from it
                    // with a new ReviewDraftManager.
                    String emoji = new Gson().toJson(reviewContentEmojisRootModel);

                    JSONObject emojiJO = new JSONObject(emoji);
                    reviewDetail.emojiJsonObject = emojiJO;
                    loadReviewContent(reviewDetail);
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }
        }
    }

    // Rethrows a checked exception from a lambda without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked and removed by erasure, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
