/*
 * Supplies one row of a recycler list that shows a horizontal strip of dish photos, all sharing
 * one click listener. The framework creates the holder through onCreateViewHolder, which finds the
 * nested RecyclerView in the popular_dish_photo_row layout. onBindViewHolder then wires that
 * nested list to a DishPhotoAdapter over the stored photo list.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.PhotoModel;

import java.util.List;

public class PopularDishPhotoItem extends NorviTixRecyclerViewItem
{
    public List<PhotoModel> photos;
    private View.OnClickListener clickListener;
    
    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.popular_dish_photo_row;
    }
    
    public PopularDishPhotoItem(final List<PhotoModel> photos, final View.OnClickListener clickListener) {
        this.photos = photos;
        this.clickListener = clickListener;
    }
    
    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(final View view) {
        return this.newViewHolder(view);
    }
    
    /**
     * This factory can be overridden, but the holder it returns must still be a PhotoViewHolder,
     * because onBindViewHolder casts to that type.
     */
    protected PhotoViewHolder newViewHolder(final View view) {
        return new PhotoViewHolder(view);
    }
    
    @Override
    protected void onBindViewHolder(final NorviTixRecyclerViewHolder adapterViewHolder) {
        this.bindPhotos((PhotoViewHolder)adapterViewHolder);
    }
    
    /**
     * This runs on every bind, so each bind installs a fresh horizontal LinearLayoutManager and a
     * fresh adapter built from the current photos and listener. These replace whatever the
     * recycled holder held before.
     */
    protected void bindPhotos(final PhotoViewHolder photoViewHolder) {
        photoViewHolder.recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(photoViewHolder.itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoViewHolder.recyclerView.setLayoutManager(layoutManager);
        photoViewHolder.recyclerView.setAdapter(new DishPhotoAdapter(photoViewHolder.itemView.getContext(), this.photos, this.clickListener));
    }
    
    public static class PhotoViewHolder extends NorviTixRecyclerViewHolder
    {
        public RecyclerView recyclerView;
        
        public PhotoViewHolder(final View view) {
            super(view);
            this.recyclerView = (RecyclerView)view.findViewById(com.norvitix.android.R.id.photo_recycler_view);
        }
    }
}
