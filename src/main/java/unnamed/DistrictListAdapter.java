/*
 * Reads the districts from the LiveData's current value on each count and bind and never observes
 * it, so a new list shows only after the owner calls a notify method. The tick lives on each
 * DistrictModel, not in the row view, so a recycled row always shows its model's state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.List;

/**
 * The districts of the preferred-work-locations picker as one ticked list. A tap flips the
 * district's isSelected and tells the listener, which recounts the selection.
 */
public class DistrictListAdapter extends RecyclerView.Adapter<DistrictListAdapter.ViewHolder> {
    private final LiveData<? extends List<DistrictModel>> districts;
    private final ListItemClickListener<DistrictModel> listener;

    public DistrictListAdapter(LiveData<? extends List<DistrictModel>> districts, ListItemClickListener<DistrictModel> listener) {
        this.districts = districts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's multiple-choice row has a CheckedTextView as its root, which the
        // ViewHolder cast relies on.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // No null check is needed: getItemCount returns 0 when the list is null, so no row is
        // bound then.
        DistrictModel district = districts.getValue().get(position);
        holder.text.setText(district.getName());
        holder.text.setChecked(district.isSelected());
        holder.itemView.setOnClickListener(v -> {
            district.setSelected(!district.isSelected());
            // The holder's current position is used rather than the bound one, since the row may
            // have moved; the model is flipped first so both the rebind and the listener see the
            // new value.
            notifyItemChanged(holder.getAdapterPosition());
            if (listener != null) {
                listener.onItemClicked(district);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null LiveData or a null value both give 0 rows.
        List<DistrictModel> list = districts == null ? null : districts.getValue();
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView;
        }
    }
}
