package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only the item view and binds no data of its own.
 */
public class PlaceholderViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Instantiates a new Placeholder View Holder
	 * @param itemView the view
	 */
	public PlaceholderViewHolder(View itemView) {
		super(itemView);
	}
}
