/*
 * Binds a premium sub-POI header layout to a PremiumMenuSubPoiViewModel: the POI's name, its
 * door-photo icon and whether its info is shown, a location subtitle and span, a sub-type tag, and
 * a text colour and a background colour. Six of the view model's LiveData are observed under local
 * ids 0 to 5. A change to one of them sets its bit in mDirtyFlags through onFieldChange, and
 * setViewModel or invalidateAll set bits that stand for everything. executeBindings then takes and
 * clears the flags, recomputes only the sections whose mask is hit, re-registers those LiveData
 * and writes the results to the views.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.meetsl.scardview.SCardView;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.PremiumMenuSubPoiViewModel;
import com.norvitix.android.ui.activity.widget.ReadMoreTextView;

public class PremiumSubPoiHeaderBindingImpl extends PremiumSubPoiHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final SCardView mboundView1;
    private final AppCompatImageView poiPhoto;
    private final AppCompatTextView tagTextView;
    private final AppCompatTextView productDescription;
    private final AppCompatTextView productSubTitle;

    // One bit per observed LiveData (0-5), the view model (6) and a full rebind (7)
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views found by id rather than by binding tag: mapBindings puts card_view at index 10 and
        // poi_address_layout at index 11 of the 12-slot array, after indices 0 to 9 that the bound
        // views take.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.card_view, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_address_layout, 11);
    }

    public PremiumSubPoiHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All 12 views of the layout are mapped in one pass, and the private constructor then
        // picks them out of the array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PremiumSubPoiHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local field ids (0 to 5, one per LiveData) that the
        // base class keeps listeners for.
        super(bindingComponent, root, 6,
                (LinearLayoutCompat) bindings[10], (LinearLayoutCompat) bindings[4],
                (LinearLayoutCompat) bindings[11], (FrameLayout) bindings[2],
                (ReadMoreTextView) bindings[9], (AppCompatTextView) bindings[5]);
        // Each bound view's tag is cleared after mapping, because the tags were only needed to
        // find the views, so code reading these views' tags afterwards sees null.
        this.layoutB.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.poiPhoto = (AppCompatImageView) bindings[3];
        this.poiPhoto.setTag(null);
        this.tagTextView = (AppCompatTextView) bindings[6];
        this.tagTextView.setTag(null);
        this.productDescription = (AppCompatTextView) bindings[7];
        this.productDescription.setTag(null);
        this.productSubTitle = (AppCompatTextView) bindings[8];
        this.productSubTitle.setTag(null);
        this.frameLayout.setTag(null);
        this.readMoreTextView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first executeBindings computes and registers
        // every section even before a view model is set. With a null view model, every section
        // gets null or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, since 0x80 is in every section mask and
            // all sections recompute anyway.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, and only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 359 is the same id setViewModel passes to notifyPropertyChanged. For any other id the
        // value is ignored and false reports that no variable was set.
        if (359 == variableId) {
            setViewModel((PremiumMenuSubPoiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PremiumMenuSubPoiViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every section mask, so the next pass reads all six LiveData from the new
            // view model and moves the registrations over to them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings, so
        // these cases must match those indices: 0 poi, 1 location span, 2 primary colour, 3
        // location text, 4 sub type, 5 background colour.
        switch (localFieldId) {
            case 0:
                return onChangePoi((MutableLiveData<PoiModel>) object, fieldId);
            case 1:
                return onChangeDescription((LiveData<SpannableStringBuilder>) object, fieldId);
            case 2:
                return onChangeTextColor((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeSubtitle((LiveData<String>) object, fieldId);
            case 4:
                return onChangeTag((LiveData<String>) object, fieldId);
            case 5:
                return onChangeBackgroundColor((MutableLiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePoi(MutableLiveData<PoiModel> object, int fieldId) {
        // LiveData changes arrive as field 0. Only then is the bit set and true returned, which
        // makes the base class request a rebind; the five handlers below work the same way with
        // their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(LiveData<SpannableStringBuilder> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextColor(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTag(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackgroundColor(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the same lock the setters use, so a change that
        // arrives while the views are being written sets a fresh bit and triggers another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PremiumMenuSubPoiViewModel viewModel = this.viewModel;
        String poiName;
        int infoVisibility;
        SpannableStringBuilder descriptionValue;
        int descriptionVisibility;
        Integer textColorGetValue;
        int textColorGetValueSafeUnbox;
        String subtitleValue;
        int subtitleVisibility;
        String tagValue;
        String poiGetValueDoorPhotoUrlsIcon;
        int backgroundColorGetValueSafeUnbox;
        int tagVisibility;

        // Only bits 0 to 7 stand for inputs. When none is set, no section is computed and every
        // apply block below is skipped as well, so the placeholder values of the else branch never
        // reach a view.
        if ((dirtyFlags & 0xffL) != 0) {
            // Tag visibility starts as GONE and becomes VISIBLE only for a non-empty sub type.
            tagVisibility = View.GONE;
            // 0xc1 is the poi bit plus the view-model and full-rebind bits. Each section below
            // pairs its own bit with the same 0xc0, and the apply blocks at the end test the same
            // masks.
            long poiDirty = dirtyFlags & 0xc1L;
            if (poiDirty != 0) {
                MutableLiveData<PoiModel> poi;
                if (viewModel != null) {
                    poi = viewModel.getPoi();
                } else {
                    poi = null;
                }
                // Moves the observer for local id 0 onto this LiveData, or drops it when null, so
                // a later poi change comes back through onChangePoi.
                updateLiveDataRegistration(0, poi);

                PoiModel poiGetValue;
                if (poi != null) {
                    poiGetValue = poi.getValue();
                } else {
                    poiGetValue = null;
                }
                String poiInfo;
                PhotoModel poiGetValueDoorPhoto;
                // A null poi value or a null view model leaves name, info and photo null, so the
                // title is cleared, loadImage gets no URL and the info view is hidden.
                if (poiGetValue != null) {
                    poiInfo = poiGetValue.info;
                    poiGetValueDoorPhoto = poiGetValue.doorPhoto;
                    poiName = poiGetValue.name;
                } else {
                    poiName = null;
                    poiInfo = null;
                    poiGetValueDoorPhoto = null;
                }
                boolean infoEmpty = TextUtils.isEmpty(poiInfo);
                com.norvitix.android.network.models.Urls poiGetValueDoorPhotoUrls;
                if (poiGetValueDoorPhoto != null) {
                    poiGetValueDoorPhotoUrls = poiGetValueDoorPhoto.getUrls();
                } else {
                    poiGetValueDoorPhotoUrls = null;
                }
                boolean hasInfo = !infoEmpty;
                if (poiDirty != 0) {
                    dirtyFlags |= hasInfo ? 0x2000L : 0x1000L;
                }
                if (poiGetValueDoorPhotoUrls != null) {
                    poiGetValueDoorPhotoUrlsIcon = poiGetValueDoorPhotoUrls.getIcon();
                } else {
                    poiGetValueDoorPhotoUrlsIcon = null;
                }
                // Example: info "" or null gives GONE on readMoreTextView, and any non-empty info
                // gives VISIBLE. Only the visibility comes from here; this binding never writes
                // that view's text.
                infoVisibility = hasInfo ? View.VISIBLE : View.GONE;
            } else {
                poiName = null;
                infoVisibility = 0;
                poiGetValueDoorPhotoUrlsIcon = null;
            }

            long descriptionDirty = dirtyFlags & 0xc2L;
            if (descriptionDirty != 0) {
                LiveData<SpannableStringBuilder> description;
                if (viewModel != null) {
                    // The location span feeds productDescription, which is hidden when the span is
                    // null or empty.
                    description = viewModel.getLocationSpan();
                } else {
                    description = null;
                }
                updateLiveDataRegistration(1, description);

                if (description != null) {
                    descriptionValue = description.getValue();
                } else {
                    descriptionValue = null;
                }
                boolean hasDescription = !TextUtils.isEmpty(descriptionValue);
                if (descriptionDirty != 0) {
                    dirtyFlags |= hasDescription ? 0x800L : 0x400L;
                }
                if (!hasDescription) {
                    descriptionVisibility = View.GONE;
                } else {
                    descriptionVisibility = View.VISIBLE;
                }
            } else {
                descriptionValue = null;
                descriptionVisibility = 0;
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                MutableLiveData<Integer> textColor;
                if (viewModel != null) {
                    textColor = viewModel.getPrimaryColor();
                } else {
                    textColor = null;
                }
                updateLiveDataRegistration(2, textColor);

                if (textColor != null) {
                    textColorGetValue = textColor.getValue();
                } else {
                    textColorGetValue = null;
                }
                // safeUnbox turns a null colour into 0. The setTextColor calls get that int, while
                // the ripple and read-more adapters get the boxed value and so can still see null.
                textColorGetValueSafeUnbox = ViewDataBinding.safeUnbox(textColorGetValue);
            } else {
                textColorGetValue = null;
                textColorGetValueSafeUnbox = 0;
            }

            long subtitleDirty = dirtyFlags & 0xc8L;
            if (subtitleDirty != 0) {
                LiveData<String> subtitle;
                if (viewModel != null) {
                    // The location text feeds productSubTitle, which is hidden when the text is
                    // null or empty.
                    subtitle = viewModel.getLocationText();
                } else {
                    subtitle = null;
                }
                updateLiveDataRegistration(3, subtitle);

                if (subtitle != null) {
                    subtitleValue = subtitle.getValue();
                } else {
                    subtitleValue = null;
                }
                boolean hasSubtitle = !TextUtils.isEmpty(subtitleValue);
                if (subtitleDirty != 0) {
                    dirtyFlags |= hasSubtitle ? 0x8000L : 0x4000L;
                }
                if (!hasSubtitle) {
                    subtitleVisibility = View.GONE;
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
            } else {
                subtitleValue = null;
                subtitleVisibility = 0;
            }

            long tagDirty = dirtyFlags & 0xd0L;
            if (tagDirty != 0) {
                LiveData<String> tag;
                if (viewModel != null) {
                    // The sub type feeds tagTextView, whose visibility was settled at the top of
                    // this block.
                    tag = viewModel.getSubType();
                } else {
                    tag = null;
                }
                updateLiveDataRegistration(4, tag);

                if (tag != null) {
                    tagValue = tag.getValue();
                } else {
                    tagValue = null;
                }
                boolean hasTag = !TextUtils.isEmpty(tagValue);
                if (tagDirty != 0) {
                    dirtyFlags |= hasTag ? 0x200L : 0x100L;
                }
                if (hasTag) {
                    tagVisibility = View.VISIBLE;
                }
            } else {
                tagValue = null;
                tagVisibility = 0;
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                MutableLiveData<Integer> backgroundColor;
                if (viewModel != null) {
                    backgroundColor = viewModel.getBackgroundColor();
                } else {
                    backgroundColor = null;
                }
                updateLiveDataRegistration(5, backgroundColor);
                // A null LiveData or a null value unboxes to 0, and that 0 is then set as the
                // background of layoutB and of the card.
                backgroundColorGetValueSafeUnbox = ViewDataBinding.safeUnbox(
                        backgroundColor != null ? backgroundColor.getValue() : null);
            } else {
                backgroundColorGetValueSafeUnbox = 0;
            }
        } else {
            tagVisibility = 0;
            tagValue = null;
            poiName = null;
            infoVisibility = 0;
            subtitleValue = null;
            subtitleVisibility = 0;
            backgroundColorGetValueSafeUnbox = 0;
            descriptionValue = null;
            descriptionVisibility = 0;
            textColorGetValue = null;
            textColorGetValueSafeUnbox = 0;
            poiGetValueDoorPhotoUrlsIcon = null;
        }

        // From here on, each block writes only the views of sections recomputed above, using the
        // same masks, so sections that did not change keep what they already show.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.layoutB.setBackgroundColor(backgroundColorGetValueSafeUnbox);
            ShadowBindingAdapters.setCardBackgroundColor(this.mboundView1, backgroundColorGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            SCardView cardView = this.mboundView1;
            // The card shadow takes the primary colour together with the transparent colour
            // resource.
            ShadowBindingAdapters.setCardShadowColor(cardView, textColorGetValueSafeUnbox,
                    getColorFromResource(cardView, com.talnenor.ui.R.color.transparent));
            this.tagTextView.setTextColor(textColorGetValueSafeUnbox);
            this.productDescription.setTextColor(textColorGetValueSafeUnbox);
            this.productSubTitle.setTextColor(textColorGetValueSafeUnbox);
            BindingAdapters.setRippleBackground(this.frameLayout, 1, 0, textColorGetValue, null, null, null);
            this.readMoreTextView.setTextColor(textColorGetValueSafeUnbox);
            ReadMoreBindings.setReadMoreTextColor(this.readMoreTextView, textColorGetValue);
            this.titleText.setTextColor(textColorGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            AppCompatImageView photoView = this.poiPhoto;
            // Loads the door photo's icon URL with premium_poi_placeholder passed for both
            // drawable arguments. A null URL is still handed to loadImage.
            ImageBindingAdapter.loadImage(photoView, poiGetValueDoorPhotoUrlsIcon,
                    AppCompatResources.getDrawable(photoView.getContext(),
                            com.norvitix.android.R.drawable.premium_poi_placeholder),
                    AppCompatResources.getDrawable(this.poiPhoto.getContext(),
                            com.norvitix.android.R.drawable.premium_poi_placeholder),
                    0.0f, 0.0f, true, ImageView.ScaleType.FIT_XY, 0, 0, null, null);
            this.readMoreTextView.setVisibility(infoVisibility);
            TextViewBindingAdapter.setText(this.titleText, poiName);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.tagTextView, tagValue);
            this.tagTextView.setVisibility(tagVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.productDescription, descriptionValue);
            this.productDescription.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.productSubTitle, subtitleValue);
            this.productSubTitle.setVisibility(subtitleVisibility);
        }
    }

}
