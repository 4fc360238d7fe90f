package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * The find-friends lists' first row (FindFriendsFragment and its suggested/Facebook pages): a title
 * (the prompt or the friend count) and the follow-all button, enabled while anyone is left to
 * follow. The button's click goes to the fragment's follow-all listener, which takes it as a Button.
 */
public class FollowAllItem extends NorviTixRecyclerViewItem {

    static class ViewHolder extends NorviTixRecyclerViewHolder {
        final TextView titleView;
        final Button followAllButton;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            followAllButton = itemView.findViewById(R.id.follow_btn);
        }
    }

    private final String title;
    private final boolean enabled;
    private final View.OnClickListener followAllListener;

    public FollowAllItem(String title, boolean enabled, View.OnClickListener followAllListener) {
        this.title = title;
        this.enabled = enabled;
        this.followAllListener = followAllListener;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleView.setText(title);
        viewHolder.followAllButton.setEnabled(enabled);
        viewHolder.followAllButton.setOnClickListener(followAllListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_friends_follow_all_item;
    }
}
