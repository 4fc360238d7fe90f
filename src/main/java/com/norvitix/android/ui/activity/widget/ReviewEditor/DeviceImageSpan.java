/*
 * Image span for a photo placed in the review text. It adds two public fields to the platform
 * ImageSpan, and each constructor passes its arguments unchanged to the matching ImageSpan
 * constructor. ReviewEditorView sets both fields after construction, then reads them to find,
 * renumber, remove and export photo spans.
 */
package com.norvitix.android.ui.activity.widget.ReviewEditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

public class DeviceImageSpan extends ImageSpan {

    /**
     * Index of the photo this span shows. The editor matches upload items by this number and
     * lowers it by one when an earlier photo is removed.
     */
    public int photoPosition;
    /**
     * Text the span covers. The editor exports it as the "code" of each photo and rewrites it
     * whenever the position changes.
     */
    public String code;

    public DeviceImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    public DeviceImageSpan(Bitmap b) {
        super(b);
    }

    public DeviceImageSpan(Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public DeviceImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public DeviceImageSpan(Drawable d) {
        super(d);
    }

    public DeviceImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public DeviceImageSpan(Drawable d, String source) {
        super(d, source);
    }

    public DeviceImageSpan(Drawable d, String source, int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    public DeviceImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public DeviceImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public DeviceImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public DeviceImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }
}
