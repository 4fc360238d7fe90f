/*
 * An EditText for writing reviews in which emojis and photos are image spans drawn over their
 * identifier or code text, so the plain string keeps a text marker for each picture. Photos are
 * decoded asynchronously and inserted on a line of their own. Removing a photo deletes its span
 * and shifts every later photo span down by one position. Callers can sync UploadPhotoItem flags
 * with the spans, export span positions as JSON, and read back the last recorded paste, while
 * copy, cut and paste are refused when the text involved contains an image code.
 */
package com.norvitix.android.ui.activity.widget.ReviewEditor;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;
import com.norvitix.android.ui.viewmodel.UploadPhotoItem;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtils;
import unnamed.UploadPhotoManager;

public class ReviewEditorView extends AppCompatEditText {

    /**
     * Minimum height in text lines, applied in init so an empty editor still shows a writing area.
     */
    private static final int MIN_LINES = 5;
    /**
     * Cursor offset at the last recorded paste. It stays -1 until a non-empty paste happens or a
     * caller sets it, and this class never resets it.
     */
    private int pasteIndex = -1;
    private String pasteContent;
    private String beforePasteContent;

    public ReviewEditorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ReviewEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReviewEditorView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Top-start gravity keeps text and images anchored at the upper left of the multi-line box
        // instead of vertically centred.
        this.setGravity(Gravity.TOP | Gravity.START);
        setMinLines(MIN_LINES);
        this.setOnFocusChangeListener((view, hasFocus) -> {
        });

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setEmojiSpannable(final SpannableString identiferEmoji) {
        setEmojiSpannable(identiferEmoji, getSelectionStart());
    }

    /**
     * Inserts the prepared span text at the given offset. A failing insert, such as an offset
     * beyond the text length, is logged and the text is left as it was.
     */
    private void setEmojiSpannable(final SpannableString identiferEmoji, int start) {
        if (identiferEmoji != null) {
            Editable editable = getText();
            if (editable == null) {
                return;
            }
            try {
                editable.insert(start, identiferEmoji);
            } catch (Exception e) {
                Log.e("Error on setEmojiSpannable", e);
            }
        }
    }

    private void setUserSelectedImageSpannable(final UploadPhotoItem uploadPhotoItem, final SpannableString identiferEmoji) {
        // The span is framed by newlines so the photo sits on its own line. The inserts run in
        // reverse order at the same offset, giving "\n" + code + "\n".
        if (uploadPhotoItem != null && identiferEmoji != null) {
            int start = getSelectionStart();
            Editable editable = getText();
            if (editable == null) {
                return;
            }
            // An empty editor first gets a single space, and insertion starts after it at offset
            // 1. The local editable is refetched because setText replaces the text object.
            if (editable.toString().isEmpty()) {
                setText(" ");
                editable = getText();
                start = 1;
            }
            try {
                editable.insert(start, "\n");
                editable.insert(start, identiferEmoji);
                editable.insert(start, "\n");
            } catch (Exception e) {
                Log.e("Error on setEmojiSpannable", e);
            }

            // move cursor to end of image
            requestFocus();
            try {
                // Offset just after the trailing newline. For example, starting at 1 with a
                // 7-character code gives 1 + 2 + 7 = 10, which is the end of " \ncode\n". It is
                // posted so the selection is set after the layout caused by the insert.
                final int pos = start + 2 + identiferEmoji.length();
                post(() -> setSelection(pos));
            } catch (Exception e) {
                Log.e("error move cursor to end of image", e);
            }
        }
    }

