/*
 * Renders one recycler row about the users who bookmarked the place in a PoiModel. The row shows a
 * styled description naming the first two users with a formatted count of the rest, three avatar
 * images, and a separator line. The item supplies its layout id and creates a
 * BookmarkedUsersViewHolder, which looks up its child views once. Binding then fills those views
 * from the model and sets a click listener that opens PoiBookmarkedUsersListingActivity. Recycling
 * the holder clears that listener again.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr2.overview.PoiBookmarkedUsersListingActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class BookmarkedUsersItem extends NorviTixRecyclerViewItem {

    /**
     * Read on every bind. It must hold at least three bookmarkedUsers, each with a photo, because
     * binding indexes entries 0, 1 and 2 directly and an IndexOutOfBoundsException follows
     * otherwise.
     */
    private PoiModel poiModel;

    private Fragment fragment;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder builds its holders through newViewHolder,
        // whose declared return type is BookmarkedUsersViewHolder.
        bindBookmarkedUsers((BookmarkedUsersViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return newViewHolder(v);
    }

    public BookmarkedUsersItem(PoiModel poiModel, Fragment fragment) {

        this.poiModel = poiModel;

        this.fragment = fragment;
    }

    /**
     * Subclasses can override this to supply a holder subclass. The layout must still contain
     * every id the holder constructor looks up.
     */
    protected BookmarkedUsersViewHolder newViewHolder(View v) {
        return new BookmarkedUsersViewHolder(v);
    }

    @Override
    public int getLayoutId() {
        // This layout must provide user_img1 to user_img3, their _bg frames, description and
        // separate_line. A missing avatar id leaves a null view, and the constructor then fails
        // when it sets the placeholder drawable.
        return R.layout.item_sr2_bookmarked_users;
    }

    protected void bindBookmarkedUsers(BookmarkedUsersViewHolder holder) {

        // The listener is set again on each bind and removed in onViewRecycled, so a reused row
        // never keeps a listener for the model it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(holder.itemView.getContext(), PoiBookmarkedUsersListingActivity.class);
                // The whole model travels as the "poiModel" extra, so PoiModel must be a type that
                // one of Intent's putExtra overloads accepts.
                intent.putExtra("poiModel", poiModel);
                holder.itemView.getContext().startActivity(intent);
            }
        });

        List<SpanTextHelper.StyleSpanInfo> styleSpans = new ArrayList<>();

        String description;

        // The count argument is the rest after the two named users. For example, a
        // bookmarkedUserCount of 7 formats as 5.
        description = viewHolder.itemView.getContext().getString(com.daltelor.R.string.sr2_bookmark_user_description, poiModel.bookmarkedUsers.get(0).username, poiModel.bookmarkedUsers.get(1).username, CountFormatter.format(poiModel.bookmarkedUserCount - 2));
        // Above three bookmarks the other string resource is chosen, with the same three
        // arguments. At exactly three, the first resource stays.
        if (poiModel.bookmarkedUserCount > 3) {
            description = viewHolder.itemView.getContext().getString(com.daltelor.R.string.sr2_bookmark_users_description, poiModel.bookmarkedUsers.get(0).username, poiModel.bookmarkedUsers.get(1).username, CountFormatter.format(poiModel.bookmarkedUserCount - 2));
        }

        // bold spans for the first two user names in the description
        styleSpans.add(new SpanTextHelper.StyleSpanInfo(Color.parseColor("#3e3e3e"), Typeface.BOLD, ((Integer) CallDispatcher.dispatch(new Object[]{viewHolder.itemView.getContext(), Float.valueOf(13.0f)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue(), poiModel.bookmarkedUsers.get(0).username));
        // This span uses the same color, bold style and dispatch-computed int (built from the
        // context and 13.0f) as the first span, but it matches the second user name.
        styleSpans.add(new SpanTextHelper.StyleSpanInfo(Color.parseColor("#3e3e3e"), Typeface.BOLD, ((Integer) CallDispatcher.dispatch(new Object[]{viewHolder.itemView.getContext(), Float.valueOf(13.0f)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue(), poiModel.bookmarkedUsers.get(1).username));

        ((BookmarkedUsersViewHolder) viewHolder).description.setText(SpanTextHelper.buildStyledText(description, styleSpans));

        ((BookmarkedUsersViewHolder) viewHolder).userImg1.loadImageUrl(poiModel.bookmarkedUsers.get(0).photo.getUrls().getIcon());
        ((BookmarkedUsersViewHolder) viewHolder).userImg2.loadImageUrl(poiModel.bookmarkedUsers.get(1).photo.getUrls().getIcon());
        ((BookmarkedUsersViewHolder) viewHolder).userImg3.loadImageUrl(poiModel.bookmarkedUsers.get(2).photo.getUrls().getIcon());

        // The separator is visible when queuing is enabled or takeAwayInfo is set. When both are
        // false it is set to GONE, so it takes no layout space.
        boolean isOrderAhead = poiModel.isQueuingEnabled;
        boolean isOrderTakeout = poiModel.takeAwayInfo != null;
        if(isOrderAhead || isOrderTakeout){
            ((BookmarkedUsersViewHolder) viewHolder).separateLine.setVisibility(View.VISIBLE);
        }else{
            ((BookmarkedUsersViewHolder) viewHolder).separateLine.setVisibility(View.GONE);
        }
    }

    public static class BookmarkedUsersViewHolder extends NorviTixRecyclerViewHolder {

        public FrameLayout userImg1Bg, userImg2Bg, userImg3Bg;

        private TextView description;

        private NetworkImageView userImg1, userImg2, userImg3;

        private View separateLine;

        /**
         * All child views are looked up once here. Each avatar gets the same drawable both as its
         * placeholder while loading and as its fallback when loading fails.
         */
        public BookmarkedUsersViewHolder(View v) {
            super(v);

            userImg1Bg = v.findViewById(R.id.user_img1_bg);
            userImg2Bg = v.findViewById(R.id.user_img2_bg);
            userImg3Bg = v.findViewById(R.id.user_img3_bg);
            description = v.findViewById(R.id.description);
            userImg1 = v.findViewById(R.id.user_img1);
            userImg1.setPlaceholderDrawable(v.getContext().getResources().getDrawable(R.drawable.myor_avatar));
            userImg1.setErrorDrawable(v.getContext().getResources().getDrawable(R.drawable.myor_avatar));
            userImg2 = v.findViewById(R.id.user_img2);
            userImg2.setPlaceholderDrawable(v.getContext().getResources().getDrawable(R.drawable.myor_avatar));
            userImg2.setErrorDrawable(v.getContext().getResources().getDrawable(R.drawable.myor_avatar));
            userImg3 = v.findViewById(R.id.user_img3);
            userImg3.setPlaceholderDrawable(v.getContext().getResources().getDrawable(R.drawable.myor_avatar));
            userImg3.setErrorDrawable(v.getContext().getResources().getDrawable(R.drawable.myor_avatar));
            separateLine = v.findViewById(R.id.separate_line);
        }

        @Override
        public void onViewRecycled() {
            // The listener is cleared before the base recycle, so the row stops holding the model
            // captured at bind time.
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
