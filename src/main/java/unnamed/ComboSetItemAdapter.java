/*
 * Describes a list item that inflates the combo set item layout and creates a holder which looks
 * up its name and description text views. Binding forwards the generic holder to a typed bind
 * hook, which leaves the views as they are.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;
import com.norvitix.android.R;

public class ComboSetItemAdapter extends NorviTixRecyclerViewItem {
   @Override
   protected void onBindViewHolder(NorviTixRecyclerViewHolder vh) {
      this.bind((ComboSetItemAdapter.ItemViewHolder)vh);
   }

   @Override
   protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
      return this.createViewHolder(view);
   }

   /**
    * Overriding this and bind together lets a subclass supply its own holder type, since
    * onBindViewHolder casts to ItemViewHolder before calling bind.
    */
   protected ComboSetItemAdapter.ItemViewHolder createViewHolder(View v) {
      return new ComboSetItemAdapter.ItemViewHolder(v);
   }

   @Override
   public int getLayoutId() {
      return R.layout.layout_combo_set_item;
   }

   protected void bind(ComboSetItemAdapter.ItemViewHolder vh) {
   }

   public static class ItemViewHolder extends NorviTixRecyclerViewHolder {
      public TextView name;
      public TextView description;

      public ItemViewHolder(View v) {
         super(v);
         // The views are looked up once when the holder is created, so later binds reuse them.
         this.name = (TextView)v.findViewById(R.id.name);
         this.description = (TextView)v.findViewById(R.id.description);
      }
   }
}
