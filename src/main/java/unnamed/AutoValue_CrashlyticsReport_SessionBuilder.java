/*
 * A list item that shows one event invitee as a row with avatar, name, an optional level icon and
 * a response status. The base class calls onCreateViewHolder and onBindViewHolder. These create a
 * VoterViewHolder through newViewHolder and fill it from the invitee, flag and listener given to
 * the constructor. Every row shares the same click listener, and each row carries its invitee's
 * SSO user id as a view tag.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class AutoValue_CrashlyticsReport_SessionBuilder extends NorviTixRecyclerViewItem
{

    private boolean showLevel;

    private View.OnClickListener clickListener;

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder( View itemView )
    {
        return this.newViewHolder( itemView );
    }

    @Override
    protected void onBindViewHolder( NorviTixRecyclerViewHolder holder )
    {
        // The cast holds because onCreateViewHolder builds holders only through newViewHolder,
        // whose declared return type is VoterViewHolder.
        this.bindVoter( (AutoValue_CrashlyticsReport_SessionBuilder.VoterViewHolder) holder );
    }

    @Override
    public int getLayoutId()
    {
        return com.norvitix.android.R.layout.gathering_detail_voter_listitem;
    }

    public AutoValue_CrashlyticsReport_SessionBuilder( EventModel.EventInvitee invitee, boolean showLevel, View.OnClickListener clickListener )
    {
        this.invitee = invitee;
        this.showLevel = showLevel;
        this.clickListener = clickListener;
    }

    protected AutoValue_CrashlyticsReport_SessionBuilder.VoterViewHolder newViewHolder( View itemView )
    {
        return new AutoValue_CrashlyticsReport_SessionBuilder.VoterViewHolder( itemView );
    }

    protected void bindVoter( AutoValue_CrashlyticsReport_SessionBuilder.VoterViewHolder holder )
    {
        // Each link of the user, photo and URL chain is checked, so every path calls loadImageUrl
        // once. A missing link or an empty thumbnail URL passes null.
        if ( this.invitee.user != null && this.invitee.user.photo != null && this.invitee.user.photo.getUrls() != null)
        {
            String avatarUrl = this.invitee.user.photo.getUrls().getThumbnail();

            if ( ! TextUtils.isEmpty( avatarUrl ) )
            {
                holder.avatarView.loadImageUrl( avatarUrl );
            }
            else
            {
                holder.avatarView.loadImageUrl( null );
            }
        }
        else
        {
            holder.avatarView.loadImageUrl( null );
        }

        // The id is stored under the sso_id key, or null when there is no user.
        holder.itemView.setTag( com.norvitix.android.R.id.sso_id, this.invitee != null && this.invitee.user != null ? this.invitee.user.ssoUserId : null );
        holder.itemView.setOnClickListener( this.clickListener );

        if ( this.showLevel )
        {
            holder.levelView.setVisibility( View.VISIBLE );
        }
        else
        {
            holder.levelView.setVisibility( View.GONE );
        }

        holder.nameView.setText( this.invitee.name );

        // Status codes map 1 to going, 2 to not going and 3 to maybe; any other code, such as 0,
        // leaves the status text empty.
        String status = "";

        if ( this.invitee.status == 1 )
        {
            status = holder.itemView.getContext().getString( com.daltelor.R.string.meal_invitation_response_going );
        }
        else if ( this.invitee.status == 2 )
        {
            status = holder.itemView.getContext().getString( com.daltelor.R.string.meal_invitation_response_not_going );
        }
        else if ( this.invitee.status == 3 )
        {
            status = holder.itemView.getContext().getString( com.daltelor.R.string.meal_invitation_response_maybe_going );
        }

        holder.statusView.setText( status );
    }

    /**
     * An inner class that looks up its four views once from the item layout given by getLayoutId.
     */
    public class VoterViewHolder extends NorviTixRecyclerViewHolder
    {
        public NetworkImageView avatarView;

        public ImageView levelView;
        public TextView nameView;
        public TextView statusView;

        public VoterViewHolder( View itemView )
        {
            super( itemView );
            this.avatarView = (NetworkImageView) itemView.findViewById( com.norvitix.android.R.id.user_avatar_image_view );
            this.levelView = (ImageView) itemView.findViewById( com.norvitix.android.R.id.user_level );
            this.nameView = (TextView) itemView.findViewById( com.norvitix.android.R.id.gathering_detail_voter_name_text_view );
            this.statusView = (TextView) itemView.findViewById( com.norvitix.android.R.id.gathering_detail_voter_status_text_view );
        }
    }

    /**
     * Set by the constructor and read on every bindVoter call.
     */
    public EventModel.EventInvitee invitee;
}
