/*
 * Shows a RecyclerView strip of pickable entries merged from two sources: home-page items
 * converted by HomeDataToPickData and location results converted by NetModelToPickData. Both feed
 * dataTotals, the full ordered list, and filterDatas copies its selected entries into dataSet,
 * which is what gets bound and counted. NetModelToPickData strips the "113" entries from the home
 * data and remembers where the last one sat. replaceAll then splices the location entries into
 * that slot and closes the list with an edit entry. Clicks go out through PickDataListener
 * together with the type fixed at construction.
 */
package com.norvitix.android.ui.activity.home;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.ChoiceModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.network.models.LocationModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

public class HomeDistrictAdapter extends RecyclerView.Adapter<HomeDistrictAdapter.ViewHolder> {
    public static String TAG = HomeDistrictAdapter.class.getSimpleName();
    public static final String EDITMODE = "Edit";
    public Context context;
    private int ActionType;
    /**
     * Full ordered list, including unselected entries; the row tags set on bind are indexes into
     * this list.
     */
    private ArrayList<HomeAdapter.PicksData> dataTotals;
    /**
     * Selected subset of dataTotals, rebuilt by filterDatas; adapter positions index this list,
     * not dataTotals.
     */
    private ArrayList<HomeAdapter.PicksData> dataSet;
    public List<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> homeEditData;
    /**
     * Slot where replaceAll inserts location entries; it stays 0 until NetModelToPickData finds a
     * "113" entry.
     */
    public int mEditIndex;
    /**
     * Entries built from the home-page list, kept so replaceAll can rebuild dataTotals around
     * newly fetched location entries.
     */
    private ArrayList<HomeAdapter.PicksData> dataFromHome;
    public PickDataListener mPickDataListener;

    /**
     * onPickItemClick receives the clicked dataSet entry together with the ActionType given to the
     * constructor.
     */
    interface PickDataListener {
        void onPickItemClick(Object data, int Type);

        void UpdataPickedData(ArrayList<HomeAdapter.PicksData> dataPicked, int Type);
    }

    public HomeDistrictAdapter(Context context, int Type) {
        this.context = context;
        dataTotals = new ArrayList<>();
        dataSet = new ArrayList<>();
        ActionType = Type;
    }

    /**
     * A non-empty list replaces homeEditData and starts a fresh dataFromHome; a null or empty list
     * adds nothing. Converted entries are all marked selected and appended to dataTotals without
     * clearing it, so a second call keeps the earlier entries as well.
     */
    public void HomeDataToPickData(List<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> list, int Type) {
        if (list != null && list.size() > 0) {
            homeEditData = list;
            dataFromHome = new ArrayList<>();
        }
        ArrayList<HomeAdapter.PicksData> dataByChoice = new ArrayList<>();
        for (int choiceIndex = 0; list != null && choiceIndex < list.size(); ++choiceIndex) {
            HomePagePoiModelRoot.HomePagePoiModel.ItemModel itemModel = list.get(choiceIndex);
            HomeAdapter.PicksData choiceData;
            // Type "4" entries carry no title. Binding clears the text for a blank title.
            if (!itemModel.type.equals("4")) {
                choiceData = new HomeAdapter.PicksData(itemModel.title, itemModel.url, itemModel.photo, true, itemModel.type);
            } else {
                choiceData = new HomeAdapter.PicksData(null, itemModel.url, itemModel.photo, true, itemModel.type);
            }
            dataByChoice.add(choiceData);
            dataFromHome.add(choiceData);
        }
        dataTotals.addAll(dataByChoice);
        filterDatas(dataTotals);
        notifyDataSetChanged();

    }


