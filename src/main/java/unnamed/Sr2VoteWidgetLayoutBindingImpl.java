/*
 * Binds the vote widget's views to thirteen bindable properties using bit flags in mDirtyFlags.
 * Each setter stores its value, sets its own bit and requests a rebind. executeBindings then takes
 * and clears the flags and updates only the views whose bits are set. Bit 0x2000 stands for
 * "everything" and is part of every test. The three click sources go through ClickCallback into
 * onItemClick, which forwards each tap to the confirm or cancel listener held at that moment.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;

public class Sr2VoteWidgetLayoutBindingImpl extends Sr2VoteWidgetLayoutBinding implements ClickCallback.Listener {

    /**
     * This layout includes no other layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These two views are found by resource id rather than by binding tag, and they fill slots
        // 8 and 9 of the ten-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.vote_widget_bg, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.right_bg_layout, 9);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * These two views have no public field and are reached only through setShape in
     * executeBindings.
     */
    private final View vote_widget_bg;
    private final View vote_widget_rv;
    // OnClickListener
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2000 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public Sr2VoteWidgetLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 10 is the length of the bindings array that mapBindings fills, one slot per mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private Sr2VoteWidgetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The public fields come from fixed slots: slot 9 (right_bg_layout) becomes rootLayout and
        // slot 8 (vote_widget_bg) becomes firstIcon. The 0 passed on means no observable local
        // fields are tracked.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[9]
                , (AppCompatTextView) bindings[7]
                , (ImageView) bindings[6]
                , (ShadowLayout) bindings[5]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
        );
        // Clearing each mapped view's binding tag here, after mapBindings has used it, leaves the
        // tags free; firstIcon comes from an id-only slot and is not cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vote_widget_bg = (View) bindings[1];
        this.vote_widget_bg.setTag(null);
        this.vote_widget_rv = (View) bindings[2];
        this.vote_widget_rv.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.shadowLayout.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        // Stores this binding on the root view, which lets ViewDataBinding.bind find it again for
        // the same view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        // Source ids 1 and 2 are set on secondIcon and thirdIcon and both route to the confirm
        // listener; id 3 is set on shadowLayout and routes to cancel (see onItemClick).
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000, the all-dirty bit. Every mask in executeBindings includes it, so the
            // next pass refreshes every view.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set, including one a setter raised after the last pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id is paired with one setter; an id not listed returns false so the caller knows
        // this binding has no such variable. A value of the wrong type fails on the cast.
        if (365 == variableId) {
            setSubtitle((String) variable);
        } else if (10 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else if (295 == variableId) {
            setIndex((Integer) variable);
        } else if (68 == variableId) {
            setAlpha((Float) variable);
        } else if (304 == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else if (87 == variableId) {
            setCount((Integer) variable);
        } else if (362 == variableId) {
            setConfirmClickListener((View.OnClickListener) variable);
        } else if (367 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (368 == variableId) {
            setTitle((String) variable);
        } else if (363 == variableId) {
            setDuration((SpannableStringBuilder) variable);
        } else if (296 == variableId) {
            setScale((Float) variable);
        } else if (67 == variableId) {
            setRotation((Float) variable);
        } else if (356 == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(String GifUrl) {
        // The bit is raised under the lock so it cannot race with executeBindings taking and
        // clearing mDirtyFlags. The rebind request then schedules that pass.
        this.subtitle = GifUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }

    @Override
    public void setExpanded(java.lang.Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setIndex(Integer index) {
        this.index = index;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    public void setAlpha(Float PaddingTop) {
        this.alpha = PaddingTop;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLoading(java.lang.Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        // Only the field is stored; no bit is raised and no rebind is requested, and
        // executeBindings reads no count.
        this.count = count;
    }

    @Override
    public void setConfirmClickListener(View.OnClickListener countListener) {
        this.confirmClickListener = countListener;
        synchronized (this) {
            // executeBindings tests neither 0x40 nor 0x1000 (cancel). Listeners are read when a
            // click arrives, so a new one takes effect without a view update.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }

    @Override
    public void setSelected(java.lang.Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(368);
        super.requestRebind();
    }

    @Override
    public void setDuration(SpannableStringBuilder duration) {
        this.duration = duration;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }

    @Override
    public void setScale(Float scale) {
        this.scale = scale;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(296);
        super.requestRebind();
    }

    @Override
    public void setRotation(Float rotation) {
        this.rotation = rotation;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter running during this pass
        // raises its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All fields are read into locals once so each view update in this pass uses the same
        // values.
        String subtitle = this.subtitle;
        java.lang.Boolean expanded = this.expanded;
        Integer index = this.index;
        Float alpha = this.alpha;
        java.lang.Boolean loading = this.loading;
        View.OnClickListener confirmClickListener = this.confirmClickListener;
        java.lang.Boolean selected = this.selected;
        java.lang.String ImageUrl = this.title;
        SpannableStringBuilder Duration = this.duration;
        java.lang.Float scale = this.scale;
        java.lang.Float rotation = this.rotation;
        View.OnClickListener cancelClickListener = this.cancelClickListener;

        Drawable expandedDrawable = null;
        int voteTVColor = 0;
        int voteWidgetVRVisibility = 0;
        int rightIconVisibility = 0;
        int leftIconVisibility = 0;

        java.lang.Boolean expanded1 = expanded;
        if ((dirtyFlags & 0x2002L) != 0) {
            // A null expanded unboxes to false. For example, expanded null with 0x2 set gives the
            // arrow-down drawable.
            boolean selected1 = ViewDataBinding.safeUnbox(expanded1);
            if ((dirtyFlags & 0x2002L) != 0) {
                if (selected1) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            expandedDrawable = selected1
                    ? AppCompatResources.getDrawable(imageView.getContext(), com.norvitix.android.R.drawable.common_common_arrow_up)
                    : AppCompatResources.getDrawable(imageView.getContext(), com.norvitix.android.R.drawable.common_common_arrow_down);
        }

        java.lang.Integer colorIndex1 = index;

        if ((dirtyFlags & 0x2004L) != 0) {
            // A null index becomes 0 and is passed on as that value.
            voteTVColor = ViewDataBinding.safeUnbox(colorIndex1);
        }
        if ((dirtyFlags & 0x2010L) != 0) {

            java.lang.Boolean voteViewVisible1 = loading;
            // With loading null or false, shadowLayout becomes GONE; true makes it VISIBLE.
            boolean visible = ViewDataBinding.safeUnbox(voteViewVisible1);
            if ((dirtyFlags & 0x2010L) != 0) {
                if (visible) {
                    dirtyFlags |= (1L << 21);
                } else {
                    dirtyFlags |= (1L << 20);
                }
            }
            voteWidgetVRVisibility = ((visible) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x2080L) != 0) {

            java.lang.Boolean selected2 = selected;

            // selected true leaves secondIcon VISIBLE and thirdIcon INVISIBLE; null or false swaps
            // them. INVISIBLE still takes layout space, so the row does not shift.
            boolean selected1 = ViewDataBinding.safeUnbox(selected2);
            if ((dirtyFlags & 0x2080L) != 0) {
                if (selected1) {
                    dirtyFlags |= (1L << 15);
                    dirtyFlags |= (1L << 19);
                } else {
                    dirtyFlags |= (1L << 14);
                    dirtyFlags |= (1L << 18);
                }
            }
            // only one of the two icons is shown, depending on the selection
            leftIconVisibility = ((selected1) ? View.VISIBLE : View.INVISIBLE);
            rightIconVisibility = ((selected1) ? View.INVISIBLE : View.VISIBLE);
        }

        java.lang.Float cornerRadius1 = scale;
        // This stays 0 unless scale (0x400) or all-dirty is set, and it is only used under
        // the same test.
        float roundCorner = 0;
        if ((dirtyFlags & 0x2400L) != 0) {
            // read scale
            roundCorner = ViewDataBinding.safeUnbox(cornerRadius1);
        }

        if ((dirtyFlags & 0x2004L) != 0) {
            // This shape depends only on voteTVColor, so it is redrawn only on a index change
            // or a full rebind.
            BindingAdapters.setShape(this.vote_widget_bg, 0, 0.0, 0.0, this.vote_widget_bg.getResources().getDimension(com.norvitix.android.R.dimen.dp2d7), 0.0, 0.0, 0.0, this.vote_widget_bg.getResources().getDimension(com.norvitix.android.R.dimen.dp20), 0.0, this.vote_widget_bg.getResources().getDimension(com.norvitix.android.R.dimen.dp20), getColorFromResource(this.vote_widget_bg, com.norvitix.mpsdk.R.color.w), voteTVColor, 0, 0, 0, 0, 0, 0);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // This shape reads no property, so it is drawn only on an all-dirty pass. The click
            // listeners are also attached only here, once per invalidateAll.
            BindingAdapters.setShape(this.vote_widget_rv, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, this.vote_widget_rv.getResources().getDimension(com.norvitix.android.R.dimen.dp20), 0.0d, this.vote_widget_rv.getResources().getDimension(com.norvitix.android.R.dimen.dp20), getColorFromResource(this.vote_widget_rv, com.norvitix.mpsdk.R.color.w), 0, 0, 0, 0, 0, 0, 0);
            this.shadowLayout.setOnClickListener(mCallback3);

            this.secondIcon.setOnClickListener(mCallback1);
            this.thirdIcon.setOnClickListener(mCallback2);
        }

        // The duration text, not title, fills titleView.
        if ((dirtyFlags & 0x2200L) != 0) {
            // read duration
            TextViewBindingAdapter.setText(this.titleView, Duration);
        }
        // 0x2808 is alpha (0x8), rotation (0x800) or all-dirty. Either change reapplies
        // both, and the other two sides are passed as null.
        if ((dirtyFlags & 0x2808L) != 0) {
            BindingAdapters.setPadding(this.titleView, alpha, null, null, rotation);
        }
        if ((dirtyFlags & 0x2002L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageView, expandedDrawable);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            // Only loading decides shadowLayout's visibility.
            this.shadowLayout.setVisibility(voteWidgetVRVisibility);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            this.secondIcon.setVisibility(leftIconVisibility);
            this.thirdIcon.setVisibility(rightIconVisibility);
        }

        if ((dirtyFlags & 0x2400L) != 0) {
            // A null scale unboxes to 0, which both icons receive as their corner value.
            BindingAdapters.setRoundCorner(this.secondIcon, roundCorner);
            BindingAdapters.setRoundCorner(this.thirdIcon, roundCorner);
        }
        // 0x100 is the title bit. The static image goes to the left icon and the GIF below goes
        // to the right one.
        if ((dirtyFlags & 0x2100L) != 0) {
            // The title string is passed as the image source for secondIcon; all other options are
            // left empty or zero.
            ImageBindingAdapter.loadImage(this.secondIcon, ImageUrl, null, null, 0.0F, 0.0F, false, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            // Only a change of subtitle (0x1) or a full pass reloads the GIF.
            ImageBindingAdapter.setGifRemoteUrl(this.thirdIcon, subtitle, -1);
        }
    }

    // dispatches the generated click callbacks to the bound listeners
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // An unknown source id falls through the switch and does nothing.
        switch (sourceId) {
            case 1: {
                android.view.View.OnClickListener confirmClickListener = this.confirmClickListener;
                // A click with no confirm listener set is ignored rather than failing.
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener confirmClickListener = this.confirmClickListener;
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // A click with no cancel listener set is ignored rather than failing.
                android.view.View.OnClickListener cancelClickListener = this.cancelClickListener;
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(callbackArg_0);
                }
                break;

            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }
}
