/*
 * Fills a progress-bar item from five plain variables that are set directly rather than observed.
 * The title becomes the label text, the progress maximum and the progress go to the footer, the
 * label is the image source of the right icon, and the click listener goes on the root. Each
 * setter stores its value, sets its dirty bit, notifies its property id and requests a rebind.
 * executeBindings then updates only the views whose bits are set. Clicks reach the listener
 * through one reusable wrapper.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutOrderProgressBarItemBindingImpl extends LayoutOrderProgressBarItemBinding {

   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Only the arrow is found by id, at slot 4. Slots 0 to 3 hold the root and the bound views,
    * which the private constructor casts by position.
    */
   private static final SparseIntArray sViewsWithIds;
   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(com.norvitix.android.R.id.arrow, 4);
   }

   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;
   /**
    * Created for the first non-null listener and reused afterwards, so later listener changes only
    * swap its target.
    */
   private ListenerWrapper listenerWrapper;

   public LayoutOrderProgressBarItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private LayoutOrderProgressBarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 means there are no observable fields, so onFieldChange has
      // nothing to handle.
      super(bindingComponent, root, 0, (ImageView)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.rightIcon.setTag((Object)null);
      this.labelView.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.footerView.setTag((Object)null);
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
         // 32 is in every mask used in executeBindings, so one full pass refreshes all views.
         this.mDirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Each id matches the one its setter notifies. An unknown id returns false, and a value of
      // the wrong type fails the cast.
      if(121 == variableId) {
         this.setTitle((String)variable);
      } else if(313 == variableId) {
         this.setProgressMax((Integer)variable);
      } else if(320 == variableId) {
         this.setProgress((Integer)variable);
      } else if(350 == variableId) {
         this.setLabel((String)variable);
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
      this.mTitle = Title;
      synchronized(this) {
         // Dirty bits: mTitle 1, mProgressMax 2, mProgress 4, mLabel 8, click listener 16.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(121);
      super.requestRebind();
   }

   @Override
   public void setProgressMax(Integer Count) {
      this.mProgressMax = Count;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(313);
      super.requestRebind();
   }

   @Override
   public void setProgress(Integer Position) {
      this.mProgress = Position;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(320);
      super.requestRebind();
   }

   @Override
   public void setLabel(String Subtitle) {
      this.mLabel = Subtitle;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(350);
      super.requestRebind();
   }

   @Override
   public void setClickListener(View.OnClickListener ClickListener) {
      this.mClickListener = ClickListener;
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
         dirtyFlags = this.mDirtyFlags;
         // Clearing under the lock means a setter that runs during this pass leaves its bit set
         // for the next pass.
         this.mDirtyFlags = 0L;
      }

      String mTitle = this.mTitle;
      Integer countValue = this.mProgressMax;
      Integer positionValue = this.mProgress;
      String sub = this.mLabel;
      OnClickListener Listener = this.mClickListener;
      int mProgressMax = 0;
      // 34 is mProgressMax (2) plus full invalidate (32). Likewise 36 covers mProgress, 40 mLabel, 33
      // mTitle and 48 listener.
      if((34L & dirtyFlags) != 0L) {
         mProgressMax = safeUnbox(countValue);
      }

      int pos = 0;
      if((36L & dirtyFlags) != 0L) {
         pos = safeUnbox(positionValue);
      }

      ListenerWrapper listener = null;
      // When the listener is null, this stays null and the root's click handler is removed further
      // down.
      if((48L & dirtyFlags) != 0L && Listener != null) {
         listener = this.listenerWrapper;
         if(this.listenerWrapper == null) {
            listener = new ListenerWrapper();
            this.listenerWrapper = listener;
         }

         // Since Listener is non-null here, wrapListener returns the wrapper itself.
         listener = listener.wrapListener(Listener);
      }

      if((40L & dirtyFlags) != 0L) {
         // The label string is the image source. The placeholder drawable is resolved from the
         // icon's context each time bit 8 or bit 32 is set.
         ImageBindingAdapter.loadImage(this.rightIcon, sub, null, AppCompatResources.getDrawable(this.rightIcon.getContext(), com.norvitix.android.R.drawable.sr_1_placeholder_doorphoto), 0.0F, 0.0F, true, null, 0, 0, null, null);
      }

      if((33L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.labelView, mTitle);
      }

      if((48L & dirtyFlags) != 0L) {
         this.rootLayout.setOnClickListener(listener);
      }

      if((34L & dirtyFlags) != 0L) {
         this.footerView.setText(mProgressMax);
      }

      // The one-argument setTextAppearance exists only from API 23. On older builds this step is
      // skipped and the progress value is not applied.
      if((36L & dirtyFlags) != 0L && getBuildSdkInt() >= 23) {
         this.footerView.setTextAppearance(pos);
      }

   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // There are no observed fields, so this always returns false.
      return false;
   }

   /**
    * Holds the current listener so that the root view keeps a single OnClickListener instance
    * across listener changes.
    */
   public static class ListenerWrapper implements OnClickListener {
      private OnClickListener listener;

      public LayoutOrderProgressBarItemBindingImpl.ListenerWrapper wrapListener(OnClickListener listener) {
         this.listener = listener;
         // Returning null for a null listener lets the caller clear the click handler instead of
         // installing a wrapper that has nothing to call.
         return listener == null?null:this;
      }

      @Override
      public void onClick(View arg0) {
         // The wrapper is only installed after a non-null listener has been stored, so this call
         // always has a target.
         this.listener.onClick(arg0);
      }
   }

   @Override
   public void setIconUrl(@Nullable Object iconUrl) {
       this.mIconUrl = iconUrl;
       notifyPropertyChanged(com.norvitix.android.BR.iconUrl);
   }

   @Override
   public void setPoiName(@Nullable Object poiName) {
       this.mPoiName = poiName;
       notifyPropertyChanged(com.norvitix.android.BR.poiName);
   }

   @Override
   public void setStatusStyle(@Nullable Object statusStyle) {
       this.mStatusStyle = statusStyle;
   }

   @Override
   public void setStatusText(@Nullable Object statusText) {
       this.mStatusText = statusText;
       notifyPropertyChanged(com.norvitix.android.BR.statusText);
   }
}
