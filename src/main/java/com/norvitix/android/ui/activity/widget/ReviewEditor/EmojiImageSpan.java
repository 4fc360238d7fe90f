/*
 * Image span for an emoji in the review text. It extends the platform ImageSpan with one public
 * field, and each constructor hands its arguments straight to the matching ImageSpan constructor.
 * ReviewEditorView fills the field right after building the span and later reads it back when
 * exporting emoji positions as JSON.
 */
package com.norvitix.android.ui.activity.widget.ReviewEditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

public class EmojiImageSpan extends ImageSpan {

    /**
     * Emoji identifier, which is also the text the span covers. It is exported as "code" by
     * getEmojiSpanListJSON, and none of the constructors set it.
     */
    public String emojiIdentify;

    public EmojiImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    public EmojiImageSpan(Bitmap b) {
        super(b);
    }

    public EmojiImageSpan(Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public EmojiImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public EmojiImageSpan(Drawable d) {
        super(d);
    }

    public EmojiImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public EmojiImageSpan(Drawable d, String source) {
        super(d, source);
    }

    public EmojiImageSpan(Drawable d, String source, int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    public EmojiImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public EmojiImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public EmojiImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public EmojiImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }


}
