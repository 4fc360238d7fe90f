/*
 * Shows a vertical list of rows in which each TITLE row is followed by an OTHERS row hosting a
 * nested three-column staggered grid. setModels must come first: it stores the category models and
 * builds the rows. setPopularItems supplies a list that is handed to every nested PopularAdapter.
 * getItemViewType returns the row type's ordinal and createHolder maps it back through
 * PersonalizeTypeEnum.values(), so the enum order links the two. A model counts as popular when
 * its isPopularLangDict value under the localized key is the string "true".
 */
package unnamed;

import com.norvitix.android.ui.activity.home.PopularAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvitix.android.network.models.CategoryCuisinesModel;
import com.norvitix.android.ui.activity.widget.FullStaggeredGridLayoutManager;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.PersonalizeTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class HomeGridAdapter extends RecyclerView.Adapter  {
    public static String TAG = "HomeGridAdapter";

    private Context context;
    /**
     * Rows shown by this adapter. Only setModels adds to it and nothing here clears it, so
     * repeated calls append more rows.
     */
    private List<RowItem> rows;
    /**
     * Category models from setModels; extractPopularModels reorders this list in place, and
     * filterPopular reads it for POPULAR rows.
     */
    private List models;
    /**
     * Shared with every nested PopularAdapter created in bindHolder.
     */
    private List popularItems;

    private ListItemClickListener listener;

    public int[] colors;
    
    private int itemCounter;

    public HomeGridAdapter(Context context, int viewType, ListItemClickListener listener) {
        this.context = context;
        rows = new ArrayList<>();
        this.listener = listener;

        colors = context.getResources().getIntArray(com.norvitix.mpsdk.R.array.poll_colors);
        itemCounter = 0;
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    // Collects the popular models and moves them to the front of the model list
    public List extractPopularModels(){
        List popularModels = new ArrayList();
        if (models != null && models.size() > 0){
            for (int i = 0 ; i < models.size(); i ++){
                CategoryCuisinesModel categoryCuisinesModel = (CategoryCuisinesModel) models.get(i);
                String nameLangDict = context.getString(com.norvitix.android.R.string.name_lang_dict_key);
                String englishName = categoryCuisinesModel.isPopularLangDict.get(nameLangDict);
                if (englishName.equals("true")){
                    popularModels.add(categoryCuisinesModel);
                    // Removing at i and inserting at popularModels.size()-1, which is never past
                    // i, shifts an already-checked element into slot i, so no entry is skipped.
                    // Example: [A, P1, B, P2] becomes [P1, A, B, P2] at i=1, then [P1, P2, A, B]
                    // at i=3.
                    models.remove(i);
                    models.add(popularModels.size()-1,categoryCuisinesModel);
                }
            }
        }
        return popularModels;
    }

    public void setModels(ArrayList models) {
        // A null or empty list is ignored, keeping the previous models and rows.
        if (models == null || models.size() == 0){
            return;
        }
        this.models = models;
        for (int i = 0; i < models.size(); i++) {
            if(models.get(i) instanceof CategoryCuisinesModel){
                // Each category adds two rows: its localized name as a TITLE row and its
                // categories list as an OTHERS row.
                String nameLangDict = context.getString(com.norvitix.android.R.string.name_lang_dict_key);
                String englishName = ((CategoryCuisinesModel) models.get(i)).nameLangDict.get(nameLangDict);
                rows.add(new RowItem(PersonalizeTypeEnum.TITLE, englishName));
                rows.add(new RowItem(PersonalizeTypeEnum.OTHERS, ((CategoryCuisinesModel) models.get(i)).categories));
            }
        }
        notifyDataSetChanged();
    }

    public void setPopularItems(List popularItems) {
        if (popularItems == null || popularItems.size() == 0){
            return;
        }
        this.popularItems = popularItems;

        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is an ordinal from getItemViewType; any enum constant other than the three
        // handled below yields null.
        PersonalizeTypeEnum type = PersonalizeTypeEnum.values()[viewType];
        switch (type) {
            case TITLE: {
                View child = LayoutInflater.from(parent.getContext()).inflate(com.norvitix.android.R.layout.item_popular_title, parent, false);
                TitleViewHolder holder = new TitleViewHolder(child);
                return holder;
            }
            case POPULAR: {
                View child = LayoutInflater.from(parent.getContext()).inflate(com.norvitix.android.R.layout.home_grid, parent, false);
                // This cast holds only when the parent RecyclerView uses a
                // StaggeredGridLayoutManager. Full span stretches the nested grid across every
                // column.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
                layoutParams.setFullSpan(true);
                child.setLayoutParams(layoutParams);
                PopularViewHolder holder = new PopularViewHolder(child);
                return holder;
            }
            case OTHERS: {
                View child = LayoutInflater.from(parent.getContext()).inflate(com.norvitix.android.R.layout.home_grid, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
                layoutParams.setFullSpan(true);
                child.setLayoutParams(layoutParams);
                PopularViewHolder holder = new PopularViewHolder(child);
                return holder;
            }
        }

        return null;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        switch (rows.get(position).type) {
            case TITLE: {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.titleView.setText(rows.get(position).data.toString());
                break;
            }
            case POPULAR: {

                PopularViewHolder popularViewHolder = (PopularViewHolder) holder;
                // Each bind creates a fresh layout manager and adapter, so the nested grid is
                // rebuilt whenever the row is rebound.
                FullStaggeredGridLayoutManager layoutManager = new FullStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                popularViewHolder.recyclerView.setLayoutManager(layoutManager);

                // Reads this.models, so models must be set, and hold only CategoryCuisinesModel
                // entries, before a POPULAR row binds.
                List popularData = filterPopular(this.models);
                PopularAdapter adapter = new PopularAdapter(context,PersonalizeTypeEnum.POPULAR.ordinal(),popularData,this.popularItems,listener);
                popularViewHolder.recyclerView.setAdapter(adapter);

                break;
            }
            case OTHERS: {

                PopularViewHolder otherViewHolder = (PopularViewHolder) holder;
                FullStaggeredGridLayoutManager layoutManager = new FullStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                otherViewHolder.recyclerView.setLayoutManager(layoutManager);

                // OTHERS data is the categories list stored by setModels.
                List data = (List) rows.get(position).data;
                PopularAdapter adapter = new PopularAdapter(context,PersonalizeTypeEnum.OTHERS.ordinal(),data,this.popularItems,listener);
                otherViewHolder.recyclerView.setAdapter(adapter);

                break;
            }
        }
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * One outer row: type picks the view type, while data is a title String for TITLE rows and a
     * List for grid rows.
     */
    public static class RowItem {
        public PersonalizeTypeEnum type;
        public Object data;

        public RowItem(PersonalizeTypeEnum type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).type.ordinal();
    }

    public class TitleViewHolder extends BaseViewHolder {
        public TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.norvitix.android.R.id.popular_title);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class PopularViewHolder extends BaseViewHolder {
        public RecyclerView recyclerView;

        public PopularViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(com.norvitix.android.R.id.home_recycler_view);
        }
    }

    /**
     * Keeps, in original order, the models whose popular flag under the localized key is not
     * "true".
     */
    public List filterNonPopular(List<CategoryCuisinesModel> models){
        List nonPopular = new ArrayList();
        for (int i = 0 ; i < models.size() ; i++){
            String nameLangDict = context.getString(com.norvitix.android.R.string.name_lang_dict_key);
            String englishName = models.get(i).isPopularLangDict.get(nameLangDict);
            if (!englishName.equals("true")){
                nonPopular.add(models.get(i));
            }
        }
        return nonPopular;
    }

    /**
     * Counterpart of filterNonPopular: keeps the entries flagged "true", preserving their order.
     */
    public List filterPopular(List<CategoryCuisinesModel> models){
        List popular = new ArrayList();
        for (int i = 0 ; i < models.size() ; i++){
            String nameLangDict = context.getString(com.norvitix.android.R.string.name_lang_dict_key);
            String englishName = models.get(i).isPopularLangDict.get(nameLangDict);
            if (englishName.equals("true")){
                popular.add(models.get(i));
            }
        }
        return popular;
    }
}
