/*
 * Binds the offer section of a booking detail screen. Fourteen setters each store a value, mark
 * their own dirty bit and ask for a rebind. executeBindings later reads and clears those bits and
 * pushes only the affected text, visibility, enabled state and adapter onto the views. Four click
 * callbacks are attached to views on a full rebind and route taps through onItemClick to whichever
 * listener field is set at the moment of the tap, so a listener setter needs no view update.
 * dirtyFlags is the state shared between the setters and the binding pass, and every access to it
 * synchronizes on this.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.RuntimeExecutionException;
public class BookingDetailOfferLayoutBindingImpl extends BookingDetailOfferLayoutBinding implements ClickCallback.Listener {

    /**
     * Stays null because this layout pulls in no included layouts for mapBindings to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to binding slots 11 to 14; those views get no bound expression but are
     * still handed to the superclass constructor.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Attached to headerLayout; its id 1 makes onItemClick forward the tap to closeClickListener.
     */
    private final OnClickListener bookNowClickListener;
    /**
     * Attached to errorLayout; its id 3 makes onItemClick forward the tap to retryClickListener.
     */
    private final OnClickListener retryViewClickListener;
    /**
     * Attached to offerIcon; its id 2 makes onItemClick forward the tap to backClickListener.
     */
    private final OnClickListener backViewClickListener;
    /**
     * Attached to contentLayout; its id 4 makes onItemClick forward the tap to
     * refreshClickListener.
     */
    private final OnClickListener pointIconClickListener;
    /**
     * Each setter owns one bit, from 0x1 (descriptionSpan) to 0x2000 (expanded). 0x4000
     * means a full rebind, and every mask in executeBindings includes it, so one full pass
     * refreshes every view. The starting -1 is replaced by invalidateAll() in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray views = new SparseIntArray();
        views.put(com.norvitix.android.R.id.offer_separate, 11);
        views.put(com.norvitix.android.R.id.offer_section_title, 12);
        views.put(com.norvitix.android.R.id.point_icon, 13);
        views.put(com.norvitix.android.R.id.promo_code_next_icon, 14);
        viewsWithIds = views;
    }

    public BookingDetailOfferLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 15 slots from root: slots 0 to 10 hold the bound views,
        // and slots 11 to 14 are filled through viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, viewsWithIds));
    }

    private BookingDetailOfferLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order; a wrong
        // index either fails a cast or binds the wrong view. The 0 tells the superclass there are
        // no observable fields to watch.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[5],
                (TextView) bindings[12],
                (View) bindings[11],
                (TextView) bindings[3],
                (ImageView) bindings[13],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[6],
                (ImageView) bindings[14],
                (LinearLayout) bindings[8]);

        // The tags only let mapBindings find the bound views; clearing them leaves each view's tag
        // free once the mapping is done.
        offerIcon.setTag((Object) null);
        offerTitle.setTag((Object) null);
        offerSubtitle.setTag((Object) null);
        offerDescription.setTag((Object) null);
        offerContainer.setTag((Object) null);
        offerList.setTag((Object) null);
        offerRemark.setTag((Object) null);
        headerLayout.setTag((Object) null);
        retryText.setTag((Object) null);
        errorLayout.setTag((Object) null);
        contentLayout.setTag((Object) null);
        // Links root back to this binding.
        setRootTag(root);

        // The second argument is the id that onItemClick switches on. These listeners must exist
        // before invalidateAll so that the first full pass has something to attach.
        bookNowClickListener = new ClickCallback(this, 1);
        retryViewClickListener = new ClickCallback(this, 3);
        backViewClickListener = new ClickCallback(this, 2);
        pointIconClickListener = new ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4000 alone satisfies every mask tested in
            // executeBindings, so the earlier bits add nothing.
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter call or invalidateAll until the next executeBindings clears the
            // mask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter passes to notifyPropertyChanged. An unknown id
        // stores nothing and returns false, and a value of the wrong type fails at its cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (265 == variableId) {
            setDescriptionSpan((SpannableStringBuilder) variable);
        } else if (273 == variableId) {
            setRetryClickListener((OnClickListener) variable);
        } else if (284 == variableId) {
            setTitle((String) variable);
        } else if (338 == variableId) {
            setCloseClickListener((OnClickListener) variable);
        } else if (4 == variableId) {
            setBackClickListener((OnClickListener) variable);
        } else if (274 == variableId) {
            setSubtitle((String) variable);
        } else if (192 == variableId) {
            setOfferCount((Integer) variable);
        } else if (285 == variableId) {
            setRefreshClickListener((OnClickListener) variable);
        } else if (283 == variableId) {
            setShowOfferList((java.lang.Boolean) variable);
        } else if (127 == variableId) {
            setShowError((java.lang.Boolean) variable);
        } else if (286 == variableId) {
            setRemark((String) variable);
        } else if (184 == variableId) {
            setAdapter((OfferAdapter) variable);
        } else if (122 == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else if (135 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDescriptionSpan(SpannableStringBuilder descriptionSpan) {
        // Every setter follows the same order: store the field, set its bit under the lock,
        // notify, then request a rebind. For example, setTitle("Offers") sets 0x4, and on the next
        // pass only the 0x4004 test succeeds, so only offerTitle's text and visibility change.
        this.descriptionSpan = descriptionSpan;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void setRetryClickListener(OnClickListener retryClickListener) {
        // Listener bits 0x2, 0x8, 0x10 and 0x80 are never tested in executeBindings, because
        // onItemClick reads the listener fields at tap time.
        this.retryClickListener = retryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setCloseClickListener(OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }

    @Override
    public void setOfferCount(Integer offerCount) {
        // A null count is allowed; executeBindings unboxes it to 0, which hides offerList.
        this.offerCount = offerCount;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public void setRefreshClickListener(OnClickListener refreshClickListener) {
        this.refreshClickListener = refreshClickListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public void setShowOfferList(java.lang.Boolean showOfferList) {
        this.showOfferList = showOfferList;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setShowError(java.lang.Boolean showError) {
        this.showError = showError;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(286);
        super.requestRebind();
    }

    @Override
    public void setAdapter(OfferAdapter adapter) {
        // A null adapter is passed through to offerList unchanged on the next pass.
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public void setLoading(java.lang.Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setExpanded(java.lang.Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a setter that runs during this pass sets a
            // fresh bit and triggers another pass, instead of being wiped by a later clear.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        SpannableStringBuilder descriptionSpan = this.descriptionSpan;
        OnClickListener retryClickListener = this.retryClickListener;
        String title = this.title;
        OnClickListener closeClickListener = this.closeClickListener;
        OnClickListener backClickListener = this.backClickListener;
        String subtitle = this.subtitle;
        Integer offerCount = this.offerCount;
        OnClickListener refreshClickListener = this.refreshClickListener;
        java.lang.Boolean showOfferList = this.showOfferList;
        java.lang.Boolean showError = this.showError;
        String remark = this.remark;
        OfferAdapter adapter = this.adapter;
        java.lang.Boolean loading = this.loading;
        java.lang.Boolean expanded = this.expanded;

        String pointMessage;
        int descriptionLayoutVisibility;
        // If setDescriptionSpan was called with null or "", isEmpty is true, so headerLayout
        // becomes GONE and offerDescription gets the no-offer string. With any text, headerLayout
        // is VISIBLE and offerDescription gets the point-only string.
        if ((dirtyFlags & 0x4001L) != 0) {
            boolean descriptionEmpty = TextUtils.isEmpty(descriptionSpan);
            if ((dirtyFlags & 0x4001L) != 0) {
                if (descriptionEmpty) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            descriptionLayoutVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
            // Null counts as empty under TextUtils.isEmpty. An empty description hides
            // headerLayout and shows the no-offer message. Any other description shows the
            // point-only message.
            pointMessage = descriptionEmpty
                    ? offerDescription.getResources().getString(com.daltelor.R.string.book_now_no_offer_message)
                    : offerDescription.getResources().getString(com.daltelor.R.string.book_now_point_only_message);
        } else {
            // These placeholder values never reach a view, because each write below checks the
            // same mask as the branch that would have computed the value.
            pointMessage = null;
            descriptionLayoutVisibility = 0;
        }

        int sectionTitleVisibility;
        // Empty or null title hides offerTitle; any text shows it.
        if ((dirtyFlags & 0x4004L) != 0) {
            boolean sectionTitleEmpty = TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x4004L) != 0) {
                if (sectionTitleEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            sectionTitleVisibility = sectionTitleEmpty ? View.GONE : View.VISIBLE;
        } else {
            sectionTitleVisibility = 0;
        }

        int pointLabelVisibility;
        // The subtitle decides errorLayout's visibility, not the visibility of a subtitle view.
        if ((dirtyFlags & 0x4020L) != 0) {
            boolean pointLabelEmpty = TextUtils.isEmpty(subtitle);
            if ((dirtyFlags & 0x4020L) != 0) {
                if (pointLabelEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            pointLabelVisibility = pointLabelEmpty ? View.GONE : View.VISIBLE;
        } else {
            pointLabelVisibility = 0;
        }

        int offerListVisibility;
        if ((dirtyFlags & 0x4040L) != 0) {
            // safeUnbox turns null into 0, so a count of null, 0 or any negative number hides
            // offerList, while 3 shows it.
            boolean hasPoints = ViewDataBinding.safeUnbox(offerCount) > 0;
            if ((dirtyFlags & 0x4040L) != 0) {
                if (hasPoints) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            offerListVisibility = hasPoints ? View.VISIBLE : View.GONE;
        } else {
            offerListVisibility = 0;
        }

        boolean offersEnabledValue;
        if ((dirtyFlags & 0x4100L) != 0) {
            // showOfferList feeds only the enabled state of two views, not any visibility.
            offersEnabledValue = ViewDataBinding.safeUnbox(showOfferList);
        } else {
            // A null showOfferList unboxes to false, which disables both offerSubtitle and
            // contentLayout.
            offersEnabledValue = false;
        }

        int pointMessageVisibility;
        if ((dirtyFlags & 0x4200L) != 0) {
            // showError controls offerDescription's visibility; null unboxes to false and hides
            // it.
            boolean pointsVisibleValue = ViewDataBinding.safeUnbox(showError);
            if ((dirtyFlags & 0x4200L) != 0) {
                if (pointsVisibleValue) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            pointMessageVisibility = pointsVisibleValue ? View.VISIBLE : View.GONE;
        } else {
            pointMessageVisibility = 0;
        }

        int backImageVisibility;
        if ((dirtyFlags & 0x5000L) != 0) {
            // loading controls offerIcon's visibility; null unboxes to false and hides it.
            boolean backVisibleValue = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x5000L) != 0) {
                if (backVisibleValue) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            backImageVisibility = backVisibleValue ? View.VISIBLE : View.GONE;
        } else {
            backImageVisibility = 0;
        }

        int refreshLayoutVisibility;
        if ((dirtyFlags & 0x6000L) != 0) {
            // The 0x6000 mask pairs the expanded bit 0x2000 with the full-rebind bit.
            boolean pointIconVisibleValue = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x6000L) != 0) {
                if (pointIconVisibleValue) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // contentLayout's visibility follows expanded, and a null value hides it.
            refreshLayoutVisibility = pointIconVisibleValue ? View.VISIBLE : View.GONE;
        } else {
            refreshLayoutVisibility = 0;
        }

        // Listeners are attached only on a full rebind; a partial pass leaves the ones already
        // attached in place.
        if ((dirtyFlags & 0x4000L) != 0) {
            offerIcon.setOnClickListener(backViewClickListener);
            headerLayout.setOnClickListener(bookNowClickListener);
            errorLayout.setOnClickListener(retryViewClickListener);
            contentLayout.setOnClickListener(pointIconClickListener);
        }
        // For example, setLoading(true) sets 0x1000, so 0x5000 matches and offerIcon becomes
        // VISIBLE while every other view is left untouched.
        if ((dirtyFlags & 0x5000L) != 0) {
            offerIcon.setVisibility(backImageVisibility);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            TextViewBindingAdapter.setText(offerTitle, title);
            offerTitle.setVisibility(sectionTitleVisibility);
        }
        // One flag from showOfferList drives both views, so they are always enabled or disabled
        // together.
        if ((dirtyFlags & 0x4100L) != 0) {
            BindingAdapters.setViewEnabled(offerSubtitle, offersEnabledValue);
            BindingAdapters.setViewEnabled(contentLayout, offersEnabledValue);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // offerSubtitle's text comes from remark, not from subtitle.
            TextViewBindingAdapter.setText(offerSubtitle, remark);
        }
        // offerDescription receives the chosen message, while offerRemark shows the raw
        // description, and headerLayout hides when that description is empty.
        if ((dirtyFlags & 0x4001L) != 0) {
            TextViewBindingAdapter.setText(offerDescription, pointMessage);
            TextViewBindingAdapter.setText(offerRemark, descriptionSpan);
            headerLayout.setVisibility(descriptionLayoutVisibility);
        }
        // offerDescription's text and its visibility follow different setters, so each can change
        // without the other.
        if ((dirtyFlags & 0x4200L) != 0) {
            offerDescription.setVisibility(pointMessageVisibility);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            offerList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            offerList.setVisibility(offerListVisibility);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            // retryText's text and errorLayout's visibility both follow subtitle, so an empty
            // subtitle hides the whole errorLayout.
            TextViewBindingAdapter.setText(retryText, subtitle);
            errorLayout.setVisibility(pointLabelVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            contentLayout.setVisibility(refreshLayoutVisibility);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Any index outside 1 to 4, and any listener field that is still null, make the tap do
        // nothing.
        switch (index) {
            case 1: {
                OnClickListener callback = this.closeClickListener;
                if (callback != null) {
                    callback.onClick(view);
                }
                break;
            }
            case 2: {
                OnClickListener callback = this.backClickListener;
                if (callback != null) {
                    callback.onClick(view);
                }
                break;
            }
            case 3: {
                OnClickListener callback = this.retryClickListener;
                if (callback != null) {
                    callback.onClick(view);
                }
                break;
            }
            case 4: {
                OnClickListener callback = this.refreshClickListener;
                if (callback != null) {
                    callback.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are no observable fields, so there is never a field change
        // to react to.
        return false;
    }

    @Override
    public void setModel(RuntimeExecutionException value) {
        // Only stores the value; it sets no dirty bit and requests no rebind, so no view changes
        // because of it.
        this.model = value;
    }
}