    /**
     * Builds an EmojiImageSpan covering the identifier text and inserts it. Nothing happens if the
     * identifier is null.
     */
    public void addEmojiBitmap(final ReviewEmoji reviewEmoji, final Bitmap emojiBitmap) {
        if (reviewEmoji.identify != null) {
            SpannableString spannableString = new SpannableString(reviewEmoji.identify);
            EmojiImageSpan last = new EmojiImageSpan(getContext(), emojiBitmap, ImageSpan.ALIGN_BASELINE);
            last.emojiIdentify = reviewEmoji.identify;
            spannableString.setSpan(last, 0,
                    reviewEmoji.identify.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A startIndex of 0 means "use the cursor", so an emoji can't be placed explicitly at
            // offset 0 unless the cursor is already there.
            if (reviewEmoji.startIndex != 0) {
                setEmojiSpannable(spannableString, reviewEmoji.startIndex);
            } else {
                setEmojiSpannable(spannableString);
            }
        }
    }

    /**
     * Adds a photo only once: if its code is already in the text, the call returns early. The item
     * is flagged as added and registered with UploadPhotoManager before, and regardless of
     * whether, the bitmap actually arrives.
     */
    public void addUserSelectedImage(final UploadPhotoItem uploadPhotoItem) {
        if (uploadPhotoItem == null || TextUtils.isEmpty(uploadPhotoItem.imagePath)) {
            return;
        }
        String code = uploadPhotoItem.getCode();

        Editable editable = getText();
        if (editable == null) {
            return;
        }
        if (editable.toString().contains(code)) {
            return;
        }
        uploadPhotoItem.isAddedToContent = true;
        if (!TextUtils.isEmpty(uploadPhotoItem.getImagePath())) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only reads the image dimensions, without decoding pixels, so the display height can
            // be scaled to match the width.
            options.inJustDecodeBounds = true;
            File file;
            if (uploadPhotoItem.getImagePath().contains("file://")) {
                BitmapFactory.decodeFile(uploadPhotoItem.getImagePath().replace("file://", ""), options);
                file = new File(uploadPhotoItem.getImagePath().replace("file://", ""));
            } else {
                BitmapFactory.decodeFile(uploadPhotoItem.getImagePath(), options);
                file = new File(uploadPhotoItem.getImagePath());
            }
            if (file.exists()) {
                // Width is the screen width minus the CommonUtils.dispatch value, capped at 720.
                int suggestedImageWidth = Math.min(DeviceUtil.getScreenWidth(getContext()) - ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(25)}, -1099337556, 1099337559, 25)).intValue(), 720);
                // Keeps the source aspect ratio in integer arithmetic. For example, a width of 720
                // with a 4000x3000 image gives 720 * 3000 / 4000 = 540.
                int suggestedImageHeight = suggestedImageWidth * options.outHeight / options.outWidth;
                // The bitmap is loaded from imageUri rather than imagePath and resized to the
                // computed box. The span is built in the callback, so insertion happens later at
                // whatever the cursor position is then.
                NetworkImageView.loadBitmap(new NetworkImageView.Builder().setUrl(uploadPhotoItem.imageUri.toString())
                        .resize(suggestedImageWidth, suggestedImageHeight)
                        .setCallback(bitmap -> {
                            if (bitmap != null) {
                                String code2 = uploadPhotoItem.getCode();
                                SpannableString deviceImageSpan = new SpannableString(code2);
                                Drawable drawable = new BitmapDrawable(getContext().getResources(), bitmap);
                                // Setting the bounds fixes the drawn size of the span to the
                                // computed box regardless of the bitmap's own size.
                                drawable.setBounds(0, 0, suggestedImageWidth, suggestedImageHeight);
                                DeviceImageSpan imageSpan = new DeviceImageSpan(drawable);
                                imageSpan.photoPosition = uploadPhotoItem.photoPosition;
                                imageSpan.code = code2;
                                deviceImageSpan.setSpan(imageSpan, 0,
                                        code2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                setUserSelectedImageSpannable(uploadPhotoItem, deviceImageSpan);
                            }
                        }));
            }
        }
        UploadPhotoManager.getInstance().addUploadItem(uploadPhotoItem);
    }

    /**
     * Two passes: the first deletes every span and covered text whose position equals the item's,
     * and the second renumbers all spans above it. Renumbering runs even when the item was not
     * flagged as in the content.
     */
    public void removeUploadPhotoItem(final UploadPhotoItem uploadPhotoItem) {
        if (uploadPhotoItem == null) {
            return;
        }
        Spannable spannable = getText();
        if (spannable != null) {
            if (uploadPhotoItem.isAddedToContent) {
                DeviceImageSpan[] imageSpans = spannable.getSpans(0, spannable.length(), DeviceImageSpan.class);
                for (DeviceImageSpan imageSpan : imageSpans) {
                    if (uploadPhotoItem.photoPosition == imageSpan.photoPosition) {
                        // Offsets are read before removeSpan, because a removed span no longer
                        // reports its range.
                        int start = spannable.getSpanStart(imageSpan);
                        int end = spannable.getSpanEnd(imageSpan);
                        spannable.removeSpan(imageSpan);
                        Editable editable = getEditableText();
                        if (editable == null) {
                            continue;
                        }
                        try {
                            editable.replace(start, end, "");
                        } catch (Exception e1) {
                            Log.e("Error on replace imageSpan", e1);
                        }
                    }
                }
            }
            // Spans are fetched again, so the ones just deleted are excluded. For example,
            // removing position 1 from spans 0, 1, 2 leaves 0 and turns 2 into 1.
            DeviceImageSpan[] deviceImageSpans = spannable.getSpans(0, spannable.length(), DeviceImageSpan.class);
            for (DeviceImageSpan deviceImageSpan : deviceImageSpans) {
                if (deviceImageSpan.photoPosition > uploadPhotoItem.photoPosition) {
                    // Start and end are read per span because each replacement before it may
                    // change the text length and shift later offsets.
                    Spannable spannableAll = getText();
                    int spanStart = spannableAll.getSpanStart(deviceImageSpan);
                    int spanEnd = spannableAll.getSpanEnd(deviceImageSpan);
                    deviceImageSpan.photoPosition -= 1;
                    String code = UploadPhotoItem.getFormattedCode(deviceImageSpan.photoPosition);
                    deviceImageSpan.code = code;
                    SpannableString ss = new SpannableString(code);
                    ss.setSpan(deviceImageSpan, 0,
                            code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The same span object is reattached over its new code text, so its
                    // photoPosition change and its new text stay together.
                    getEditableText().replace(spanStart, spanEnd, ss);
                }
            }
        }
        uploadPhotoItem.isAddedToContent = false;
    }

    /**
     * Resets each item's flag, then sets it back to true only if some photo span in the text has
     * the same position. Null entries are skipped.
     */
    public void matchAddedPhotoByPosition(List<UploadPhotoItem> mUploadPhotoItems) {
        Spannable spannable = getText();
        if (spannable == null) {
            return;
        }
        DeviceImageSpan[] deviceImageSpans = spannable.getSpans(0, spannable.length(), DeviceImageSpan.class);
        for (UploadPhotoItem uploadPhotoItem : mUploadPhotoItems) {
            if (uploadPhotoItem == null) {
                continue;
            }
            uploadPhotoItem.isAddedToContent = false;
            for (DeviceImageSpan deviceImageSpan : deviceImageSpans) {
                if (uploadPhotoItem.photoPosition == deviceImageSpan.photoPosition) {
                    uploadPhotoItem.isAddedToContent = true;
                    break;
                }
            }
        }
    }

    /**
     * Returns {"Emojis": [...]}, with one entry per emoji span holding its identifier and its
     * start and end offsets. The offsets are stored as strings, and the array is empty when there
     * is no text.
     */
    public JSONObject getEmojiSpanListJSON() {
        JSONObject emojiSpansJSON = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        Spannable spannable = getText();
        if (spannable != null) {
            int length = spannable.length();
            EmojiImageSpan[] spans = spannable.getSpans(0, length, EmojiImageSpan.class);
            for (EmojiImageSpan span : spans) {
                String identifyEmoji = span.emojiIdentify;
                int startPos = spannable.getSpanStart(span);
                int endPos = spannable.getSpanEnd(span);
                final JSONObject emojiJSON = new JSONObject();
                try {
                    emojiJSON.put("code", identifyEmoji);
                    emojiJSON.put("startPosition", startPos + "");
                    emojiJSON.put("endPosition", endPos + "");
                    jsonArray.put(emojiJSON);
                } catch (JSONException e) {
                    Log.e("Error", e);
                }
            }
        }
        try {
            emojiSpansJSON.put("Emojis", jsonArray);
        } catch (JSONException e) {
            Log.e("Error", e);
        }
        return emojiSpansJSON;
    }

    /**
     * Same layout as the emoji export, under "DeviceImages", with each photo span's code and
     * offsets as strings.
     */
    public JSONObject getDeviceImageSpanListJSON() {
        JSONObject deviceImageSpansJSON = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        Spannable spannable = getText();
        if (spannable != null) {
            int length = spannable.length();
            DeviceImageSpan[] spans = spannable.getSpans(0, length, DeviceImageSpan.class);
            for (DeviceImageSpan span : spans) {
                String code = span.code;
                int startPos = spannable.getSpanStart(span);
                int endPos = spannable.getSpanEnd(span);
                final JSONObject deviceImageObj = new JSONObject();
                try {
                    deviceImageObj.put("code", code);
                    deviceImageObj.put("startPosition", startPos + "");
                    deviceImageObj.put("endPosition", endPos + "");
                    jsonArray.put(deviceImageObj);
                } catch (JSONException e) {
                    Log.e("Error", e);
                }
            }
        }
        try {
            deviceImageSpansJSON.put("DeviceImages", jsonArray);
        } catch (JSONException e) {
            Log.e("Error", e);
        }
        return deviceImageSpansJSON;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        Editable spannable = getText();
        if (spannable == null) {
            return super.onTextContextMenuItem(id);
        }
        try {
            // Clipboard text containing an image code is refused. Otherwise the text before the
            // paste, the pasted text and the cursor are recorded for callers. Text that
            // is empty is pasted without recording.
            if (id == android.R.id.paste) {// allow text only
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard == null || clipboard.getPrimaryClip() == null ||
                        clipboard.getPrimaryClip().getItemCount() <= 0 || clipboard.getPrimaryClip().getItemAt(0).getText() == null) {
                    return super.onTextContextMenuItem(id);
                }
                String item = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                if (!TextUtils.isEmpty(item)) {
                    if (isCopyContainImage(item)) {
                        return false;
                    }
                    beforePasteContent = spannable.toString();
                    pasteContent = item;
                    pasteIndex = getSelectionStart();
                }
                return super.onTextContextMenuItem(id);
            } else if (id == android.R.id.copy || id == android.R.id.cut) { // return false if content contain image
                int spanStart = Math.min(getSelectionStart(), getSelectionEnd());
                int spanEnd = Math.max(getSelectionStart(), getSelectionEnd());

                String copyContent = spannable.subSequence(spanStart, spanEnd).toString();
                if (isCopyContainImage(copyContent)) {
                    // Returning false skips the platform handling, so nothing reaches the
                    // clipboard and cut text stays in place.
                    return false;
                } else {
                    return super.onTextContextMenuItem(id);
                }
            }
        } catch (Exception e) {
            // Any failure in the checks above is logged, and the action falls through to the
            // default handling.
            Log.e("Error onTextContextMenuItem: " + id, e);
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * True when the text contains at least one "[IMG:" digits "]" marker anywhere. For example,
     * "hi [IMG:3] x" matches, and "[IMG:]" does not.
     */
    private boolean isCopyContainImage(String copyContent) {

        boolean imageContainInCopy = false;
        String pattern = "\\[IMG:\\d+\\]";
        Pattern r = Pattern.compile(pattern);

        Matcher m = r.matcher(copyContent);

        if (m.find()) {
            imageContainInCopy = true;
        }
        return imageContainInCopy;
    }

    public int getPasteIndex() {
        return pasteIndex;
    }

    public void setPasteIndex(int pasteIndex) {
        this.pasteIndex = pasteIndex;
    }

    public String getPasteContent() {
        return pasteContent;
    }

    public void setPasteContent(String pasteContent) {
        this.pasteContent = pasteContent;
    }

    public String getBeforePasteContent() {
        return beforePasteContent;
    }

    public void setBeforePasteContent(String beforePasteContent) {
        this.beforePasteContent = beforePasteContent;
    }

    /**
     * An exception thrown while drawing, for example by a span's drawable, is logged instead of
     * crashing the view. That frame may be left partly drawn.
     */
    @Override
    public void draw(Canvas canvas) {
        try {
            super.draw(canvas);
        } catch (Exception e) {
            Log.e("draw error", e);
        }
    }
}
