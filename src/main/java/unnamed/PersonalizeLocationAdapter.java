/*
 * Lays out locations as up to four rows: a title and a nested grid for popular locations, then a
 * title and a grid for the rest. The constructor splits the locations once into PersonalizeItem
 * rows. getItemViewType gives RecyclerView each row's enum ordinal, createItemViewHolder turns
 * that ordinal back into a holder, and bindItemViewHolder gives each grid row a fresh
 * PopularAdapter. A location counts as popular when its isPopularLangDict entry for the
 * name_lang_dict_key string equals "true".
 */
package unnamed;

import com.norvitix.android.ui.activity.home.PopularAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvitix.android.R;
import com.norvitix.android.network.models.LocationModel;
import com.norvitix.android.ui.activity.widget.FullStaggeredGridLayoutManager;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.PersonalizeTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class PersonalizeLocationAdapter extends RecyclerView.Adapter {
    public static String TAG = "PersonalizeLocationAdapter";
    private PopularAdapter othersAdapter;
    public Context context;
    /**
     * Kept by reference and passed unchanged to each nested PopularAdapter.
     */
    private List extras;
    private ListItemClickListener itemClickListener;
    /**
     * Rows in display order; they are filled only in the constructor, so getItemCount stays fixed
     * afterwards.
     */
    private List<PersonalizeItem> items;
    /**
     * A copy of the constructor's list, so later changes to the caller's list do not reach the
     * POPULAR row, which reads from this copy.
     */
    private List<LocationModel> locations;
    private PopularAdapter popularAdapter;

    public PersonalizeLocationAdapter(Context context, List<LocationModel> locations, List extras, ListItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.items = new ArrayList();
        this.locations = new ArrayList();
        this.locations.addAll(locations);
        this.extras = extras;
        // Example with three locations, one of them popular: items become TITLE(popular),
        // POPULAR(1 location), TITLE(others), OTHERS(2 locations), four rows. If every location is
        // popular there are two rows, if none is there is a single OTHERS row with no title, and
        // an empty list gives no rows.
        if (getPopular(locations).size() > 0) {
            this.items.add(new PersonalizeItem(PersonalizeTypeEnum.TITLE, context.getString(com.daltelor.R.string.index_personalize_popular)));
            this.items.add(new PersonalizeItem(PersonalizeTypeEnum.POPULAR, getPopular(locations)));
        }
        if (getOthers(locations).size() > 0) {
            // With no popular section above it, the others grid is shown without a heading.
            if (getPopular(locations).size() == 0) {
                this.items.add(new PersonalizeItem(PersonalizeTypeEnum.OTHERS, getOthers(locations)));
            } else {
                this.items.add(new PersonalizeItem(PersonalizeTypeEnum.TITLE, context.getString(com.daltelor.R.string.index_personalize_others)));
                this.items.add(new PersonalizeItem(PersonalizeTypeEnum.OTHERS, getOthers(locations)));
            }
        }
    }

    public List getOthers(List<LocationModel> locations) {
        List<LocationModel> results = new ArrayList();
        for (int i = 0; i < locations.size(); i++) {
            // A location with no dictionary, or whose entry is not "true", lands here, and input
            // order is kept.
            if (locations.get(i).isPopularLangDict == null || !locations.get(i).isPopularLangDict.get(this.context.getString(R.string.name_lang_dict_key)).equals("true")) {
                results.add(locations.get(i));
            }
        }
        return results;
    }

    public List getPopular(List<LocationModel> locations) {
        List<LocationModel> results = new ArrayList();
        for (int i = 0; i < locations.size(); i++) {
            // The key string is read from resources again for every location, and only a value
            // equal to the String "true" counts as popular.
            if (locations.get(i).isPopularLangDict != null && locations.get(i).isPopularLangDict.get(this.context.getString(R.string.name_lang_dict_key)).equals("true")) {
                results.add(locations.get(i));
            }
        }
        return results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItemViewHolder((PersonalizeViewHolder) holder, position);
    }

    public PersonalizeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PersonalizeTypeEnum type = PersonalizeTypeEnum.values()[viewType];
        switch (type) {
            case TITLE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_title, parent, false);
                return new TitleViewHolder(view);
            }
            case POPULAR: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_grid, parent, false);
                // The cast relies on the enclosing RecyclerView using a
                // StaggeredGridLayoutManager, because inflating with a parent takes the layout
                // params from that parent. Full span makes the nested grid cover the whole row.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                layoutParams.setFullSpan(true);
                view.setLayoutParams(layoutParams);
                return new PopularViewHolder(view);
            }
            case OTHERS: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_grid, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                layoutParams.setFullSpan(true);
                view.setLayoutParams(layoutParams);
                return new PopularViewHolder(view);
            }
            default:
                return null;
        }
    }

    public void bindItemViewHolder(PersonalizeViewHolder holder, int position) {
        switch (this.items.get(position).type) {
            case TITLE:
                ((TitleViewHolder) holder).titleView.setText(this.items.get(position).data.toString());
                break;
            case POPULAR: {
                PopularViewHolder popularHolder = (PopularViewHolder) holder;
                popularHolder.recyclerView.setLayoutManager(new FullStaggeredGridLayoutManager(2, 1));
                // Each bind builds a new layout manager and adapter, so the field keeps only the
                // latest adapter. This row filters this.locations again instead of reading its own
                // item data, which holds an equal list.
                this.popularAdapter = new PopularAdapter(this.context, PersonalizeTypeEnum.POPULAR.ordinal(), getPopular(this.locations), this.extras, this.itemClickListener);
                popularHolder.recyclerView.setAdapter(this.popularAdapter);
                break;
            }
            case OTHERS: {
                PopularViewHolder othersHolder = (PopularViewHolder) holder;
                othersHolder.recyclerView.setLayoutManager(new FullStaggeredGridLayoutManager(2, 1));
                // Here the list comes from the item, meaning the one computed in the constructor.
                this.othersAdapter = new PopularAdapter(this.context, PersonalizeTypeEnum.OTHERS.ordinal(), (List) this.items.get(position).data, this.extras, this.itemClickListener);
                othersHolder.recyclerView.setAdapter(this.othersAdapter);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal becomes the view type, so rows of one type share recycled holders.
        return this.items.get(position).type.ordinal();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class PersonalizeItem {
        public PersonalizeTypeEnum type;
        /**
         * A String for TITLE rows, and a List of LocationModel for POPULAR and OTHERS rows.
         */
        public Object data;

        public PersonalizeItem(PersonalizeTypeEnum type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    public class PopularViewHolder extends PersonalizeViewHolder {
        public RecyclerView recyclerView;

        public PopularViewHolder(View view) {
            super(view);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.home_recycler_view);
        }
    }

    public class TitleViewHolder extends PersonalizeViewHolder {
        public TextView titleView;

        public TitleViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.popular_title);
        }
    }

    /**
     * A common base, so bindItemViewHolder can take either holder and cast it by row type.
     */
    public abstract static class PersonalizeViewHolder extends RecyclerView.ViewHolder {
        public PersonalizeViewHolder(View view) {
            super(view);
        }
    }
}
