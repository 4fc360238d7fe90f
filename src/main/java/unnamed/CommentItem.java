/*
 * Binds one comment row: the avatar, the username and body as styled HTML, a relative time, a
 * reply button and a nested list of replies. bindViewHolder fills the views and stores the row's
 * Context, which imageGetter needs to load emoji images from app assets. showReplies creates the
 * reply adapter that addReply later inserts into.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr2.enlarge.comments.ReplyCommentItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.ReviewsManager;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.widget.FullyLinearLayoutManager;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;
import com.belritec.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class CommentItem extends NorviTixRecyclerViewItem {
    /**
     * Null when the constructor got anything other than a CommentModel; binding then only clears
     * the avatar listener.
     */
    public CommentModel comment;
    /**
     * Recreated by each showReplies call and read by addReply; null until a comment with at least
     * one reply is bound.
     */
    public MultiTypeAdapter adapter;
    private ListItemClickListener<CommentModel> listener;
    private View.OnClickListener clickListener;

    /**
     * Assigned on every bind before setCommentHtml runs, because imageGetter opens asset files
     * through it.
     */
    private Context context;

    public CommentItem(Object viewData, ListItemClickListener<CommentModel> listener, View.OnClickListener clickListener) {
        this.listener = listener;
        this.clickListener = clickListener;

        if (viewData != null) {
            if (viewData instanceof CommentModel) {
                this.comment = (CommentModel) viewData;
            }
        }
    }

    protected ViewHolder buildViewHolder(View itemView) {
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ListItemClickListener itemClickListener = listener;
            }
        });
        return new ViewHolder(itemView);
    }

    public int getLayoutId() {
        return R.layout.item_comment_row;
    }

    protected void bindViewHolder(final ViewHolder holder) {
        // Holders are reused, so the previous row's avatar listener is removed first; otherwise an
        // avatar without an sso id would open another row's profile.
        holder.avatarView.setOnClickListener(null);

        context = holder.itemView.getContext();
        if (comment != null) {
            // With no user on the comment, the avatar URL and profile id come from ProfileStore;
            // the image is loaded only when that URL is non-empty.
            if (comment.user == null) {
                final String imgUrl = ProfileStore.getAvatarUrl();
                final String ssoID = ProfileStore.getSsoUserId();
                if (!StringUtils.isEmpty(imgUrl)) {
                    holder.avatarView.loadImageUrl(imgUrl);
                }

                holder.avatarView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        RNLocalizeModule.openProfile(holder.itemView.getContext(), ssoID, "EnlargedPhoto", null, null, null, null);
                    }
                });
            } else {                    
                // The profile listener is attached only for a non-empty sso id, so other avatars
                // stay unclickable after the reset above.
                if (!StringUtils.isEmpty(comment.user.ssoUserId)) {
                    holder.avatarView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            RNLocalizeModule.openProfile(holder.itemView.getContext(), comment.user.ssoUserId, "EnlargedPhoto", null, null, null, null);
                        }
                    });
                }

                // Clearing the drawable when there is no icon URL keeps a recycled holder from
                // showing the previous picture.
                if (comment.user.photo != null && !StringUtils.isEmpty(comment.user.photo.getUrls()
                                                                                       .getIcon())) {
                    holder.avatarView.loadImageUrl(comment.user.photo.getUrls()
                                                                 .getIcon());
                } else {
                    holder.avatarView.setImageDrawable(null);
                }
            }

            // A body with a user shows that user's name, even when the body is empty; a non-empty
            // body without a user uses the ProfileStore name; anything else blanks the text.
            if (comment.body != null && comment.user != null) {
                setCommentHtml(holder.usernameView, comment.body, comment.user.username);
            } else if (!TextUtils.isEmpty(comment.body)) {
                setCommentHtml(holder.usernameView, comment.body, ProfileStore.getUsername());
            } else {
                holder.usernameView.setText("");
            }

            Locale locale = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppLocale();

            if (comment.submitTime != null) {
                holder.timeView.setText(DateTimeUtils.getRelativeDateLabel(holder.itemView.getContext(), comment.submitTime, locale));
            } else {
                holder.timeView.setText(DateTimeUtils.getRelativeTimeSpan(comment.submitTime));
            }

            // Hiding the nested list when there are no replies stops a recycled holder from
            // showing another comment's replies.
            if (comment.replyComments != null && comment.replyComments.size() > 0) {
                showReplies(holder.itemView.getContext(), holder.repliesView, comment.replyComments);
            } else {
                holder.repliesView.setVisibility(View.GONE);
            }

            // The comment is set as the view's tag so the shared clickListener can tell which
            // comment is being answered.
            holder.replyView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (clickListener != null) {
                        v.setTag(comment);
                        clickListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Each call builds a fresh adapter and vertical layout manager and wraps every reply in a
     * ReplyCommentItem that also holds the parent comment. It then refreshes the list once, and
     * does nothing if any argument is null.
     */
    private void showReplies(Context context, RecyclerView recyclerView, List replyList) {
        if (context != null && recyclerView != null && replyList != null) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new MultiTypeAdapter();
            FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);

            for (int i = 0; i < replyList.size(); i++) {
                adapter.addItem(new ReplyCommentItem(comment, replyList.get(i), listener, clickListener));
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Works only after showReplies has set the adapter, so a reply to a comment bound with no
     * replies is not added here.
     */
    public void addReply(CommentModel reply) {
        if (adapter != null) {
            // The reply goes to index 0 of both the model list and the adapter, keeping the two in
            // the same order.
            comment.replyComments.add(0, reply);
            adapter.addItem(0, new ReplyCommentItem(comment, reply, listener, clickListener));

            adapter.notifyItemInserted(0);
            // Rebinds every row, since each one's position shifted by one.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    /**
     * Output is the username in bold accent colour, four spaces, then the body in grey; a null
     * view returns early and a null username becomes empty.
     */
    private void setCommentHtml(TextView displayTxtView, String content, String username) {
        if (displayTxtView == null){
            return;
        }
        if(username==null){
            username = "";
        }

        //need to process line breaks
        content = content.replace("\\r\\n", "<br/>");
        // This replaces real newlines; the lines around it match literal backslash text. Escaped
        // "\r\n" goes first so that a\r\nb becomes a<br/>b without a stray \r.
        content = content.replace("\n", "<br/>");
        content = content.replace("\\n", "<br/>");
        content = content.replace("[b]", "<b>");
        content = content.replace("[/b]", "</b>");
        content = content.replace("[u]", "<u>");
        content = content.replace("[/u]", "</u>");
        content = content.replace("[i]", "<i>");
        content = content.replace("[/i]", "</i>");

        // Placeholders such as [IMG:42] or [IMG:] are dropped.
        content = content.replaceAll("\\[IMG:[0-9]*\\]", "");
        List<ReviewEmoji> reviewEmojiList = ReviewsManager.getInstance().getEmojis(displayTxtView.getContext());
        for(ReviewEmoji r : reviewEmojiList){
            if(content.contains(r.identify)){
                String fileName = (r.filePath + r.fileName).replace("asset:///", "");
                String replacement = "<img src=\"" + fileName + "\" data-source=\""+ fileName +"\" style='margin:0px 0px 0px 0px; width:12px'/>";
                content = content.replace(r.identify, replacement);
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("<font color=\"#E54E26\"><b>");
        sb.append(username);
        sb.append("</b></font>");
        sb.append("    ");
        sb.append("<font color=\"#3e3e3e\">");
        sb.append(content);
        sb.append("</font>");
        displayTxtView.setText(Html.fromHtml(sb.toString(), imageGetter, null));
    }

    // Loads the emoji images referenced in the comment HTML from the app assets.
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        // Html.fromHtml calls this for each img source. The drawable is sized to the bitmap's
        // pixels. Any exception is logged and the drawable built so far is returned, which is null
        // when the asset cannot be opened.
        public Drawable getDrawable(String source) {
            InputStream is = null;
            BitmapDrawable drawable = null;
            try {
                is = context.getAssets().open(source);

                Bitmap bitmap = BitmapFactory.decodeStream(is);
                drawable = new BitmapDrawable(bitmap);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            } catch (Exception e) {
                Log.e("Error", e);
            }finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        Log.e("Error", e);
                    }
                }


            }
            return drawable;
        }
    };

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView usernameView;
        public TextView timeView;
        public TextView replyView;
        public NetworkImageView avatarView;
        public RecyclerView repliesView;

        public ViewHolder(View itemView) {
            super(itemView);
            usernameView = (TextView) itemView.findViewById(R.id.detail_comment_username);
            timeView = (TextView) itemView.findViewById(R.id.detail_comment_time);
            replyView = (TextView) itemView.findViewById(R.id.detail_comment_reply);
            avatarView = (NetworkImageView) itemView.findViewById(R.id.user_img);
            repliesView = (RecyclerView) itemView.findViewById(R.id.detail_recycler);
        }

        public void onViewRecycled() {
            super.onViewRecycled();

        }
    }

    /**
     * The cast holds because onCreateViewHolder always builds a CommentItem.ViewHolder.
     */
    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindViewHolder((ViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return buildViewHolder(itemView);
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }

}
