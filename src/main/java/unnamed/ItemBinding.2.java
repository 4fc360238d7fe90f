package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemBinding extends BindingBase {

   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   static {
      sViewsWithIds = new SparseIntArray();
      // Index 4 in the bindings array is the arrow view. mapBindings fills 5 slots, and indices 0
      // to 3 come from tagged views.
      sViewsWithIds.put(com.norvitix.android.R.id.arrow, 4);
   }

   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;
   private ListenerWrapper listenerWrapper;

   public ItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
      // All bits are set, so the first executeBindings pass applies every field.
      this.mDirtyFlags = -1L;
      this.imageView.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.countText.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 32 means everything. Each mask in executeBindings includes it together with one
         // field bit.
         this.mDirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // These ids match the notifyPropertyChanged ids in the setters. Unknown ids return false so
      // the caller can tell the variable was not handled.
      if(121 == variableId) {
         this.setTitle((String)variable);
      } else if(313 == variableId) {
         this.setCount((Integer)variable);
      } else if(320 == variableId) {
         this.setPosition((Integer)variable);
      } else if(350 == variableId) {
         this.setSubtitle((String)variable);
      } else {
         if(194 != variableId) {
            return false;
         }

         this.setClickListener((View.OnClickListener)variable);
      }

      return true;
   }

   @Override
   public void setTitle(String Title) {
      this.title = Title;
      synchronized(this) {
         // Dirty bits: title 1, count 2, position 4, subtitle 8, click listener 16.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(121);
      super.requestRebind();
   }

   @Override
   public void setCount(Integer Count) {
      this.count = Count;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(313);
      super.requestRebind();
   }

   @Override
   public void setPosition(Integer Position) {
      this.position = Position;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(320);
      super.requestRebind();
   }

   @Override
   public void setSubtitle(String Subtitle) {
      this.subtitle = Subtitle;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(350);
      super.requestRebind();
   }

   @Override
   public void setClickListener(View.OnClickListener ClickListener) {
      this.clickListener = ClickListener;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(194);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Flags are copied and cleared under the lock, so a setter running during binding marks a
         // fresh change for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String title = this.title;
      Integer countValue = this.count;
      Integer positionValue = this.position;
      String sub = this.subtitle;
      OnClickListener Listener = this.clickListener;
      int count = 0;
      // 34 is count (2) plus full invalidate (32). Likewise 36 covers position, 40 subtitle, 33
      // title and 48 listener.
      if((34L & dirtyFlags) != 0L) {
         count = safeUnbox(countValue);
      }

      int pos = 0;
      if((36L & dirtyFlags) != 0L) {
         pos = safeUnbox(positionValue);
      }

      ListenerWrapper listener = null;
      // The wrapper is created once and reused. A null listener leaves the wrapper null, which
      // clears the root's click listener.
      if((48L & dirtyFlags) != 0L && Listener != null) {
         listener = this.listenerWrapper;
         if(this.listenerWrapper == null) {
            listener = new ListenerWrapper();
            this.listenerWrapper = listener;
         }

         listener = listener.wrapListener(Listener);
      }

      if((40L & dirtyFlags) != 0L) {
         BindingAdapters.loadImage(this.imageView, sub, null, AppCompatResources.getDrawable(this.imageView.getContext(), com.norvitix.android.R.drawable.sr_1_placeholder_doorphoto), 0.0F, 0.0F, true, null, 0, 0, null, null);
      }

      if((33L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, title);
      }

      if((48L & dirtyFlags) != 0L) {
         this.rootLayout.setOnClickListener(listener);
      }

      if((34L & dirtyFlags) != 0L) {
         this.countText.setText(count);
      }

      // TextView.setTextAppearance(int) exists only from API 23.
      if((36L & dirtyFlags) != 0L && getBuildSdkInt() >= 23) {
         this.countText.setTextAppearance(pos);
      }

   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public static class ListenerWrapper implements OnClickListener {
      private OnClickListener listener;

      public ItemBinding.ListenerWrapper wrapListener(OnClickListener listener) {
         this.listener = listener;
         // Returning null for a null listener lets the root view drop its click handler instead of
         // holding an empty wrapper.
         return listener == null?null:this;
      }

      @Override
      public void onClick(View arg0) {
         this.listener.onClick(arg0);
      }
   }
}
