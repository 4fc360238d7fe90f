/*
 * Binds the settings screen layout. It maps 62 view slots, keeps four of them itself and passes
 * the rest to the superclass, then drives three text views from the string variables versionCode,
 * userName and userEmail. The R.bool.is_hms resource switches four rows and separators between
 * VISIBLE and GONE. Each string setter sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock and writes only the texts whose mask
 * matches. Bit 0x8, set by invalidateAll and so by the constructor, re-reads is_hms and rewrites
 * every text. The three social-text setters at the end only store a value and notify property
 * observers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id to its slot, from 8 to 61; slots 0 to 7 are filled without
     * this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_regist_layout, 8);
        sViewsWithIds.put(R.id.user_layout, 9);
        sViewsWithIds.put(R.id.user_image, 10);
        sViewsWithIds.put(R.id.user_name, 11);
        sViewsWithIds.put(R.id.user_email, 12);
        sViewsWithIds.put(R.id.logout, 13);
        sViewsWithIds.put(R.id.separate_user, 14);
        sViewsWithIds.put(R.id.facebook_layout, 15);
        sViewsWithIds.put(R.id.fbconnect_status, 16);
        sViewsWithIds.put(R.id.separate_facebook, 17);
        sViewsWithIds.put(R.id.hms_connect_status, 18);
        sViewsWithIds.put(R.id.gconnect_status, 19);
        sViewsWithIds.put(R.id.setting_apple_layout, 20);
        sViewsWithIds.put(R.id.tv_setting_apple_status, 21);
        sViewsWithIds.put(R.id.setting_separate_apple, 22);
        sViewsWithIds.put(R.id.vendor_layout, 23);
        sViewsWithIds.put(R.id.vendor_text, 24);
        sViewsWithIds.put(R.id.vendor_status, 25);
        sViewsWithIds.put(R.id.separate_vendor, 26);
        sViewsWithIds.put(R.id.change_password_layout, 27);
        sViewsWithIds.put(R.id.payment_method_text, 28);
        sViewsWithIds.put(R.id.payment_method_layout, 29);
        sViewsWithIds.put(R.id.separate_biometric_method, 30);
        sViewsWithIds.put(R.id.biometric_method_layout, 31);
        sViewsWithIds.put(R.id.share_text, 32);
        sViewsWithIds.put(R.id.share_layout, 33);
        sViewsWithIds.put(R.id.lacation_layout, 34);
        sViewsWithIds.put(R.id.location, 35);
        sViewsWithIds.put(R.id.language_layout, 36);
        sViewsWithIds.put(R.id.language, 37);
        sViewsWithIds.put(R.id.notification_layout, 38);
        sViewsWithIds.put(R.id.all_push_switch, 39);
        sViewsWithIds.put(R.id.push_notification_text, 40);
        sViewsWithIds.put(R.id.personal_setting_title, 41);
        sViewsWithIds.put(R.id.personal_setting_layout, 42);
        sViewsWithIds.put(R.id.tvPersonalSetting, 43);
        sViewsWithIds.put(R.id.like_us_layout, 44);
        sViewsWithIds.put(R.id.download_whatsapp_sticker_layout_div, 45);
        sViewsWithIds.put(R.id.download_whatsapp_sticker_layout, 46);
        sViewsWithIds.put(R.id.text_whatsapp_sticker_ads, 47);
        sViewsWithIds.put(R.id.add_restaurant_divider, 48);
        sViewsWithIds.put(R.id.add_restaurant_layout, 49);
        sViewsWithIds.put(R.id.tv_add_restaurant, 50);
        sViewsWithIds.put(R.id.faq_layout_div, 51);
        sViewsWithIds.put(R.id.faq_layout, 52);
        sViewsWithIds.put(R.id.about_layout, 53);
        sViewsWithIds.put(R.id.editors_layout_div, 54);
        sViewsWithIds.put(R.id.editors_layout, 55);
        sViewsWithIds.put(R.id.help_layout, 56);
        sViewsWithIds.put(R.id.contect_layout, 57);
        sViewsWithIds.put(R.id.tnc_layout, 58);
        sViewsWithIds.put(R.id.privacy_layout, 59);
        sViewsWithIds.put(R.id.version_layout, 60);
        sViewsWithIds.put(R.id.version_code, 61);
    }
    /**
     * These four views are held here rather than in the superclass: the root and the three
     * TextViews that receive typeOfMenu, menuTiles and version in executeBindings.
     */
    @NonNull
    private final LinearLayout llParent;
    @NonNull
    private final TextView typeOfMenuText;
    @NonNull
    private final TextView menuTilesText;
    @NonNull
    private final TextView versionText;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields (it passes 0), so no field change ever
        // needs a rebind.
        return false;
    }

    @Override
    public void setVersionCode(@Nullable String TypeOfMenu) {
        // The stored value reaches typeOfMenuText on the next executeBindings, where bit 0x1 is
        // tested through mask 0x9.
        this.versionCode = TypeOfMenu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setUserName(@Nullable String MenuTiles) {
        // Same pattern as setVersionCode, with flag 0x2 and id 108.
        this.userName = MenuTiles;
        // This value reaches menuTilesText through mask 0xa.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setUserEmail(@Nullable String Version) {
        // Same pattern as setVersionCode, with flag 0x4 and id 99.
        this.userEmail = Version;
        // This value reaches versionText through mask 0xc.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 62 slots, indices 0 to 61, which the private constructor below distributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed fields. Every other argument is a slot cast to the type the
        // superclass takes, so a slot holding a different view type throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[53]
            , (android.view.View) bindings[48]
            , (android.widget.RelativeLayout) bindings[49]
            , (androidx.appcompat.widget.SwitchCompat) bindings[39]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.view.View) bindings[45]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.view.View) bindings[54]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.view.View) bindings[51]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[26]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.view.View) bindings[22]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (com.norvitix.android.ui.activity.widget.NetworkImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[61]
            , (android.widget.RelativeLayout) bindings[60]
            );
        // Clears the tags mapBindings used to locate these views, now that fields hold them.
        this.pushRow.setTag(null);
        this.passwordRow.setTag(null);
        this.llParent = (android.widget.LinearLayout) bindings[0];
        this.llParent.setTag(null);
        this.typeOfMenuText = (android.widget.TextView) bindings[1];
        this.typeOfMenuText.setTag(null);
        this.menuTilesText = (android.widget.TextView) bindings[3];
        this.menuTilesText.setTag(null);
        this.versionText = (android.widget.TextView) bindings[6];
        this.versionText.setTag(null);
        this.separatorSix.setTag(null);
        this.separatorSeven.setTag(null);
        // Links the root to this binding. invalidateAll then sets only 0x8, replacing the all-ones
        // starting value, and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies the masks 0x9, 0xa and 0xc, so a full invalidation rewrites
                // all three texts and re-reads is_hms.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the flags start with every bit set, and true again
            // after any setter until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids follow the setters: 91 for versionCode, 108 for userName and 99 for userEmail;
        // any other id returns false. A value that is not a String throws ClassCastException.
        if (91 == variableId) {
            setVersionCode((String) variable);
        }
        else if (108 == variableId) {
            setUserName((String) variable);
        }
        else if (99 == variableId) {
            setUserEmail((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter that runs during the bind
            // leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so every text update in this pass uses one consistent value.
        java.lang.String typeOfMenu = versionCode;
        java.lang.String menuTiles = userName;
        java.lang.String version = userEmail;
        // These stay false unless bit 0x8 is set, and they reach views only under that same bit,
        // so the false defaults are never applied.
        boolean androidBooleanIsHmsGetIsHms = false;
        boolean androidBooleanIsHmsGetIsHmsCompat = false;
        boolean androidBooleanIsHmsGetIsHmsCompatCompat = false;
        boolean androidBooleanIsHmsGetIsHmsCompatCompatCompat = false;

        // is_hms is a resource rather than a variable, so it is read only on a full rebind; the
        // three string setters never set 0x8 and skip these reads.
        if ((dirtyFlags & 0x8L) != 0) {

                // read @bool/is_hms
                androidBooleanIsHmsGetIsHms = separatorSix.getResources().getBoolean(R.bool.is_hms);
                // read @bool/is_hms
                androidBooleanIsHmsGetIsHmsCompat = passwordRow.getResources().getBoolean(R.bool.is_hms);
                // read @bool/is_hms
                androidBooleanIsHmsGetIsHmsCompatCompat = pushRow.getResources().getBoolean(R.bool.is_hms);
                // read @bool/is_hms
                androidBooleanIsHmsGetIsHmsCompatCompatCompat = separatorSeven.getResources().getBoolean(R.bool.is_hms);
            // For each view, one of a pair of bits is set in the local copy, the higher one when
            // is_hms is true. For example, separatorSix gets 0x80 when it is true and 0x40 when it
            // is false. These bits go only into the local dirtyFlags and never back into
            // mDirtyFlags.
            if((dirtyFlags & 0x8L) != 0) {
                if(androidBooleanIsHmsGetIsHms) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x8L) != 0) {
                if(androidBooleanIsHmsGetIsHmsCompat) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if((dirtyFlags & 0x8L) != 0) {
                if(androidBooleanIsHmsGetIsHmsCompatCompat) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x8L) != 0) {
                if(androidBooleanIsHmsGetIsHmsCompatCompatCompat) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Example: when is_hms is true, pushRow and separatorSix become GONE while passwordRow and
        // separatorSeven become VISIBLE; when it is false, the reverse happens.
        if ((dirtyFlags & 0x8L) != 0) {
                // Google rows show only without HMS, HMS rows only with it
                this.pushRow.setVisibility(androidBooleanIsHmsGetIsHmsCompatCompat ? View.GONE : View.VISIBLE);
                this.passwordRow.setVisibility(androidBooleanIsHmsGetIsHmsCompat ? View.VISIBLE : View.GONE);
                this.separatorSix.setVisibility(androidBooleanIsHmsGetIsHms ? View.GONE : View.VISIBLE);
                this.separatorSeven.setVisibility(androidBooleanIsHmsGetIsHmsCompatCompatCompat ? View.VISIBLE : View.GONE);
        }
        // 0x9 is the typeOfMenu bit 0x1 plus the full-rebind bit 0x8. Example: after setUserName
        // alone the flags are 0x2, and 0x2 & 0x9 is 0, so this text is left untouched.
        if ((dirtyFlags & 0x9L) != 0) {
                TextViewBindingAdapter.setText(this.typeOfMenuText, typeOfMenu);
        }
        // 0xa is the menuTiles bit 0x2 plus 0x8. Example: after setUserEmail alone the flags are
        // 0x4, and 0x4 & 0xa is 0, so only the 0xc branch below runs.
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.menuTilesText, menuTiles);
        }
        // 0xc is the version bit 0x4 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                TextViewBindingAdapter.setText(this.versionText, version);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typeOfMenu
        flag 1 (0x2L): menuTiles
        flag 2 (0x4L): version
        flag 3 (0x8L): null
        flag 4 (0x10L): passwordRow, !isHms
        flag 5 (0x20L): passwordRow, isHms
        flag 6 (0x40L): separatorSix, !isHms
        flag 7 (0x80L): separatorSix, isHms
        flag 8 (0x100L): separatorSeven, !isHms
        flag 9 (0x200L): separatorSeven, isHms
        flag 10 (0x400L): pushRow, !isHms
        flag 11 (0x800L): pushRow, isHms
    flag mapping end*/

    @Override
    public void setFacebookText(@Nullable String facebookText) {
        // Unlike the three string setters above, these setters set no dirty bit and request no
        // rebind; they only store the value and notify property observers.
        this.mFacebookText = facebookText;
        notifyPropertyChanged(com.norvitix.android.BR.facebookText);
    }

    @Override
    public void setGoogleText(@Nullable String googleText) {
        this.mGoogleText = googleText;
        notifyPropertyChanged(com.norvitix.android.BR.googleText);
    }

    @Override
    public void setHuaweiText(@Nullable String huaweiText) {
        this.mHuaweiText = huaweiText;
        notifyPropertyChanged(com.norvitix.android.BR.hmsText);
    }
}
