/*
 * A list row that shows one reply comment: the avatar, the author name with the formatted body, a
 * relative time label and a reply button. The constructor keeps the value as the comment only when
 * it is a CommentModel; bind then fills the views held by CommentViewHolder. A comment with no
 * user is shown as the signed-in profile's own reply, using ProfileStore for the avatar, name and
 * id. bindFormattedBody turns bracket markup and emoji identifiers into HTML, and imageGetter
 * loads the emoji images using the context that bind stores. bind must therefore run before any
 * emoji image is resolved.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.ReviewsManager;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;
import com.belritec.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class CommentReplyItem extends NorviTixRecyclerViewItem
{
	/**
	 * Stays null when the constructor's value is not a CommentModel; bind then only clears the
	 * avatar listener and stores the context.
	 */
	public CommentModel   comment;
	private ListItemClickListener<CommentModel>  itemListener;
	private View.OnClickListener clickListener;
	/**
	 * Set on the clicked reply view just before the shared click listener runs, so that listener
	 * can read this item's tag through getTag().
	 */
	private Object tag;
	// Loads emoji images referenced in the comment HTML from the app assets
	private Html.ImageGetter imageGetter = new Html.ImageGetter()
	{
		@Override
		public Drawable getDrawable(String s)
		{
			InputStream is = null;
			Drawable drawable = null;
			try {
				is = context.getAssets().open(s);
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				drawable = new BitmapDrawable(bitmap);
				drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			}
			catch (Exception e) {
				Log.e("Error", e);
			} finally {
				// Closing in finally releases the asset stream on both the success and the failure
				// path.
				if (is != null) {
					try {
						is.close();
					} catch (IOException e2) {
						Log.e("Error", e2);
					}
				}
			}
			return drawable;
		}
	};
	/**
	 * Read by imageGetter and assigned only in bind, so it is null until the first bind.
	 */
	private Context context;

	@Override
	protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) { bind((CommentViewHolder) holder); }

	@Override
	protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) { return createViewHolder(v); }


	public CommentReplyItem( Object  tag, Object orivalue, ListItemClickListener<CommentModel> listener,  View.OnClickListener clickListener)
	{
		super();
		this.tag =tag;
		itemListener = listener;
		this.clickListener = clickListener;
		if(orivalue !=null && orivalue instanceof CommentModel)
			comment = (CommentModel) orivalue;
	}

	/**
	 * Returns the holder that looks up the row's four views once, at creation.
	 */
	protected CommentViewHolder createViewHolder(View v)
	{
		v.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v )
			{
				ListItemClickListener<CommentModel> listener = itemListener;
			}
		} );
		return new CommentViewHolder( v );
	}

	protected void bind( final CommentViewHolder holder  )
	{
		// Rows are recycled, so a listener from a previously bound comment is cleared first;
		// otherwise a row whose comment has no ssoUserId would still open the old user's profile.
		holder.avatarView.setOnClickListener(null);
		// Refreshed on every bind before bindFormattedBody, because imageGetter reads this field
		// while Html.fromHtml runs.
		context = holder.itemView.getContext();
		if(comment!=null) {
			if(comment.user==null){
				String avatar = ProfileStore.getAvatarUrl();
				// Read once at bind time, so the avatar click opens the profile id that was stored
				// when the row was bound.
				final String userId = ProfileStore.getSsoUserId();

				if(!StringUtils.isEmpty(avatar))
				{
					holder.avatarView.loadImageUrl(avatar);
				}

				if(!TextUtils.isEmpty(comment.body)){
					bindFormattedBody(holder.usernameView, comment.body, ProfileStore.getUsername());
				}

				holder.avatarView.setOnClickListener( new View.OnClickListener(){
					@Override
					public void onClick(View view ) {
						RNLocalizeModule.openProfile(holder.itemView.getContext(), userId,"EnlargedPhoto", null, null, null, null);
					}} );
			}else {

				// The listener is attached only when there is an id to open; otherwise the avatar
				// keeps the null listener set above.
				if(!StringUtils.isEmpty(comment.user.ssoUserId)) {
					holder.avatarView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							RNLocalizeModule.openProfile(holder.itemView.getContext(), comment.user.ssoUserId, "EnlargedPhoto", null, null, null, null);
						}
					});
				}

				// Each link in the chain to the icon URL is null-checked. When any is missing, the
				// image is cleared so a recycled row does not keep the previous user's avatar.
				if ( (comment.user.photo!=null)&&(comment.user.photo.getUrls() != null  ) &&
						(!StringUtils.isEmpty(comment.user.photo.getUrls().getIcon() )) )
				{
					holder.avatarView.loadImageUrl( comment.user.photo.getUrls().getIcon() );
				}
				else
				{
					holder.avatarView.setImageDrawable(null);
				}
			}

			// Covers comments that have a user. The branch without a user already bound the body
			// under the profile username.
			if(!TextUtils.isEmpty(comment.body)  && comment.user!=null && !TextUtils.isEmpty(comment.user.username)){
				bindFormattedBody(holder.usernameView, comment.body, comment.user.username);
			}
			// Gets the application object, casts it to NorviTixApplication and reads its app
			// locale, which is used for the relative date label.
			Locale locale = ( (NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis()) ).getAppLocale();
				if ( comment.submitTime != null ) {
					holder.timeView.setText( DateTimeUtils.getRelativeDateLabel( holder.itemView.getContext(), comment.submitTime, locale ) );
				} else {
					holder.timeView.setText( DateTimeUtils.getRelativeTimeSpan( comment.submitTime ) );
				}

			// A tap forwards to clickListener only when one was given. Otherwise the tap does
			// nothing.
			holder.replyView.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if ( null != clickListener )
                    {
						v.setTag(tag);
                        clickListener.onClick(v);
                    }
                }
            } );

		}
	}

	/**
	 * Turns the raw body into styled HTML in this order: line breaks, bold, underline and italic
	 * tags, image placeholders, emoji. For example, "[b]Hi[/b]" followed by a newline and "there"
	 * becomes "<b>Hi</b><br/>there".
	 */
	private void bindFormattedBody( TextView usernameView, String formattedDescription, String currUsername){
		if(usernameView==null) return;

		// The two-character escape texts backslash-r-backslash-n are replaced before backslash-n
		// alone. If the order were reversed, an escaped CRLF would leave a stray backslash-r
		// before the br tag.
		formattedDescription = formattedDescription.replace("\\r\\n", "<br/>");
		formattedDescription = formattedDescription.replace("\n", "<br/>");
		formattedDescription = formattedDescription.replace("\\n", "<br/>");

		formattedDescription = formattedDescription.replace("[b]", "<b>").replace("[/b]", "</b>");
		formattedDescription = formattedDescription.replace("[u]", "<u>").replace("[/u]", "</u>");
		formattedDescription = formattedDescription.replace("[i]", "<i>").replace("[/i]", "</i>");

		// Without this, a null name would print as the text "null" in the concatenation below.
		if(TextUtils.isEmpty(currUsername)) currUsername="";

		// Removes placeholders such as "[IMG:42]", and also "[IMG:]" because the digit run may be
		// empty.
		formattedDescription = formattedDescription.replaceAll("\\[IMG:[0-9]*\\]", "");
		List<ReviewEmoji> decoded = ReviewsManager.getInstance().getEmojis(usernameView.getContext());

		for(ReviewEmoji each: decoded){
			if(formattedDescription.contains(each.identify)){
				String newImg = (each.filePath+each.fileName).replace("asset:///", "");
				String replace = "<img src=\""+newImg+"\" data-source=\""+newImg +"\" style='margin:0px 0px 0px 0px; width:12px'/>";
				formattedDescription = formattedDescription.replace(each.identify, replace);

			}
		}

			// Renders the bold, colored username followed by the body in a second color. img tags
			// are resolved through imageGetter, and no tag handler is given.
			usernameView.setText( Html.fromHtml( "<font color=\"#E54E26\"><b>"+ currUsername +"</b></font>    <font color=\"#3e3e3e\">" + formattedDescription + "</font>" , imageGetter, null) );

	}



	@Override
	public int getTypeId()
	{
		// Uses the base class's type id unchanged.
		return super.getTypeId();
	}

	@Override
	public int getLayoutId()
	{
		// This layout must contain the four view ids that CommentViewHolder looks up.
		return R.layout.item_comment_row_reply;
	}

	/**
	 * Caches the row's view lookups so bind does not search the tree on every bind. A field is
	 * null if the layout lacks that id.
	 */
	public static class CommentViewHolder extends NorviTixRecyclerViewHolder
	{
		public TextView usernameView;
		public TextView timeView;
		public TextView replyView;
		public NetworkImageView avatarView;

		public CommentViewHolder( View itemView )
		{
			super( itemView );
			usernameView = (TextView) itemView.findViewById( R.id.detail_comment_username );
			timeView = (TextView) itemView.findViewById( R.id.detail_comment_time );
			replyView = (TextView) itemView.findViewById(R.id.detail_comment_reply);
			avatarView = (NetworkImageView) itemView.findViewById(R.id.user_img);
		}

		@Override
		public void onViewRecycled()
		{
			// Only delegates to the base class; bind clears the avatar listener instead.
			super.onViewRecycled();
		}
	}
}
