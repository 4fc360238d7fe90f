/*
 * Renders a list placeholder item whose stub image background animates, starting that animation on
 * every bind. onCreateViewHolder delegates to newViewHolder, so subclasses can supply their own
 * holder, and onBindViewHolder relies on the holder being a ViewHolder. The layout must contain
 * R.id.stub.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.norvitix.android.R;

public class AnimatedStubAdapter extends NorviTixRecyclerViewItem {

    /**
     * Reassigned on each bind, so it refers to the drawable most recently started.
     */
    AnimationDrawable animation;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // Safe only because onCreateViewHolder builds holders through newViewHolder; any override
        // must still return a ViewHolder.
        var viewHolder = (ViewHolder) holder;
        startAnimation(viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void startAnimation(ViewHolder holder) {
        // The stub background must be an AnimationDrawable or this cast throws ClassCastException;
        // a null background fails on start.
        this.animation = (AnimationDrawable) holder.stubView.getBackground();
        this.animation.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_news_feed_stub;
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        ImageView stubView;

        public ViewHolder(View itemView) {
            super(itemView);
            stubView = itemView.findViewById(R.id.stub);
        }
    }
}
