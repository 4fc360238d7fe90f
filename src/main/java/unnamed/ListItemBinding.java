/*
 * Concrete data binding for the list_item layout. It copies text and an image URL from an ItemData
 * into views, sets the icon background, and routes clicks on the root layout to the item's onClick
 * function. setData and setBackground store their value, set a dirty bit and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views they affect. Bit 1 means data, bit 2 means background, and bit 4 means a full refresh,
 * which invalidateAll sets from the constructor.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kotlin.jvm.functions.Function0;

public class ListItemBinding extends BaseListItemBinding implements ClickCallback.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Registers the divider id at slot 5 of the bindings array. The other slots are filled by
    * mapBindings from the layout's binding tags.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 sets every bit, and the constructor's invalidateAll then replaces it with 4.
    */
   private long mDirtyFlags = -1L;
   private final ConstraintLayout rootLayout;
   private final View.OnClickListener mCallback;


   public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static ListItemBinding inflate(LayoutInflater inflater) {
      return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.list_item, null, false, DataBindingUtil.getDefaultComponent());
   }

   public static ListItemBinding bind(View view) {
      return (ListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.norvitix.android.R.layout.list_item);
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 4 falls inside the masks 5, 6 and 7 used by executeBindings. It therefore refreshes the
         // text, the background, the image and the click-and-shape setup together.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // 347 and 248 are the ids that setData and setBackground pass to notifyPropertyChanged. Any
      // other id returns false, meaning the variable was not handled.
      if (347 == variableId) {
         this.setData((ListItemUi.ItemData)variable);
      } else {
         if (248 != variableId) {
            variableSet = false;
            return variableSet;
         }

         this.setBackground((Drawable)variable);
      }

      return variableSet;
   }

   @Override
   public void setData(ListItemUi.ItemData Data) {
      this.data = Data;
      synchronized(this) {
         // OR keeps other pending bits. The lock keeps this update from interleaving with
         // executeBindings reading and clearing the flags.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(347);
      super.requestRebind();
   }

   @Override
   public void setBackground(Drawable Background) {
      this.background = Background;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(248);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copying and resetting in one locked step means a setter that runs during binding leaves
         // its bit for the next pass instead of having it wiped.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ListItemUi.ItemData data = this.data;
      Drawable background = this.background;
      int subtitleVisibility = View.VISIBLE;
      CharSequence subtitle;
      String title;
      String imageUrl;
      CharSequence detail;
      // Mask 7 is any of data (1), background (2) or full refresh (4).
      if ((dirtyFlags & 7L) != 0L) {
         // Mask 5 selects data or full refresh, the cases in which the text fields must be
         // re-read.
         long dataDirtyFlags = dirtyFlags & 5L;
         if (dataDirtyFlags != 0L) {
            if (data != null) {
               subtitle = data.getSubtitle();
               title = data.getTitle();
               detail = data.getDetail();
            } else {
               subtitle = null;
               title = null;
               detail = null;
            }

            boolean hasSubtitle = subtitle != null;
            if (dataDirtyFlags != 0L) {
               dirtyFlags |= hasSubtitle ? 16L : 8L;
            }

            // Only a null subtitle hides the view with GONE; an empty one still shows. Example: a
            // subtitle of null gives GONE, while "" stays VISIBLE.
            if (!hasSubtitle) {
               // View.GONE
               subtitleVisibility = View.GONE;
            }
         } else {
            subtitle = null;
            title = null;
            detail = null;
         }

         // Read whenever any of bits 1, 2 or 4 is set, because loadImage below depends on both the
         // URL and the background.
         imageUrl = data != null ? data.getImageUrl() : null;
      } else {
         imageUrl = null;
         subtitle = null;
         title = null;
         detail = null;
      }

      // Example: after setBackground alone the flags are 2. Then 5 & 2 is 0, so the text is left
      // alone, while the blocks for masks 6 and 7 run.
      if ((5L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, title);
         TextViewBindingAdapter.setText(this.subtitleText, subtitle);
         this.subtitleText.setVisibility(subtitleVisibility);
         TextViewBindingAdapter.setText(this.detailText, detail);
      }

      if ((6L & dirtyFlags) != 0L) {
         ViewBindingAdapter.setBackground(this.imageIcon, background);
      }

      if ((7L & dirtyFlags) != 0L) {
         // Runs after a data or background change, so the image is reloaded with the current URL
         // and drawable.
         ImageBindingAdapter.loadImage(this.imageIcon, imageUrl, background, background, 0.0F, 0.0F, true, null, 0, 0, null, null);
      }

      // Only invalidateAll sets bit 4, so the click listener and the shape with its two resource
      // colours are applied on full refreshes only.
      if ((dirtyFlags & 4L) != 0L) {
         this.rootLayout.setOnClickListener(this.mCallback);
         ConstraintLayout layout = this.rootLayout;
         int colorW = getColorFromResource(layout, com.norvitix.mpsdk.R.color.w);
         int colorLgy = getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.lgy);
         BindingAdapters.setShape(layout, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, colorW, 0, colorLgy, 0, 0, 0, 0, 0);
      }

   }

   @Override
   public final void onItemClick(int callbackId, View view) {
      // Reads the data at click time, so a row that has been rebound runs its current item's
      // handler. Null data or a null onClick does nothing.
      ListItemUi.ItemData data = this.data;
      if (data != null) {
         Function0<kotlin.Unit> function = data.getOnClick();
         if (function != null) {
            function.invoke();
         }
      }

   }

   public ListItemBinding(DataBindingComponent component, View view) {
      // 6 is the number of view slots: root layout, icon, three text views and the divider.
      this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
   }

   private ListItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The slot order matters: 4, 5, 1, 3, 2 must match the parent constructor's parameter order.
      super(component, view, 0, (AppCompatTextView)bindings[4], (View)bindings[5], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2]);
      // The tags used to locate the views during mapping are cleared now that the views are held
      // in fields.
      this.titleText.setTag(null);
      this.imageIcon.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.subtitleText.setTag(null);
      this.detailText.setTag(null);
      // Ties the root view to this binding so it can be looked up from the view later.
      this.setRootTag(view);
      // Created before invalidateAll, because the first bind attaches this listener. Id 1 is
      // passed back to onItemClick.
      this.mCallback = new ClickCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable local fields are registered (count 0), so no field change ever needs a
      // rebind.
      return false;
   }

   static {
      sViewsWithIds.put(com.norvitix.android.R.id.divider, 5);
   }
}
