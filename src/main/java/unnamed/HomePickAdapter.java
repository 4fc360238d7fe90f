/*
 * Feeds a grid of home-page tiles from one of several sources, chosen by the section type given at
 * construction. Point-of-interest entries, editor picks, cuisines and locations are each turned
 * into GridItem tiles and passed to submitItems. The editor-pick path splices tiles into the
 * existing list at insertIndex, while every other path replaces the list outright. After each
 * change, the tiles flagged visible are copied into a second list, which drives the item count and
 * binding. Taps are reported through the OnPickListener set by the caller, with the tile and the
 * section type.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.CategoryCuisinesModel;
import com.norvitix.android.network.models.ChoiceModel;
import com.norvitix.android.network.models.EditPickModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.network.models.LocationModel;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

public class HomePickAdapter extends RecyclerView.Adapter {
    public static final String EDIT = "Edit";
    public static String TAG = "HomePickAdapter";
    /**
     * Every tile held by the adapter, in display order; tags set on bound views are indexes into
     * this list, not into visibleItems.
     */
    private ArrayList<HomeAdapter.GridItem> items;
    /**
     * Tiles of items whose visible flag was true at the last rebuild; the positions RecyclerView
     * passes in index this list.
     */
    private List<HomeAdapter.GridItem> visibleItems;
    private ListItemClickListener<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> itemClickListener;
    /**
     * Where the editor-pick path inserts new tiles; the field defaults to 0, which puts them at
     * the front.
     */
    public int insertIndex;
    public List<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> poiItems;
    /**
     * An ordinal of HomeAdapter.IndexSectionTypeEnum fixed at construction; it picks the image
     * size in setEditPicks, the extra Edit tile, the view types, the layouts and the binding
     * branch.
     */
    private int homeType;
    public String allLabel;

    public Context context;

    public void setPoiItems(List<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> poiItems1){
        // A null or empty list changes nothing, and poiItems keeps its previous value.
        if(poiItems1!=null&&poiItems1.size()>0) {
            poiItems = poiItems1;
            ArrayList<HomeAdapter.GridItem> hs = new ArrayList<>();
            for(int i=0;i<poiItems1.size();i++) {
                HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = poiItems1.get(i);
                HomeAdapter.GridItem h = null;
                // Items of type "4" are shown without a title
                if(!item.type.equals("4")) {
                    h = new HomeAdapter.GridItem(item.title, item.url, item.photo, true, item.type);
                } else {
                    h = new HomeAdapter.GridItem(null, item.url, item.photo, true, item.type);
                }
                hs.add(h);
            }
            // Uses the splice path, so these tiles go in at insertIndex ahead of any tiles already
            // held instead of replacing them. Example: with insertIndex 0 and tiles [e0,e1], three
            // entries give [n0,n1,n2,e0,e1].
            submitItems(hs,HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal());
        }
    }

    public HomePickAdapter(Context context1, int homeTypeName) {
        this.context = context1;
        this.items = new ArrayList<>();
        this.visibleItems = new ArrayList<>();
        this.visibleStart = 0;
        this.homeType = homeTypeName;
        this.allLabel = context1.getString(com.daltelor.R.string.all_or_edit);
    }

    public void setEditPicks(ArrayList<EditPickModel.PickItemModel> editPicks) {
        ArrayList<HomeAdapter.GridItem> mItems = new ArrayList<>();
        for (int i = 0; i < editPicks.size(); i++) {
            EditPickModel.PickItemModel picItem = editPicks.get(i);
            String imgUrl = "";
            try {
                // The editor-pick section uses the thumbnail size and every other section the icon
                // size. Any exception from a missing photo or urls is logged and leaves the URL
                // empty, so the tile is still added and later binds with no image.
                if (homeType != HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal()) {
                    imgUrl = picItem.photo.getUrls().getIcon();
                } else {
                    imgUrl = picItem.photo.getUrls().getThumbnail();
                }
            } catch (Exception e) {
                Log.e("Error", e);
            }

            HomeAdapter.GridItem hs = new HomeAdapter.GridItem(picItem.title, picItem.url, imgUrl, true);
            mItems.add(hs);
        }
        // For each POI of type "120", insertIndex becomes its position after earlier removals and
        // the entry at that index is removed, so the picks take its place. Example: items [p0,p1,p2] from setPoiItems with
        // types ["1","120","4"] gives insertIndex 1, removes p1, and the result is [p0, picks...,
        // p2]. With several "120" entries, the last one's position is kept. items.remove needs
        // insertIndex below items.size().
        if(poiItems!=null&&poiItems.size()>0) {
            int removed = 0;
            for(int i=0;i<poiItems.size();i++) {
                if(poiItems.get(i).type.equals("120")) {
                    insertIndex = i - removed;
                    if(items.size()>=1) {
                        items.remove(insertIndex);
                        removed++;
                    }
                }
            }
        }

        // The picks then go in at the last computed insertIndex, filling the slot freed above.
        submitItems(mItems,HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal());
    }


    /**
     * Returns matches in choice order. For each choice with a non-empty search key, each element
     * of list whose own key equals it is added, as a CategoryCuisinesModel for the Cuisine ordinal
     * or a LocationModel for the Location ordinal. The list must hold that class for that type or
     * the cast throws. Any other type adds no top-level entries. A key repeated in choiceList adds
     * its element again, since top-level matches are not checked for duplicates.
     */
    public ArrayList filterByChoices(List<ChoiceModel> choiceList, ArrayList list,int type) {
        ArrayList filteredlist = new ArrayList();
        for (ChoiceModel c : choiceList) {
            if (TextUtils.isEmpty(c.getSearchKey())) {
                continue;
            }
            for (int i=0;i<list.size();i++) {
                if(type==HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {
                    CategoryCuisinesModel cuisini = (CategoryCuisinesModel) list.get(i);
                    if (!TextUtils.isEmpty(cuisini.searchKey) && cuisini.searchKey.equals(c.getSearchKey())) {
                        filteredlist.add(cuisini);
                    }
                } else if(type==HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {
                    LocationModel location = (LocationModel) list.get(i);
                    if (!TextUtils.isEmpty(location.searchKey) && location.searchKey.equals(c.getSearchKey())) {
                        filteredlist.add(location);
                    }
                }

                // Choices whose key contains "cuisine" also match the sub-categories nested in
                // each CategoryCuisinesModel, whatever type was passed. A matching sub-category is
                // added only if the result holds no CuisinesModel with the same key yet.
                if(c.getSearchKey().contains("cuisine")) {
                    if(list.get(i) instanceof CategoryCuisinesModel) {
                        CategoryCuisinesModel cuisines = (CategoryCuisinesModel) list.get(i);
                        if (cuisines != null && cuisines.categories != null && cuisines.categories.size() > 0) {
                            for (int j = 0; j < cuisines.categories.size(); j++) {
                                if (!TextUtils.isEmpty(cuisines.categories.get(j).searchKey) && cuisines.categories.get(j).searchKey.equals(c.getSearchKey())) {
                                    boolean exists = false;
                                    for (int k = 0; k < filteredlist.size(); k++) {
                                        if (filteredlist.get(k) instanceof com.norvitix.android.network.models.CuisinesModel) {
                                            com.norvitix.android.network.models.CuisinesModel user = (com.norvitix.android.network.models.CuisinesModel) filteredlist.get(k);
                                            if(user.searchKey.equals(cuisines.categories.get(j).searchKey)) {
                                                exists = true;
                                                break;
                                            }
                                        }
                                    }

                                    if(!exists) {
                                        filteredlist.add(cuisines.categories.get(j));
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        return filteredlist;
    }


    /**
     * Turns models into tiles titled by the nameLangDict entry under the localized key string and
     * pictured by the thumbnail URL, or null when there is no photo. For the Cuisine type both
     * CategoryCuisinesModel and CuisinesModel elements are accepted, as filterByChoices can return
     * both, and other classes are skipped. For Location each element is cast to LocationModel, and
     * any other type yields no tiles.
     */
    public void buildItems(ArrayList list,int type) {
        ArrayList<HomeAdapter.GridItem> mItems = new ArrayList<>();
        for (int i=0;i<list.size();i++) {
            String imgUrl = null;
            if(type==HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {
                if (list.get(i) instanceof CategoryCuisinesModel) {
                    CategoryCuisinesModel cuisines = (CategoryCuisinesModel) list.get(i);
                    if (cuisines.photo != null && cuisines.photo.urls != null) {
                        imgUrl = cuisines.photo.urls.getThumbnail();
                    }
                    HomeAdapter.GridItem hs = new HomeAdapter.GridItem(cuisines.nameLangDict.get(context.getString(com.norvitix.android.R.string.name_lang_dict_key)), imgUrl, true);
                    mItems.add(hs);
                } else if (list.get(i) instanceof com.norvitix.android.network.models.CuisinesModel) {
                    com.norvitix.android.network.models.CuisinesModel cuisines = (com.norvitix.android.network.models.CuisinesModel) list.get(i);
                    if (cuisines.photo != null && cuisines.photo.getUrls() != null) {
                        imgUrl = cuisines.photo.getUrls().getThumbnail();
                    }
                    HomeAdapter.GridItem hs = new HomeAdapter.GridItem(cuisines.nameLangDict.get(context.getString(com.norvitix.android.R.string.name_lang_dict_key)), imgUrl, true);
                    mItems.add(hs);
                }
            } else if(type==HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {
                LocationModel item = (LocationModel)list.get(i);
                if(item.photo!=null&&item.photo.getUrls()!=null){
                    imgUrl = item.photo.getUrls().getThumbnail();
                }
                HomeAdapter.GridItem hs = new HomeAdapter.GridItem(item.nameLangDict.get(context.getString(com.norvitix.android.R.string.name_lang_dict_key)), imgUrl, true);
                mItems.add(hs);
            }

        }

        // For a non-editor type this replaces the whole list; for the editor-pick type the list
        // built above is empty, so the splice adds nothing and only refreshes.
        submitItems(mItems,type);
    }

    public void submitItems(ArrayList<HomeAdapter.GridItem> originalItems,int type) {
        // Splicing at insertIndex keeps tiles from earlier calls; ArrayList.addAll throws when
        // insertIndex is above the current size.
        if(type==HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal()) {
            items.addAll(insertIndex, originalItems);
            updateVisibleItems(items);
            notifyDataSetChanged();
        } else {
            replaceItems(originalItems);
        }
    }

    /**
     * Refills items in place instead of adopting originalItems, so the adapter holds its own list
     * object.
     */
    public void replaceItems(ArrayList<HomeAdapter.GridItem> originalItems) {
        if (originalItems == null) {
            return;
        }

        items.clear();
        items.addAll(originalItems);
        if (homeType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {
            // the cuisine strip ends with the Edit tile (HomeCuisinesFragment.onItemClick opens the picker)
            items.add(new HomeAdapter.GridItem(allLabel, null, null, true, EDIT));
        }
        updateVisibleItems(items);
        notifyDataSetChanged();
    }

    private int visibleStart;

    /**
     * Rebuilt from scratch on each call, so tiles hidden since the last call drop out and newly
     * visible ones appear in their order within items.
     */
    public void updateVisibleItems(List<HomeAdapter.GridItem> listedItems) {
        if (listedItems == null ) {
            return;
        }
        visibleItems.clear();
        visibleStart = 0;
            for (int i = 0; i < listedItems.size(); i++) {
                if(listedItems.get(i).visible) {
                    visibleItems.add(listedItems.get(i));
                }
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseHolder) holder, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    /**
     * Receives taps with the tapped GridItem and this adapter's section type.
     */
    public interface OnPickListener {
        void onItemClick(Object item,int type);
        void onItemsUpdated(ArrayList<HomeAdapter.GridItem> items, int type);
    }

    public OnPickListener callback;

    public void setOnPickListener(OnPickListener callback) {
        this.callback = callback;
    }

    public static class EditPickHolder extends BaseHolder {
        public NetworkImageView image;
        public TextView title;
        public RelativeLayout gridItem;

        public EditPickHolder(View itemView) {
            super(itemView);
            gridItem = (RelativeLayout) itemView.findViewById(com.norvitix.android.R.id.grid_item_relative);
            image = itemView.findViewById(com.norvitix.android.R.id.img_square);
            // One drawable serves as both the placeholder and the error image, so loading tiles
            // and failed tiles look the same.
            Drawable d = ContextCompat.getDrawable(itemView.getContext(), com.norvitix.android.R.drawable.button_gy_radius_8);
            image.setPlaceholderDrawable(d);
            image.setErrorDrawable(d);
            title = itemView.findViewById(com.norvitix.android.R.id.txt_title);

        }
    }

    public static class TextHolder extends BaseHolder {

        public TextView title;

        public TextHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(com.norvitix.android.R.id.txt_title);
        }
    }

    /**
     * Only the first cell of a cuisine section gets view type 1, which createHolder maps to the
     * layout with a heading; every other cell keeps the base adapter's type.
     */
    public int getItemViewType(int position) {
        if (homeType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal() && position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        // The editor-pick section ignores viewType and always uses the home_grid_item_150 layout
        // with an image holder.
        if (homeType == HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.norvitix.android.R.layout.home_grid_item_150, parent, false);
            return new EditPickHolder(view);
        } else if (homeType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal() && viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.norvitix.android.R.layout.home_grid_item_with_title, parent, false);
            return new TextHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.norvitix.android.R.layout.home_grid_item, parent, false);
            return new TextHolder(view);
        }
    }

    public void bindHolder(BaseHolder holder, int position) {
        if (homeType != HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal()) {
            // Position 0 of a cuisine section was inflated from the heading layout, which has the
            // extra title view filled here.
            if (position == 0 && homeType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {

                TextView title = holder.itemView.findViewById(com.lihang.R.id.title);
                title.setText(com.daltelor.R.string.index_cuisine);
            }
            TextHolder mHolder = (TextHolder) holder;
            // position indexes visibleItems, so it must be below that list's size.
            final HomeAdapter.GridItem h = visibleItems.get(position);
            if (h.visible) {
                mHolder.title.setText(h.title);
            }

            // The tap reads visibleItems at the bound position when it happens, so it reports
            // whichever tile holds that position after the last rebuild.
            mHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onItemClick(visibleItems.get(position),homeType);
                    }
                }
            });
            // The tag is the tile's index in the full items list, or -1 when it is absent, so a
            // view maps back past the visibility filter.
            holder.itemView.setTag(indexOfItem(h));
        } else {
            EditPickHolder mHolder = (EditPickHolder) holder;
            final HomeAdapter.GridItem h = visibleItems.get(position);
            if (h.visible) {

                // A null or empty URL still passes null to loadImageUrl instead of skipping the
                // call, so the image is reset on every bind.
                if (h.imageUrl != null && !h.imageUrl.equals("")) {
                    try {
                        mHolder.image.loadImageUrl(h.imageUrl);
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                } else {
                    mHolder.image.loadImageUrl(null);
                }
            }
            mHolder.image.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onItemClick(visibleItems.get(position),homeType);
                }
            });
            holder.itemView.setTag(indexOfItem(h));
        }
    }

    /**
     * Marks item selected, i.e. listed (visible is PicksData's isSelect under this adapter's name),
     * and rebuilds the listed items.
     */
    public void setSelectedItem(HomeAdapter.GridItem item) {
        // Any tile can be passed, but only tiles held in items can appear after the rebuild.
        item.visible = true;
        updateVisibleItems(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the first index whose element equals item under List.indexOf, or -1 when absent;
     * contains and indexOf each scan the list.
     */
    public int indexOfItem(HomeAdapter.GridItem item) {
        if(items.contains(item)) {
            items.indexOf(item);
            return items.indexOf(item);
        } else {
            return -1;
        }
    }

    /**
     * Counts the entries of visibleItems still flagged visible, so a tile hidden after the last
     * rebuild stops counting at once though it stays in visibleItems until the next rebuild.
     */
    public int getItemCount() {
        int count = 0;
        for(int i=0;i<visibleItems.size();i++) {
            if(visibleItems.get(i).visible) {
                count ++;
            }
        }
        return count;
    }

    public static abstract class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

}
