/*
 * Renders a top-level comment row like the detail item, adding a reply button and a nested
 * RecyclerView of replies. Each bind that finds replies builds a new child adapter of
 * ReplyCommentItem rows and keeps it in mChildAdapter, so addChildReplyComment can later put a new
 * reply at the top of both the model list and that adapter. The item and click listeners from the
 * constructor are passed to every reply row. The reply button hands the click listener the clicked
 * view, tagged with this comment.
 */
package com.norvitix.android.ui.activity.sr2.enlarge.comments;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.widget.FullyLinearLayoutManager;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import com.norvitix.android.manager.ReviewsManager;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;
import unnamed.ClassResolver;

public class CommentItem extends NorviTixRecyclerViewItem<CommentItem.CommentViewHolder> {

    public CommentModel commentData;
    /**
     * Null until a bind that found replies; each such bind replaces it, dropping rows added to the
     * previous one.
     */
    public NorviTixRecyclerViewAdapter mChildAdapter;
    /**
     * Handed unchanged to every ReplyCommentItem, together with mClickListener.
     */
    private ListItemClickListener<CommentModel> mItemListener;
    private View.OnClickListener mClickListener;
    private Context mContext;

    /**
     * Either listener may be null; with mClickListener null the reply button does nothing.
     */
    public CommentItem(Object obj, ListItemClickListener<CommentModel> itemListener, View.OnClickListener clickListener) {
        this.mItemListener = itemListener;
        this.mClickListener = clickListener;
        if (obj != null && obj instanceof CommentModel) {
            commentData = (CommentModel) obj;

        }
    }

