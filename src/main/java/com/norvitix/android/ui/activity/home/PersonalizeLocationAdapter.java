/*
 * Shows a list of locations in two groups, popular and others, as a short list of full-width
 * sections. Each popular or others section holds its own nested two-column RecyclerView. The
 * constructor splits the models with getGroupPopularData and getGroupOthersData and builds the
 * sections list, which drives getItemCount, getItemViewType and binding. A section's view type is
 * its PersonalizeTypeEnum ordinal, which onCreateViewHolder turns back into the enum. Every bind
 * of a group section creates a fresh PopularAdapter that gets the context, the group list, markSet
 * and the click listener.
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
import com.norvitix.android.network.models.LocationModel;
import com.norvitix.android.ui.activity.widget.FullStaggeredGridLayoutManager;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.enums.PersonalizeTypeEnum;

public class PersonalizeLocationAdapter extends RecyclerView.Adapter<PersonalizeLocationAdapter.ViewHolder> {
    public static String TAG=PersonalizeLocationAdapter.class.getSimpleName();
    public Context mc;
    private PopularAdapter popularAdapter, othersAdapter;
    /**
     * One entry per outer row, fixed at construction; its order sets the row positions.
     */
    private List<IndexModel> sections;
    /**
     * Copy of the constructor's list. The popular section rebinds from this copy rather than from
     * its section's data.
     */
    private List<LocationModel> sourceModels;
    private ListItemClickListener mHomeItemOnClickListener;
    private List markSet;

    public PersonalizeLocationAdapter(Context context, List<LocationModel> models, List markSet, ListItemClickListener onItemClickListener) {
        mc = context;
        mHomeItemOnClickListener = onItemClickListener;
        sections = new ArrayList<>();
        sourceModels = new ArrayList<>();
        sourceModels.addAll(models);
        this.markSet = markSet;
        // The sections built here depend on the groups. Both groups non-empty gives TITLE,
        // POPULAR, TITLE, OTHERS (four rows). Only others gives a lone OTHERS row with no title.
        // Only popular gives TITLE, POPULAR, and an empty list gives no rows.
        if (getGroupPopularData(models).size() > 0) {
            sections.add(new IndexModel(PersonalizeTypeEnum.TITLE, mc.getString(R.string.index_personalize_popular)));
            sections.add(new IndexModel(PersonalizeTypeEnum.POPULAR, getGroupPopularData(models)));
        }

        if (getGroupOthersData(models).size() > 0) {
            if (getGroupPopularData(models).size() == 0)
                sections.add(new IndexModel(PersonalizeTypeEnum.OTHERS, getGroupOthersData(models)));
            else {
                sections.add(new IndexModel(PersonalizeTypeEnum.TITLE, mc.getString(R.string.index_personalize_others)));
                sections.add(new IndexModel(PersonalizeTypeEnum.OTHERS, getGroupOthersData(models)));
            }
        }
    }

    /**
     * Returns the complement of getGroupPopularData, so each model lands in exactly one group. A
     * model goes here when its isPopularLangDict is null or its value for the name_lang_dict_key
     * string is anything but exactly "true". For example, models with "true", "false" and a null
     * dict split into one popular and two others.
     */
    public List getGroupOthersData(List<LocationModel> sourceModels) {
        List groupOtherList = new ArrayList();
        for (int i = 0; i < sourceModels.size(); i++) {
            // a location without a popularity entry counts as "others"
            if (sourceModels.get(i).isPopularLangDict == null
                    || !"true".equals(sourceModels.get(i).isPopularLangDict.get(mc.getString(R.string.name_lang_dict_key)))) {
                groupOtherList.add(sourceModels.get(i));
            }
        }
        return groupOtherList;
    }
    /**
     * One outer row: its type, plus data that is the title String for TITLE or the group's list
     * for POPULAR and OTHERS.
     */
    public static class IndexModel {
        public PersonalizeTypeEnum indexType;
        public Object data;

        public IndexModel(PersonalizeTypeEnum indexType, Object object) {
            this.indexType = indexType;
            this.data = object;
        }
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }

    }

    /**
     * Used for both POPULAR and OTHERS rows; both inflate the same layout, which holds the nested
     * personrecycler.
     */
    public class PopularViewHolder extends PersonalizeLocationAdapter.ViewHolder {
        public RecyclerView popularRecy;

        public PopularViewHolder(View v) {
            super(v);
            popularRecy = ((RecyclerView) v.findViewById(R.id.personrecycler));
        }
    }

    /**
     * Keeps, in input order, the models whose isPopularLangDict maps the name_lang_dict_key
     * resource string to exactly "true".
     */
    public List getGroupPopularData(List<LocationModel> sourceModels) {
        List groupSuggestList = new ArrayList();
        for (int i = 0; i < sourceModels.size(); i++) {
            if (sourceModels.get(i).isPopularLangDict != null) {
                if ("true".equals(sourceModels.get(i).isPopularLangDict.get(mc.getString(R.string.name_lang_dict_key)))) {
                    groupSuggestList.add(sourceModels.get(i));
                }
            }
        }
        return groupSuggestList;
    }


     public class TitleViewHolder extends PersonalizeLocationAdapter.ViewHolder {
        public TextView title;

        public TitleViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title_08db);
        }
    }


    @Override
    public PersonalizeLocationAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is the enum ordinal from getItemViewType, so values()[i] recovers the
        // section type. Any enum value other than TITLE, POPULAR or OTHERS returns a null holder.
        PersonalizeTypeEnum type = PersonalizeTypeEnum.values()[i];
        View headerView;
        switch (type) {
            case TITLE:

                headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listtitle_index, viewGroup, false);
                TitleViewHolder titleVH = new TitleViewHolder(headerView);
                return titleVH;

            case POPULAR:

                headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_index, viewGroup, false);
                // The cast requires the outer RecyclerView to use a StaggeredGridLayoutManager,
                // because the parent supplies the layout params when inflating. Full span
                // stretches the section across every column.
                StaggeredGridLayoutManager.LayoutParams layoutParamsContent = (StaggeredGridLayoutManager.LayoutParams) headerView.getLayoutParams();
                layoutParamsContent.setFullSpan(true);
                headerView.setLayoutParams(layoutParamsContent);
                PopularViewHolder popularViewHolder = new PopularViewHolder(headerView);
                return popularViewHolder;
            case OTHERS:
                headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_index, viewGroup, false);
                StaggeredGridLayoutManager.LayoutParams layoutParamsContent1 = (StaggeredGridLayoutManager.LayoutParams) headerView.getLayoutParams();
                layoutParamsContent1.setFullSpan(true);
                headerView.setLayoutParams(layoutParamsContent1);
                PopularViewHolder popularViewHolder1 = new PopularViewHolder(headerView);
                return popularViewHolder1;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(PersonalizeLocationAdapter.ViewHolder viewHolder, int i) {

        switch (sections.get(i).indexType) {
            case TITLE:
                ((TitleViewHolder) viewHolder).title.setText(sections.get(i).data.toString());
                break;
            case POPULAR:
                PopularViewHolder recyclerVH = (PopularViewHolder) viewHolder;
                // Each bind creates a new two-column vertical FullStaggeredGridLayoutManager and a
                // new adapter, and the popularAdapter field keeps only the latest one.
                recyclerVH.popularRecy.setLayoutManager(new FullStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                popularAdapter = new PopularAdapter(mc, PersonalizeTypeEnum.POPULAR.ordinal(), getGroupPopularData(sourceModels), markSet, mHomeItemOnClickListener);
                recyclerVH.popularRecy.setAdapter(popularAdapter);
                break;
            case OTHERS:
                PopularViewHolder recyclerOtherVH = (PopularViewHolder) viewHolder;
                recyclerOtherVH.popularRecy.setLayoutManager(new FullStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                // Unlike the popular case, this list comes straight from the section's data.
                othersAdapter = new PopularAdapter(mc, PersonalizeTypeEnum.OTHERS.ordinal(), (List) sections.get(i).data, markSet, mHomeItemOnClickListener);
                recyclerOtherVH.popularRecy.setAdapter(othersAdapter);
                break;
            default:
                break;
        }
    }

     @Override
    public int getItemViewType(int position) {
        return sections.get(position).indexType.ordinal();
    }


    @Override
    public int getItemCount() {
        return sections.size();
    }
}