    /**
     * Keeps the raw entries whose searchKey equals a choice's non-empty search key, grouped in the
     * order of choices, so a raw entry matching several choices appears once per match. Only the
     * Location section type is matched; any other Type yields an empty list.
     */
    public ArrayList ChoiceNetModel(List<ChoiceModel> choices, ArrayList rawNetData, int Type) {
        ArrayList<Object> rawDatas;
        rawDatas = new ArrayList<>();
        for (ChoiceModel choiceData : choices) {
            if (StringUtils.isEmpty(choiceData.getSearchKey())) {
                continue;
            }
            for (int dataIndex = 0; dataIndex < rawNetData.size(); ++dataIndex) {
                if (Type == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {
                    LocationModel itemModel = (LocationModel) rawNetData.get(dataIndex);
                    if (!StringUtils.isEmpty(itemModel.searchKey)) {
                        if (itemModel.searchKey.equals(choiceData.getSearchKey())) {
                            rawDatas.add(itemModel);
                        }
                    }
                }
            }
        }
        return rawDatas;
    }

    /**
     * Each LocationModel becomes a selected entry titled by its name in the name_lang_dict_key
     * language, with the photo's thumbnail URL, or null when the photo or its URLs are absent.
     */
    public void NetModelToPickData(ArrayList rawNetData, int Type) {
        ArrayList<HomeAdapter.PicksData> dataByChoice = new ArrayList<>();
        for (int choiceIndex = 0; choiceIndex < rawNetData.size(); ++choiceIndex) {
            String url = null;
            HomeAdapter.PicksData rawData;
            LocationModel itemModel = (LocationModel) rawNetData.get(choiceIndex);
            if (itemModel.photo != null && itemModel.photo.getUrls() != null) {
                url = itemModel.photo.getUrls().thumbnail;
            }
            rawData = new HomeAdapter.PicksData(itemModel.nameLangDict.get(context.getString(R.string.name_lang_dict_key)), url, true);
            dataByChoice.add(rawData);
        }
        // Removes every "113" entry from dataFromHome; index-- rechecks the element that shifted
        // into the freed slot. mEditIndex ends at the index, in the list as it stood then, of the
        // last one found: extras [a, 113, b] give mEditIndex 1 and dataFromHome [a, b].
        if (null != dataFromHome && dataFromHome.size() > 0) {
            int Count = dataFromHome.size();
            for (int index = 0; index < Count; index++) {
                if (dataFromHome.get(index).extra.equals("113")) {
                    mEditIndex = index;
                    if (dataTotals.size() >= 1) {
                        dataTotals.remove(mEditIndex);
                    }
                    dataFromHome.remove(index);
                    Count--;
                    index--;
                }
            }
        }
        updateFeatureData(dataByChoice, Type);
    }

    public void updateFeatureData(ArrayList<HomeAdapter.PicksData> list, int mSelectIndex) {
        replaceAll(list);
    }

    /**
     * Rebuilds dataTotals as the home entries, then the given list inserted at mEditIndex, then a
     * selected EDITMODE entry labelled all_or_edit. Continuing the example, dataFromHome [a, b],
     * mEditIndex 1 and list [L1, L2] give [a, L1, L2, b, edit]. addAll throws
     * IndexOutOfBoundsException if mEditIndex exceeds the number of home entries; a null list
     * leaves everything unchanged.
     */
    public void replaceAll(ArrayList<HomeAdapter.PicksData> list) {
        if (null == list) {
            return;
        }
        dataTotals.clear();
        if (null != dataFromHome && dataFromHome.size() > 0) {
            dataTotals.addAll(dataFromHome);
        }
        dataTotals.addAll(mEditIndex, list);
        dataTotals.add(new HomeAdapter.PicksData(context.getString(R.string.all_or_edit), null, null, true, EDITMODE));
        filterDatas(dataTotals);
        notifyDataSetChanged();
    }

    /**
     * Only dataSet changes, in dataTotals order; callers must call notifyDataSetChanged afterwards
     * themselves.
     */
    public void filterDatas(List<HomeAdapter.PicksData> sourceMarkerList) {
        if (sourceMarkerList == null) {
            return;
        }
        dataSet.clear();
        for (int index = 0; index < sourceMarkerList.size(); index++) {
            if (sourceMarkerList.get(index).isSelect) {
                dataSet.add(sourceMarkerList.get(index));
            }
        }


    }


    public void setPickDataListener(PickDataListener mPickDataListener) {
        this.mPickDataListener = mPickDataListener;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 gets view type 1 and the edit-location layout, every other position the
        // default type 0 and the district layout. Both layouts bind through TxtViewHolder, so each
        // must contain a txtTitle view.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder holder;
        if (viewType == 1) {


            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_edit_location_item, parent, false);
            holder = new TxtViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_district_item, parent, false);
            holder = new TxtViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int mPosition) {
        final TxtViewHolder holder_txt = (TxtViewHolder) holder;
        HomeAdapter.PicksData itemData = this.dataSet.get(mPosition);
        // The first entry with extra "6" puts the index_location text on the row's separate title
        // view, and gives txtTitle a deselect icon with 6dp padding and the selected state. The
        // else branch clears the icon and the selected state because holders are recycled between
        // positions.
        if (mPosition == 0 && "6".equals(itemData.extra)) {
            ((TextView) ((TxtViewHolder) holder).itemView.findViewById(com.facebook.R.id.title)).setText(R.string.index_location);
            holder_txt.txtTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.compat_icon_deselect, 0, 0, 0);
            holder_txt.txtTitle.setCompoundDrawablePadding((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics()));
            holder_txt.txtTitle.setSelected(true);
        } else {
            holder_txt.txtTitle.setSelected(false);
            holder_txt.txtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Setting empty text explicitly keeps a recycled holder from still showing the previous
        // entry's title.
        if (!StringUtils.isBlank(itemData.title)) {
            holder_txt.txtTitle.setText(itemData.title);
        } else {
            holder_txt.txtTitle.setText("");
        }
        holder_txt.txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPickDataListener != null) {
                    mPickDataListener.onPickItemClick(dataSet.get(mPosition), ActionType);
                }
            }
        });
        ((TxtViewHolder) holder).itemView.setTag(getDataIndex(itemData));


    }

    /**
     * Returns the first index in dataTotals of an entry equal to currentData, or -1.
     * onBindViewHolder stores it as the row's tag, so a row maps back to the full list rather than
     * to its dataSet position.
     */
    public int getDataIndex(HomeAdapter.PicksData currentData) {
        if (dataTotals.contains(currentData)){
            int findIndex = dataTotals.indexOf(currentData);
            return dataTotals.indexOf(currentData);
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // After filterDatas, dataSet holds only selected entries, so this count equals dataSet's
        // size.
        int count = 0;
        for (int index = 0; index < dataSet.size(); index++) {
            if (dataSet.get(index).isSelect) {
                count += 1;
            }
        }
        return count;
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Looks up txtTitle once per row view so that binding does not search the view tree again.
     */
    public static class TxtViewHolder extends ViewHolder {
        public TextView txtTitle;

        public TxtViewHolder(View v) {
            super(v);
            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
        }
    }
}
