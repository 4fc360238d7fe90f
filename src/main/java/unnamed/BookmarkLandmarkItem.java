/*
 * Shows one bookmarked landmark as a recycler row: the item holds the landmark model, two click
 * listeners and the owning fragment, and each bind fills a holder's views from that model. The
 * thumbnail loads through Glide with a rounded-corner transform, the info line joins the district
 * name with a formatted distance, and the POI and offer counts are drawn as styled spans. Turning
 * the row's switch off sends a bookmark request; success clears the landmark's bookmarked flag and
 * hands the landmark to the fragment in an Intent, while failure re-selects the switch.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookmarks.BookmarkLandmarkFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BookmarkLandmarkItem extends NorviTixRecyclerViewItem
{

	private LandmarkModel landmark;
	/**
	 * Receives clicks on the whole row, with the landmark set as the view's tag.
	 */
	private View.OnClickListener itemClickListener;
	/**
	 * Receives clicks on the "see more" span, with the landmark set as the clicked view's tag.
	 */
	private View.OnClickListener bookmarkClickListener;
	private int regionId;
	/**
	 * Must not be null, since the constructor reads its region id; its active state gates each
	 * asynchronous callback.
	 */
	private NorviTixSuperFragment fragment;
	/**
	 * Built from dimension resources on the first bind, then reused by each later bind of this
	 * item.
	 */
	private RoundedCornersTransformation thumbnailTransform;


	@Override
	protected void onBindViewHolder( NorviTixRecyclerViewHolder holder )
	{
		bindViewHolder( ( LandmarkViewHolder ) holder );
	}


	@Override
	protected NorviTixRecyclerViewHolder onCreateViewHolder( View v )
	{
		return newViewHolder( v );
	}


	public BookmarkLandmarkItem( LandmarkModel landmark, View.OnClickListener itemClickListener, View.OnClickListener bookmarkClickListener, NorviTixSuperFragment fragment )
	{
		super();
		this.landmark = landmark;
		this.itemClickListener = itemClickListener;
		this.bookmarkClickListener = bookmarkClickListener;
		this.fragment = fragment;
		this.regionId = fragment.getmRegionID();
	}


	protected LandmarkViewHolder newViewHolder( View view )
	{
		return new LandmarkViewHolder( view );
	}


	/**
	 * Sets each view and listener of the holder, because a recycled holder still carries state
	 * from the item it showed before.
	 */
	protected void bindViewHolder( LandmarkViewHolder holder )
	{
		Context context = holder.doorImage.getContext();
		if ( thumbnailTransform == null )
		{
			Resources resources = context.getResources();
			float cornerRadius = resources.getDimension( R.dimen.landmark_thumbnail_image_corner );
			float margin = resources.getDimension( R.dimen.landmark_thumbnail_image_margin );

			thumbnailTransform = new RoundedCornersTransformation( ( int ) cornerRadius, ( int ) margin );
		}
		// With no photo or no URL set, url stays null and Glide is given no address to load.
		String url = null;
		if ( landmark.photo != null && landmark.photo.getUrls() != null )
		{
			url = landmark.photo.getUrls().getStandard();
		}

		Glide.with( context )
				.load( url )
				.placeholder( R.drawable.img_bookmarked_placeholder )
				.transform( new CenterCrop(), thumbnailTransform )
				.into( holder.doorImage );


		// Rows in this list are bookmarks, so each bind marks the model bookmarked; only a
		// successful reply below clears the flag.
		landmark.isBookmarked = true;
		holder.nameView.setText( landmark.name );
		if ( landmark.district != null )
		{
			// "#.#" keeps at most one decimal and drops a zero one, so 2.0 prints as "2".
			DecimalFormat df = new DecimalFormat( "#.#" );
			String districtTitle = landmark.district.getName();
			String distance = "";
			// distance is in kilometres
			if ( landmark.distance > 0 )
			{
				// Thresholds compare metres: 0.05 km is 50 m and gives "<100m".
				if ( landmark.distance * 1000 < 100 )
				{
					distance = "<100m";
				}
				else if ( landmark.distance * 1000 > 100000 )
				{
					// Past 100000 m, e.g. 150 km, the text is capped at ">100km".
					distance = ">100km";
				}
				else if ( landmark.distance * 1000 > 999 )
				{
					// From 1000 m up the value stays in kilometres: 2.34 gives "2.3km" and 1.0
					// gives "1km".
					distance = df.format( landmark.distance ) + "km";
				}
				else
				{
					// Below 1000 m the value is cut down to tens of metres: 0.456 km gives (int)
					// 45.6 = 45, shown as "450m", and 0.999 km gives "990m".
					int roundedDistance = ( int ) ( landmark.distance * 100 );
					distance = (roundedDistance * 10) + "m";
				}

				if ( !TextUtils.isEmpty( distance ) )
				{
					distance = districtTitle + " / " + distance;
				}

			}
			else
			{
				// A zero or negative distance shows the district name alone.
				distance = districtTitle;
			}

			holder.infoView.setVisibility( View.VISIBLE );
			holder.infoView.setText( distance );
		}
		else
		{
			// Without a district the info line is hidden.
			holder.infoView.setVisibility( View.GONE );
		}

		holder.branchView.setVisibility( View.VISIBLE );
		List<SpanTextUtil.SpanItem> spans = new ArrayList<>();
		spans.add( new SpanTextUtil.SpanItem( String.valueOf( landmark.poiCount ), com.norvitix.mpsdk.R.color.y, null, 0 ) );
		// Only counts above 1 take the plural string, so both 0 and 1 use the singular one; the
		// count itself is the one coloured span.
		SpanTextUtil.applySpans( holder.branchView, holder.context.getString( landmark.poiCount > 1 ? com.daltelor.R.string.landmark_number_of_pois : com.daltelor.R.string.landmark_number_of_poi, landmark.poiCount ), spans );

		if ( landmark.poiCountWithOffer > 0 )
		{
			holder.offerView.setVisibility( View.VISIBLE );
			String offerStr = holder.context.getString( landmark.poiCountWithOffer > 1 ? com.daltelor.R.string.landmark_number_of_pois_with_offer : com.daltelor.R.string.landmark_number_of_poi_with_offer, landmark.poiCountWithOffer ) + " " + holder.context.getString( com.daltelor.R.string.see_more );
			spans = new ArrayList<>();
			// The trailing see-more text becomes a clickable span that tags the clicked view with
			// the landmark and forwards it, so the listener reads the landmark from the view.
			spans.add( new SpanTextUtil.SpanItem( holder.context.getString( com.daltelor.R.string.see_more ), com.norvitix.mpsdk.R.color.gr, new ClickableSpan()
			{
				@Override
				public void onClick( View widget )
				{
					widget.setTag( landmark );
					bookmarkClickListener.onClick( widget );
				}
			}, 1 ) );
			SpanTextUtil.applySpans( holder.offerView, offerStr, spans );
		}
		else
		{
			holder.offerView.setVisibility( View.GONE );
		}


		int width = ( int ) CommonUtils.dispatch( new Object[]{ holder.context, 14 }, -1099337556, 1099337559, 14 );
		int height = ( int ) CommonUtils.dispatch( new Object[]{ holder.context, 18 }, -1099337556, 1099337559, 18 );
		// The switch's off-state view is sized from the helper results for 14 and 18, and the
		// switch starts selected because the row is a bookmark.
		holder.bookmarkSwitch.setNegativeViewSize( width, height );
		holder.bookmarkSwitch.setSelected( true );
		holder.bookmarkSwitch.setOnCheckedChangeListener( new AnimationSwitch.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged( AnimationSwitch animationSwitch, boolean isChecked )
			{
				// Only turning the switch off acts; turning it on does nothing.
				if ( isChecked )
				{
					return;
				}
				// Posting runs the request after the current UI event, and it is skipped if the
				// fragment is no longer active by then.
				animationSwitch.post( new Runnable()
				{
					@Override
					public void run()
					{
						if ( !fragment.isActive() )
						{
							return;
						}
						// Takes the region id from the fragment at the time of the request.
						BookmarkManager.getInstance().bookmarkLandmark( fragment.getmRegionID(), landmark.landmarkId, 3, new IResponseHandler<Boolean>()
						{
							@Override
							public void onFailure( int taskId, int httpCode, Exception error, Boolean param )
							{
								handleBookmarkFailure( taskId, httpCode, error, param );
							}


							@Override
							public void onSuccess( int taskId, int httpCode, byte[] response, Boolean param )
							{
								handleBookmarkResponse( taskId, httpCode, response, param );
							}


							public void handleBookmarkResponse( int taskId, int httpCode, byte[] response, Boolean param )
							{
								// Success takes effect only if the fragment is still active and
								// implements ImageLoadingTimeControllerListener; the landmark then
								// goes back under EXTRA_LANDMARK.
								if ( fragment.isActive() && fragment instanceof ImageLoadingTimeControllerListener )
								{
									landmark.isBookmarked = false;
									Intent data = new Intent();
									data.putExtra( BookmarkLandmarkFragment.EXTRA_LANDMARK, landmark );
									( ( ImageLoadingTimeControllerListener ) fragment ).onCallback( data );
								}
								else
								{
									// Otherwise the switch is turned back on and a timeout toast
									// is shown.
									holder.bookmarkSwitch.setSelected( true );
									Toast.makeText( holder.context, holder.context.getString( com.daltelor.R.string.alert_request_timeout ), Toast.LENGTH_SHORT ).show();
								}
							}


							public void handleBookmarkFailure( int taskId, int httpCode, Exception error, Boolean param )
							{

								// A failure while the fragment is gone or inactive is dropped;
								// otherwise the switch is re-selected so the row still shows as
								// bookmarked.
								if ( fragment == null || !fragment.isActive() )
								{
									return;
								}
								holder.bookmarkSwitch.setSelected( true );
							}
						} );
					}
				} );
			}
		} );
		NewsFeedOfferInfoAdapter.setCountText( holder.bookmarkCount, landmark.getBookmarkedUserCount() );

		// The landmark tag and the "bookmark" tag under R.id.tag let the shared row listener tell
		// which item and which list a click came from.
		holder.itemView.setTag( landmark );
		holder.itemView.setTag( R.id.tag, "bookmark" );
		holder.itemView.setOnClickListener( itemClickListener );
	}


	@Override
	public int getLayoutId()
	{
		return R.layout.bookmark_landmark_item;
	}


	public LandmarkModel getLandmark()
	{
		return landmark;
	}


	/**
	 * Looks up the row's views once so that each bind reuses them.
	 */
	public static class LandmarkViewHolder extends NorviTixRecyclerViewHolder
	{
		public LandmarkViewHolder( View itemView )
		{
			super( itemView );
			this.bookmarkSwitch = ( AnimationSwitch ) itemView.findViewById( R.id.bookmark_img );
			this.bookmarkCount = ( TextView ) itemView.findViewById( R.id.bookmark_count );
			this.doorImage = ( ImageView ) itemView.findViewById( R.id.door_img );
			this.nameView = ( TextView ) itemView.findViewById( R.id.landmark_name );
			this.infoView = ( TextView ) itemView.findViewById( R.id.landmark_info );
			this.branchView = ( TextView ) itemView.findViewById( R.id.poi_branch );
			this.offerView = ( TextView ) itemView.findViewById( R.id.poi_offer_number );
			this.context = itemView.getContext();
		}


		private ImageView doorImage;
		private TextView nameView;
		private TextView infoView;
		private TextView branchView;
		private TextView offerView;
		private AnimationSwitch bookmarkSwitch;
		private TextView bookmarkCount;
		private Context context;


		@Override
		public void onViewRecycled()
		{
			// Clearing both listeners stops a recycled view from firing callbacks for the landmark
			// it showed before.
			super.onViewRecycled();
			bookmarkSwitch.setOnCheckedChangeListener( null );
			itemView.setOnClickListener( null );
		}
	}

}
