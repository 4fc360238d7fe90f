/*
 * Binds one filter-bar entry (a container holding a title label, a subtitle and a triangle) to
 * eleven bound values plus an option model. Each setter stores its value, sets one dirty bit and
 * asks for a rebind. executeBindings later takes and clears all bits under the lock, and redraws
 * only the views whose masks overlap them. Colours come from the Integer values and are picked by
 * whether the option is selected. The option's expanded, clickable, sub-option and search-key
 * state drive the triangle and the enabled state, and a click on the container passes the current
 * option and offset to the click listener.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.network.models.FilterBarOptionModel;
import com.norvitix.android.ui.activity.widget.TriangleView;
import com.norvitix.android.ui.enums.EnumTriangleDirection;

import java.util.List;

/**
 * Implements ClickCallback.Listener so that the single click listener built in the constructor
 * routes back into onItemClick.
 */
public class ItemPremiumSr1FilterBarBindingImpl
        extends ItemPremiumSr1FilterBarBinding
        implements ClickCallback.Listener {

    /**
     * No included layouts and no id-only views are mapped, so both values go to mapBindings as
     * null.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x800, the
     * full-rebind bit, which every view mask in executeBindings contains.
     */
    private long dirtyFlags = -1L;
    // views
    private final TextView subtitleView;
    // OnClickListener
    private final View.OnClickListener clickListener;

    /**
     * The 4 is the number of tagged views mapBindings collects from the root before the private
     * constructor casts them.
     */
    public ItemPremiumSr1FilterBarBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        4,
                        INCLUDES,
                        VIEWS_WITH_IDS
                )
        );
    }

    private ItemPremiumSr1FilterBarBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings
    ) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange returns false. bindings[0] is the container, [1] the label and [3] the
        // triangle; [2] is the subtitle kept in this class.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TriangleView) bindings[3]
        );
        // Clears the tags that mapBindings read to find these views.
        this.container.setTag(null);
        subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.label.setTag(null);
        this.triangle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        // Forces the first executeBindings to apply every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x800 alone is enough: every mask tested in
            // executeBindings contains it.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // A value of the wrong type makes its cast throw ClassCastException.
        boolean variableSet = true;
        if (299 == variableId) {
            setDuration((Integer) variable);
        } else if (93 == variableId) {
            setOption((FilterGroupItems.FilterGroupModel) variable);
        } else if (183 == variableId) {
            setLimit((Integer) variable);
        } else if (147 == variableId) {
            setTotal((Integer) variable);
        } else if (95 == variableId) {
            setTitle((String) variable);
        } else if (198 == variableId) {
            setOnOptionClickListener((OnItemClickListener<FilterGroupItems.FilterGroupModel>) variable);
        } else if (148 == variableId) {
            setPadding((Integer) variable);
        } else if (149 == variableId) {
            setMinCount((Integer) variable);
        } else if (205 == variableId) {
            setSubtitle((String) variable);
        } else if (144 == variableId) {
            setOffset((Integer) variable);
        } else if (146 == variableId) {
            setMaxCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Dirty bits per setter: 0x1 duration, 0x2 option, 0x4 limit, 0x8
     * total, 0x10 title, 0x20 listener, 0x40 padding, 0x80 minCount,
     * 0x100 subtitle, 0x200 offset, 0x400 maxCount. The value is stored before
     * its bit is set.
     */
    @Override
    public void setDuration(final Integer duration) {
        this.duration = duration;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }

    @Override
    public void setOption(final FilterGroupItems.FilterGroupModel option) {
        this.option = option;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setLimit(final Integer limit) {
        this.limit = limit;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setTotal(final Integer total) {
        this.total = total;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setOnOptionClickListener(final OnItemClickListener<FilterGroupItems.FilterGroupModel> onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setPadding(final Integer padding) {
        this.padding = padding;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public void setMinCount(final Integer minCount) {
        this.minCount = minCount;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setOffset(final Integer offset) {
        this.offset = offset;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setMaxCount(final Integer maxCount) {
        this.maxCount = maxCount;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next rebind and is not lost. The fields are then read without
            // the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer duration = this.duration;
        FilterGroupItems.FilterGroupModel option = this.option;
        Integer limit = this.limit;
        Integer total = this.total;
        String title = this.title;
        OnItemClickListener<FilterGroupItems.FilterGroupModel> onOptionClickListener = this.onOptionClickListener;
        Integer padding = this.padding;
        Integer minCount = this.minCount;
        String subtitle = this.subtitle;
        Integer offset = this.offset;
        Integer maxCount = this.maxCount;
        int visible = 0;
        boolean selected;
        int hasSubOptions;
        boolean expanded;
        boolean enabled;
        // Masks group inputs by view: 0x807 title colour, 0xcca container background, 0xc42
        // triangle colour and direction, 0x802 enabled state and triangle visibility. The listener
        // and offset bits are in none of them, so changing those redraws nothing.
        if ((0xccfL & dirtyFlags) != 0L) {
            // A null option counts as unselected, not expanded, not clickable and without
            // sub-options.
            if (option != null) {
                selected = option.isSelected();
            } else {
                selected = false;
            }
            if ((dirtyFlags & 0x807L) != 0L) {
                // Bits from 0x1000 upward record which branch a derived value took. 0x4000000,
                // 0x2000 and 0x1000 are read again below to choose the search-key check and the
                // triangle direction.
                dirtyFlags |= selected ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0xccaL) != 0L) {
                long flags;
                long extraFlags;
                if (selected) {
                    flags = dirtyFlags | 0x80000L;
                    extraFlags = 8388608L;
                } else {
                    flags = dirtyFlags | 0x40000L;
                    extraFlags = 4194304L;
                }
                dirtyFlags = flags | extraFlags;
            }
            if ((dirtyFlags & 0xc42L) != 0L) {
                dirtyFlags |= selected ? 2097152L : 1048576L;
            }
            long optionFlags = dirtyFlags & 0x802L;
            if (optionFlags != 0L) {
                List<FilterBarOptionModel> subOptions;
                if (option != null) {
                    enabled = option.isClickable();
                    subOptions = option.getOptions();
                } else {
                    enabled = false;
                    subOptions = null;
                }
                // A null list and an empty list both count as having no sub-options. With none,
                // bit 0x4000000 lets the search key decide triangle visibility.
                if (subOptions != null && subOptions.size() > 0) {
                    hasSubOptions = 1;
                } else {
                    hasSubOptions = 0;
                }
                if (optionFlags != 0L) {
                    if (hasSubOptions != 0) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                enabled = false;
                hasSubOptions = 0;
            }
            long directionFlags = dirtyFlags & 0xc42L;
            // The expanded state is read only when the triangle's colour and direction need
            // redrawing.
            if (directionFlags != 0L) {
                if (option != null) {
                    expanded = option.isExpanded();
                } else {
                    expanded = false;
                }
                if (directionFlags != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                expanded = false;
            }
        } else {
            // When no option-related input changed, the locals take defaults; the views that use
            // them are skipped by the same masks below.
            enabled = false;
            selected = false;
            hasSubOptions = 0;
            expanded = false;
        }
        // The subtitle uses limit whether or not the option is selected; a null colour unboxes
        // to 0.
        int textColorValue = (dirtyFlags & 0x804L) != 0L ? ViewDataBinding.safeUnbox(limit) : 0;
        long subtitleFlags = dirtyFlags & 0x900L;
        int subtitleVisibility;
        if (subtitleFlags != 0L) {
            boolean hasSubtitle = !TextUtils.isEmpty(subtitle);
            if (subtitleFlags != 0L) {
                dirtyFlags |= hasSubtitle ? 131072L : 65536L;
            }
            subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
        } else {
            subtitleVisibility = 0;
        }
        // TOP is chosen when the expanded branch bit 0x2000 is set. Otherwise the value is 0, and
        // it is replaced further down by BOTTOM when the option is not expanded.
        int direction = (dirtyFlags & 0x2000L) != 0L ? EnumTriangleDirection.TOP.getValue() : 0;
        // Set to 1 when the triangle is shown: the option has sub-options or no value.
        int showTriangle;
        if ((dirtyFlags & 0x4000000L) != 0L) {
            String value;
            if (option != null) {
                value = option.getSearchKey();
            } else {
                value = null;
            }
            // Example: no sub-options and a search key of length 3 gives 0, so the triangle is
            // hidden; a null or empty key gives 1.
            if (value == null || value.length() == 0) {
                showTriangle = 1;
            } else {
                showTriangle = 0;
            }
        } else {
            showTriangle = 0;
        }
        int bottomDirection = (dirtyFlags & 0x1000L) != 0L ? EnumTriangleDirection.BOTTOM.getValue() : 0;
        Integer triangleColor;
        // If the triangle group is clean, direction and colour fall back to 0 and null. They are
        // not applied, because the same mask guards the adapter call.
        if ((dirtyFlags & 0xc42L) != 0L) {
            if (!expanded) {
                direction = bottomDirection;
            }
            // Swapped against the container: a selected option shows maxCount
            // behind a padding triangle, an unselected one the reverse.
            triangleColor = selected ? padding : maxCount;
        } else {
            direction = 0;
            triangleColor = null;
        }
        // Example: a selected option takes its title colour from duration and an unselected one
        // from limit; a null Integer becomes colour 0.
        int titleTextColor = (dirtyFlags & 0x807L) != 0L
                ? ViewDataBinding.safeUnbox(selected ? duration : limit) : 0;
        Integer currentStrokeColor;
        Integer currentBackgroundColor;
        if ((dirtyFlags & 0xccaL) != 0L) {
            // Unselected gives a padding background with a minCount stroke; selected gives a
            // maxCount background with a total stroke.
            currentStrokeColor = !selected ? minCount : total;
            currentBackgroundColor = !selected ? padding : maxCount;
        } else {
            currentBackgroundColor = null;
            currentStrokeColor = null;
        }
        long triangleFlags = dirtyFlags & 0x802L;
        int triangleVisibility;
        if (triangleFlags != 0L) {
            // Sub-options force the triangle visible whatever the search key holds, so the key
            // check matters only when there are none.
            if (hasSubOptions != 0) {
                showTriangle = 1;
            }
            if (triangleFlags != 0L) {
                dirtyFlags |= showTriangle != 0 ? 33554432L : 16777216L;
            }
            // visible stays 0, which is the value of View.VISIBLE, so a shown triangle is VISIBLE
            // and a hidden one is GONE.
            triangleVisibility = showTriangle == 0 ? View.GONE : visible;
        } else {
            triangleVisibility = 0;
        }
        if ((dirtyFlags & 0x802L) != 0L) {
            // The enabled state follows option.isClickable, so a null option disables the
            // container.
            BindingAdapters.setViewEnabled(this.container, enabled);
            this.triangle.setVisibility(triangleVisibility);
        }
        if ((0x800L & dirtyFlags) != 0L) {
            // Attached only on full invalidation, which normally means once after construction;
            // later setter calls never attach it again.
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xccaL) != 0L) {
            // The background and stroke colours may be null when the matching Integer was never
            // set.
            BindingAdapters.setRippleBackground(this.container, 0, 0, currentBackgroundColor, currentStrokeColor, 1, 30);
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x804L) != 0L) {
            this.subtitleView.setTextColor(textColorValue);
        }
        if ((0x840L & dirtyFlags) != 0L) {
            // The subtitle background follows padding alone, so it redraws only on a padding
            // change or full invalidation.
            BindingAdapters.setRippleBackground(this.subtitleView, 1, 0, padding, null, null, null);
        }
        if ((0x810L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.label, title);
        }
        if ((dirtyFlags & 0x807L) != 0L) {
            this.label.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0xc42L) != 0L) {
            TriangleBindingAdapters.setColorAndDirection(this.triangle, triangleColor, direction);
        }
    }

    /**
     * sourceId is not read; the only callback created uses id 1.
     */
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Reads the latest option and offset even if no rebind has run yet; both may be null.
        // With no listener the click is dropped.
        final Integer offset = this.offset;
        final FilterGroupItems.FilterGroupModel option = this.option;
        final OnItemClickListener<FilterGroupItems.FilterGroupModel> listener = this.onOptionClickListener;
        if (listener != null) {
            listener.onItemClicked(option, offset, view);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }


    /**
     * Stored without a dirty bit or a rebind request, so setting it redraws nothing.
     */
    @Override
    public void setItem(FilterGroupItems.FilterGroupModel parameter) {
        this.item = parameter;
    }

    /**
     * Like setItem, this stores the value without marking anything dirty.
     */
    @Override
    public void setFilter(FilterGroupItems.FilterGroupModel parameter) {
        this.filter = parameter;
    }
}
