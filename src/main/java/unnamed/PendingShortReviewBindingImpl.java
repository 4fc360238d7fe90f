/*
 * Binds one pending short review row: a title, subtitle, content text, icon and thumbnail URL go
 * into their views, and a text view is hidden when its value is empty. Each setter stores its
 * value, ORs its own dirty bit and asks for a rebind. executeBindings then takes and clears the
 * bits and writes only the views whose mask matches them. Taps on the shadow layout go through
 * clickCallback to onItemClick, which hands the current model and index to the item listener.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PendingShortReviewListModel.PendingShortReviewModel;
import com.norvitix.android.network.models.PendingShortReviewListModel;

public class PendingShortReviewBindingImpl extends PendingShortReviewBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * These four views have no field in the base binding and are kept only to receive values:
     * mboundView3 gets the subtitle, mboundView4 the content visibility, mboundView5 the icon
     * background and mboundView6 the content text.
     */
    private final TextView mboundView3;
    private final LinearLayout mboundView4;
    private final ImageView mboundView5;
    private final TextView mboundView6;

    /**
     * Built once in the constructor with this object as its listener, and installed on
     * shadowLayout only by a full rebind.
     */
    private final View.OnClickListener clickCallback;
    // one bit per bound variable that changed since the last binding; 512 forces a full rebind
    private long dirtyFlags;

    static {
        // There are no included layouts, and only the POI layout and the separator get slots by id
        // (7 and 8); mapBindings finds the other slots through their layout tags.
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        sparseintarray.put(R.id.poi_layout, 7);
        sparseintarray.put(R.id.service_separate, 8);
        includes = includedLayouts;
        viewIds = sparseintarray;
    }

    public PendingShortReviewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree and fills a 9-slot array in the order the private
        // constructor indexes it.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, includes, viewIds));
    }

    private PendingShortReviewBindingImpl(DataBindingComponent databindingcomponent, View view, Object aobj[]) {
        // Slots 0, 7, 2, 1 and 8 become the base class's shadowLayout, POI layout, title text,
        // thumbnail image and separator. The 0 means no observable fields are tracked.
        super(databindingcomponent, view, 0, (ShadowLayout) aobj[0], (ConstraintLayout) aobj[7], (TextView) aobj[2], (ImageView) aobj[1], (View) aobj[8]);
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with the
        // full-rebind bit.
        dirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings used to locate each view.
        shadowLayout.setTag(null);
        mboundView3 = (TextView) aobj[3];
        mboundView3.setTag(null);
        mboundView4 = (LinearLayout) aobj[4];
        mboundView4.setTag(null);
        mboundView5 = (ImageView) aobj[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) aobj[6];
        mboundView6.setTag(null);
        textView.setTag(null);
        imageView.setTag(null);
        // Lets data binding find this binding again from the root view.
        setRootTag(view);
        clickCallback = new ClickCallback(this, 1);
        // Schedules the first executeBindings, so every view is filled even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the bits instead of ORing them. The 512 bit alone passes every mask in
            // executeBindings (513, 520, 528, 576, 768), so all views are rewritten.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Each known variable id goes to its setter, which casts the value. A value of the wrong
        // type throws ClassCastException, and an unknown id returns false.
        if (257 == i) {
            setTitle((String) obj);
        } else if (198 == i) {
            setListener((PhotoClickListener<PendingShortReviewListModel.PendingShortReviewModel>) obj);
        } else if (229 == i) {
            setModel((PendingShortReviewListModel.PendingShortReviewModel) obj);
        } else if (208 == i) {
            setContent((SpannableStringBuilder) obj);
        } else if (209 == i) {
            setIcon((Drawable) obj);
        } else if (228 == i) {
            setClickListener((View.OnClickListener) obj);
        } else if (258 == i) {
            setUrl((String) obj);
        } else if (144 == i) {
            setIndex((Integer) obj);
        } else if (206 == i) {
            setSubtitle((String) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(String s) {
        // Every setter follows the same order: store the value, OR its bit under the lock, notify
        // the bindable property under the id that setVariable uses, then request a rebind. The
        // bits are title 1, listener 2, model 4, content 8, icon 16, url 64, index 128 and
        // subtitle 256.
        mTitle = s;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    public void setListener(PhotoClickListener<PendingShortReviewListModel.PendingShortReviewModel> itemListener) {
        // Listener, model and index set bits 2, 4 and 128, which no mask in executeBindings tests.
        // These values are read only when onItemClick runs, so a new one takes effect at the next
        // tap.
        mListener = itemListener;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setModel(PendingShortReviewListModel.PendingShortReviewModel pendingshortreviewmodel) {
        mModel = pendingshortreviewmodel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 4L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    public void setContent(SpannableStringBuilder spannablestringbuilder) {
        content = spannablestringbuilder;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 8L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable drawable) {
        icon = drawable;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 16L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener onclicklistener) {
        clickListener = onclicklistener;
    }

    @Override
    public void setUrl(String s) {
        mThumbnailUrl = s;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 64L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    public void setIndex(Integer integer) {
        mIndex = integer;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 128L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String s) {
        mSubtitle = s;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 256L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long l1;
        String s;
        PhotoClickListener<PendingShortReviewListModel.PendingShortReviewModel> itemListener;
        PendingShortReviewListModel.PendingShortReviewModel pendingshortreviewmodel;
        SpannableStringBuilder spannablestringbuilder;
        Drawable drawable;
        String s1;
        Integer integer;
        String s2;
        synchronized (this) {
            // The bits are read and zeroed under the lock, so a setter that runs during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            l1 = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Each field is copied to a local once, so every view in this pass sees the same values.
        s = mTitle;
        itemListener = mListener;
        pendingshortreviewmodel = mModel;
        spannablestringbuilder = content;
        drawable = icon;
        s1 = mThumbnailUrl;
        integer = mIndex;
        s2 = mSubtitle;
        long l2;
        int i;
        boolean flag1;
        long l3;
        int j;
        boolean flag4;
        boolean flag5;
        // 513 is the title bit plus the full-rebind bit. A null or "" title makes
        // TextUtils.isEmpty true and hides textView with GONE, while "Pickup" keeps it VISIBLE.
        l2 = l1 & 513L;
        i = View.VISIBLE;
        if (l2 != 0L) {
            flag1 = TextUtils.isEmpty(s);
            if (l2 != 0L) {
                if (flag1) {
                    l1 |= 1024L;
                } else {
                    l1 |= 2048L;
                }
            }
            if (flag1) {
                i = View.GONE;
            }
        }
        // 520 is content bit 8 plus 512. Null or empty content hides the whole mboundView4
        // container.
        l3 = l1 & 520L;
        j = View.VISIBLE;
        if (l3 != 0L) {
            flag4 = TextUtils.isEmpty(spannablestringbuilder);
            if (l3 != 0L) {
                if (flag4) {
                    l1 |= 4096L;
                } else {
                    l1 |= 8192L;
                }
            }
            if (flag4) {
                j = View.GONE;
            }
        }
        // 768 is subtitle bit 256 plus 512. flag5 records that the subtitle text and visibility
        // must be written below.
        long l4 = l1 & 768L;
        int i1 = View.VISIBLE;
        flag5 = false;
        if (l4 != 0L) {
            boolean flag2 = TextUtils.isEmpty(s2);
            if (l4 != 0L) {
                if (flag2) {
                    l1 |= 16384L;
                } else {
                    l1 |= 32768L;
                }
            }
            if (flag2)
                i1 = View.GONE;
            else
                i1 = View.VISIBLE;
            flag5 = true;
        }
        // Only a full rebind installs the click callback, so it is set after construction or after
        // invalidateAll.
        if ((l1 & 512L) != 0L) {
            shadowLayout.setOnClickListener(clickCallback);
        }
        if (flag5) {
            TextViewBindingAdapter.setText(mboundView3, s2);
            mboundView3.setVisibility(i1);
        }
        if ((l1 & 520L) != 0L) {
            mboundView4.setVisibility(j);
            TextViewBindingAdapter.setText(mboundView6, spannablestringbuilder);
        }
        // Example: after only setIcon the snapshot is 16. Since 16 & 528 is nonzero, the
        // background is replaced. 16 & 513, 16 & 520 and 16 & 576 are zero, so those views keep
        // their state.
        if ((l1 & 528L) != 0L) {
            ViewBindingAdapter.setBackground(mboundView5, drawable);
        }
        if ((l1 & 513L) != 0L) {
            TextViewBindingAdapter.setText(textView, s);
            textView.setVisibility(i);
        }
        // 576 is url bit 64 plus 512, so the thumbnail is loaded again each time setUrl or
        // setThumbnailUrl runs, even with the same string.
        if ((l1 & 576L) != 0L) {
            ImageBindingAdapter.loadImage(imageView, s1, null, null, 0F, 0F, true, null, 0, 0, null, null);
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Model, index and listener are read at tap time, so the latest values set are passed,
        // including null if never set. With no listener the tap is dropped.
        PendingShortReviewListModel.PendingShortReviewModel pendingshortreviewmodel = mModel;
        Integer integer = mIndex;
        PhotoClickListener<PendingShortReviewListModel.PendingShortReviewModel> itemListener = mListener;
        if (itemListener != null) {
            itemListener.onItemClicked(pendingshortreviewmodel, integer, view);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j) {
        // The base class was given no observable fields, so every field change report is declined.
        return false;
    }

    @Override
    public void setUserList(Object userList) {
        this.userList = userList;
    }

    @Override
    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
    }

    @Override
    public void setReviewModel(PendingShortReviewModel reviewModel) {
        this.reviewModel = reviewModel;
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    @Override
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    @Override
    public void setThumbnailUrl(@Nullable String thumbnailUrl) {
        // Delegates to setUrl, so it marks bit 64 and triggers a thumbnail load.
        setUrl(thumbnailUrl);
    }
}
