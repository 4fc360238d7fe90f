/*
 * Drives a vertical list of category sections, each shown as a full-width row that hosts its own
 * three-column PopularAdapter grid. replaceAll keeps the raw category list in dataSet and derives
 * the sections rows from it. getItemViewType reports each row's enum ordinal, which
 * onCreateViewHolder maps back to a layout and a holder type. replaceMarked supplies markedSet,
 * which every nested adapter receives on bind along with the shared click listener, and the
 * popular helpers split dataSet on each category's isPopular flag.
 */
package com.norvitix.android.ui.activity.home;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CategoryCuisinesModel;
import com.norvitix.android.ui.activity.widget.FullStaggeredGridLayoutManager;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.enums.PersonalizeTypeEnum;

/**
 * Flattens the categories into a list of sections. Each category adds a TITLE row followed by an
 * OTHERS row, and each row's view type is the ordinal of its PersonalizeTypeEnum.
 */
public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.ViewHolder> {

    public static String TAG = HomeGridAdapter.class.getSimpleName();
    private Context context;
    /**
     * The list last given to replaceAll, held by reference, so getPopularCount reorders the
     * caller's list as well.
     */
    private List dataSet;
    private List markedSet;
    /**
     * Colour ints read once from the icon_colors array resource at construction.
     */
    public int[] pollColors;
    private int colorIndex;
    /**
     * Rows shown, in order; getItemViewType and onBindViewHolder both index it by adapter
     * position.
     */
    private List<IndexModel> sections;
    private ListItemClickListener mHomeItemOnClickListener;
    public HomeGridAdapter(Context context, int Type, ListItemClickListener listener) {
        this.context = context;
        sections = new ArrayList<IndexModel>();
        mHomeItemOnClickListener = listener;
        pollColors = context.getResources().getIntArray(R.array.icon_colors);
        colorIndex = 0;


    }

    /*
    Get PopularData Reordering
     */
    public List getPopularCount() {
        // Moves each popular category to the front, keeping their relative order, and returns
        // them. Each hit is removed and re-inserted at mPopularData.size() - 1, which is never
        // past index, so the next element keeps its index. Here * marks a popular category: [A,
        // B*, C*] becomes [B, A, C], then [B, C, A], and the method returns [B, C].
        List<CategoryCuisinesModel> mPopularData = new ArrayList<CategoryCuisinesModel>();
        if (null != dataSet && dataSet.size() > 0) {
            for (int index = 0; index < dataSet.size(); index++) {
                CategoryCuisinesModel choiceData = (CategoryCuisinesModel) dataSet.get(index);
                if (choiceData.isPopularLangDict.get(context.getString(R.string.name_lang_dict_key)).equals("true")) {
                    mPopularData.add(choiceData);
                    dataSet.remove(index);
                    dataSet.add(mPopularData.size() -1,choiceData);
                }
            }
        }

        return mPopularData;
    }

    public void replaceAll(ArrayList temp_parks) {
        // A null or empty list is ignored, keeping the current rows. Otherwise rows are appended
        // without clearing sections, so a second call adds to the earlier rows; elements that are
        // not CategoryCuisinesModel add no rows.
        if (temp_parks == null || temp_parks.size() == 0) {
            return;
        } else {
            this.dataSet = temp_parks;
            for (int index = 0; index < temp_parks.size(); index++) {
                if (temp_parks.get(index) instanceof com.norvitix.android.network.models.CategoryCuisinesModel) {
                    sections.add(new IndexModel(PersonalizeTypeEnum.TITLE, ((CategoryCuisinesModel) temp_parks.get(index)).nameLangDict.get(context.getString(R.string.name_lang_dict_key))));
                    sections.add(new IndexModel(PersonalizeTypeEnum.OTHERS, ((CategoryCuisinesModel) temp_parks.get(index)).categories));
                }

            }
            notifyDataSetChanged();
        }


    }

    public void replaceMarked(List temp_data) {
        // Null or empty data keeps the previous markedSet; the new set only reaches the nested
        // grids when their rows are bound again.
        if (temp_data == null || temp_data.size() == 0) {
            return;
        } else {
            this.markedSet = temp_data;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // viewType is an ordinal produced by getItemViewType, so it indexes PersonalizeTypeEnum.values()
        // directly.
        PersonalizeTypeEnum choiceType = PersonalizeTypeEnum.values()[viewType];
        switch (choiceType) {
            case TITLE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_air_section_item, parent, false);
                return new TitleViewHolder(view);
            case POPULAR:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recommand_recy_subitem, parent, false);
                // The cast holds because a child inflated into a RecyclerView gets its
                // LayoutManager's params, so the parent must use a StaggeredGridLayoutManager;
                // full span makes the nested grid take the whole row width.
                StaggeredGridLayoutManager.LayoutParams layout = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                layout.setFullSpan(true);
                view.setLayoutParams(layout);
                return new PopularViewHolder(view);
            case OTHERS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recommand_recy_subitem, parent, false);
                StaggeredGridLayoutManager.LayoutParams OtherLayout = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                OtherLayout.setFullSpan(true);
                view.setLayoutParams(OtherLayout);
                return new PopularViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind builds a new three-column FullStaggeredGridLayoutManager and PopularAdapter,
        // so a recycled holder always shows this row's section.
        switch (sections.get(position).indexType) {
            // TITLE rows carry the localized category name as their data.
            case TITLE:
                ((TitleViewHolder) holder).title.setText(sections.get(position).data.toString());
                break;
            // POPULAR takes its grid from the popular subset of the whole dataSet, whereas OTHERS
            // uses the categories list stored in its own row.
            case POPULAR:
                PopularViewHolder holder_popular = (PopularViewHolder) holder;
                holder_popular.popularRecy.setLayoutManager(new FullStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                PopularAdapter temp_popular = new PopularAdapter(context, PersonalizeTypeEnum.POPULAR.ordinal(), getGroupPopularData((List<CategoryCuisinesModel>) dataSet), markedSet, mHomeItemOnClickListener);
                holder_popular.popularRecy.setAdapter(temp_popular);
                break;
            case OTHERS:
                PopularViewHolder holder_other = (PopularViewHolder) holder;
                holder_other.popularRecy.setLayoutManager(new FullStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                PopularAdapter others_data = new PopularAdapter(context, PersonalizeTypeEnum.OTHERS.ordinal(), (List) sections.get(position).data, markedSet, mHomeItemOnClickListener);
                holder_other.popularRecy.setAdapter(others_data);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal returned here is what onCreateViewHolder converts back to the enum.
        return sections.get(position).indexType.ordinal();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Complement of getGroupPopularData: it keeps the categories whose isPopular value for the
     * name_lang_dict_key language is anything other than "true".
     */
    public List getGroupOthersData(List<CategoryCuisinesModel> rawDatas) {
        List<CategoryCuisinesModel> temp_data = new ArrayList<CategoryCuisinesModel>();
        for (int Index = 0; Index < rawDatas.size(); Index++) {
            if (!rawDatas.get(Index).isPopularLangDict.get(context.getString(R.string.name_lang_dict_key)).equals("true")) {
                temp_data.add(rawDatas.get(Index));
            }

        }
        return temp_data;
    }


    /**
     * Keeps, in their original order, the categories whose isPopular value for that language is
     * exactly the string "true".
     */
    public List getGroupPopularData(List<CategoryCuisinesModel> list) {
        List<CategoryCuisinesModel> temp_data = new ArrayList<CategoryCuisinesModel>();
        for (int Index = 0; Index < list.size(); Index++) {
            if (list.get(Index).isPopularLangDict.get(context.getString(R.string.name_lang_dict_key)).equals("true")) {
                temp_data.add(list.get(Index));
            }
        }
        return temp_data;
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * One row of the list: TITLE rows hold a String name, OTHERS rows hold the category's
     * categories list, which is cast back to List when bound.
     */
    public static class IndexModel {
        public PersonalizeTypeEnum indexType;
        public Object data;

        public IndexModel(PersonalizeTypeEnum Type, Object data) {
            indexType = Type;
            this.data = data;
        }
    }

    public class TitleViewHolder extends ViewHolder {
        public TextView title;

        public TitleViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
        }
    }

    /**
     * Both POPULAR and OTHERS rows use this holder, and recommand_poll is the nested grid they
     * fill.
     */
    public class PopularViewHolder extends ViewHolder {
        public RecyclerView popularRecy;

        public PopularViewHolder(View v) {
            super(v);
            popularRecy = (RecyclerView) v.findViewById(R.id.recommand_poll);
        }
    }


}
