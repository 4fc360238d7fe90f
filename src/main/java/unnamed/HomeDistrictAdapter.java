/*
 * Backs a strip of district tiles. setItems turns server item models into GridItems kept in both
 * districtItems and allItems. setLocations swaps the location-typed entries for fresh
 * LocationModel tiles, and updateAllItems rebuilds allItems with a trailing Edit tile. After each
 * change visibleItems is recomputed from allItems: adapter positions index visibleItems, while
 * item tags hold the index in allItems. removedIndex is shared state, recorded by setLocations and
 * used by updateAllItems as the insert point; taps go to the optional listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.ChoiceModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.network.models.LocationModel;
import com.norvitix.android.ui.activity.home.HomeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeDistrictAdapter extends RecyclerView.Adapter {
    public static String TAG = "HomeDistrictAdapter";

    public static final String EDIT = "Edit";
    /**
     * Index in districtItems of the last removed location-type entry, where updateAllItems inserts
     * new location tiles. It starts at 0 and keeps its old value when nothing is removed.
     */
    public int removedIndex;
    public Context context;
    public OnDistrictClickListener listener;

    /**
     * Entries of allItems whose visible flag is true, in order; adapter positions refer to this
     * list.
     */
    private ArrayList<HomeAdapter.GridItem> visibleItems;

    /**
     * Section type given at construction and passed back to the listener on every tap.
     */
    private int sectionType;

    public List<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> itemModels;
    /**
     * Full ordered tile list: district entries, location tiles and the trailing Edit tile.
     */
    private ArrayList<HomeAdapter.GridItem> allItems;
    /**
     * GridItems built by the last non-empty setItems call; it is null until then, which is why
     * setLocations and updateAllItems check it.
     */
    private ArrayList<HomeAdapter.GridItem> districtItems;


    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((DistrictBaseViewHolder) holder, position);
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HomeDistrictAdapter(Context context, int viewType) {
        this.context = context;
        this.allItems = new ArrayList<>();
        this.visibleItems = new ArrayList<>();
        this.sectionType = viewType;
    }

    public void setItems(List<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> models, int viewType){
        // Only a non-empty list replaces itemModels and starts a fresh districtItems. A null or
        // empty list leaves the previous ones in place and adds nothing.
        if (models != null && models.size() > 0){
            this.itemModels = models;

            this.districtItems = new ArrayList<>();
        }

        ArrayList<HomeAdapter.GridItem> items = new ArrayList<>();
        if (models != null){
            for (int i = 0; i < models.size(); i++) {
                HomePagePoiModelRoot.HomePagePoiModel.ItemModel itemModel = models.get(i);

                HomeAdapter.GridItem model;

                // Type "4" tiles are built without a title, so bindHolder shows them with blank
                // text.
                if (itemModel.type.equals("4")) {
                    model = new HomeAdapter.GridItem(null, itemModel.url, itemModel.photo, true, itemModel.type);
                } else {
                    model = new HomeAdapter.GridItem(itemModel.title, itemModel.url, itemModel.photo, true, itemModel.type);
                }
                items.add(model);
                districtItems .add(model);
            }
        }

        // Appended, not replaced: allItems keeps whatever earlier calls put there.
        allItems.addAll(items);
        updateVisibleItems(allItems);

        notifyDataSetChanged();
    }

    /**
     * Returns the LocationModels whose searchKey equals the non-empty search key of some choice,
     * grouped in choice order; a location matching two choices appears twice. Keys are compared
     * only when viewType is the Location section's ordinal, so any other viewType yields an empty
     * list.
     */
    public ArrayList filterLocations(List<ChoiceModel> searchKeyword, ArrayList locationsModels, int viewType) {
        ArrayList for_look = new ArrayList();
        for (ChoiceModel choiceModel : searchKeyword) {
            if (TextUtils.isEmpty(choiceModel.getSearchKey())) {
                continue;
            }
            for (int i = 0; i < locationsModels.size(); i++) {
                if (viewType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {
                    LocationModel locationModel = (LocationModel) locationsModels.get(i);
                    if (!TextUtils.isEmpty(locationModel.searchKey)) {
                        if (locationModel.searchKey.equals(choiceModel.getSearchKey())) {
                            for_look.add(locationModel);
                        }
                    }
                }
            }
        }
        return for_look;
    }


    /**
     * Builds one tile per LocationModel, titled by its nameLangDict entry under the localized key,
     * with the thumbnail URL when photo and its urls exist.
     */
    public void setLocations(ArrayList models,int viewType){
        ArrayList <HomeAdapter.GridItem> items = new ArrayList<>();

        for (int i = 0; i < models.size(); i++) {
            LocationModel locationModel = (LocationModel) models.get(i);
            HomeAdapter.GridItem model;
            String photoUrl = locationModel.photo != null && locationModel.photo.getUrls() != null ? locationModel.photo.getUrls().getThumbnail() : null;
            model = new HomeAdapter.GridItem(locationModel.nameLangDict.get(context.getString(com.norvitix.android.R.string.name_lang_dict_key)), photoUrl, true);
            items.add(model);

        }

        // Drop the existing location entries before inserting the new ones at their position
        if (districtItems != null && districtItems.size()>0){
            // Example: district types [A, "20", B] remove index 1, leaving [A, B] with
            // removedIndex 1, and i-- rechecks the element shifted into slot 1. updateAllItems
            // then yields [A, L1, L2, B, Edit].
            for(int i = 0; i < districtItems.size(); i ++ ){
                if (districtItems.get(i).type.equals("20") || districtItems.get(i).type.equals("113")){
                    removedIndex = i;
                    if (allItems.size() >= 1){
                        allItems.remove(removedIndex);
                    }
                    districtItems.remove(i);
                    i--;
                }
            }
        }

        updateAllItems(items,viewType);

    }

    public void updateAllItems(ArrayList<HomeAdapter.GridItem> newItems, int viewType) {
        updateAllItems(newItems);
    }

    /**
     * Rebuilds allItems from districtItems, inserts newItems at removedIndex and adds the Edit
     * tile last. addAll throws IndexOutOfBoundsException if removedIndex exceeds the rebuilt
     * list's size; a null newItems changes nothing.
     */
    public void updateAllItems(ArrayList<HomeAdapter.GridItem> newItems) {
        if (newItems == null) return;
        allItems.clear();

        if (districtItems != null && districtItems.size()>0){
            allItems.addAll(districtItems);
        }
        allItems.addAll(removedIndex,newItems);
        // the strip ends with the Edit tile (HomeDistrictFragment.onItemClick opens the picker)
        allItems.add(new HomeAdapter.GridItem(context.getString(com.norvitix.android.R.string.all_or_edit), null, null, true, EDIT));
        updateVisibleItems(allItems);
        notifyDataSetChanged();


    }

    /**
     * The parameter shadows the field. visibleItems is cleared, then refilled in order with the
     * entries marked visible.
     */
    public void updateVisibleItems(List<HomeAdapter.GridItem> allItems) {
        if (allItems == null) return;
        visibleItems.clear();
        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).visible == true) {
                visibleItems.add(allItems.get(i));
            }
        }
    }

    public void setListener(OnDistrictClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemViewType(int position) {
        // Only the first position gets view type 1, which createHolder maps to the layout with a
        // title; the others get the default type.
        if (position == 0){
            return 1;
        }
        return super.getItemViewType(position);
    }

    public DistrictBaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View child;
        if(viewType == 1){
            child = LayoutInflater.from(parent.getContext()).inflate(com.norvitix.android.R.layout.home_grid_item_with_title, parent, false);
        }else{
            child = LayoutInflater.from(parent.getContext()).inflate(com.norvitix.android.R.layout.home_grid_item, parent, false);
        }

        DistrictViewHolder holder = new DistrictViewHolder(child);
        return holder;
    }

    public void bindHolder(DistrictBaseViewHolder districtBaseViewHolder, int position) {
        DistrictViewHolder holder = (DistrictViewHolder) districtBaseViewHolder;
        HomeAdapter.GridItem model = this.visibleItems.get(position);


        boolean isNearbyRow = false;
        // Types "19" and "6" mark the nearby row, and it gets the header title and icon only when
        // it sits at position 0.
        if ("19".equals(model.type) || "6".equals(model.type)) {
            isNearbyRow = true;
        }



            if (position == 0 && isNearbyRow ) {

                TextView titleText = (TextView) holder.itemView.findViewById(com.lihang.R.id.title);// updating title
                titleText.setText(com.daltelor.R.string.index_location);
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(com.norvitix.android.R.drawable.home_nearby_icon, 0, 0, 0);
                // Converts 8dp to pixels with the current display density, e.g. 16px at density 2.
                int dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.getResources().getDisplayMetrics());
                holder.textView.setCompoundDrawablePadding(dp);
                holder.textView.setSelected(false);
            } else {
                holder.textView.setSelected(false);
                // Clearing the icon matters because holders are recycled and may still carry the
                // nearby icon from position 0.
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

        if (!StringUtils.isEmpty(model.title)) {
            holder.textView.setText(model.title);
        } else {
            // An empty title sets blank text, so a recycled view drops its old label.
            holder.textView.setText("");
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is captured at bind time, so a tap reads whatever visibleItems
                    // holds at that index when it happens.
                    listener.onItemClick(visibleItems.get(position), sectionType);
                }
            }
        });
        // The tag holds the item's index in allItems, not the adapter position, or -1 when it is
        // absent.
        holder.itemView.setTag(indexOfItem(model));

    }

    /**
     * Returns the first index that List.indexOf finds using GridItem equality, or -1.
     */
    public int indexOfItem(HomeAdapter.GridItem item) {
        if (this.allItems.contains(item)) {
            this.allItems.indexOf(item);
            return this.allItems.indexOf(item);
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {

        // Counts entries still flagged visible. bindHolder reads visibleItems by position, so this
        // count must not exceed that list's size.
        int count = 0;
        for (int i = 0; i < visibleItems.size(); i++) {
            if (visibleItems.get(i).visible == true) {
                count++;
            }
        }
        return count;
    }

    public abstract static class DistrictBaseViewHolder extends RecyclerView.ViewHolder {
        public DistrictBaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class DistrictViewHolder extends DistrictBaseViewHolder {
        public TextView textView;

        public DistrictViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(com.norvitix.android.R.id.txt_title);
        }
    }

    public interface OnDistrictClickListener {
        /**
         * Receives the tapped GridItem as data and the adapter's section type.
         */
        void onItemClick(Object data, int viewType);

        void onItemsUpdated(ArrayList<HomeAdapter.GridItem> items, int viewType);
    }

}
