/*
 * Renders one reply in a comment list as an avatar, an HTML line with the author name followed by
 * the comment body, a relative timestamp and a reply button. onBindViewHolder takes the author
 * from the comment's user or, when that is null, from ProfileStore for the signed-in user. It then
 * passes the body through mergeContentWithTitle, which turns bracket markup and emoji identifiers
 * into HTML. Html.fromHtml calls back into assetsImageGetter for each emoji img tag, which opens
 * the image from the app assets through mContext, so mContext must be set during binding before
 * any text is built. Avatar taps open a profile, and reply taps go to the click listener supplied
 * at construction.
 */
package com.norvitix.android.ui.activity.sr2.enlarge.comments;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import unnamed.DateTimeUtils;
import unnamed.ClassResolver;
import com.norvitix.android.manager.ReviewsManager;
import unnamed.StringUtils;

public class ReplyCommentItem extends NorviTixRecyclerViewItem<ReplyCommentItem.CommentViewHolder> {
    public CommentModel commentData;
    private ListItemClickListener<CommentModel> mItemListener;
    private View.OnClickListener mClickListener;
    /**
     * Set as the tag of the tapped reply view, so the shared click listener can tell which item's
     * reply was tapped.
     */
    private Object parentTag;
    /**
     * Set on every bind and read by assetsImageGetter; it is null until the first bind.
     */
    private Context mContext;