    /**
     * Opens each <img> src as an asset path through a reflectively resolved static method taking
     * the AssetManager and the path, decodes it and sizes it. Failures are printed and whatever d
     * holds, possibly null, is returned.
     */
    private Html.ImageGetter assetsImageGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String name) {
            InputStream is = null;
            Drawable d = null;
            try {
                try{
                    AssetManager mgr = mContext.getAssets();

                    try {
                        is = (InputStream) ((Class<?>) ClassResolver.resolve(0, 1, '\u1dc5'))
                                .getMethod("\u02ce", AssetManager.class, String.class).invoke(null, mgr, name);
                    } catch (Throwable e) {
                        // rethrow the real failure of the reflective call
                        Throwable cause = e.getCause();
                        // Rethrows the called method's own error rather than the reflective
                        // wrapper, so the surrounding catch sees the real cause.
                        throw this.<RuntimeException>sneakyThrow(cause != null ? cause : e);
                    }

                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    d = new BitmapDrawable(bitmap);
                    // Bounds set to the bitmap's pixel size give the span its space; a drawable
                    // with empty bounds would draw nothing.
                    d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    // The stream is closed on success and failure alike; a close error is only
                    // printed.
                    if(is != null){
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return d;
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.sr2_comments_detail_item_layout;
    }

    @Override
    protected CommentViewHolder onCreateViewHolder(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {

                }
            }
        });
        return new CommentViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(final CommentViewHolder viewHolder) {

        // Drops any profile link left from the comment this recycled holder showed before.
        viewHolder.iv_icon.setOnClickListener(null);
        // Set before the text is built, because the image getter needs this context to reach the
        // assets.
        mContext = viewHolder.itemView.getContext();
        if (commentData != null) {

            // Without user data, the stored profile's avatar (when non-empty) and ssoUserId stand
            // in.
            if (commentData.user == null) {
                final String avatarUrl = ProfileStore.getAvatarUrl();
                final String ssoUserId = ProfileStore.getSsoUserId();
                if (!StringUtils.isEmpty(avatarUrl)) {
                    viewHolder.iv_icon.loadImageUrl(avatarUrl);
                }
                viewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityHelper.goToProfile(viewHolder.itemView.getContext(), ssoUserId, "EnlargedPhoto");
                    }
                });

            } else {
                // Only a non-empty ssoUserId gets a link; the id is read from commentData when
                // tapped.
                if (!StringUtils.isEmpty(commentData.user.ssoUserId)) {
                    viewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityHelper.goToProfile(viewHolder.itemView.getContext(), commentData.user.ssoUserId, "EnlargedPhoto");
                        }
                    });
                }

                // The avatar is cleared when there is no icon URL, so a reused holder shows no
                // stale picture.
                if (commentData.user.photo != null && !StringUtils.isEmpty(commentData.user.photo.getUrls().icon)) {
                    viewHolder.iv_icon.loadImageUrl(commentData.user.photo.getUrls().icon);
                } else {
                    viewHolder.iv_icon.setImageDrawable(null);
                }
            }

            // A user plus any non-null body uses that user's name; otherwise a non-blank body uses
            // the stored username; anything else empties the text.
            if ((commentData.body != null) && (commentData.user != null)) {
                    mergeContentWithTitle(viewHolder.tv_name, commentData.body, commentData.user.username);
            } else if (!StringUtils.isBlank(commentData.body)) {
                    mergeContentWithTitle(viewHolder.tv_name, commentData.body, ProfileStore.getUsername());
            } else {
                    viewHolder.tv_name.setText("");
            }

            // The application's system locale is passed along so the date label is formatted for
            // it.
            Locale systemLoc = NorviTixApplication.getInstance().getSystemLocale();
            if (commentData.submitTime != null) {
                viewHolder.tv_time.setText(DateTimeUtils.getRelativeDateLabel(viewHolder.itemView.getContext(), commentData.submitTime, systemLoc));
            } else {
                viewHolder.tv_time.setText(DateTimeUtils.getRelativeTimeSpan(commentData.submitTime));
            }

            // Without replies the nested list is hidden, so a recycled holder does not keep
            // another comment's replies on screen.
            if(commentData.replyComments!= null && commentData.replyComments.size()>0){
                initReplyCommentsByRV(viewHolder.itemView.getContext(), viewHolder.replyCommentsRV, commentData.replyComments);
            }else{
                viewHolder.replyCommentsRV.setVisibility(View.GONE);
            }

            // Re-created on every bind so the click always tags the comment this holder currently
            // shows.
            viewHolder.tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mClickListener!=null){
                        // The tag is how the shared listener learns which comment is being replied
                        // to; the view itself is what the listener receives.
                        v.setTag(commentData);
                        mClickListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Any null argument returns at once and leaves the nested list's visibility as it was.
     */
    private void initReplyCommentsByRV(Context context, RecyclerView replyCommentsRV, List<CommentModel> replyComments) {
        if(context == null || replyCommentsRV == null || replyComments == null) return ;

        replyCommentsRV.setVisibility(View.VISIBLE);
        // A new adapter per bind means no rows from an earlier bind carry over; each
        // ReplyCommentItem receives the parent comment, one reply and both listeners.
        mChildAdapter = new NorviTixRecyclerViewAdapter();
        LinearLayoutManager mManager = new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        replyCommentsRV.setLayoutManager(mManager);
        replyCommentsRV.setAdapter(mChildAdapter);
        for(int i=0; i<replyComments.size() ; i++){
            mChildAdapter.add(new ReplyCommentItem(commentData, replyComments.get(i), mItemListener, mClickListener));
        }
        // One full refresh after all rows are added, rather than a notification per row.
        mChildAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field: this.commentData is the parent, commentData the new reply.
     * Does nothing while mChildAdapter is null, that is before a bind that displayed replies.
     */
    public void addChildReplyComment(CommentModel commentData){
        if(mChildAdapter!=null){
            // Inserting at index 0 in both the model list and the adapter keeps the two in the
            // same order.
            this.commentData.replyComments.add(0, commentData);
            mChildAdapter.add(0, new ReplyCommentItem(this.commentData, commentData, mItemListener, mClickListener));
            // The insertion is announced first, then every row is rebound because each existing
            // position shifted by one: with three replies, adding one rebinds positions 0 to 3.
            mChildAdapter.notifyItemInserted(0);
            mChildAdapter.notifyItemRangeChanged(0, mChildAdapter.getItemCount());
        }
    }

    /**
     * Requires a non-null comment, which both callers check; returns quietly when the TextView is
     * null.
     */
    private void mergeContentWithTitle(TextView orgText, String comment, String user) {
        if (orgText == null) {
            return;
        }

        String username = user;
        String temp2 = "";

        if (username == null) {
            username = "";
        }

        // Literal "\r\n" text is replaced before literal "\n" so the pair yields a single <br/>
        // and no leftover backslash-r.
        comment = comment.replace("\\r\\n", "<br/>");
        comment = comment.replace("\n", "<br/>");
        comment = comment.replace("\\n", "<br/>");

        // Only lowercase bracket tags are converted: "[i]hey[/i]" becomes "<i>hey</i>".
        comment = comment.replace("[b]", "<b>");
        comment = comment.replace("[/b]", "</b>");
        comment = comment.replace("[u]", "<u>");
        comment = comment.replace("[/u]", "</u>");
        comment = comment.replace("[i]", "<i>");
        comment = comment.replace("[/i]", "</i>");
        // Deletes image codes such as "[IMG:7]" or "[IMG:]" entirely.
        comment = comment.replaceAll("\\[IMG:[0-9]*\\]", "");
        List<ReviewEmoji> emojiList = ReviewsManager.getInstance().getEmojis(orgText.getContext());
        for (int i = 0; i < emojiList.size(); i++) {
            ReviewEmoji emoji = emojiList.get(i);
            if (comment.contains(emoji.identify)) {
                temp2 = emoji.filePath + emoji.fileName;
                temp2 = temp2.replace("asset:///", "");
                temp2 = "<img src=\"" + temp2 + "\" data-source=\"" + temp2 + "\" style='margin:0px 0px 0px 0px; width:12px'/>";
                comment = comment.replace(emoji.identify, temp2);
            }
        }

        // The bold username in #E54E26 comes first, followed by the comment in #3e3e3e.
        String detailString = "<font color=\"#E54E26\"><b>" + username + "</b></font>    <font color=\"#3e3e3e\">" + comment + "</font>";
        orgText.setText(Html.fromHtml(detailString, assetsImageGetter, null));
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }


    /**
     * ViewHolder
     */
    public static class CommentViewHolder extends NorviTixRecyclerViewHolder {

        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_reply;
        public NetworkImageView iv_icon;
        public RecyclerView replyCommentsRV;

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }

        /**
         * Five views are looked up once; bind dereferences tv_reply and replyCommentsRV, so the
         * layout must contain them.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);

            this.tv_name = (TextView) itemView.findViewById(R.id.comment_name_detail);
            this.tv_time = (TextView) itemView.findViewById(R.id.comment_time);
            this.tv_reply = (TextView) itemView.findViewById(R.id.reply_tv);
            this.iv_icon = (NetworkImageView) itemView.findViewById(R.id.profile_icon);
            this.replyCommentsRV = (RecyclerView) itemView.findViewById(R.id.reply_comments_rv);
        }
    }
}
