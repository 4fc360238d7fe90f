/*
 * A list row where the signed-in user answers a meal invitation: yes, not going or maybe. It shows
 * the user's avatar and VIP badge from ProfileStore, then either the three reply buttons or a
 * status line with a change button. The two click listeners, built once in the constructor, only
 * update status and originalStatus and then call the ListItemClickListener. On-screen views change
 * only when the row is bound again. originalStatus keeps the last real answer while status may be
 * the temporary STATE_CHANGE, and binding in change mode puts status back to that answer.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class MealAcceptanceItem extends NorviTixRecyclerViewItem {

    public static final int STATE_NONE = 0;
    public static final int STATE_YES = 1;
    public static final int STATE_NOT_GOING = 2;
    public static final int STATE_MAYBE = 3;
    public static final int STATE_CHANGE = 4;

    /**
     * Drives which layout the bind shows; holds one of the five STATE_ constants, and is public so
     * callers can read or set it.
     */
    public int status;
    /**
     * Last real answer, kept so change mode can fall back to it; the change listener never touches
     * it.
     */
    public int originalStatus;
    private View.OnClickListener changeListener;
    private View.OnClickListener responseListener;
    private ListItemClickListener<MealAcceptanceItem> listener;

    public MealAcceptanceItem(int status, ListItemClickListener<MealAcceptanceItem> listener) {
        this.status = status;
        this.originalStatus = status;
        this.listener = listener;
        // Enters change mode without clearing the saved answer, so a bind can still show the
        // current reply alongside the buttons.
        this.changeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MealAcceptanceItem.this.status = STATE_CHANGE;
                if (MealAcceptanceItem.this.listener != null) {
                    MealAcceptanceItem.this.listener.onItemClicked(MealAcceptanceItem.this);
                }
            }
        };

        this.responseListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tags are Integer values set in AcceptanceViewHolder and unboxed here. A tag
                // other than the three answers leaves both fields unchanged but still notifies the
                // listener.
                if ((int) view.getTag() == STATE_YES) {
                    // Both fields move together so a later change-then-rebind reverts to this new
                    // answer.
                    MealAcceptanceItem.this.status = STATE_YES;
                    MealAcceptanceItem.this.originalStatus = STATE_YES;
                } else if ((int) view.getTag() == STATE_NOT_GOING) {
                    MealAcceptanceItem.this.status = STATE_NOT_GOING;
                    MealAcceptanceItem.this.originalStatus = STATE_NOT_GOING;
                } else if ((int) view.getTag() == STATE_MAYBE) {
                    MealAcceptanceItem.this.status = STATE_MAYBE;
                    MealAcceptanceItem.this.originalStatus = STATE_MAYBE;
                }
                if (MealAcceptanceItem.this.listener != null) {
                    MealAcceptanceItem.this.listener.onItemClicked(MealAcceptanceItem.this);
                }
            }
        };
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createAcceptanceViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindAcceptanceViewHolder((AcceptanceViewHolder) holder);
    }

    protected AcceptanceViewHolder createAcceptanceViewHolder(View itemView) {
        return new AcceptanceViewHolder(itemView);
    }

    protected void bindAcceptanceViewHolder(final AcceptanceViewHolder holder) {
        // Loads the stored profile first so the getters that follow read current values.
        ProfileStore.restore(holder.itemView.getContext().getApplicationContext());
        final String memberImageUrl = ProfileStore.getAvatarUrl();
        ProfileStore.getUserGrade();
        if (!TextUtils.isEmpty(memberImageUrl)) {
            holder.avatarImage.loadImageUrl(memberImageUrl);
        } else {
            holder.avatarImage.loadImageUrl(null);
        }
        // -1 means there is no badge to show, and the image view is left as it was.
        final int levelImage = Sr2Activity.getVipBadgeIcon(ProfileStore.isVIP());
        if (levelImage != -1) {
            holder.levelImage.setImageResource(levelImage);
        }
        holder.changeButton.setOnClickListener(changeListener);

        holder.yesButton.setOnClickListener(responseListener);
        holder.noButton.setOnClickListener(responseListener);
        holder.maybeButton.setOnClickListener(responseListener);

        // No answer yet: only the reply buttons are visible.
        if (status == STATE_NONE) {
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
        } else {
            // Change mode shows the buttons and the current status together and hides the change
            // button.
            if (status == STATE_CHANGE){
                holder.changeButton.setVisibility(View.GONE);
                holder.buttonLayout.setVisibility(View.VISIBLE);
                holder.statusLayout.setVisibility(View.VISIBLE);
            } else {
                holder.changeButton.setVisibility(View.VISIBLE);
                holder.buttonLayout.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.VISIBLE);
            }
            final String titleFixMsg = holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_your_status_is);
            String msgResult = "";
            // Binding in change mode resets status to the saved answer. For example, status 4 with
            // originalStatus 1 becomes 1 after the visibilities are already set, so this bind
            // still shows the buttons but the next bind shows the plain status. If both fields are
            // 4, from the constructor, status stays 4 and the message stays empty.
            if (status != originalStatus && status == STATE_CHANGE) {
                status = originalStatus;
            }
            if (status == STATE_YES) {
                msgResult = holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_response_going);
            } else if (status == STATE_NOT_GOING) {
                msgResult = holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_response_not_going);
            } else if (status == STATE_MAYBE) {
                msgResult = holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_response_maybe_going);
            }
            // Builds the title prefix plus the answer text, for example the resource prefix
            // followed by the going string.
            final SpannableStringBuilder acceptStatusTitle = new SpannableStringBuilder(titleFixMsg + msgResult);
            // With an empty msgResult, indexOf returns 0, so the style then covers the whole text.
            int start = acceptStatusTitle.toString().indexOf(msgResult);
            if (start != -1) {
                // The span runs from the answer's start to the end, so only the answer text gets
                // the O15N appearance; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
                // unstyled.
                acceptStatusTitle.setSpan(new TextAppearanceSpan(holder.itemView.getContext(), com.norvitix.mpsdk.R.style.O15N), start, acceptStatusTitle.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.statusTitle.setText(acceptStatusTitle);
        }
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.gathering_detail_acceptance_listitem;
    }

    public class AcceptanceViewHolder extends NorviTixRecyclerViewHolder {
        public RelativeLayout statusLayout;
        public TextView changeButton;
        public RelativeLayout avatarLayout;
        public NetworkImageView avatarImage;
        public ImageView levelImage;
        public TextView statusTitle;
        public LinearLayout buttonLayout;
        public TextView maybeButton;
        public TextView noButton;
        public TextView yesButton;

        public AcceptanceViewHolder(View itemView) {
            super(itemView);
            statusLayout = (RelativeLayout) itemView.findViewById(com.norvitix.android.R.id.gathering_detail_acceptance_status_layout);
            changeButton = (TextView) itemView.findViewById(com.norvitix.android.R.id.gathering_detail_acceptance_change_button);
            avatarLayout = (RelativeLayout) itemView.findViewById(com.norvitix.android.R.id.user_avatar_layout);
            avatarImage = (NetworkImageView) itemView.findViewById(com.norvitix.android.R.id.user_avatar_image_view);
            levelImage = (ImageView) itemView.findViewById(com.norvitix.android.R.id.user_level);
            statusTitle = (TextView) itemView.findViewById(com.norvitix.android.R.id.gathering_detail_acceptance_status_title);
            buttonLayout = (LinearLayout) itemView.findViewById(com.norvitix.android.R.id.gathering_detail_acceptance_button_layout);

            maybeButton = (TextView) itemView.findViewById(com.norvitix.android.R.id.gathering_detail_acceptance_button_maybe);
            // These tags are the values responseListener compares against, so each must match its
            // button's meaning.
            maybeButton.setTag(STATE_MAYBE);
            noButton = (TextView) itemView.findViewById(com.norvitix.android.R.id.gathering_detail_acceptance_button_no);
            noButton.setTag(STATE_NOT_GOING);
            yesButton = (TextView) itemView.findViewById(com.norvitix.android.R.id.gathering_detail_acceptance_button_yes);
            yesButton.setTag(STATE_YES);
        }
    }
}
