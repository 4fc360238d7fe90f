// Stand-in for part of the Vpon ad SDK (com.vpon / pelvarix; an ad service, not served): a plain
// stand-in written from its callers; no ad is fetched or shown.
package com.vpon.view;

import android.content.Context;
import android.widget.VideoView;

/** The view a video ad plays in. */
public class VponVideoView extends VideoView {
    public VponVideoView(Context context) {
        super(context);
    }
}
