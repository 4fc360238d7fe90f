package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;

public class VoteItemBinding extends VoteItemBindingBase implements OnClickCallback.Listener   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 are found by view id. Slots 0 to 6 are found through layout tags.
        sViewsWithIds.put(R.id.separate_line, 7);
        sViewsWithIds.put(R.id.bookmarked_list_separate_line, 8);
        sViewsWithIds.put(R.id.vote_button, 9);
    }

    
    private long dirtyFlags = -1L;
    @Nullable
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener2;

    public VoteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VoteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (View) bindings[8]
                , (View) bindings[7]
                , (FrameLayout) bindings[9]
                , (AppCompatTextView) bindings[6]
                , (ImageView) bindings[5]
                , (ShadowLayout) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                );
        // The root layout is slot 0. It is kept here rather than passed to the base class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.voteArrow.setTag(null);
        this.voteBar.setTag(null);
        this.voteCount.setTag(null);
        this.voteImage.setTag(null);
        this.voteImageProgress.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new OnClickCallback(this, 1);
        clickListener3 = new OnClickCallback(this, 3);
        clickListener2 = new OnClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 is the full-refresh bit, and every mask in executeBindings includes it. Bits:
            // 0x1 title, 0x2 selected, 0x4 progress, 0x8 checked, 0x20 secondary listener, 0x40
            // expanded, 0x80 subtitle, 0x100 richText, 0x200 alpha, 0x400 primary listener.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for its id throws ClassCastException. An unknown id returns
        // false.
        if (365 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (68 == variableId) {
            setProgress((java.lang.Float) variable);
        }
        else if (304 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (87 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (362 == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (367 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (368 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (363 == variableId) {
            setRichText((android.text.SpannableStringBuilder) variable);
        }
        else if (67 == variableId) {
            setAlpha((java.lang.Float) variable);
        }
        else if (356 == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable Float Progress) {
        this.progress = Progress;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
    }
    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener) {
        // No block in executeBindings tests 0x20 or 0x400. Both listeners are read when a click
        // happens, so a new one takes effect on the next click even before a rebind.
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(368);
        super.requestRebind();
    }
    @Override
    public void setRichText(@Nullable SpannableStringBuilder RichText) {
        this.richText = RichText;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }
    @Override
    public void setAlpha(@Nullable Float Alpha) {
        this.alpha = Alpha;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so setters that run while views
            // update mark the binding dirty again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        Boolean selected = this.selected;
        Float progress = this.progress;
        Boolean checked = this.checked;
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        Boolean expanded = this.expanded;
        String subtitle = this.subtitle;
        android.text.SpannableStringBuilder richText = this.richText;
        Float alpha = this.alpha;
        android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
        Drawable voteArrowDrawable = null;
        float voteCountMargin = 0;
        int voteBarVisibility = 0;
        int voteImageVisibility = 0;
        int voteImageProgressVisibility = 0;

        if ((dirtyFlags & 0x802L) != 0) {
            // safeUnbox turns null into false, so a null selected shows the down arrow.
            boolean unboxSelected = ViewDataBinding.safeUnbox(selected);
            if(unboxSelected) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            Context context = this.voteArrow.getContext();
            voteArrowDrawable = AppCompatResources.getDrawable(context,
                    unboxSelected ? R.drawable.common_common_arrow_up : R.drawable.common_common_arrow_down);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // A null checked counts as false: 6dp margin on voteCount and voteBar GONE. True gives
            // 0dp and VISIBLE.
            boolean unboxChecked = ViewDataBinding.safeUnbox(checked);
            if(unboxChecked) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
            }
            voteCountMargin = this.voteCount.getResources().getDimension(unboxChecked ? R.dimen.dp0 : R.dimen.dp6);
            voteBarVisibility = unboxChecked ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x840L) != 0) {
            boolean unboxExpanded = ViewDataBinding.safeUnbox(expanded);
            if(unboxExpanded) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
            }
            // When collapsed, voteImage is INVISIBLE rather than GONE, so it keeps its layout
            // space while voteImageProgress shows.
            voteImageVisibility = unboxExpanded ? View.VISIBLE : View.INVISIBLE;
            voteImageProgressVisibility = unboxExpanded ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x900L) != 0) {
            TextViewBindingAdapter.setText(this.textView, richText);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Alpha goes in as the last margin argument of textView. Progress, below, goes in as
            // the first padding argument.
            SpacingBindingAdapters.setMargins(this.textView, null, null, null, alpha);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            SpacingBindingAdapters.setPadding(this.textView, progress, null, null, null);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.voteArrow, voteArrowDrawable);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The click listeners never change, so they are attached only on a full refresh.
            this.voteBar.setOnClickListener(clickListener3);
            this.voteImage.setOnClickListener(clickListener1);
            this.voteImageProgress.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.voteBar.setVisibility(voteBarVisibility);
            SpacingBindingAdapters.setMargins(this.voteCount, null, voteCountMargin, null, null);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.voteImage.setVisibility(voteImageVisibility);
            this.voteImageProgress.setVisibility(voteImageProgressVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // Subtitle is the image source for voteImage.
            ImageBindingAdapters.loadImage(this.voteImage, subtitle, null, null, 0.0F, 0.0F, false, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // Title is the remote GIF source for voteImageProgress.
            ImageBindingAdapters.setGifRemoteUrl(this.voteImageProgress, title, -1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;

        // voteImage and voteImageProgress both go to the secondary listener, and voteBar goes to
        // the primary one. A null listener means the click is ignored.
        switch(sourceId) {
            // voteImageProgress click
            case 2:
            {
                if(secondaryClickListener != null) {
                    secondaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // voteImage click
            case 1:
            {
                if(secondaryClickListener != null) {
                    secondaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // voteBar click
            case 3:
            {
                if(primaryClickListener != null) {
                    primaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
