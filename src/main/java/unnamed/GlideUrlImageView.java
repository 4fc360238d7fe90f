/*
 * An AppCompat image view that also carries a public, mutable GlideUrl field set by its users.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.model.GlideUrl;

public class GlideUrlImageView extends AppCompatImageView {
    public GlideUrl glideUrl;

    public GlideUrlImageView(Context context) {
        super(context);
    }
}
