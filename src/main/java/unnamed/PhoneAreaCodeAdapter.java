/*
 * Supplies phone area code entries from a list of PhoneAreaModel to an Android spinner. The closed
 * view shows "+" followed by the code; each drop-down row also shows a country name, taken from
 * the model's names map under a key read from a string resource. Count, item and id lookups treat
 * a null list or an out-of-range position as empty, returning 0 or null, while the two view
 * methods index the list directly. Observer registration is ignored, so no observer is ever
 * notified of list changes.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhoneAreaModel;

import java.util.List;

public class PhoneAreaCodeAdapter implements SpinnerAdapter {
    Context context;
    List<PhoneAreaModel> phoneAreas;

    @Override
    public long getItemId(int i) {
        List<PhoneAreaModel> list = this.phoneAreas;
        // A position outside 0 to size minus 1 yields id 0, for example position 3 on a
        // three-entry list.
        if (list == null || i >= list.size() || i < 0) {
            return 0;
        }
        return (long) this.phoneAreas.get(i).phoneAreaCodeId;
    }

    @Override
    public Object getItem(int i) {
        return getPhoneArea(i);
    }

    /**
     * The list is kept by reference, so later edits to it show up in the count and in views built
     * afterwards.
     */
    public PhoneAreaCodeAdapter(Context context, List<PhoneAreaModel> list) {
        this.context = context;
        this.phoneAreas = list;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public int getCount() {
        List<PhoneAreaModel> list = this.phoneAreas;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates a row only when no recycled view is passed in; the holder stored as the tag
        // spares repeated findViewById calls on reuse.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.spinner_phone_code_view, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.phoneCode.setText("+" + this.phoneAreas.get(i).phoneAreaCode);
        return view;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        DropDownViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.spinner_drop_down_phone_code_view, viewGroup, false);
            holder = new DropDownViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (DropDownViewHolder) view.getTag();
        }
        // The map key comes from a string resource, so the shown name follows whichever resource
        // value the current configuration selects.
        holder.countryName.setText(this.phoneAreas.get(i).names.get(view.getContext().getString(R.string.name_lang_dict_key)));
        holder.phoneCode.setText("+" + this.phoneAreas.get(i).phoneAreaCode);
        return view;
    }

    public PhoneAreaModel getPhoneArea(int i) {
        List<PhoneAreaModel> list = this.phoneAreas;
        if (list == null || i >= list.size() || i < 0) {
            return null;
        }
        return this.phoneAreas.get(i);
    }

    @Override
    public int getItemViewType(int i) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // A single view type means any recycled view can be reused for any position.
        return 1;
    }

    /**
     * Caches the closed view's code label for recycled views.
     */
    public static class ViewHolder {
        private final TextView phoneCode;

        public ViewHolder(View view) {
            this.phoneCode = (TextView) view.findViewById(R.id.phone_code);
        }
    }

    /**
     * Caches both drop-down labels so recycled rows skip the lookups.
     */
    public static class DropDownViewHolder {
        private final TextView phoneCode;
        private final TextView countryName;

        public DropDownViewHolder(View view) {
            this.countryName = (TextView) view.findViewById(R.id.country_name);
            this.phoneCode = (TextView) view.findViewById(R.id.phone_code);
        }
    }
}
