/*
 * Shows one feature as a checkable list row: the label comes from the feature's name dictionary,
 * the check mark reflects isSupport, and a click flips isSupport, updates the check mark and
 * reports the feature to the listener. The row uses CheckedViewHolder, which this item creates
 * itself.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.CheckedTextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.FeatureModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

public class ViewCompatApi29Impl extends NorviTixRecyclerViewItem {
	private FeatureModel feature;
	private ListItemClickListener listener;

	@Override
	protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
		// The cast holds because onCreateViewHolder always builds a CheckedViewHolder.
		this.bindView((ViewCompatApi29Impl.CheckedViewHolder) holder);
	}

	@Override
	protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
		return this.createViewHolder(view);
	}

	public ViewCompatApi29Impl(FeatureModel feature, ListItemClickListener listener) {
		this.feature = feature;
		this.listener = listener;
	}

	protected void bindView(ViewCompatApi29Impl.CheckedViewHolder holder) {
		if (this.feature != null) {
			if (this.feature.nameLangDict != null) {
				// The dictionary key is read from a string resource, so the label shown depends on
				// the current resource configuration.
				holder.checkedTextView.setText(this.feature.nameLangDict.get(holder.itemView.getContext().getString(R.string.name_lang_dict_key)));
			}

			holder.checkedTextView.setChecked(this.feature.isSupport);
			// Without a listener the row is shown but no click handler is set, so it cannot be
			// toggled.
			if (this.listener != null) {
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (ViewCompatApi29Impl.this.listener != null) {
							// The feature object itself is changed, so whoever shares this
							// FeatureModel sees the new isSupport before the listener is called.
							ViewCompatApi29Impl.this.feature.isSupport = !ViewCompatApi29Impl.this.feature.isSupport;
							holder.checkedTextView.setChecked(ViewCompatApi29Impl.this.feature.isSupport);
							ViewCompatApi29Impl.this.listener.onItemClicked(ViewCompatApi29Impl.this.feature);
						}

					}
				});
			}
		}

	}

	protected ViewCompatApi29Impl.CheckedViewHolder createViewHolder(View view) {
		return new ViewCompatApi29Impl.CheckedViewHolder(view);
	}

	@Override
	public int getLayoutId() {
		// The layout has to contain a view with id checked_textview, because the holder looks it
		// up and casts it to CheckedTextView.
		return R.layout.item_report_spam;
	}

	public static class CheckedViewHolder extends NorviTixRecyclerViewHolder {
		public CheckedTextView checkedTextView;

		public CheckedViewHolder(View view) {
			super(view);
			this.checkedTextView = (CheckedTextView) view.findViewById(R.id.checked_textview);
		}
	}
}
