/*
 * Feeds one home section of picks to a RecyclerView, with the section kind (the EditorPick,
 * Cuisine or Location ordinal) fixed at construction in ActionType. Home items, editor-pick
 * network models and cuisine or location models are each turned into PicksData and handed to
 * updateFeatureData. That method splices editor picks into dataTotals at mEditIndex and replaces
 * dataTotals for the other kinds. filterDatas then copies the selected entries into dataSet, which
 * is the list that is counted, bound and reported on click through PickDataListener.
 * HomeDataToPickData has to run before the editor-pick NetModelToPickData, because the latter
 * reads homeEditData to find the slots it fills.
 */
package com.norvitix.android.ui.activity.home;

import androidx.core.content.ContextCompat;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CategoryCuisinesModel;
import com.norvitix.android.network.models.ChoiceModel;
import com.norvitix.android.network.models.CuisinesModel;
import com.norvitix.android.network.models.EditPickModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.network.models.LocationModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

public class HomePickAdapter extends RecyclerView.Adapter<HomePickAdapter.ViewHolder> {

    public static String TAG = HomePickAdapter.class.getSimpleName();
    public Context context;
    public static final String EDITMODE = "Edit";
    /**
     * Rows actually shown: the isSelect entries of dataTotals in the same order, rebuilt by
     * filterDatas. The positions passed to bind and click handlers index into this list.
     */
    private List<HomeAdapter.PicksData> dataSet;
    /**
     * Every pick for the section, selected or not. The tag set on each row is an index into this
     * list, not into dataSet.
     */
    private ArrayList<HomeAdapter.PicksData> dataTotals;
    public String allEdit;
    private ListItemClickListener<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> mHomeItemOnClickListener;
    /**
     * Section ordinal fixed at construction. It chooses the image URL field, the layouts, the bind
     * path and the value reported to the click listener.
     */
    private int ActionType;
    private int colorIndex;

    public HomePickAdapter(Context context, int actionType) {
        this.context = context;
        dataTotals = new ArrayList<HomeAdapter.PicksData>();
        dataSet = new ArrayList<HomeAdapter.PicksData>();
        colorIndex = 0;
        ActionType = actionType;
        allEdit = context.getString(R.string.all_or_edit);
    }

    /**
     * Converts home items into PicksData, marks each one selected, and always routes them as
     * editor picks, so they are spliced in at mEditIndex whatever ActionType is. A null or empty
     * list leaves homeEditData untouched and adds nothing, but the list is still refiltered and
     * redrawn.
     */
    public void HomeDataToPickData(List<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> featureEditData) {
        if ((featureEditData != null) && (featureEditData.size() > 0)) {
            homeEditData = featureEditData;
        }
        ArrayList<HomeAdapter.PicksData> datas = new ArrayList<HomeAdapter.PicksData>();
        for (int i = 0; featureEditData != null && i < featureEditData.size(); i++) {
            HomePagePoiModelRoot.HomePagePoiModel.ItemModel data = featureEditData.get(i);
            // Items of type "4" keep their URL, photo and type but get a null title.
            if (data.type.equals("4")) {
                datas.add(new HomeAdapter.PicksData(null, data.url, data.photo, true, data.type));
            } else {
                datas.add(new HomeAdapter.PicksData(data.title, data.url, data.photo, true, data.type));
            }

        }

        updateFeatureData(datas, HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal());
    }

    /**
     * Receiver for pick taps. This adapter calls onPickItemClick with the tapped dataSet entry and
     * its ActionType.
     */
    interface PickDataListener {
        void UpdataPickedData(ArrayList<HomeAdapter.PicksData> data, int actionType);

        void onPickItemClick(Object data, int actionType);
    }

