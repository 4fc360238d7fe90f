/*
 * A list item that shows one fixed description string in the chart_des_row layout:
 * onCreateViewHolder makes a DescViewHolder that finds the desc TextView once, and
 * onBindViewHolder writes the string into it.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

public class ChartDescAdapter extends NorviTixRecyclerViewItem<ViewHolder> {

  private final String desc;

  public ChartDescAdapter(String desc) {
    this.desc = desc;
  }

  @Override
  protected ViewHolder onCreateViewHolder(View v) {
    return newViewHolder(v);
  }

  @Override
  protected void onBindViewHolder(ViewHolder holder) {
    // The cast holds only while newViewHolder returns a DescViewHolder; an override returning
    // another type fails here.
    bindDesc((DescViewHolder) holder);
  }

  @Override
  public int getLayoutId() {
    return com.norvitix.android.R.layout.chart_des_row;
  }

  protected DescViewHolder newViewHolder(View v) {
    return new DescViewHolder(v);
  }

  protected void bindDesc(DescViewHolder holder) {
    holder.descText.setText(desc);
  }

  public static class DescViewHolder extends ViewHolder {
    public TextView descText;

    public DescViewHolder(View v) {
      super(v);
      descText = (TextView) v.findViewById(com.norvitix.android.R.id.desc);
    }
  }
}
