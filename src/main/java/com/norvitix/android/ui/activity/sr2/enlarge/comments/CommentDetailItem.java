/*
 * Renders one comment row: the poster's avatar, a styled HTML line with the bold username before
 * the comment text, and a time label. A comment without user data is shown under the stored
 * profile's avatar, name and profile link. onBindViewHolder stores the view's context in mContext
 * before building the text, because the HTML image getter reads emoji bitmaps through it while
 * Html.fromHtml parses. mergeContentWithTitle turns bracket markup and emoji codes into that HTML.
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

import com.norvitix.android.R;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.norvitix.android.manager.ReviewsManager;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;
import unnamed.ClassResolver;

public class CommentDetailItem extends NorviTixRecyclerViewItem<CommentDetailItem.CommentViewHolder> {

    /**
     * Stays null when the constructor receives anything but a CommentModel; binding then sets no
     * row content.
     */
    public CommentModel commentData;
    private Context mContext;

    public CommentDetailItem(Object obj) {
        if (obj != null && obj instanceof CommentModel) {
            commentData = (CommentModel) obj;
        }
    }

    /**
     * Supplies drawables for the <img> tags built in mergeContentWithTitle. name is the asset path
     * from the src attribute, and it is opened by a reflectively resolved static method that takes
     * the AssetManager and the path. Any failure is printed and returns whatever d holds, possibly
     * null.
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
                        // Unwraps the reflective call's wrapper exception so the called method's
                        // own error reaches the surrounding catch; sneakyThrow lets a checked
                        // cause pass without a throws clause.
                        throw this.<RuntimeException>sneakyThrow(cause != null ? cause : e);
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    d = new BitmapDrawable(bitmap);
                    // The span sizes itself from the drawable's bounds, so without this the image
                    // would take no space; here it is the bitmap's pixel size.
                    d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    // Closes the asset stream whether or not decoding worked; a close failure is
                    // only printed.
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
        return R.layout.sr2_comments_detail_item;
    }

    @Override
    protected CommentViewHolder onCreateViewHolder(View view) {
        return new CommentViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(final CommentViewHolder viewHolder) {

        // Clears a listener left by an earlier bind of this recycled holder, so a user without an
        // ssoUserId gets no stale profile link.
        viewHolder.iv_icon.setOnClickListener(null);
        // Must happen before mergeContentWithTitle, since assetsImageGetter reads assets through
        // mContext during parsing.
        mContext = viewHolder.itemView.getContext();
        if (commentData != null) {

            // No user data: the row is treated as the stored profile's own, loading its avatar
            // when the URL is non-empty and linking to its ssoUserId.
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
                // The click reads commentData.user.ssoUserId at tap time, not at bind time.
                if (!StringUtils.isEmpty(commentData.user.ssoUserId)) {
                    viewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityHelper.goToProfile(viewHolder.itemView.getContext(), commentData.user.ssoUserId, "EnlargedPhoto");
                        }
                    });
                }

                // Clearing the image stops a recycled holder from still showing another user's
                // avatar.
                if (commentData.user.photo != null && !StringUtils.isEmpty(commentData.user.photo.getUrls().icon)) {
                    viewHolder.iv_icon.loadImageUrl(commentData.user.photo.getUrls().icon);
                } else {
                    viewHolder.iv_icon.setImageDrawable(null);
                }
            }

            // With a user, any non-null body is shown under that user's name; without one, a
            // non-blank body is shown under the stored username; otherwise the text is emptied.
            if ((commentData.body != null) && (commentData.user != null)) {
                mergeContentWithTitle(viewHolder.tv_name, commentData.body, commentData.user.username);
            } else if (!StringUtils.isBlank(commentData.body)) {
                mergeContentWithTitle(viewHolder.tv_name, commentData.body, ProfileStore.getUsername());
            } else {
                viewHolder.tv_name.setText("");
            }

            // A known submitTime goes to getRelativeTime with the view's context; the other branch
            // passes the null value to getRelativeTimeSpan.
            if (commentData.submitTime != null) {
                viewHolder.tv_time.setText(DateTimeUtils.getRelativeTime(viewHolder.itemView.getContext(), commentData.submitTime));
            } else {
                viewHolder.tv_time.setText(DateTimeUtils.getRelativeTimeSpan(commentData.submitTime));
            }
        }
    }

    /**
     * comment must be non-null, which both call sites check before calling; a null TextView skips
     * everything.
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

        // The first and third calls match literal backslash sequences stored in the text, the
        // second a real newline. Replacing the four-character backslash-r-backslash-n first keeps
        // it one break: "a\r\nb" as plain characters becomes "a<br/>b" rather than "a\r<br/>b".
        comment = comment.replace("\\r\\n", "<br/>");
        comment = comment.replace("\n", "<br/>");
        comment = comment.replace("\\n", "<br/>");

        // Case-sensitive: "Hi [b]you[/b]" becomes "Hi <b>you</b>", but "[B]" is left as typed.
        comment = comment.replace("[b]", "<b>");
        comment = comment.replace("[/b]", "</b>");
        comment = comment.replace("[u]", "<u>");
        comment = comment.replace("[/u]", "</u>");
        comment = comment.replace("[i]", "<i>");
        comment = comment.replace("[/i]", "</i>");
        // Any digit run, including none, matches, so "[IMG:42]" and "[IMG:]" are both removed.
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

        // Username in bold #E54E26, then the comment in #3e3e3e; the image getter resolves every
        // <img> while this string is parsed.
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
        public NetworkImageView iv_icon;

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }

        public CommentViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so each bind only sets their content.
            this.tv_name = (TextView) itemView.findViewById(R.id.comment_name_detail);
            this.tv_time = (TextView) itemView.findViewById(R.id.comment_time);
            this.iv_icon = (NetworkImageView) itemView.findViewById(R.id.profile_icon);
        }
    }
}
