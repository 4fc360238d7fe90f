/*
 * Binds the vote widget row. Its setters store description, selected, cornerRadius, enabled,
 * visible, label, richText, elevation and two click listeners, and most of them mark their own
 * dirty bit and ask for a rebind. executeBindings then takes and clears those bits and updates
 * only the views that depend on the changed values: the arrow icon, the vote bar and its margin,
 * the two side icons, and titleView's text, margin and padding. Three ClickCallback instances made
 * in the constructor route taps into onItemClick, which forwards each tap to whichever listener is
 * stored at that moment.
 */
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

/**
 * Implements ClickCallback.Listener so that the three click callbacks, told apart by their ids 1
 * to 3, all land in onItemClick.
 */
public class Sr1VoteWidgetLayoutBindingImpl extends Sr1VoteWidgetLayoutBinding implements ClickCallback.Listener   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 are views found by id; mapBindings fills slots 0 to 6 from the layout's
        // binding tags, which is why only those seven views have their tag cleared in the
        // constructor.
        sViewsWithIds.put(R.id.separate_line, 7);
        sViewsWithIds.put(R.id.bookmarked_list_separate_line, 8);
        sViewsWithIds.put(R.id.vote_button, 9);
    }

    
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-refresh bit alone. It is read and written under this instance's lock because setters
     * may run while a bind pass reads it.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener2;

    public Sr1VoteWidgetLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private Sr1VoteWidgetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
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
        // The root is kept only here; the superclass receives the other nine views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.icon.setTag(null);
        this.shadowLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ClickCallback(this, 1);
        // The ids 1, 2 and 3 are the sourceId values that onItemClick switches on. The callbacks
        // are made once and reused on every bind.
        clickListener3 = new ClickCallback(this, 3);
        clickListener2 = new ClickCallback(this, 2);
        // Schedules the first pass, in which every view update runs and the three listeners are
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 is the full-refresh bit, and every mask in executeBindings includes it. Bits:
            // 0x1 description, 0x2 selected, 0x4 cornerRadius, 0x8 enabled, 0x20 secondary listener, 0x40
            // visible, 0x80 label, 0x100 richText, 0x200 elevation, 0x400 primary listener.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a bind pass runs, and again after any setter except
            // setCount, which sets no bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each known variable id to its setter. A value of the wrong type makes the cast
        // throw ClassCastException, and an unknown id returns false with nothing stored.
        if (365 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (68 == variableId) {
            setCornerRadius((java.lang.Float) variable);
        }
        else if (304 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (87 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (362 == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (367 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (368 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (363 == variableId) {
            setRichText((android.text.SpannableStringBuilder) variable);
        }
        else if (67 == variableId) {
            setElevation((java.lang.Float) variable);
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
    public void setDescription(@Nullable String Title) {
        // Each setter here follows the same order: store the value, set its bit under the lock,
        // notify observers using the id that setVariable uses for it, then request a rebind, so
        // the bit is already set when the pass that reads it runs.
        this.description = Title;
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
    public void setCornerRadius(@Nullable Float Progress) {
        this.cornerRadius = Progress;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Checked) {
        this.enabled = Checked;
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
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Expanded) {
        this.visible = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Subtitle) {
        this.label = Subtitle;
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
    public void setElevation(@Nullable Float Alpha) {
        this.elevation = Alpha;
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
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // sets its bit for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a pass may already see a newer value
        // whose bit will be handled again on the next pass.
        String description = this.description;
        Boolean selected = this.selected;
        Float cornerRadius = this.cornerRadius;
        Boolean enabled = this.enabled;
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        Boolean visible = this.visible;
        String label = this.label;
        android.text.SpannableStringBuilder richText = this.richText;
        Float elevation = this.elevation;
        android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
        // These defaults never reach a view: each value is computed and applied under the same
        // mask, so when a block is skipped its view keeps whatever it had.
        Drawable voteArrowDrawable = null;
        float voteCountMargin = 0;
        int voteBarVisibility = 0;
        int voteImageVisibility = 0;
        int voteImageProgressVisibility = 0;

        // Example: after setSelected(true) alone the bits are 0x2. Since 0x2 & 0x802 is non-zero,
        // the up-arrow drawable is picked, while 0x2 & 0x808 and every other mask give zero, so
        // those views are left as they are.
        if ((dirtyFlags & 0x802L) != 0) {
            // safeUnbox turns a null selected into false, which gives the down arrow.
            boolean unboxSelected = ViewDataBinding.safeUnbox(selected);
            if(unboxSelected) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            // The drawable is resolved with icon's own context, so it follows that view's theme.
            Context context = this.icon.getContext();
            voteArrowDrawable = AppCompatResources.getDrawable(context,
                    unboxSelected ? R.drawable.common_common_arrow_up : R.drawable.common_common_arrow_down);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // A null enabled counts as false: 6dp margin on contentLayout and shadowLayout GONE. True gives
            // 0dp and VISIBLE.
            boolean unboxChecked = ViewDataBinding.safeUnbox(enabled);
            if(unboxChecked) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
            }
            voteCountMargin = this.contentLayout.getResources().getDimension(unboxChecked ? R.dimen.dp0 : R.dimen.dp6);
            voteBarVisibility = unboxChecked ? View.VISIBLE : View.GONE;
        }
        // The two icon visibilities are always opposite, so exactly one of leftIcon and rightIcon
        // is shown. A null visible is treated as false, which shows rightIcon.
        if ((dirtyFlags & 0x840L) != 0) {
            boolean unboxExpanded = ViewDataBinding.safeUnbox(visible);
            if(unboxExpanded) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
            }
            // When collapsed, leftIcon is INVISIBLE rather than GONE, so it keeps its layout
            // space while rightIcon shows.
            voteImageVisibility = unboxExpanded ? View.VISIBLE : View.INVISIBLE;
            voteImageProgressVisibility = unboxExpanded ? View.GONE : View.VISIBLE;
        }
        // richText, not description or label, is what titleView displays.
        if ((dirtyFlags & 0x900L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, richText);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Alpha goes in as the last margin argument of titleView. Progress, below, goes in as
            // the first padding argument.
            BindingAdapters.setMargins(this.titleView, null, null, null, elevation);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            BindingAdapters.setPadding(this.titleView, cornerRadius, null, null, null);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, voteArrowDrawable);
        }
        // Listeners are attached only on a full refresh. The listener setters set bits that no
        // mask here tests, and they need none, because onItemClick reads the current listener
        // field at tap time.
        if ((dirtyFlags & 0x800L) != 0) {
            this.shadowLayout.setOnClickListener(clickListener3);
            this.leftIcon.setOnClickListener(clickListener1);
            this.rightIcon.setOnClickListener(clickListener2);
        }
        // Applies the visibility and margin computed from enabled in the same block, so
        // shadowLayout and contentLayout always reflect the same enabled value.
        if ((dirtyFlags & 0x808L) != 0) {
            this.shadowLayout.setVisibility(voteBarVisibility);
            BindingAdapters.setMargins(this.contentLayout, null, voteCountMargin, null, null);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.leftIcon.setVisibility(voteImageVisibility);
            this.rightIcon.setVisibility(voteImageProgressVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // Subtitle is the image source for leftIcon.
            ImageBindingAdapter.loadImage(this.leftIcon, label, null, null, 0.0F, 0.0F, false, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // Title is the remote GIF source for rightIcon.
            ImageBindingAdapter.setGifRemoteUrl(this.rightIcon, description, -1);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each listener is read into a local once per tap, so swapping a listener during the call
        // does not change which one runs.
        android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;

        // leftIcon and rightIcon both go to the secondary listener, and shadowLayout goes to
        // the primary one. A null listener means the click is ignored.
        switch(sourceId) {
            // rightIcon click
            case 2:
            {
                if(secondaryClickListener != null) {
                    secondaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // leftIcon click
            case 1:
            {
                if(secondaryClickListener != null) {
                    secondaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // shadowLayout click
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