    public ReplyCommentItem(Object parentTag, Object item, ListItemClickListener<CommentModel> listener, View.OnClickListener clickListener) {
        super();
        this.parentTag = parentTag;
        this.mItemListener = listener;
        this.mClickListener = clickListener;
        // A null or non-CommentModel item leaves commentData null, and binding then only clears
        // the avatar listener and records the context.
        if (item != null && item instanceof CommentModel) {
            this.commentData = (CommentModel) item;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_comment;
    }

    @Override
    protected CommentViewHolder onCreateViewHolder(View itemView) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row clicks are consumed without further action
            }
        });
        return new CommentViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(CommentViewHolder holder) {
        //clear the click listener set previously, as it won't the same user as the previous binding
        holder.iv_icon.setOnClickListener(null);
        // Must come before mergeContentWithTitle: Html.fromHtml calls assetsImageGetter
        // synchronously while parsing, and that getter reads assets through this context.
        mContext = holder.itemView.getContext();
        if (this.commentData != null) {
            if (commentData.user == null) {
                //It is available only in user own comment.
                final String ssoUserId = ProfileStore.getSsoUserId();

                String imageUrl = ProfileStore.getAvatarUrl();

                // The avatar is loaded only for a non-empty URL; an empty one leaves whatever the
                // image view already shows.
                if (!StringUtils.isEmpty(imageUrl)) {
                    holder.iv_icon.loadImageUrl(imageUrl);
                }

                if (!StringUtils.isBlank(commentData.body)) {
                    this.mergeContentWithTitle(holder.tv_name, this.commentData.body, ProfileStore.getUsername());
                }

                // ssoUserId was read at bind time and captured as final, so the tap opens the
                // profile that was current when the row was bound.
                holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityHelper.goToProfile(holder.itemView.getContext(), ssoUserId, "EnlargedPhoto");
                    }
                });
            } else {
                // With no ssoUserId the avatar has no listener, since it was cleared at the top of
                // this method.
                if (!StringUtils.isEmpty(commentData.user.ssoUserId)) {
                    holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // commentData is read when tapped, not when bound.
                            ActivityHelper.goToProfile(holder.itemView.getContext(), commentData.user.ssoUserId, "EnlargedPhoto");
                        }
                    });
                }

                // Each link of photo, urls and icon is checked; if any is missing, the image is
                // cleared so a recycled row does not keep the previous user's avatar.
                if (this.commentData.user.photo != null && this.commentData.user.photo.getUrls() != null && !StringUtils.isEmpty(this.commentData.user.photo.getUrls().icon)) {
                    holder.iv_icon.loadImageUrl(this.commentData.user.photo.getUrls().icon);
                } else {
                    holder.iv_icon.setImageDrawable(null);
                }
            }

            // Runs only for comments with a user, so text built from ProfileStore above is not
            // overwritten; a blank username leaves tv_name unchanged.
            if (!StringUtils.isBlank(this.commentData.body) && this.commentData.user != null && !StringUtils.isBlank(this.commentData.user.username)) {
                this.mergeContentWithTitle(holder.tv_name, this.commentData.body, this.commentData.user.username);
            }

            //set comment time
            Locale locale = NorviTixApplication.getInstance().getSystemLocale();
            // A present submitTime gets a locale-aware relative date label; otherwise
            // getRelativeTimeSpan receives the null time.
            if (this.commentData.submitTime != null) {
                holder.tv_time.setText(DateTimeUtils.getRelativeDateLabel(holder.itemView.getContext(), this.commentData.submitTime, locale));
            } else {
                holder.tv_time.setText(DateTimeUtils.getRelativeTimeSpan(this.commentData.submitTime));
            }

            holder.tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        // The tag is set on the tapped view just before the call, so the single
                        // shared listener reads it from v.
                        v.setTag(ReplyCommentItem.this.parentTag);
                        mClickListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Caches the four child views, looked up once per inflated row.
     */
    public static class CommentViewHolder extends NorviTixRecyclerViewHolder {
        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_reply;
        public NetworkImageView iv_icon;


        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }

        public CommentViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_reply = (TextView) itemView.findViewById(R.id.tv_reply);
            iv_icon = (NetworkImageView) itemView.findViewById(R.id.iv_icon);
        }
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }

    /**
     * Builds the orange bold title, four spaces, then the grey content as HTML and sets it on
     * textView. A null title renders as an empty bold run. content must be non-null; both callers
     * pass it only after a non-blank check.
     */
    private void mergeContentWithTitle(TextView textView, String content, String title) {
        if(textView == null)
            return;

        if(title == null)
            title = "";

        // Convert the reply markup tags to HTML
        content = content.replace("\\r\\n", "<br/>");
        content = content.replace("\n", "<br/>");
        content = content.replace("\\n", "<br/>");

        content = content.replace("[b]", "<b>");
        content = content.replace("[/b]", "</b>");

        content = content.replace("[u]", "<u>");
        content = content.replace("[/u]", "</u>");

        content = content.replace("[i]", "<i>");
        content = content.replace("[/i]", "</i>");

        // Strips image placeholders such as [IMG:12], and also [IMG:], since the digit run may be
        // empty.
        content = content.replaceAll("\\[IMG:[0-9]*\\]", "");

        // Replace emoji identifiers with inline asset images
        for (ReviewEmoji emoji : ReviewsManager.getInstance().getEmojis(textView.getContext())) {
            // Only emojis whose identifier occurs in the text are swapped, every occurrence at
            // once.
            if (content.contains(emoji.identify)) {
                String fileName = emoji.filePath + emoji.fileName;
                String fileName2 = fileName.replace("asset:///", "");

                String imageSrc = "<img src=\"" + fileName2 + "\" data-source=\"" + fileName2 + "\" style='margin:0px 0px 0px 0px; width:12px'/>";
                content = content.replace(emoji.identify, imageSrc);
            }
        }

        String formatTitle = "<font color=\"#E54E26\"><b>" + title + "</b></font>";
        String formatContent = "<font color=\"#3e3e3e\">" + content + "</font>";
        // Html.fromHtml invokes assetsImageGetter for each img tag it meets while parsing this
        // string.
        textView.setText(Html.fromHtml(formatTitle + "    " + formatContent, assetsImageGetter, null));
    }

    /**
     * Resolves each img src to a Drawable whose bounds are the decoded bitmap's pixel width and
     * height.
     */
    private Html.ImageGetter assetsImageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            InputStream inputStream = null;
            Drawable drawable = null;

            try {
                AssetManager am = mContext.getAssets();
                try {
                    // Reflectively resolves a class and calls its static method taking the
                    // AssetManager and the source path; the InputStream it returns is what gets
                    // decoded below.
                    inputStream = (InputStream) ((Class) ClassResolver.resolve(0, 1, '\u1dc5'))
                            .getMethod("\u02ce", AssetManager.class, String.class).invoke(null, am, source);
                } catch (InvocationTargetException e) {
                    // rethrow what the invoked method threw instead of the reflection wrapper
                    Throwable cause = e.getCause();
                    // Unwrapping lets Errors leave getDrawable, while checked and runtime
                    // exceptions fall to the outer catch below.
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    if (cause instanceof Exception) {
                        throw (Exception) cause;
                    }
                    throw e;
                }

                Bitmap bm = BitmapFactory.decodeStream(inputStream);
                drawable = new BitmapDrawable(bm);
                drawable.setBounds(0, 0, bm.getWidth(), bm.getHeight());
            } catch (Exception e) {
                // Any failure is logged and drawable is returned as it stands, which is null if
                // the failure came before it was assigned.
                e.printStackTrace();
            } finally {
                try {
                    // Closes the stream on every path, including failed decodes.
                    if (inputStream != null) inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return drawable;
        }
    };
}
