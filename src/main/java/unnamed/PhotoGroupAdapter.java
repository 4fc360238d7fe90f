/*
 * Shows photos in sections: an outer list with one row per group, each holding a title and a
 * four-column grid driven by its own inner PhotoListAdapter. setGroups supplies the data, and
 * bindGroup builds a fresh inner adapter for each non-empty group. Tapping a photo toggles it in
 * the shared SelectedPhotoHelper singleton. An addition that would pass maxSelection is refused
 * with a snackbar on anchorView; otherwise the tap is forwarded to itemClickListener. The inner
 * adapter reads the outer fields context, maxSelection, anchorView and itemClickListener, and
 * context is captured when the first photo holder is created.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;

import java.util.List;

public class PhotoGroupAdapter extends RecyclerView.Adapter {
    private PhotoGroupList groups;
    /**
     * Null until createPhotoHolder fills it from the first grid's parent; bindPhoto hands it to
     * Glide, which works because RecyclerView creates a holder before binding it.
     */
    private Context context;
    private View.OnClickListener itemClickListener;
    private PhotoSelection selection;
    private Handler handler;
    private boolean enabled = true;

    /**
     * Upper bound on the size of the shared selected list: with a value of 9 and 9 photos already
     * selected, tapping an unselected photo only shows the limit message.
     */
    private int maxSelection;
    /**
     * The limit snackbar attaches to this view, and its context resolves the message text.
     */
    private View anchorView;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupHolder groupHolder = (GroupHolder) holder;
        bindGroup(groupHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createGroupHolder(parent, type);
    }

    /**
     * groups stays null here, so getItemCount reports 0 until setGroups is called.
     */
    public PhotoGroupAdapter(PhotoSelection selection, View.OnClickListener itemClickListener, int max, View anchorView) {
        this.itemClickListener = itemClickListener;
        this.selection = selection;
        this.handler = new Handler(Looper.getMainLooper());
        this.maxSelection = max;
        this.anchorView = anchorView;
    }

    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setGroups(PhotoGroupList groups) {
        this.groups = groups;
        // A full refresh, since the whole group list object is replaced rather than edited.
        notifyDataSetChanged();
    }

    public GroupHolder createGroupHolder(ViewGroup viewGroup, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return new GroupHolder(layoutInflater.inflate(R.layout.image_group_item, viewGroup, false));

    }

    /**
     * position indexes groups.getGroups(). An empty group gets a blank title and no adapter, so a
     * recycled row never shows the previous group's title or grid.
     */
    public void bindGroup(GroupHolder holder, int position) {
        PhotoGroup group = (PhotoGroup) this.groups.getGroups().get(position);
        if (group.getPhotos().size() > 0) {
            holder.title.setText(group.getTitle());
            holder.photoList.setAdapter(new PhotoListAdapter(group));
        } else {
            holder.title.setText("");
            holder.photoList.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        if (this.groups != null && this.groups.getGroups() != null) {
            return this.groups.getGroups().size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    static class GroupHolder extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView photoList;

        public GroupHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.group_title);
            this.photoList = itemView.findViewById(R.id.group_item_recyclerView);
            // Every group's grid lays its photos out four per row.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 4);
            this.photoList.setLayoutManager(layoutManager);
        }
    }

    public class PhotoListAdapter extends RecyclerView.Adapter {

        private PhotoGroup group;


        public PhotoListAdapter(PhotoGroup group) {
            this.group = group;
        }

        public void setGroup(PhotoGroup group) {
            this.group = group;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
            bindPhoto(holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            return createPhotoHolder(viewGroup, position);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
            PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
            clearHolder(holder);
        }

        public PhotoViewHolder createPhotoHolder(ViewGroup viewGroup, int position) {
            // Captured once and shared by all inner adapters for later Glide loads.
            if (context == null) {
                context = viewGroup.getContext();
            }
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            return new PhotoViewHolder(layoutInflater.inflate(R.layout.upload_photo_list_row, viewGroup, false));
        }

        public void bindPhoto(final PhotoViewHolder holder, final int position) {
            // A null entry skips binding, leaving whatever the recycled holder showed before.
            PhotoItem photoItem = (PhotoItem) this.group.getPhotos().get(position);
            if (photoItem != null) {
                //first time
                if (holder.imageView.getmIndex() == -1) {
                    holder.imageView.setImageResource(com.norvitix.mpsdk.R.color.w);
                    holder.imageView.setmIndex(0);
                }
                Glide.with(context)
                        .asBitmap()
                        .centerCrop()
                        .load(Uri.parse("file://" + photoItem.getPath()))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.imageView);
                // The click handler reads the item back from the view tag, so it always acts on
                // the photo currently bound to this row. The keyed tag stores the path.
                holder.itemView.setTag(photoItem);
                holder.itemView.setTag(R.id.img_holder, photoItem.getPath());
                // The border draws both the selected flag and the photo's position in the
                // selection order.
                holder.imageView.setBorder(photoItem.isSelected(), photoItem.getSelectionIndex());
                // Locked photos that are already selected cannot be toggled.
                boolean disableClick = SelectedPhotoHelper.getInstance().isSelectionLocked()
                        &&
                        SelectedPhotoHelper.getInstance().selectedPaths.contains(photoItem.getPath())
                        && photoItem.isSelected();

                // When disableClick is true no listener is attached, so a locked, already-selected
                // photo ignores taps.
                holder.itemView.setOnClickListener(disableClick ? null : view -> {
                    SelectedPhotoHelper selectedPhotoHelper = SelectedPhotoHelper.getInstance();
                        List<PhotoItem> selectedList = selectedPhotoHelper.selectedPhotos;
                    PhotoItem selectedPhoto = (PhotoItem) view.getTag();
                    if (selectedPhoto.isSelected() == false) {
                        // The limit is checked only when adding; removing a photo is always
                        // allowed.
                        if (selectedList.size() >= maxSelection) {
                            SnackbarBuilder.showMessage(anchorView, anchorView.getContext().getString(com.daltelor.R.string.upload_photo_multi_selection_limit, maxSelection), R.drawable.common_toast_error);
                            return;
                        }
                        // Appends to the shared list and flags the item before notifying the
                        // helper, so updateSelection sees the new state.
                        selectedList.add(selectedPhoto);
                        selectedPhoto.setSelected(true);
                        selectedPhotoHelper.updateSelection(selectedPhoto);
                    } else {
                        // Besides leaving the list, the path is dropped from selectedPaths, so
                        // this photo is no longer counted among the locked paths.
                        selectedList.remove(selectedPhoto);
                        selectedPhoto.setSelected(false);
                        if (selectedPhotoHelper.selectedPaths.contains(selectedPhoto.getPath())) {
                            selectedPhotoHelper.selectedPaths.remove(selectedPhoto.getPath());
                        }
                        selectedPhotoHelper.updateSelection(selectedPhoto);
                    }


                    // Reached only after the selection changed; a tap refused at the limit returns
                    // earlier and never reaches the listener.
                    itemClickListener.onClick(view);
                });
            }

        }

        /**
         * Called from onViewRecycled; it runs the base recycle step and then clears the img_holder
         * tag on the image view.
         */
        public void clearHolder(PhotoViewHolder holder) {
            super.onViewRecycled(holder);
            holder.imageView.setTag(R.id.img_holder, null);
        }


        @Override
        public int getItemCount() {
            // Reports 0 when the group or its photo list is null, which gives an empty grid.
            if (this.group != null && this.group.getPhotos() != null) {
                return this.group.getPhotos().size();
            } else {
                return 0;
            }
        }


        @Override
        public int getItemViewType(int position) {

            return 1;
        }
    }

}
