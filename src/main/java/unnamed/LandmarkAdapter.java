/*
 * Category item that lists landmark models as child items. A flag picks one of two title strings,
 * and bookmark flags on the stored models are updated in place with per-position refreshes.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.List;

public class LandmarkAdapter extends BookmarkCategoryItem {
    private List<LandmarkModel> landmarks;
    private boolean showLandmarks;
    private NorviTixSuperFragment fragment;
    private View.OnClickListener clickListener;

    @Override
    protected void onBindViewHolder(BaseViewHolder holder) {
        // Assumes the holder is a BookmarkCategoryItem.ViewHolder; any other type makes the cast
        // throw ClassCastException.
        bindViewHolder((BookmarkCategoryItem.ViewHolder) holder);
    }

    public LandmarkAdapter(List<LandmarkModel> landmarks, boolean showLandmarks, NorviTixSuperFragment fragment, View.OnClickListener clickListener) {
        this.landmarks = landmarks;
        this.showLandmarks = showLandmarks;
        this.fragment = fragment;
        this.clickListener = clickListener;
    }

    @Override
    protected void bindViewHolder(BookmarkCategoryItem.ViewHolder holder) {
        Context context = holder.itemView.getContext();
        if (showLandmarks) {
            setTitle(context.getString(com.daltelor.R.string.bookmark_category_suggested_landmark));
        } else {
            setTitle(context.getString(com.daltelor.R.string.bookmark_category_suggested_bookmark));
        }

        super.bindViewHolder(holder);
    }

    @Override
    void setItems(List list) {

    }

    @Override
    void populateItems() {
        for(LandmarkModel model:landmarks){
            adapter.add(new LandmarkItem(model, fragment, clickListener));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Models match on landmarkId and there is no break, so every model with that id takes the new
     * flag. The refreshed position is the model's index in landmarks, which matches the order
     * populateItems added them in.
     */
    public void updateBookmark(LandmarkModel landmark){
        for (LandmarkModel model:landmarks){
            if (landmark.landmarkId == model.landmarkId){
                model.isBookmarked = landmark.isBookmarked;
                adapter.notifyItemChanged(landmarks.indexOf(model));
            }
        }
    }
}
