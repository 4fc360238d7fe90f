/*
 * A recycler list row that shows one notification. onCreateViewHolder builds a
 * NotificationViewHolder that looks up the row's child views once, and onBindViewHolder fills it
 * from the notification given at construction. Binding sets the icon, sender, subject, date,
 * unread badge, optional picture and body text. It also installs a click handler that hides the
 * badge and passes the notification to the listener, and recycling removes that handler.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.NotificationModelRoot;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.Locale;

public class MKID extends NorviTixRecyclerViewItem {
    private Context context;
    private NotificationModelRoot.NotificationMode notification;
    private ListItemClickListener<NotificationModelRoot.NotificationMode> listener;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder partiallyGwtIncompatible) {
        // The cast holds because onCreateViewHolder always returns a NotificationViewHolder
        // through newViewHolder; a holder of any other type would throw ClassCastException here.
        bindNotification((NotificationViewHolder) partiallyGwtIncompatible);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        // Goes through newViewHolder so a subclass can supply its own NotificationViewHolder
        // subtype.
        return newViewHolder(view);
    }

    public static class NotificationViewHolder extends NorviTixRecyclerViewHolder {
        public TextView contentText;
        public TextView dateTimeText;
        public NetworkImageView descriptionImage;
        public NetworkImageView iconImage;
        public TextView publisherText;
        public TextView titleText;
        public TextView unreadText;

        /**
         * Each child view is looked up once per holder, so rebinding avoids repeated findViewById
         * calls; the ids must exist in the layout from getLayoutId.
         */
        public NotificationViewHolder(View view) {
            super(view);
            this.iconImage = (NetworkImageView) view.findViewById(R.id.notification_icon);
            this.publisherText = (TextView) view.findViewById(R.id.notification_publisher);
            this.titleText = (TextView) view.findViewById(R.id.notification_title);
            this.contentText = (TextView) view.findViewById(R.id.notification_content);
            this.dateTimeText = (TextView) view.findViewById(R.id.notification_date_time);
            this.unreadText = (TextView) view.findViewById(R.id.notification_unread);
            this.descriptionImage = (NetworkImageView) view.findViewById(R.id.notification_img);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Drops the handler set during binding so a recycled row cannot report its previous
            // notification before it is bound again.
            this.itemView.setOnClickListener(null);
        }
    }

    protected void bindNotification(NotificationViewHolder holder) {
        NotificationModelRoot.NotificationMode notificationMode = this.notification;
        // With a null notification nothing is bound, and the row's views keep whatever they last
        // showed.
        if (notificationMode != null) {
            // A null at any step of iconPhoto, urls and the icon URL, or an empty URL, sends null
            // to the image view; otherwise the icon URL is loaded.
            if (notificationMode.iconPhoto == null || this.notification.iconPhoto.urls == null || TextUtils.isEmpty(this.notification.iconPhoto.urls.getIcon())) {
                holder.iconImage.loadImageUrl(null);
            } else {
                holder.iconImage.loadImageUrl(this.notification.iconPhoto.urls.getIcon());
            }
            // GONE removes the publisher line from the layout entirely when the sender name is
            // null or empty.
            if (!TextUtils.isEmpty(this.notification.senderName)) {
                holder.publisherText.setVisibility(View.VISIBLE);
                holder.publisherText.setText(this.notification.senderName);
            } else {
                holder.publisherText.setVisibility(View.GONE);
            }
            if (this.notification.subject != null) {
                // The subject is parsed as HTML so its markup shows as styled text; a null subject
                // leaves the title unchanged.
                holder.titleText.setText(Html.fromHtml(this.notification.subject));
            }
            // The locale comes from the application instance and is used to format the publish
            // time below.
            Locale locale = ((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppLocale();
            if (this.notification.publishTime != null) {
                holder.dateTimeText.setText(DateTextUtils.getDateText(holder.itemView.getContext(), this.notification.publishTime, locale));
            } else {
                holder.dateTimeText.setText(DateTimeUtils.getRelativeTimeSpan(this.notification.publishTime));
            }
            // Only an isRead value of 0 shows the unread badge; any other value hides it.
            if (this.notification.isRead == 0) {
                holder.unreadText.setVisibility(View.VISIBLE);
            } else {
                holder.unreadText.setVisibility(View.GONE);
            }
            // The picture is shown only when its full-size URL is present and non-empty, and it is
            // given an aspect ratio of 2.0 before loading.
            if (this.notification.descriptionPhoto == null || this.notification.descriptionPhoto.urls == null || TextUtils.isEmpty(this.notification.descriptionPhoto.urls.getFull())) {
                holder.descriptionImage.setVisibility(View.GONE);
            } else {
                holder.descriptionImage.setVisibility(View.VISIBLE);
                holder.descriptionImage.setAspectRatio(2.0f);
                holder.descriptionImage.loadImageUrl(this.notification.descriptionPhoto.urls.getFull());
            }
            if (this.notification.description == null || TextUtils.isEmpty(this.notification.description)) {
                holder.contentText.setVisibility(View.GONE);
            } else {
                holder.contentText.setVisibility(View.VISIBLE);
                holder.contentText.setText(this.notification.description);
            }
            // The handler captures this holder: with a listener set, a click hides the badge at
            // once and then reports the notification; with no listener, clicks do nothing and the
            // badge stays.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MKID.this.listener != null) {
                        if (holder.unreadText.isShown()) {
                            holder.unreadText.setVisibility(View.GONE);
                        }
                        MKID.this.listener.onItemClicked(MKID.this.notification);
                    }
                }
            });
        }
    }

    @Override // unnamed.TransportInternal
    public int getLayoutId() {
        // The inflated layout must contain every id that NotificationViewHolder looks up.
        return R.layout.nofitication_item;
    }

    /**
     * Either argument may be null: a null notification binds nothing, and a null listener makes
     * clicks ignored.
     */
    public MKID(NotificationModelRoot.NotificationMode notificationMode, ListItemClickListener<NotificationModelRoot.NotificationMode> listener2) {
        this.notification = notificationMode;
        this.listener = listener2;
    }

    protected NotificationViewHolder newViewHolder(View view) {
        return new NotificationViewHolder(view);
    }
}
