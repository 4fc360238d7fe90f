/*
 * Renders one comment as a recycler row: an avatar that opens the commenter's profile, the
 * username and body as one styled HTML text, and the submit time. bindComment fills the holder and
 * stores the row's context. The image getter needs that context to open emoji images from assets
 * while renderBody's Html.fromHtml call runs. A comment without a user is shown as the signed-in
 * profile's, with avatar, user id and name taken from ProfileStore.
 */
package unnamed;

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

import com.norvitix.android.R;
import com.norvitix.android.manager.ReviewsManager;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;
import com.belritec.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class CommentDetailRowItem extends NorviTixRecyclerViewItem {
    public CommentModel comment;
    private Context context;
    // Loads <img> sources of the rendered HTML from the app's assets
    private Html.ImageGetter imgGetter =  new Html.ImageGetter() {

        // Relies on context having been set by bindComment before renderBody runs. Any failure to
        // open or decode is logged, and whatever drawable was built so far, possibly null, is
        // returned.
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;

            InputStream is = null;
            try {
                is = context.getAssets().open(source);
                Bitmap bm = BitmapFactory.decodeStream(is);
                drawable = new BitmapDrawable(bm);
                drawable.setBounds(0, 0, bm.getWidth(), bm.getHeight());

            } catch (Exception e) {

                Log.e("Error", e);
            } finally {
                try {
                    if (is!=null)
                    is.close();
                } catch (IOException e) {
                    Log.e("Error", e);
                }
            }

            return drawable;
        }
    };

    /**
     * Any object that is not a CommentModel, including null, leaves comment null. Binding then
     * blanks the text and leaves the time untouched.
     */
    public CommentDetailRowItem(Object object) {
        if(object!=null && object instanceof CommentModel) {
            comment = (CommentModel) object;
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

    protected CommentViewHolder createViewHolder(View v){
        return new CommentViewHolder(v);

    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder vh) {
        bindComment((CommentViewHolder)vh);
    }
    protected void bindComment(final CommentViewHolder holder){
        // Cleared first because a recycled holder keeps the previous row's listener. A user's
        // comment gets a new one only when its ssoUserId is non-empty.
        holder.avatarView.setOnClickListener(null);
        context = holder.itemView.getContext();
        // With no user attached, the comment is treated as the signed-in profile's.
        if(comment!=null && comment.user==null) {
            final String avatarUrl = ProfileStore.getAvatarUrl();
            final String ssoUserId = ProfileStore.getSsoUserId();
            if (!StringUtils.isEmpty(avatarUrl)) {
                holder.avatarView.loadImageUrl(avatarUrl);
            } else {
                holder.avatarView.setImageDrawable(null);
            }
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    RNLocalizeModule.openProfile(holder.itemView.getContext(), ssoUserId, "EnlargedPhoto",null,null,null,null);
                    }
                    });
        } else if (comment!=null) {
            if (!StringUtils.isEmpty(comment.user.ssoUserId))
                holder.avatarView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        RNLocalizeModule.openProfile(holder.itemView.getContext(), comment.user.ssoUserId, "EnlargedPhoto",null,null,null,null);
                        }
                        });
            // Without a photo or icon URL the avatar is cleared, so a recycled view does not keep
            // another user's picture.
            if (comment.user.photo != null && !StringUtils.isEmpty(comment.user.photo.getUrls().getIcon())) {
                holder.avatarView.loadImageUrl(comment.user.photo.getUrls().getIcon());
            } else {
                holder.avatarView.setImageDrawable(null);
            }
        }



        // The name comes from the comment's user when present. Otherwise the profile name is used,
        // but only for a non-empty body.
        if(comment!=null&&comment.body!=null&&comment.user!=null) {
            renderBody(holder.usernameView,comment.body,comment.user.username);
        } else if (comment!=null && !TextUtils.isEmpty(comment.body)) {
            renderBody(holder.usernameView,comment.body,ProfileStore.getUsername());

        } else {
            holder.usernameView.setText("");
        }

        if (comment!= null&&comment.submitTime != null) {
            holder.timeView.setText(
                    DateFormatHelper.formatTime(holder.itemView.getContext(), comment.submitTime));
        } else if (comment!=null) {
            holder.timeView.setText(DateFormatHelper.formatTime(comment.submitTime));

        }

    }

    /**
     * Escapes the message, turns line breaks and [b]/[u]/[i] tags into HTML, drops [IMG:n] tags,
     * swaps emoji codes for img tags, then prefixes the bold username. For example,
     * "[b]hi[/b]\nyo" becomes "<b>hi</b><br/>yo".
     */
    private void renderBody(TextView textview, String message, String username) {
        if (textview==null)
        {
            return;
        }
        if(username ==null){
            username = "";
        }
        // Escaping comes first so only the tags added below become markup. The literal text "\r\n"
        // is replaced before "\n"; in the other order, "\r<br/>" would be left behind.
        String bodyfmt = TextUtils.htmlEncode(message)
                .replace("\\r\\n", "<br/>")
                .replace("\n", "<br/>")
                .replace("\\n", "<br/>")
                .replace("[b]", "<b>")
                .replace("[/b]", "</b>")
                .replace("[u]", "<u>")
                .replace("[/u]", "</u>")
                .replace("[i]", "<i>")
                .replace("[/i]", "</i>");


        // The pattern also matches [IMG:] with no digits.
        bodyfmt = bodyfmt.replaceAll("\\[IMG:[0-9]*\\]", "");//remove [IMG:n] reference tags



        // Emoji codes are escaped like the body, so codes containing characters such as & still
        // match.
        for (ReviewEmoji emoji: ReviewsManager.getInstance().getEmojis(textview.getContext())) {
            String identify = TextUtils.htmlEncode(emoji.identify);
            if (bodyfmt.contains(identify)) {
                String file = emoji.filePath+emoji.fileName;
                file = file.replace("asset:///","");
                String fmt = "<img src=\""+file+"\" data-source=\""+file+"\" style='margin:0px 0px 0px 0px; width:12px'/>";
                bodyfmt = bodyfmt.replace(identify, fmt);
            }
        }


        // The username is escaped separately and set apart from the body by four spaces.
        textview.setText(Html.fromHtml("<font color=\"#E54E26\"><b>" + TextUtils.htmlEncode(username) + "</b></font>    <font color=\"#3e3e3e\">" + bodyfmt + "</font>", imgGetter, null));

    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }
    public static class CommentViewHolder extends NorviTixRecyclerViewHolder {
        public TextView usernameView;
        public TextView timeView;
        public NetworkImageView avatarView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            usernameView =(TextView)itemView.findViewById(R.id.detail_comment_username);
            timeView =(TextView)itemView.findViewById(R.id.detail_comment_time);
            avatarView =(NetworkImageView)itemView.findViewById(R.id.user_img);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment_detail_row;
    }


}
