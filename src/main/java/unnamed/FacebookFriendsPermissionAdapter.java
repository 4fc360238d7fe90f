/*
 * A single list row built from the facebook_friends_permission_item layout whose connect_facebook
 * view forwards clicks to the listener given at construction. onCreateViewHolder builds the holder
 * through newViewHolder, and onBindViewHolder casts it back and passes it to bind. bind attaches
 * the listener, and the holder's onViewRecycled detaches it, so a reused view does not keep firing
 * for this row.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;

public class FacebookFriendsPermissionAdapter extends NorviTixRecyclerViewItem {

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        private View connectFacebookView;

        public ViewHolder(View itemView) {
            super(itemView);
            connectFacebookView = itemView.findViewById(com.norvitix.android.R.id.connect_facebook);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Dropping the listener lets a recycled view stop reaching this row's click handler
            // until it is bound again.
            connectFacebookView.setOnClickListener(null);
        }
    }

    private View.OnClickListener clickListener;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast assumes the holder came from newViewHolder; a holder of any other type throws
        // ClassCastException.
        bind((ViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public FacebookFriendsPermissionAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Subclasses can override this hook to supply a holder subclass, which must still extend
     * ViewHolder for the cast in onBindViewHolder.
     */
    protected ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bind(ViewHolder viewHolder) {
        viewHolder.connectFacebookView.setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.facebook_friends_permission_item;
    }
}
