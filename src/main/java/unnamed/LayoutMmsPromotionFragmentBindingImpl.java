/*
 * Binds an MmsPromotionViewModel to a promotion screen with a title, an image, a header message,
 * two lists and their adapters, several price and count texts, a note and a coupon card. Each of
 * the eleven LiveData getters is observed in its own slot, 0 to 10. A change in a slot, a new view
 * model or invalidateAll only ORs a bit into dirtyFlags and requests a rebind. executeBindings
 * takes and clears the flags under the lock, reads each source whose mask hits, re-registers its
 * observer, derives a visibility from whether the value is null or empty, and writes only the
 * views guarded by the same mask. The coupon click listener is not LiveData and is routed through
 * a reusable ListenerWrapper.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.mms.MmsPromotionViewModel;

public class LayoutMmsPromotionFragmentBindingImpl extends LayoutMmsPromotionFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIds;

    static {
        sparseIds = new SparseIntArray();
        // Only the two lists that receive no bound values are mapped by id, to slots 14 and 15 of
        // the 16-entry bindings array.
        sparseIds.put(com.norvitix.android.R.id.mms_promotion_recycler_view, 14);
        sparseIds.put(com.norvitix.android.R.id.recommendation_recycler_view, 15);
    }

    /**
     * Slot 10 is kept as a private field because the superclass constructor takes no parameter for
     * it; it shows the discount price.
     */
    private final TextView percentText;

    /**
     * The wrapper is created on first need and then reused, so later binds swap the delegate
     * inside the same object instead of creating a new listener.
     */
    private LayoutMmsPromotionFragmentBindingImpl.ListenerWrapper listenerWrapper;
    // Bits 0-10 mark changed LiveData fields, bit 11 the view model, bit 12 a full rebind.
    private long dirtyFlags;

    public LayoutMmsPromotionFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 16 slots: 0 to 13 hold the bound views and 14 and 15 hold the id-mapped lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, sparseIds));
    }

    private LayoutMmsPromotionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of LiveData observer slots, matching onFieldChange's cases 0 to 10.
        super(bindingComponent, root, 11, (TextView)bindings[11], (FrameLayout)bindings[0], (ImageView)bindings[4], (ImageView)bindings[5], (TextView)bindings[1], (RecyclerView)bindings[2], (TextView)bindings[9], (TextView)bindings[8], (TextView)bindings[12], (RecyclerView)bindings[13], (ConstraintLayout)bindings[3], (TextView)bindings[7], (TextView)bindings[6], (RecyclerView) bindings[14], (RecyclerView) bindings[15]);
        // Every bit is set until invalidateAll below narrows the value to the full-rebind bit, so
        // hasPendingBindings reports work from the start.
        this.dirtyFlags = -1L;
        // These calls clear the tags that were used to find the views while mapping.
        // constraintLayout's tag is later reused for the coupon.
        this.textView.setTag(null);
        this.frameLayout.setTag(null);
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        this.percentText = (TextView)bindings[10];
        this.percentText.setTag(null);
        this.textView2.setTag(null);
        this.recyclerView.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.recyclerView2.setTag(null);
        this.constraintLayout.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                // 4096 is 0x1000, the full-rebind bit. Every mask tested in executeBindings
                // contains it, so this one assignment forces every view to be rewritten.
                this.dirtyFlags = 4096L;
            }

            this.requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // The flag is read under the lock the writers use, so a bit set by an observer on
                // another thread is seen.
                return this.dirtyFlags != 0L;
            }
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            boolean retBool;
            // 359 is the view model's variable id; any other id is ignored and false is returned.
            if (359 != variableId) {
                retBool = false;
            } else {
                this.setViewModel((MmsPromotionViewModel)variable);
                retBool = true;
            }

            return retBool;
        }

        @Override
        public void setViewModel(MmsPromotionViewModel viewModel) {
            this.viewModel = viewModel;
            synchronized(this) {
                // 2048 is 0x800 and is part of every mask, so the next pass re-reads all eleven
                // LiveData and the click listener and re-registers each observer against the new
                // model.
                this.dirtyFlags |= 2048L;
            }

            this.notifyPropertyChanged(359);
            super.requestRebind();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            boolean result;
            // localFieldId is the slot number given to updateLiveDataRegistration: 0 offer header,
            // 1 campaign list, 2 image URL, 3 bookmark count, 4 button text, 5 offer list, 6
            // title, 7 discount price, 8 discount text, 9 original price and 10 coupon. Unknown
            // slots return false.
            switch(localFieldId) {
                case 0:
                    result = this.onChangeItem0((MutableLiveData)object, fieldId);
                    break;
                case 1:
                    result = this.onChangeItem1((MutableLiveData)object, fieldId);
                    break;
                case 2:
                    result = this.onChangeItem2((LiveData)object, fieldId);
                    break;
                case 3:
                    result = this.onChangeItem3((LiveData)object, fieldId);
                    break;
                case 4:
                    result = this.onChangeItem4((LiveData)object, fieldId);
                    break;
                case 5:
                    result = this.onChangeItem5((MutableLiveData)object, fieldId);
                    break;
                case 6:
                    result = this.onChangeItem6((LiveData)object, fieldId);
                    break;
                case 7:
                    result = this.onChangeItem7((LiveData)object, fieldId);
                    break;
                case 8:
                    result = this.onChangeItem8((LiveData)object, fieldId);
                    break;
                case 9:
                    result = this.onChangeItem9((LiveData)object, fieldId);
                    break;
                case 10:
                    result = this.onChangeItem10((MutableLiveData)object, fieldId);
                    break;
                default:
                    result = false;
            }

            return result;
        }

        private boolean onChangeItem0(MutableLiveData<String> data, int fieldId) {
            // LiveData observers report with field id 0. Returning true tells the base class to
            // schedule a rebind, and any other id changes nothing. Each handler below sets 1
            // shifted left by its slot number; for slot 0 that is 1.
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            } else {
                return false;
            }
        }

        private boolean onChangeItem1(MutableLiveData<RuntimeExecutionException> data, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            } else {
                return false;
            }
        }

        private boolean onChangeItem2(LiveData<String> data, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            } else {
                return false;
            }
        }

        private boolean onChangeItem3(LiveData<String> data, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
            } else {
                return false;
            }
        }

        private boolean onChangeItem4(LiveData<CharSequence> data, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 16L;
                    return true;
                }
            } else {
                return false;
            }
        }

        private boolean onChangeItem5(MutableLiveData<RuntimeExecutionException> data, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 32L;
                    return true;
                }
            } else {
                return false;
            }
        }

        private boolean onChangeItem6(LiveData<String> data, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 64L;
                    return true;
                }
            } else {
                return false;
            }
        }

        private boolean onChangeItem7(LiveData<String> data, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 128L;
                    return true;
                }
            } else {
                return false;
            }
        }

        private boolean onChangeItem8(LiveData<SpannableStringBuilder> data, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    // Slot 8 sets 256, which is 0x100, and is matched by the 0x1900 mask of the
                    // note block.
                    this.dirtyFlags |= 256L;
                    return true;
                }
            } else {
                return false;
            }
        }

        private boolean onChangeItem9(LiveData<String> data, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 512L;
                    return true;
                }
            } else {
                return false;
            }
        }

        private boolean onChangeItem10(MutableLiveData<CouponModel> data, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    // Slot 10 sets 1024, which is 0x400, and is matched by the 0x1c00 coupon mask.
                    this.dirtyFlags |= 1024L;
                    return true;
                }
            } else {
                return false;
            }
        }

        @Override
        public void executeBindings() {
            long dirtyFlags;
            synchronized(this) {
                // The flags are snapshotted and cleared under the lock, so a LiveData change
                // during this pass sets new bits and causes another pass rather than being lost.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }
            MmsPromotionViewModel viewModel = this.viewModel;
            CouponModel coupon;
            String imageUrl;
            ListenerWrapper couponClickListener;
            int firstListVisibility;
            RuntimeExecutionException secondAdapter;
            int couponVisibility;
            SpannableStringBuilder note;
            int messageVisibility;
            RuntimeExecutionException firstAdapter;
            CharSequence title;
            int noteVisibility;
            int percentVisibility;
            int detailVisibility;
            CharSequence description;
            String percent;
            String message;
            String detail;
            int subtitleVisibility;
            String subtitle;
            int secondListVisibility;
            // 0x1fff covers all 13 source bits. With none set, the else branch leaves every value
            // null and every visibility VISIBLE, but those defaults never reach the views, because
            // every write below is guarded by a mask that is then also zero.
            if ((0x1fffL & dirtyFlags) != 0L) {
                // Each mask is the field's own bit plus 0x1800 for the view model and full-rebind
                // bits. For example, a header change sets 0x1, so 0x1 & 0x1801 hits here, while
                // 0x1 & 0x1802 is zero and the campaign-list block falls to its else branch.
                long messageDirty = dirtyFlags & 0x1801L;
                if (messageDirty != 0L) {
                    MutableLiveData<String> data;
                    if (viewModel != null) {
                        data = viewModel.getOfferHeader();
                    } else {
                        data = null;
                    }
                    // Re-registering here moves the slot-0 observer to the current view model's
                    // LiveData; passing null drops the earlier observation.
                    this.updateLiveDataRegistration(0, data);
                    if (data != null) {
                        message = data.getValue();
                    } else {
                        message = null;
                    }
                    boolean hasMessage = message != null;
                    if (messageDirty != 0L) {
                        dirtyFlags |= hasMessage ? 262144L : 131072L;
                    }
                    // Only null hides the header; an empty string keeps textView2 VISIBLE with no
                    // text.
                    if (!hasMessage) {
                        messageVisibility = View.GONE;
                    } else {
                        messageVisibility = View.VISIBLE;
                    }
                } else {
                    message = null;
                    // These are placeholders only: the header write shares mask 0x1801 and is
                    // skipped whenever this branch runs. The same holds for each inner else branch
                    // below.
                    messageVisibility = View.VISIBLE;
                }

                long firstAdapterDirty = dirtyFlags & 0x1802L;
                if (firstAdapterDirty != 0L) {
                    MutableLiveData<RuntimeExecutionException> data;
                    if (viewModel != null) {
                        data = viewModel.getCampaignList();
                    } else {
                        data = null;
                    }
                    // The value serves both for visibility and as the adapter set on recyclerView;
                    // a null value hides the list and clears its adapter.
                    this.updateLiveDataRegistration(1, data);
                    if (data != null) {
                        firstAdapter = data.getValue();
                    } else {
                        firstAdapter = null;
                    }
                    boolean hasFirstAdapter = firstAdapter != null;
                    if (firstAdapterDirty != 0L) {
                        dirtyFlags |= hasFirstAdapter ? 67108864L : 33554432L;
                    }
                    if (!hasFirstAdapter) {
                        firstListVisibility = View.GONE;
                    } else {
                        firstListVisibility = View.VISIBLE;
                    }
                } else {
                    firstAdapter = null;
                    firstListVisibility = View.VISIBLE;
                }

                if ((dirtyFlags & 0x1804L) != 0L) {
                    LiveData<String> data;
                    if (viewModel != null) {
                        data = viewModel.getImageUrl();
                    } else {
                        data = null;
                    }
                    this.updateLiveDataRegistration(2, data);
                    if (data != null) {
                        imageUrl = data.getValue();
                    } else {
                        imageUrl = null;
                    }
                } else {
                    imageUrl = null;
                }

                // The listener comes from a plain getter, so it is re-read only on a view model
                // change or full rebind (mask 0x1800), not when any LiveData fires.
                if ((dirtyFlags & 0x1800L) != 0L) {
                    View.OnClickListener listener;
                    if (viewModel != null) {
                        listener = viewModel.getCouponClickListener();
                    } else {
                        listener = null;
                    }
                    if (listener != null) {
                        ListenerWrapper wrapper = this.listenerWrapper;
                        if (wrapper == null) {
                            wrapper = new ListenerWrapper();
                            this.listenerWrapper = wrapper;
                        }
                        // For a non-null listener setListener returns the wrapper itself, so
                        // couponClickListener is the shared wrapper, now delegating to the latest
                        // listener.
                        couponClickListener = wrapper.setListener(listener);
                    } else {
                        // A null listener leads to constraintLayout's click handler being cleared
                        // below.
                        couponClickListener = null;
                    }
                } else {
                    couponClickListener = null;
                }

                long subtitleDirty = dirtyFlags & 0x1808L;
                if (subtitleDirty != 0L) {
                    LiveData<String> data;
                    if (viewModel != null) {
                        data = viewModel.getBookmarkCount();
                    } else {
                        data = null;
                    }
                    this.updateLiveDataRegistration(3, data);
                    if (data != null) {
                        subtitle = data.getValue();
                    } else {
                        subtitle = null;
                    }
                    // TextUtils.isEmpty treats both null and "" as absent. For example, an empty
                    // count gives INVISIBLE, which keeps textView4's space in the layout, unlike
                    // the GONE used for the other texts.
                    boolean hasSubtitle = !TextUtils.isEmpty(subtitle);
                    if (subtitleDirty != 0L) {
                        dirtyFlags |= hasSubtitle ? 16777216L : 8388608L;
                    }
                    if (!hasSubtitle) {
                        subtitleVisibility = View.INVISIBLE;
                    } else {
                        subtitleVisibility = View.VISIBLE;
                    }
                } else {
                    subtitle = null;
                    subtitleVisibility = View.VISIBLE;
                }

                // The button text has no visibility rule; a null value just clears textView6.
                if ((dirtyFlags & 0x1810L) != 0L) {
                    LiveData<String> data;
                    if (viewModel != null) {
                        data = viewModel.getButtonText();
                    } else {
                        data = null;
                    }
                    this.updateLiveDataRegistration(4, data);
                    if (data != null) {
                        description = data.getValue();
                    } else {
                        description = null;
                    }
                } else {
                    description = null;
                }

                long secondAdapterDirty = dirtyFlags & 0x1820L;
                if (secondAdapterDirty != 0L) {
                    MutableLiveData<RuntimeExecutionException> data;
                    if (viewModel != null) {
                        data = viewModel.getOfferList();
                    } else {
                        data = null;
                    }
                    // This follows the same rule as the first list: the offer list's value becomes
                    // recyclerView2's adapter, and its presence also sets the visibility of
                    // textView5.
                    this.updateLiveDataRegistration(5, data);
                    if (data != null) {
                        secondAdapter = data.getValue();
                    } else {
                        secondAdapter = null;
                    }
                    boolean hasSecondAdapter = secondAdapter != null;
                    if (secondAdapterDirty != 0L) {
                        dirtyFlags |= hasSecondAdapter ? 65536L : 32768L;
                    }
                    if (!hasSecondAdapter) {
                        secondListVisibility = View.GONE;
                    } else {
                        secondListVisibility = View.VISIBLE;
                    }
                } else {
                    secondAdapter = null;
                    secondListVisibility = View.VISIBLE;
                }

                // The title has no visibility rule; a null value just clears textView.
                if ((dirtyFlags & 0x1840L) != 0L) {
                    LiveData<CharSequence> data;
                    if (viewModel != null) {
                        data = viewModel.getTitle();
                    } else {
                        data = null;
                    }
                    this.updateLiveDataRegistration(6, data);
                    if (data != null) {
                        title = data.getValue();
                    } else {
                        title = null;
                    }
                } else {
                    title = null;
                }

                long percentDirty = dirtyFlags & 0x1880L;
                if (percentDirty != 0L) {
                    LiveData<String> data;
                    if (viewModel != null) {
                        data = viewModel.getDiscountPrice();
                    } else {
                        data = null;
                    }
                    this.updateLiveDataRegistration(7, data);
                    if (data != null) {
                        percent = data.getValue();
                    } else {
                        percent = null;
                    }
                    // A null or empty discount price hides percentText (GONE); any non-empty
                    // string makes it VISIBLE.
                    boolean hasPercent = !TextUtils.isEmpty(percent);
                    if (percentDirty != 0L) {
                        dirtyFlags |= hasPercent ? 4194304L : 2097152L;
                    }
                    if (!hasPercent) {
                        percentVisibility = View.GONE;
                    } else {
                        percentVisibility = View.VISIBLE;
                    }
                } else {
                    percent = null;
                    percentVisibility = View.VISIBLE;
                }

                long noteDirty = dirtyFlags & 0x1900L;
                if (noteDirty != 0L) {
                    LiveData<SpannableStringBuilder> data;
                    if (viewModel != null) {
                        data = viewModel.getDiscountText();
                    } else {
                        data = null;
                    }
                    this.updateLiveDataRegistration(8, data);
                    if (data != null) {
                        note = data.getValue();
                    } else {
                        note = null;
                    }
                    // Only null hides the note, and its visibility is applied to both textView7
                    // and imageView2.
                    boolean hasNote = note != null;
                    if (noteDirty != 0L) {
                        dirtyFlags |= hasNote ? 1048576L : 524288L;
                    }
                    if (!hasNote) {
                        noteVisibility = View.GONE;
                    } else {
                        noteVisibility = View.VISIBLE;
                    }
                } else {
                    note = null;
                    noteVisibility = View.VISIBLE;
                }

                long detailDirty = dirtyFlags & 0x1a00L;
                if (detailDirty != 0L) {
                    LiveData<String> data;
                    if (viewModel != null) {
                        data = viewModel.getOriginalPrice();
                    } else {
                        data = null;
                    }
                    this.updateLiveDataRegistration(9, data);
                    if (data != null) {
                        detail = data.getValue();
                    } else {
                        detail = null;
                    }
                    // A null or empty original price hides textView3 (GONE).
                    boolean hasDetail = !TextUtils.isEmpty(detail);
                    if (detailDirty != 0L) {
                        dirtyFlags |= hasDetail ? 268435456L : 134217728L;
                    }
                    if (!hasDetail) {
                        detailVisibility = View.GONE;
                    } else {
                        detailVisibility = View.VISIBLE;
                    }
                } else {
                    detail = null;
                    detailVisibility = View.VISIBLE;
                }

                long couponDirty = dirtyFlags & 0x1c00L;
                if (couponDirty != 0L) {
                    MutableLiveData<CouponModel> data;
                    if (viewModel != null) {
                        data = viewModel.getCoupon();
                    } else {
                        data = null;
                    }
                    this.updateLiveDataRegistration(10, data);
                    if (data != null) {
                        coupon = data.getValue();
                    } else {
                        coupon = null;
                    }
                    // A missing coupon hides the whole coupon card, constraintLayout, and its tag
                    // is set to null below.
                    boolean hasCoupon = coupon != null;
                    if (couponDirty != 0L) {
                        dirtyFlags |= hasCoupon ? 16384L : 8192L;
                    }
                    if (!hasCoupon) {
                        couponVisibility = View.GONE;
                    } else {
                        couponVisibility = View.VISIBLE;
                    }
                } else {
                    coupon = null;
                    couponVisibility = View.VISIBLE;
                }
            } else {
                subtitle = null;
                note = null;
                percent = null;
                detail = null;
                title = null;
                message = null;
                subtitleVisibility = View.VISIBLE;
                noteVisibility = View.VISIBLE;
                percentVisibility = View.VISIBLE;
                messageVisibility = View.VISIBLE;
                firstListVisibility = View.VISIBLE;
                firstAdapter = null;
                detailVisibility = View.VISIBLE;
                description = null;
                coupon = null;
                secondAdapter = null;
                secondListVisibility = View.VISIBLE;
                couponVisibility = View.VISIBLE;
                imageUrl = null;
                couponClickListener = null;
            }

            // The writes follow; each uses exactly the mask of the read that produced its values.
            if ((dirtyFlags & 0x1840L) != 0L) {
                TextViewBindingAdapter.setText(this.textView, title);
            }

            if ((dirtyFlags & 0x1804L) != 0L) {
                // The image is reloaded only when the image URL, view model or full-rebind bit is
                // set. The placeholder drawable and the corner dimension are resolved from
                // imageView's context and resources on each call.
                ImageBindingAdapter.loadImage(this.imageView, imageUrl, null, AppCompatResources.getDrawable(this.imageView.getContext(), com.norvitix.android.R.drawable.placeholder_bg), this.imageView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_4dp), 0.0F, false, ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
            }

            if ((dirtyFlags & 0x1900L) != 0L) {
                // imageView2 shares the note's visibility, so the two appear and disappear
                // together.
                this.imageView2.setVisibility(noteVisibility);
                TextViewBindingAdapter.setText(this.textView7, note);
                this.textView7.setVisibility(noteVisibility);
            }

            if ((dirtyFlags & 0x1880L) != 0L) {
                TextViewBindingAdapter.setText(this.percentText, percent);
                this.percentText.setVisibility(percentVisibility);
            }

            if ((dirtyFlags & 0x1801L) != 0L) {
                TextViewBindingAdapter.setText(this.textView2, message);
                this.textView2.setVisibility(messageVisibility);
            }

            if ((dirtyFlags & 0x1802L) != 0L) {
                this.recyclerView.setVisibility(firstListVisibility);
                // With no campaign list, recyclerView ends up both hidden and without an adapter.
                this.recyclerView.setAdapter(firstAdapter);
            }

            if ((dirtyFlags & 0x1a00L) != 0L) {
                TextViewBindingAdapter.setText(this.textView3, detail);
                this.textView3.setVisibility(detailVisibility);
            }

            if ((dirtyFlags & 0x1808L) != 0L) {
                TextViewBindingAdapter.setText(this.textView4, subtitle);
                this.textView4.setVisibility(subtitleVisibility);
            }

            if ((0x1820L & dirtyFlags) != 0L) {
                // textView5 takes the offer list's visibility, so it hides along with
                // recyclerView2.
                this.textView5.setVisibility(secondListVisibility);
                this.recyclerView2.setVisibility(secondListVisibility);
                this.recyclerView2.setAdapter(secondAdapter);
            }

            if ((0x1800L & dirtyFlags) != 0L) {
                // This is updated only under mask 0x1800, so it changes exactly when the wrapper
                // is read above.
                this.constraintLayout.setOnClickListener(couponClickListener);
            }

            if ((0x1c00L & dirtyFlags) != 0L) {
                // The tag carries the current coupon, or null once it is gone, so code holding
                // constraintLayout can read it.
                this.constraintLayout.setTag(coupon);
                this.constraintLayout.setVisibility(couponVisibility);
            }

            if ((dirtyFlags & 0x1810L) != 0L) {
                TextViewBindingAdapter.setText(this.textView6, description);
            }
        }

        /**
         * Forwards clicks to a replaceable delegate, so the view keeps one listener object while
         * the delegate changes across binds.
         */
        public static class ListenerWrapper implements View.OnClickListener {
            private View.OnClickListener listener;

            /**
             * Returns this for a non-null listener and null otherwise, so the result can be handed
             * straight to setOnClickListener.
             */
            public LayoutMmsPromotionFragmentBindingImpl.ListenerWrapper setListener(View.OnClickListener listener) {
                this.listener = listener;
                ListenerWrapper wrapper;
                if (listener == null) {
                    wrapper = null;
                } else {
                    wrapper = this;
                }

                return wrapper;
            }

            @Override
            public void onClick(View view) {
                // Relies on a stored non-null delegate; executeBindings attaches the wrapper only
                // after calling setListener with a non-null listener.
                this.listener.onClick(view);
            }
        }
    }
