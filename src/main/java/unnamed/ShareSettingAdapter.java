/*
 * Backs a list view of share settings, where each row is a checked text view showing a model's
 * name and enabled state. getView inflates a row only when no recycled view is given. It stores
 * the text view in a holder kept as the view's tag, and reads that holder back from the tag when a
 * view is reused. Item ids are simply the positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.ShareSettingListModel;

import java.util.List;

public class ShareSettingAdapter extends BaseAdapter {
    private List<ShareSettingListModel> items;
    private Context context;

    /**
     * Returns the same model as getItemModel, so a position outside the list throws from List.get.
     */
    public Object getItem(int position) {
        return getItemModel(position);
    }

    public ShareSettingAdapter(Context context, List<ShareSettingListModel> items) {
        this.items = items;
        this.context = context;
    }

    public int getCount() {
        return items.size();
    }

    public ShareSettingListModel getItemModel(int position) {
        return items.get(position);
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.fragment_setting_listview_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.checkedTextView = (CheckedTextView) view.findViewById(R.id.checked_textview);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A null model leaves the recycled row's earlier text, check state and type id in place.
        if (getItemModel(position) != null) {
            // The type id goes under a separate tag key so it does not overwrite the holder kept
            // in the default tag.
            view.setTag(R.id.tmpId, getItemModel(position).typeId);
            viewHolder.checkedTextView.setText(getItemModel(position).name);
            viewHolder.checkedTextView.setChecked(getItemModel(position).isEnabled);
        }
        return view;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    static class ViewHolder {
        CheckedTextView checkedTextView;

        private ViewHolder() {
        }

    }
}
