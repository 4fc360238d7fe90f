package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.norvitix.android.network.models.Urls;

/**
 * An ImageSwitcher that fetches a photo from the network and switches to it (with the in and out
 * animations set on it) once it has arrived.
 */
public class NetworkImageSwitcher extends ImageSwitcher {

    public NetworkImageSwitcher(Context context) {
        this(context, null);
    }

    public NetworkImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return imageView;
        });
    }

    /** Shows the standard-size photo of urls; a photo that fails to load leaves the current one. */
    public void loadNetworkImage(Urls urls) {
        if (urls == null) {
            return;
        }
        NetworkImageView.loadBitmap(new NetworkImageView.Builder().setUrl(urls.standard).setCallback(bitmap -> {
            if (bitmap != null) {
                setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            }
        }));
    }
}