    /**
     * Builds editor picks from network models, taking the thumbnail URL when this adapter is the
     * EditorPick section and the icon URL otherwise. It first removes the dataTotals entries that
     * sit where homeEditData has type "120" items, then splices the new picks in at the final
     * mEditIndex.
     */
    public void NetModelToPickData(ArrayList<EditPickModel.PickItemModel> mDatas) {
        ArrayList<HomeAdapter.PicksData> datas = new ArrayList<HomeAdapter.PicksData>();
        for (int i = 0; i < mDatas.size(); i++) {
            EditPickModel.PickItemModel data = mDatas.get(i);
            String imageUrl = "";
            // Any exception while reading the photo URLs, such as a null photo, is printed and the
            // pick keeps an empty URL. onBindViewHolder draws such a pick with the poi_image_bg
            // background.
            try {
                if (ActionType == HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal()) {
                    imageUrl = data.photo.getUrls().thumbnail;
                } else {
                    imageUrl = data.photo.getUrls().icon;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            datas.add(new HomeAdapter.PicksData(data.title, data.url, imageUrl, true));
        }

        // Each home item of type "120" moves mEditIndex to its position after earlier removals and
        // removes the entry at that index from dataTotals. The new picks below are then inserted there. If there are
        // several such items, mEditIndex ends at the last one, and one entry is removed per match.
        if ((homeEditData != null) && (homeEditData.size() > 0)) {
            // Worked example: homeEditData types [a, 120, b, 120] over a four-entry dataTotals
            // first remove index 1, so removed becomes 1. They then remove index 3 - 1 = 2, which
            // leaves two entries and mEditIndex at 2.
            int removed = 0;
            for (int i = 0; i < homeEditData.size(); i++) {
                if (homeEditData.get(i).type.equals("120")) {
                    mEditIndex = i - removed;
                    // A "120" position past the end of dataTotals still moves mEditIndex but
                    // removes nothing and leaves removed unchanged. updateFeatureData later clamps
                    // that index to the list size.
                    if (mEditIndex < dataTotals.size()) {
                        dataTotals.remove(mEditIndex);
                        removed++;
                    }
                }
            }
        }
        updateFeatureData(datas, HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal());
    }

    /**
     * Selects from mDatas the models whose searchKey equals the key of some choice, walking the
     * choices in order so the result follows choiceList. The ActionType parameter shadows the
     * field and decides the cast: with Cuisine every element must be a CategoryCuisinesModel and
     * with Location a LocationModel, or the cast throws. Choices with an empty key are skipped.
     */
    public ArrayList ChoiceNetModel(List<ChoiceModel> choiceList, ArrayList mDatas, int ActionType) {
        ArrayList mChoice = new ArrayList();
        for (ChoiceModel model : choiceList) {
            if (StringUtils.isEmpty(model.getSearchKey())) {
                continue;
            }
            for (int i = 0; i < mDatas.size(); i++) {

                if (ActionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {

                    CategoryCuisinesModel data = (CategoryCuisinesModel) mDatas.get(i);
                    if (!StringUtils.isEmpty(data.searchKey) && data.searchKey.equals(model.getSearchKey())) {
                        mChoice.add(data);
                    }

                } else if (ActionType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {

                    LocationModel data = (LocationModel) mDatas.get(i);
                    if (!StringUtils.isEmpty(data.searchKey) && data.searchKey.equals(model.getSearchKey())) {
                        mChoice.add(data);
                    }
                }

                // For any choice key containing "cuisine", the nested categories of each
                // CategoryCuisinesModel are searched too, whatever ActionType is.
                if ((model.getSearchKey().contains("cuisine")) && ((mDatas.get(i)) instanceof CategoryCuisinesModel)) {

                    CategoryCuisinesModel modelData = (CategoryCuisinesModel) mDatas.get(i);

                    if ((modelData != null) && (modelData.categories != null) && (modelData.categories.size() > 0)) {

                        for (int c = 0; c < modelData.categories.size(); c++) {
                            if (!StringUtils.isEmpty(modelData.categories.get(c).searchKey)) {
                                if (modelData.categories.get(c).searchKey.equals(model.getSearchKey())) {
                                    // A matching nested category is skipped when a CuisinesModel
                                    // with the same searchKey is already in the result.
                                    boolean isEqual = false;

                                    for (int mC = 0; mC < mChoice.size(); mC++) {

                                        if (mChoice.get(mC) instanceof CuisinesModel) {

                                            CuisinesModel cuisine = (CuisinesModel) mChoice.get(mC);

                                            if (cuisine.searchKey.equals(modelData.categories.get(c).searchKey)) {
                                                isEqual = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!isEqual) {
                                        mChoice.add(modelData.categories.get(c));
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
        return mChoice;
    }

    /**
     * Builds title-and-image picks from cuisine or location models. Each is named by the
     * nameLangDict entry under the key held in R.string.name_lang_dict_key, and its image is the
     * photo thumbnail, or null when the photo or its URLs are missing. For Cuisine, elements of
     * other classes are skipped; for Location, every element is cast to LocationModel. Any
     * itemType other than EditorPick replaces the whole list.
     */
    public void NetModelToPickData(ArrayList mDatas, int itemType) {
        ArrayList<HomeAdapter.PicksData> datas = new ArrayList<HomeAdapter.PicksData>();

        for (int i = 0; i < mDatas.size(); i++) {
            if (itemType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {
                if ((mDatas.get(i)) instanceof CategoryCuisinesModel) {
                    CategoryCuisinesModel data = (CategoryCuisinesModel) mDatas.get(i);
                    String imageUrl = null;
                    if ((data.photo != null) && (data.photo.urls != null)) {
                        imageUrl = data.photo.urls.thumbnail;
                    }
                    datas.add(new HomeAdapter.PicksData(data.nameLangDict.get(context.getString(R.string.name_lang_dict_key)), imageUrl, true));
                } else if ((mDatas.get(i)) instanceof CuisinesModel) {
                    CuisinesModel data = (CuisinesModel) mDatas.get(i);
                    String imageUrl = null;
                    if ((data.photo != null) && (data.photo.getUrls() != null)) {
                        imageUrl = data.photo.getUrls().thumbnail;
                    }
                    datas.add(new HomeAdapter.PicksData(data.nameLangDict.get(context.getString(R.string.name_lang_dict_key)), imageUrl, true));
                }
            } else if (itemType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {
                LocationModel data = (LocationModel) mDatas.get(i);
                String imageUrl = null;
                if ((data.photo != null) && (data.photo.getUrls() != null)) {
                    imageUrl = data.photo.getUrls().thumbnail;
                }
                datas.add(new HomeAdapter.PicksData(data.nameLangDict.get(context.getString(R.string.name_lang_dict_key)), imageUrl, true));
            }
        }

        updateFeatureData(datas, itemType);
    }

    /**
     * EditorPick data is inserted at mEditIndex, clamped to the list size, and existing entries
     * are kept. For example, with three entries and mEditIndex 5 the picks go at index 3, the end.
     * mEditIndex is 0 until a "120" item sets it, so earlier picks go to the front.
     */
    public void updateFeatureData(ArrayList<HomeAdapter.PicksData> data, int type) {
        if (type == HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal()) {
            dataTotals.addAll(Math.min(mEditIndex, dataTotals.size()), data);
            filterDatas(dataTotals);
            notifyDataSetChanged();
        } else {
            replaceAll(data);
        }
    }

    /**
     * Insertion point in dataTotals for editor picks, set by the type "120" scan in
     * NetModelToPickData.
     */
    public int mEditIndex;
    /**
     * Last non-empty item list given to HomeDataToPickData.
     */
    public List<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> homeEditData;

    /**
     * Null data is ignored with no redraw. For a Cuisine section an extra entry typed EDITMODE,
     * with the all_or_edit label, is appended after the new data, so it always ends the list.
     */
    public void replaceAll(ArrayList<HomeAdapter.PicksData> data) {
        if (data == null) {
            return;
        }
        dataTotals.clear();
        dataTotals.addAll(data);

        if (ActionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {
            dataTotals.add(new HomeAdapter.PicksData(this.context.getString(R.string.all_or_edit), null, null, true, EDITMODE));
        }
        filterDatas(dataTotals);
        notifyDataSetChanged();
    }

    /**
     * Copies the selected entries into dataSet in order and resets colorIndex. Callers redraw
     * afterwards.
     */
    public void filterDatas(List<HomeAdapter.PicksData> data) {
        if (data == null) {
            return;
        }
        dataSet.clear();
        colorIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect) {
                dataSet.add(data.get(i));
            }
        }
    }

    public static class TxtViewHolder extends ViewHolder {
        public TextView txtTitle;

        public TxtViewHolder(View view) {
            super(view);
            txtTitle = (TextView) view.findViewById(R.id.title);
        }
    }

    public static class GridItemViewHolder extends ViewHolder {
        public TextView txtTitle;
        public NetworkImageView imgSquare;
        public RelativeLayout grid_item_relative;

        public GridItemViewHolder(View view) {
            super(view);
            grid_item_relative = (RelativeLayout) view.findViewById(R.id.grid_item_relative);
            imgSquare = (NetworkImageView) view.findViewById(R.id.img_square);
            txtTitle = (TextView) view.findViewById(R.id.title);
        }
    }


    /**
     * Common base so that onCreateViewHolder can return either holder kind.
     */
    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * When this is null, row taps are ignored.
     */
    public PickDataListener mPickDataListener;

    public void setPickDataListener(PickDataListener listener) {
        mPickDataListener = listener;
    }

    /**
     * An EditorPick section always gets the grid holder with an image. A Cuisine section gets a
     * separate text layout for view type 1, which getItemViewType gives to position 0 only. Every
     * other row uses the plain text layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (ActionType == HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal()) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_pick_adapter_v_0207, parent, false);
            return new GridItemViewHolder(v);
        } else if ((ActionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) && (viewType == 1)) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_pick_adapter_v_0209, parent, false);
            return new TxtViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_pick_adapter_v_0206, parent, false);
            return new TxtViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Image rows: a non-empty URL is loaded, and any exception is printed. A null or empty URL
        // gets the poi_image_bg background instead.
        if (ActionType == HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal()) {
            GridItemViewHolder gridviewholder = (HomePickAdapter.GridItemViewHolder) holder;
            final HomeAdapter.PicksData data = dataSet.get(position);

            if (data.isSelect) {
                if ((data.imageUrl != null) && (!data.imageUrl.equals(""))) {
                    try {
                        gridviewholder.imgSquare.loadImageUrl(data.imageUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    gridviewholder.imgSquare.setBackground(ContextCompat.getDrawable(gridviewholder.itemView.getContext(), R.drawable.poi_image_bg));
                }
            }


            ((HomePickAdapter.GridItemViewHolder) holder).imgSquare.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mPickDataListener != null) {
                        // The entry is looked up again at click time using the position captured
                        // at bind, so it reports whatever dataSet holds at that position then.
                        mPickDataListener.onPickItemClick(((Object) (dataSet.get(position))), ActionType);
                    }
                }
            });
            ((GridItemViewHolder) holder).itemView.setTag(getDataIndex(data));

        } else {

            // The first Cuisine row also gets the index_cuisine string on the view found under the
            // com.facebook title id.
            if (position == 0 && (ActionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal())) {
                TextView txtview = (TextView) holder.itemView.findViewById(com.facebook.R.id.title);
                txtview.setText(R.string.index_cuisine);
            }
            TxtViewHolder txtviewholder = (TxtViewHolder) holder;
            final HomeAdapter.PicksData data = dataSet.get(position);
            if (data.isSelect) {
                txtviewholder.txtTitle.setText(data.title);
            }
            txtviewholder.txtTitle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mPickDataListener != null) {
                        mPickDataListener.onPickItemClick(dataSet.get(position), ActionType);
                    }
                }
            });
            ((HomePickAdapter.TxtViewHolder) holder).itemView.setTag(getDataIndex(data));
        }
    }

    /**
     * Finds the first entry in dataTotals equal to data under PicksData.equals, so equal
     * duplicates share that first index. Returns -1 when the entry is absent.
     */
    public int getDataIndex(HomeAdapter.PicksData data) {
        if (dataTotals.contains(data)) {
            int index = dataTotals.indexOf(data);
            return dataTotals.indexOf(data);
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        for (int i = 0; i < dataSet.size(); i++) {
            if (dataSet.get(i).isSelect) {
                itemCount++;
            }
        }
        if (ActionType == HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal()) {
            return itemCount;
        }
        return itemCount;
    }


    @Override
    public int getItemViewType(int position) {
        if ((ActionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) && (position == 0)) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

}
