/*
 * Binds one POI list item: its setters store texts, up to three photos, a POI and three listeners,
 * and the views show them and send their clicks back to those listeners. Each setter stores its
 * value, ORs its own bit into mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings then takes and clears all bits in one step, works out texts, visibilities, URLs
 * and ratings only for the dirty variables, and writes only the matching views. An empty text
 * hides its view. Each photo shows its image only when it has a Urls object, and its rating layout
 * only when its rating is above zero. Clicks reach onItemClick through ClickCallback objects that
 * each carry a source id, and the constructor must end with invalidateAll so that the first pass
 * binds every view and attaches the click listeners.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.widget.ItemClickListener;

/**
 * Implements ClickCallback.Listener so that the five callbacks built in the constructor can call
 * back into onItemClick, each with its own source id.
 */
public class PoiItemBindingImpl extends PoiItemBinding implements ClickCallback.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array, which is how
     * slots 19 to 24 get filled; the other slots are found through their binding tags.
     */
    private static final SparseIntArray viewIndexes;
    /**
     * Built once in the constructor and attached to views only on a full rebind. The number in a
     * field's name differs from the source id it carries: 201 carries 1, 202 carries 5, 203
     * carries 4, 204 carries 2 and 205 carries 3.
     */
    private final View.OnClickListener mCallback201;
    private final View.OnClickListener mCallback202;
    private final View.OnClickListener mCallback203;
    private final View.OnClickListener mCallback204;
    private final View.OnClickListener mCallback205;
    /**
     * Views that the superclass doesn't expose, kept here so executeBindings can write to them;
     * each number is the view's slot in the bindings array.
     */
    private final LinearLayout mboundView0;
    /**
     * Shows the address and is hidden when the address is empty.
     */
    private final AppCompatTextView mboundView12;
    /**
     * Plain View whose visibility follows contact; its click goes to listener together with the
     * POI.
     */
    private final View mboundView14;
    /**
     * Shows the subtitle and is hidden when the subtitle is empty.
     */
    private final AppCompatTextView mboundView18;
    /**
     * Shows name; a null or empty name hides it.
     */
    private final AppCompatTextView mboundView3;
    /**
     * Shows description and is hidden when the description is empty.
     */
    private final AppCompatTextView mboundView4;
    /**
     * First photo slot: it shows firstPhoto's standard URL, its tag holds the POI id, and its
     * click goes to photoListener with index 0.
     */
    private final AppCompatImageView mboundView5;
    /**
     * Rating layout for the first photo, shown only when that photo's rating is above zero.
     */
    private final RelativeLayout mboundView6;
    /**
     * Shows the date and is hidden when the date is empty.
     */
    private final AppCompatTextView mboundView8;
    /**
     * Bits 1 name, 2 subtitle, 4 description, 8 firstPhoto, 16 date, 32 bookmarkListener, 64
     * address, 128 listener, 512 poi, 1024 contact, 2048 secondPhoto, 4096 thirdPhoto, 8192
     * photoListener, 16384 full rebind. Higher bits are set only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        // Filled once when the class loads, with the six untagged views: the bookmark count
        // layout, the bookmark image, the count text and the three image layouts.
        viewIndexes = new SparseIntArray();
        PoiItemBindingImpl.viewIndexes.put(R.id.layout_bookmark_user_count, 19);
        PoiItemBindingImpl.viewIndexes.put(R.id.bookmark_img, 20);
        PoiItemBindingImpl.viewIndexes.put(R.id.bookmark_user_count, 21);
        PoiItemBindingImpl.viewIndexes.put(R.id.image1_layout, 22);
        PoiItemBindingImpl.viewIndexes.put(R.id.image2_layout, 23);
        PoiItemBindingImpl.viewIndexes.put(R.id.image3_layout, 24);
    }

    /**
     * mapBindings walks root and collects 25 views into an array indexed by binding tag number or
     * by viewIndexes slot, and the private constructor casts them.
     */
    public PoiItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIndexes));
    }

    /**
     * The superclass arguments must stay in the order the PoiItemBinding constructor declares; the
     * 0 is the number of observed fields, which is why onFieldChange has nothing to handle.
     */
    private PoiItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (AnimationSwitch) bindings[20], (AppCompatTextView) bindings[21], (RelativeLayout) bindings[22], (AppCompatImageView) bindings[9], (RelativeLayout) bindings[23], (AppCompatImageView) bindings[13], (RelativeLayout) bindings[24], (LinearLayout) bindings[19], (AppCompatTextView) bindings[15], (RelativeLayout) bindings[1], (AppCompatTextView) bindings[2], (RatingBar) bindings[7], (RatingBar) bindings[11], (RelativeLayout) bindings[10], (RatingBar) bindings[17], (RelativeLayout) bindings[16]);
        // All bits are set for now; invalidateAll at the end narrows this to the full-rebind bit
        // alone.
        this.mDirtyFlags = -1L;
        // Each tagged view has its layout tag cleared here; image2, image3 and mboundView5 get the
        // POI id as their tag in executeBindings instead.
        this.image2.setTag((Object) null);
        this.image3.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView12 = (AppCompatTextView) bindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag((Object) null);
        this.mboundView18 = (AppCompatTextView) bindings[18];
        this.mboundView18.setTag((Object) null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (AppCompatImageView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.contactText.setTag((Object) null);
        this.poiLayout.setTag((Object) null);
        this.poiNameText.setTag((Object) null);
        this.image1Rating.setTag((Object) null);
        this.image2Rating.setTag((Object) null);
        this.image2RatingLayout.setTag((Object) null);
        this.image3Rating.setTag((Object) null);
        this.image3RatingLayout.setTag((Object) null);
        // Attaches this binding to root so it can be found again from the view.
        this.setRootTag(root);
        // The callbacks are created after every view is assigned but are only attached to views by
        // executeBindings on a full rebind.
        this.mCallback204 = new ClickCallback(this, 2);
        this.mCallback205 = new ClickCallback(this, 3);
        this.mCallback203 = new ClickCallback(this, 4);
        this.mCallback201 = new ClickCallback(this, 1);
        this.mCallback202 = new ClickCallback(this, 5);
        // Sets the full-rebind bit and schedules the first executeBindings, which binds every
        // view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing into them: 16384 (0x4000) alone is enough, because
        // every mask tested in executeBindings includes 0x4000.
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any setter bit or the full-rebind bit is waiting; setExtraText sets no bit,
        // so it alone never makes this true.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Sends a generated variable id to its setter. An unknown id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (249 == variableId) {
            this.setName((String) variable);
        } else if (243 == variableId) {
            this.setSubtitle((String) variable);
        } else if (348 == variableId) {
            this.setDescription((String) variable);
        } else if (238 == variableId) {
            this.setFirstPhoto((PhotoModel) variable);
        } else if (241 == variableId) {
            this.setDate((String) variable);
        } else if (201 == variableId) {
            this.setBookmarkListener((ItemClickListener) variable);
        } else if (242 == variableId) {
            this.setAddress((String) variable);
        } else if (202 == variableId) {
            this.setListener((ItemClickListener) variable);
        } else if (257 == variableId) {
            this.setExtraText((String) variable);
        } else if (253 == variableId) {
            this.setPoi((PoiModel) variable);
        } else if (235 == variableId) {
            this.setContact((String) variable);
        } else if (240 == variableId) {
            this.setSecondPhoto((PhotoModel) variable);
        } else if (239 == variableId) {
            this.setThirdPhoto((PhotoModel) variable);
        } else if (196 == variableId) {
            this.setPhotoListener((PhotoClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setName(String name) {
        this.name = name;
        // Each setter works the same way: store the field, OR its own bit under the lock, notify
        // observers of its variable id, then request a rebind, so several setters called together
        // are handled by the next executeBindings.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }

    @Override
    public void setFirstPhoto(PhotoModel firstPhoto) {
        // Bit 8 drives mboundView5's image and visibility, mboundView6 and image1Rating.
        this.firstPhoto = firstPhoto;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    public void setDate(String date) {
        this.date = date;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public void setBookmarkListener(ItemClickListener bookmarkListener) {
        // No block in executeBindings tests bit 32; the bookmark listener is read only when
        // poiLayout is clicked.
        this.bookmarkListener = bookmarkListener;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public void setListener(ItemClickListener listener) {
        // Bit 128 is not tested in executeBindings either; listener is read when mboundView14 is
        // clicked.
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    // Not bound to any view, so no rebind is requested.
    @Override
    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    @Override
    public void setPoi(PoiModel poi) {
        // Bit 512 updates poiNameText and the POI-id tags on the three photo views; clicks read
        // the current poi field directly.
        this.poi = poi;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    public void setContact(String contact) {
        this.contact = contact;
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void setSecondPhoto(PhotoModel secondPhoto) {
        // The second photo drives image3 and image3Rating, not image2.
        this.secondPhoto = secondPhoto;
        synchronized (this) {
            mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    public void setThirdPhoto(PhotoModel thirdPhoto) {
        // The third photo drives image2 and image2Rating.
        this.thirdPhoto = thirdPhoto;
        synchronized (this) {
            mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    public void setPhotoListener(PhotoClickListener photoListener) {
        // photoListener is read only at click time, for all three photo views.
        this.photoListener = photoListener;
        synchronized (this) {
            mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter called during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are copied into locals once, so every view in this pass sees the same values even
        // if a setter runs meanwhile.
        final String name = this.name;
        final String subtitle = this.subtitle;
        final String description = this.description;
        final PhotoModel firstPhoto = this.firstPhoto;
        final String date = this.date;
        final ItemClickListener bookmarkListener = this.bookmarkListener;
        final String address = this.address;
        final ItemClickListener listener = this.listener;
        final PoiModel poi = this.poi;
        final String contact = this.contact;
        final PhotoModel secondPhoto = this.secondPhoto;
        final PhotoModel thirdPhoto = this.thirdPhoto;
        final PhotoClickListener photoListener = this.photoListener;
        // Each block below tests its own bit together with 0x4000; when neither is set, its locals
        // keep their defaults and the matching block that writes views is skipped as well.
        boolean nameNotEmpty = false;
        int nameVisibility = View.VISIBLE;
        // TextUtils.isEmpty treats both null and "" as empty, so either one makes mboundView3
        // GONE.
        if ((0x4001L & dirtyFlags) != 0x0L) {
            nameNotEmpty = !TextUtils.isEmpty((CharSequence) name);
            if ((0x4001L & dirtyFlags) != 0x0L) {
                long n;
                if (nameNotEmpty) {
                    n = 1073741824L;
                } else {
                    n = 536870912L;
                }
                dirtyFlags |= n;
            }
            if (nameNotEmpty) {
                nameVisibility = View.VISIBLE;
            } else {
                nameVisibility = View.GONE;
            }
        }
        boolean subtitleNotEmpty = false;
        int subtitleVisibility = View.VISIBLE;
        // The subtitle follows the same rule: an empty subtitle makes mboundView18 GONE.
        if ((0x4002L & dirtyFlags) != 0x0L) {
            subtitleNotEmpty = !TextUtils.isEmpty((CharSequence) subtitle);
            if ((0x4002L & dirtyFlags) != 0x0L) {
                long n2;
                if (subtitleNotEmpty) {
                    n2 = 1125899906842624L;
                } else {
                    n2 = 562949953421312L;
                }
                dirtyFlags |= n2;
            }
            if (subtitleNotEmpty) {
                subtitleVisibility = View.VISIBLE;
            } else {
                subtitleVisibility = View.GONE;
            }
        }
        boolean descriptionNotEmpty = false;
        int descriptionVisibility = View.VISIBLE;
        // An empty description makes mboundView4 GONE.
        if ((0x4004L & dirtyFlags) != 0x0L) {
            descriptionNotEmpty = !TextUtils.isEmpty((CharSequence) description);
            if ((0x4004L & dirtyFlags) != 0x0L) {
                long n3;
                if (descriptionNotEmpty) {
                    n3 = 67108864L;
                } else {
                    n3 = 33554432L;
                }
                dirtyFlags |= n3;
            }
            if (descriptionNotEmpty) {
                descriptionVisibility = View.VISIBLE;
            } else {
                descriptionVisibility = View.GONE;
            }
        }
        String firstStandardUrl = null;
        int firstRatingValue = 0;
        boolean firstRatingNotEmpty = false;
        Urls firstUrls = null;
        // A null firstPhoto leaves firstUrls and firstStandardUrl null and the rating 0. A photo
        // whose getUrls() returns null still counts as present, but its URL stays null.
        if ((0x4008L & dirtyFlags) != 0x0L) {
            if (firstPhoto != null) {
                firstUrls = firstPhoto.getUrls();
                firstRatingValue = firstPhoto.getRating();
            }
            // The photo's presence, not its URL, decides which bits are added. Those bits are the
            // ones the rating and URL checks further down require.
            firstRatingNotEmpty = firstPhoto != null;
            if ((0x4008L & dirtyFlags) != 0x0L) {
                long n4;
                if (firstRatingNotEmpty) {
                    // 281479271677952 is 0x1000100000000, which adds the rating bit 0x100000000
                    // and the URL bit 0x1000000000000 in one step.
                    n4 = 281479271677952L;
                } else {
                    n4 = 140739635838976L;
                }
                dirtyFlags |= n4;
            }
            if (firstUrls != null) {
                firstStandardUrl = firstUrls.getStandard();
            }
        }
        boolean dateNotEmpty = false;
        int dateVisibility = View.VISIBLE;
        // An empty date makes mboundView8 GONE.
        if ((0x4010L & dirtyFlags) != 0x0L) {
            dateNotEmpty = !TextUtils.isEmpty((CharSequence) date);
            if ((0x4010L & dirtyFlags) != 0x0L) {
                long n5;
                if (dateNotEmpty) {
                    n5 = 68719476736L;
                } else {
                    n5 = 34359738368L;
                }
                dirtyFlags |= n5;
            }
            if (dateNotEmpty) {
                dateVisibility = View.VISIBLE;
            } else {
                dateVisibility = View.GONE;
            }
        }
        int addressVisibility = View.VISIBLE;
        boolean addressNotEmpty = false;
        // An empty address makes mboundView12 GONE.
        if ((0x4040L & dirtyFlags) != 0x0L) {
            addressNotEmpty = !TextUtils.isEmpty((CharSequence) address);
            if ((0x4040L & dirtyFlags) != 0x0L) {
                long n6;
                if (addressNotEmpty) {
                    n6 = 16777216L;
                } else {
                    n6 = 8388608L;
                }
                dirtyFlags |= n6;
            }
            if (addressNotEmpty) {
                addressVisibility = View.VISIBLE;
            } else {
                addressVisibility = View.GONE;
            }
        }
        int poiId = 0;
        String poiName = null;
        // When poi is null, poiName stays null and poiId stays 0, so a dirty null poi still writes
        // tag 0 and a null name.
        if ((0x4200L & dirtyFlags) != 0x0L && poi != null) {
            poiName = poi.name;
            poiId = poi.poiId;
        }
        boolean contactNotEmpty = false;
        int contactVisibility = View.VISIBLE;
        // An empty contact hides both mboundView14 and contactText.
        if ((0x4400L & dirtyFlags) != 0x0L) {
            contactNotEmpty = !TextUtils.isEmpty((CharSequence) contact);
            if ((0x4400L & dirtyFlags) != 0x0L) {
                long n7;
                if (contactNotEmpty) {
                    n7 = 17592186044416L;
                } else {
                    n7 = 8796093022208L;
                }
                dirtyFlags |= n7;
            }
            if (contactNotEmpty) {
                contactVisibility = View.VISIBLE;
            } else {
                contactVisibility = View.GONE;
            }
        }
        String secondStandardUrl = null;
        int secondRatingValue = 0;
        boolean secondRatingNotEmpty = false;
        Urls secondUrls = null;
        // Works the same way as the first photo. 1116691496960 is 0x10400000000, which adds the
        // URL bit 0x10000000000 and the rating bit 0x400000000.
        if ((0x4800L & dirtyFlags) != 0x0L) {
            if (secondPhoto != null) {
                secondUrls = secondPhoto.getUrls();
                secondRatingValue = secondPhoto.getRating();
            }
            secondRatingNotEmpty = secondPhoto != null;
            if ((0x4800L & dirtyFlags) != 0x0L) {
                long n8;
                if (secondRatingNotEmpty) {
                    n8 = 1116691496960L;
                } else {
                    n8 = 558345748480L;
                }
                dirtyFlags |= n8;
            }
            if (secondUrls != null) {
                secondStandardUrl = secondUrls.getStandard();
            }
        }
        String thirdStandardUrl = null;
        int thirdRatingValue = 0;
        boolean thirdRatingNotEmpty = false;
        Urls thirdUrls = null;
        // When the third photo is present, 4259840 (0x410000) adds the URL bit 0x400000 and the
        // rating bit 0x10000. Its rating and Urls are read after the bits are chosen but before
        // the bits are tested.
        if ((0x5000L & dirtyFlags) != 0x0L) {
            thirdRatingNotEmpty = (thirdPhoto != null);
            if ((0x5000L & dirtyFlags) != 0x0L) {
                long n9;
                if (thirdRatingNotEmpty) {
                    n9 = 4259840L;
                } else {
                    n9 = 2129920L;
                }
                dirtyFlags |= n9;
            }
            if (thirdPhoto != null) {
                thirdRatingValue = thirdPhoto.getRating();
                thirdUrls = thirdPhoto.getUrls();
            }
            if (thirdUrls != null) {
                thirdStandardUrl = thirdUrls.getStandard();
            }
        }
        // Each flag needs its presence bit from above plus a value: a non-null Urls object for the
        // image, or a rating above zero for the rating layout. If that photo's block did not run,
        // the bit is unset and the flag is false, but then the view block that would use the flag
        // is skipped too.
        boolean isUrlEmpty = (dirtyFlags & 0x400000L) != 0x0L && thirdUrls != null;
        boolean isTotalRatingValid = (dirtyFlags & 0x10000L) != 0x0L && thirdRatingValue > 0;
        boolean isFirstRatingValid = (dirtyFlags & 0x100000000L) != 0x0L && firstRatingValue > 0;
        boolean isSecondUrlEmpty = (dirtyFlags & 0x10000000000L) != 0x0L && secondUrls != null;
        boolean isFirstUrlEmpty = (dirtyFlags & 0x1000000000000L) != 0x0L && firstUrls != null;
        boolean isSecondRatingValid = (dirtyFlags & 0x400000000L) != 0x0L && secondRatingValue > 0;
        int totalRatingVisibility = View.VISIBLE;
        int urlVisibility_ = View.VISIBLE;
        if ((dirtyFlags & 0x5000L) != 0x0L) {
            // A null third photo forces both flags false, so image2 and image2RatingLayout go
            // GONE. A third photo with rating 3 and Urls makes both VISIBLE; with rating 0, image2
            // shows but image2RatingLayout is hidden.
            if (!thirdRatingNotEmpty) {
                isTotalRatingValid = false;
            }
            if (!thirdRatingNotEmpty) {
                isUrlEmpty = false;
            }
            if ((dirtyFlags & 0x5000L) != 0x0L) {
                long n10;
                if (isTotalRatingValid) {
                    n10 = 1048576L;
                } else {
                    n10 = 524288L;
                }
                dirtyFlags |= n10;
            }
            if ((dirtyFlags & 0x5000L) != 0x0L) {
                long n11;
                if (isUrlEmpty) {
                    n11 = 70368744177664L;
                } else {
                    n11 = 35184372088832L;
                }
                dirtyFlags |= n11;
            }
            if (isTotalRatingValid) {
                totalRatingVisibility = View.VISIBLE;
            } else {
                totalRatingVisibility = View.GONE;
            }
            if (isUrlEmpty) {
                urlVisibility_ = View.VISIBLE;
            } else {
                urlVisibility_ = View.GONE;
            }
        }
        int urlVisibility = View.VISIBLE;
        int totalRatingVisibility_ = View.VISIBLE;
        // For the first photo, urlVisibility sets mboundView5 and totalRatingVisibility_ sets
        // mboundView6. For example, a photo with Urls and rating 0 leaves mboundView5 VISIBLE and
        // mboundView6 GONE.
        if ((dirtyFlags & 0x4008L) != 0x0L) {
            if (!firstRatingNotEmpty) {
                isFirstRatingValid = false;
            }
            if (!firstRatingNotEmpty) {
                isFirstUrlEmpty = false;
            }
            if ((dirtyFlags & 0x4008L) != 0x0L) {
                long n12;
                if (isFirstRatingValid) {
                    n12 = 4398046511104L;
                } else {
                    n12 = 2199023255552L;
                }
                dirtyFlags |= n12;
            }
            if ((dirtyFlags & 0x4008L) != 0x0L) {
                long n13;
                if (isFirstUrlEmpty) {
                    n13 = 274877906944L;
                } else {
                    n13 = 137438953472L;
                }
                dirtyFlags |= n13;
            }
            if (isFirstRatingValid) {
                totalRatingVisibility_ = View.VISIBLE;
            } else {
                totalRatingVisibility_ = View.GONE;
            }
            if (isFirstUrlEmpty) {
                urlVisibility = View.VISIBLE;
            } else {
                urlVisibility = View.GONE;
            }
        }
        int totalRatingVisibility__ = View.VISIBLE;
        int urlVisibility__ = View.VISIBLE;
        // For the second photo, urlVisibility__ sets image3 and totalRatingVisibility__ sets
        // image3RatingLayout; a null secondPhoto hides both.
        if ((dirtyFlags & 0x4800L) != 0x0L) {
            if (!secondRatingNotEmpty) {
                isSecondRatingValid = false;
            }
            if (!secondRatingNotEmpty) {
                isSecondUrlEmpty = false;
            }
            if ((dirtyFlags & 0x4800L) != 0x0L) {
                long n14;
                if (isSecondRatingValid) {
                    n14 = 268435456L;
                } else {
                    n14 = 134217728L;
                }
                dirtyFlags |= n14;
            }
            if ((dirtyFlags & 0x4800L) != 0x0L) {
                long n15;
                if (isSecondUrlEmpty) {
                    n15 = 262144L;
                } else {
                    n15 = 131072L;
                }
                dirtyFlags |= n15;
            }
            if (isSecondRatingValid) {
                totalRatingVisibility__ = View.VISIBLE;
            } else {
                totalRatingVisibility__ = View.GONE;
            }
            if (isSecondUrlEmpty) {
                urlVisibility__ = View.VISIBLE;
            } else {
                urlVisibility__ = View.GONE;
            }
        }
        // The callbacks never change, so they are attached only on a full rebind, and per-variable
        // passes leave them in place.
        if ((dirtyFlags & 0x4000L) != 0x0L) {
            this.image2.setOnClickListener(this.mCallback205);
            this.image3.setOnClickListener(this.mCallback203);
            this.mboundView14.setOnClickListener(this.mCallback202);
            this.mboundView5.setOnClickListener(this.mCallback204);
            this.poiLayout.setOnClickListener(this.mCallback201);
        }
        // The POI id is boxed into an Integer tag on the three photo views, and the POI's name
        // goes to poiNameText.
        if ((dirtyFlags & 0x4200L) != 0x0L) {
            this.image2.setTag((Object) poiId);
            this.image3.setTag((Object) poiId);
            this.mboundView5.setTag((Object) poiId);
            TextViewBindingAdapter.setText(this.poiNameText, poiName);
        }
        // The rating is passed as an int and widened to the float that setRating takes; a missing
        // photo passes 0 and a null URL.
        if ((dirtyFlags & 0x5000L) != 0x0L) {
            this.image2.setVisibility(urlVisibility_);
            ImageBindingAdapter.loadImage(this.image2, thirdStandardUrl, null, null, 0.0f, 0.0f, false, ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
            RatingBarBindingAdapter.setRating(this.image2Rating, thirdRatingValue);
            this.image2RatingLayout.setVisibility(totalRatingVisibility);
        }
        // The second photo's values drive image3 here.
        if ((dirtyFlags & 0x4800L) != 0x0L) {
            this.image3.setVisibility(urlVisibility__);
            ImageBindingAdapter.loadImage(this.image3, secondStandardUrl, null, null, 0.0f, 0.0f, false, ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
            RatingBarBindingAdapter.setRating(this.image3Rating, secondRatingValue);
            this.image3RatingLayout.setVisibility(totalRatingVisibility__);
        }
        if ((dirtyFlags & 0x4040L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView12, address);
            this.mboundView12.setVisibility(addressVisibility);
        }
        // The same contact visibility is applied to mboundView14 and contactText, so the clickable
        // view disappears together with the text.
        if ((dirtyFlags & 0x4400L) != 0x0L) {
            this.mboundView14.setVisibility(contactVisibility);
            TextViewBindingAdapter.setText(this.contactText, contact);
            this.contactText.setVisibility(contactVisibility);
        }
        if ((dirtyFlags & 0x4002L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView18, subtitle);
            this.mboundView18.setVisibility(subtitleVisibility);
        }
        // The name text and its visibility are written together, so a cleared name also hides
        // mboundView3.
        if ((0x4001L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView3, name);
            this.mboundView3.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x4004L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView4, description);
            this.mboundView4.setVisibility(descriptionVisibility);
        }
        // The first photo's values go to mboundView5, mboundView6 and image1Rating.
        if ((dirtyFlags & 0x4008L) != 0x0L) {
            this.mboundView5.setVisibility(urlVisibility);
            ImageBindingAdapter.loadImage(this.mboundView5, firstStandardUrl, null, null, 0.0f, 0.0f, false, ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
            this.mboundView6.setVisibility(totalRatingVisibility_);
            RatingBarBindingAdapter.setRating(this.image1Rating, firstRatingValue);
        }
        // The date text and its visibility are written together into mboundView8.
        if ((dirtyFlags & 0x4010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView8, date);
            this.mboundView8.setVisibility(dateVisibility);
        }
    }

    @Override
    public final void onItemClick(final int sourceId, final View callTarget) {
        // Source ids map to targets this way: 1 (poiLayout) calls bookmarkListener with poi, 5
        // (mboundView14) calls listener with poi, 2 (mboundView5) calls photoListener with
        // firstPhoto and index 0, 3 (image2) with thirdPhoto and 1, and 4 (image3) with
        // secondPhoto and 2. Fields are read at click time, so a listener set after the last
        // rebind still gets the click. A null listener ignores the click, and a null poi or photo
        // is passed on unchanged.
        PoiModel poi = null;
        switch (sourceId) {
            case 5: {
                final ItemClickListener mListener;
                mListener = this.listener;
                poi = this.poi;
                if (mListener != null) {
                    mListener.onItemClicked(poi, callTarget);
                    break;
                }
                break;
            }
            case 2: {
                final PhotoModel mObj4;
                mObj4 = this.firstPhoto;
                final PhotoClickListener mListener2;
                mListener2 = this.photoListener;
                if (mListener2 != null) {
                    mListener2.onItemClicked(mObj4, 0, callTarget);
                    break;
                }
                break;
            }
            case 3: {
                final PhotoModel mObj3;
                mObj3 = this.thirdPhoto;
                final PhotoClickListener mListener3;
                mListener3 = this.photoListener;
                if (mListener3 != null) {
                    mListener3.onItemClicked(mObj3, 1, callTarget);
                    break;
                }
                break;
            }
            case 4: {
                final PhotoModel mObj2;
                mObj2 = this.secondPhoto;
                final PhotoClickListener mListener4;
                mListener4 = this.photoListener;
                if (mListener4 != null) {
                    mListener4.onItemClicked(mObj2, 2, callTarget);
                    break;
                }
                break;
            }
            case 1: {
                final ItemClickListener mListener5;
                mListener5 = this.bookmarkListener;
                poi = this.poi;
                if (mListener5 != null) {
                    mListener5.onItemClicked(poi, callTarget);
                    break;
                }
                break;
            }
        }
    }

    /**
     * No observable fields are registered, so there is never a field change to act on and false is
     * always returned.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
