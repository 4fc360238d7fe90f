/*
 * Drives a listing screen from eleven LiveData sources on its view model. They control the
 * visibility of the header, logo, content and bottom parts, four text views, an arrow image
 * resource and a description text color. Each change callback sets bit 1<<slot (0x1 to 0x400),
 * setViewModel sets 0x800 and invalidateAll sets 0x1000. executeBindings takes these bits, and
 * each branch tests its source bits plus 0x1800, so a new model or a full rebind re-reads every
 * source. Content visibility is the one value built from two sources, and two fixed GIF resources
 * are set only on a full rebind.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.norvitix.android.network.models.DeepLinkExtraDataModel;
public class ActivityVotingSr1ListingBindingImpl extends ActivityVotingSr1ListingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 13 to 28 of the bindings array; slots 0 to 12 are the views that carry bound
        // values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.main_content, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.appbar, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.collapsing_toolbar, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.voting_sr1_listing_header_layout, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.voting_listing_logo_layout, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.right_bg_layout, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.view_button, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.toolbar_layout, 20);
        // This id is resolved from a different R class than the other entries, so renaming it
        // there breaks this lookup.
        sViewsWithIds.put(com.talnenor.ui.R.id.container, 21);
        sViewsWithIds.put(com.norvitix.android.R.id.view_voted_list, 22);
        sViewsWithIds.put(com.norvitix.android.R.id.category_top_button, 23);
        sViewsWithIds.put(com.norvitix.android.R.id.schedule_toggle_button, 24);
        sViewsWithIds.put(com.norvitix.android.R.id.title_text, 25);
        sViewsWithIds.put(com.norvitix.android.R.id.app_bar, 26);
        sViewsWithIds.put(com.norvitix.android.R.id.share_container, 27);
        sViewsWithIds.put(com.norvitix.android.R.id.top_icon_image, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mImageLogo;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mArrowImage;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mSubtitle;

    // bits 0-10: observed LiveData, bit 11: view model, bit 12: initial binding
    private long mDirtyFlags = -1L;

    public ActivityVotingSr1ListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: 0 to 12 for tagged views, 13 to 28 for the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityVotingSr1ListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the observed LiveData count, matching cases 0 to 10 of onFieldChange. Each cast
        // assumes the view at that slot index has that type.
        super(bindingComponent, root, 11
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.norvitix.android.ui.activity.widget.NorviTixToolBar) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (com.lihang.ShadowLayout) bindings[22]
            , (com.lihang.ShadowLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (View) bindings[23], (View) bindings[24], (TextView) bindings[25], (AppBarLayout) bindings[26], (FrameLayout) bindings[27], (ImageView) bindings[28]);
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.mHeaderLayout.setTag(null);
        this.mLogoLayout.setTag(null);
        this.mTitleView.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mImageLogo = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mImageLogo.setTag(null);
        this.mArrowImage = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mArrowImage.setTag(null);
        this.mTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mTitle.setTag(null);
        this.mSubtitle = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mSubtitle.setTag(null);
        this.mSubtitleView.setTag(null);
        this.mContentLayout.setTag(null);
        this.mBackgroundImage.setTag(null);
        this.mBottomLayout.setTag(null);
        this.mDescriptionView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 alone drives a full pass, because every branch mask in executeBindings
                // includes it, and the GIF branch tests it alone.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 359 is accepted; others return false.
        if (359 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.voting.VotingSr1ListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvitix.android.ui.activity.voting.VotingSr1ListingViewModel ViewModel) {
        // 0x800 re-runs every read branch but not the GIF branch, whose mask is 0x1000 only, so a
        // new model does not reload the two GIFs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 getAnchorIcon, 1 getContentHidden, 2
        // getHeaderText, 3 getShowContent, 4 getDeepLinkData, 5 getAnchorText, 6 getPageTitle, 7
        // getHighlightColor, 8 getBottomLabel, 9 getSubtitle, 10 getEntryBarTitle. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeArrowImageRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeContentHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeHeaderText((androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeShowContent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDeepLinkExtraData((androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.DeepLinkExtraDataModel>) object, fieldId);
            case 5 :
                return onChangeListTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDescriptionColor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 9 :
                return onChangeSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeSecondarySubtitle((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArrowImageRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ArrowImageRes, int fieldId) {
        // Every handler here has the same shape: only fieldId 0 sets its bit and returns true to
        // request a rebind; any other id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContentHidden, int fieldId) {
        // 0x2 has no branch of its own; it reaches content visibility through the 0x180a mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderText(androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> HeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowContent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowContent, int fieldId) {
        // 0x8 shares the 0x180a mask with 0x2, so a change to either source recomputes content
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeepLinkExtraData(androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.DeepLinkExtraDataModel> DeepLinkExtraData, int fieldId) {
        // 0x10 re-reads the deep-link value and with it the header layout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ListTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
        // 0x40 feeds three visibilities at once: the logo layout, the image logo and the bottom
        // layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionColor(androidx.lifecycle.MutableLiveData<java.lang.String> DescriptionColor, int fieldId) {
        // 0x80 only recolors mDescriptionView; its text is refreshed by 0x100 separately.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.LiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondarySubtitle(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> SecondarySubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the setters' lock keeps any change that arrives
        // mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvitix.android.ui.activity.voting.VotingSr1ListingViewModel viewModel = mViewModel;
        // Defaults reach a view only in a pass where its branch ran. For example, with no model
        // the arrow resource stays 0 and all texts stay null.
        int viewModelArrowImageResValue = 0;
        android.text.SpannableStringBuilder viewModelHeaderTextValue = null;
        boolean viewModelShowContentValue = false;
        int headerLayoutVisibility = 0;
        java.lang.String viewModelListTitleValue = null;
        int titleVisibility = 0;
        int noTitleVisibility = 0;
        java.lang.String viewModelDescriptionColorValue = null;
        android.text.SpannableStringBuilder viewModelDescriptionValue = null;
        java.lang.String viewModelSubtitleValue = null;
        android.text.SpannableStringBuilder viewModelSecondarySubtitleValue = null;
        boolean contentVisible = false;
        int contentLayoutVisibility = 0;

        // 0x1fff covers the thirteen stored bits. Higher bits are set on the local copy during
        // this pass.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is this source's bit 0x1 plus 0x800 and 0x1000. Each branch below follows the
            // same pattern with its own bit.
            if ((dirtyFlags & 0x1801L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelArrowImageRes = null;

                    if (viewModel != null) {
                        // read viewModel.getAnchorIcon()
                        viewModelArrowImageRes = viewModel.getAnchorIcon();
                    }
                    // A null source, as when there is no model, drops the earlier observer in that
                    // slot. The same holds for every registration below.
                    updateLiveDataRegistration(0, viewModelArrowImageRes);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAnchorIcon().getValue())
                    viewModelArrowImageResValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelArrowImageRes != null ? viewModelArrowImageRes.getValue() : null);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> viewModelHeaderText = null;

                    if (viewModel != null) {
                        // read viewModel.getHeaderText()
                        viewModelHeaderText = viewModel.getHeaderText();
                    }
                    updateLiveDataRegistration(2, viewModelHeaderText);


                    if (viewModelHeaderText != null) {
                        // read viewModel.getHeaderText().getValue()
                        viewModelHeaderTextValue = viewModelHeaderText.getValue();
                    }
            }
            // 0x180a includes 0x2 as well as 0x8, so a content-hidden change also enters here and
            // re-reads show-content, which the combination further down needs.
            if ((dirtyFlags & 0x180aL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowContent = null;

                    if (viewModel != null) {
                        // read viewModel.getShowContent()
                        viewModelShowContent = viewModel.getShowContent();
                    }
                    updateLiveDataRegistration(3, viewModelShowContent);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowContent().getValue())
                    viewModelShowContentValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowContent != null ? viewModelShowContent.getValue() : null);

                // 0x40000 records in the local flags that show-content is true; only that bit
                // opens the content-hidden read further down.
                if((dirtyFlags & 0x180aL) != 0) {
                    if(viewModelShowContentValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.DeepLinkExtraDataModel> viewModelDeepLinkExtraData = null;
                    com.norvitix.android.network.models.DeepLinkExtraDataModel viewModelDeepLinkExtraDataValue = null;

                    if (viewModel != null) {
                        // read viewModel.getDeepLinkData()
                        viewModelDeepLinkExtraData = viewModel.getDeepLinkData();
                    }
                    updateLiveDataRegistration(4, viewModelDeepLinkExtraData);


                    if (viewModelDeepLinkExtraData != null) {
                        // read viewModel.getDeepLinkData().getValue()
                        viewModelDeepLinkExtraDataValue = viewModelDeepLinkExtraData.getValue();
                    }
                    // read (viewModel.getDeepLinkData().getValue() != null) && (viewModel.getDeepLinkData().getValue().isTopCategorySr1Enabled())
                    boolean topCategorySr1Enabled = (viewModelDeepLinkExtraDataValue != null) && (viewModelDeepLinkExtraDataValue.isTopCategorySr1Enabled());
                if((dirtyFlags & 0x1810L) != 0) {
                    if(topCategorySr1Enabled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // Example: a value whose isTopCategorySr1Enabled() is true shows
                    // mHeaderLayout. A null value, no model or false gives GONE.
                    headerLayoutVisibility = ((topCategorySr1Enabled) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelListTitle = null;

                    if (viewModel != null) {
                        // read viewModel.getAnchorText()
                        viewModelListTitle = viewModel.getAnchorText();
                    }
                    updateLiveDataRegistration(5, viewModelListTitle);


                    if (viewModelListTitle != null) {
                        // read viewModel.getAnchorText().getValue()
                        viewModelListTitleValue = viewModelListTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;

                    if (viewModel != null) {
                        // read viewModel.getPageTitle()
                        viewModelTitle = viewModel.getPageTitle();
                    }
                    updateLiveDataRegistration(6, viewModelTitle);

                    // read !TextUtils.isEmpty(viewModel.getPageTitle().getValue())
                    boolean hasTitle = !android.text.TextUtils.isEmpty(viewModelTitle != null ? viewModelTitle.getValue() : null);
                if((dirtyFlags & 0x1840L) != 0) {
                    if(hasTitle) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // Example: the title "A" gives the logo layout VISIBLE and the image logo and
                    // bottom layout GONE. No title gives the reverse.
                    titleVisibility = ((hasTitle) ? (View.VISIBLE) : (View.GONE));
                    noTitleVisibility = ((hasTitle) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescriptionColor = null;

                    if (viewModel != null) {
                        // read viewModel.getHighlightColor()
                        viewModelDescriptionColor = viewModel.getHighlightColor();
                    }
                    updateLiveDataRegistration(7, viewModelDescriptionColor);


                    if (viewModelDescriptionColor != null) {
                        // read viewModel.getHighlightColor().getValue()
                        viewModelDescriptionColorValue = viewModelDescriptionColor.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> viewModelDescription = null;

                    if (viewModel != null) {
                        // read viewModel.getBottomLabel()
                        viewModelDescription = viewModel.getBottomLabel();
                    }
                    updateLiveDataRegistration(8, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.getBottomLabel().getValue()
                        viewModelDescriptionValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;

                    if (viewModel != null) {
                        // read viewModel.getSubtitle()
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(9, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.getSubtitle().getValue()
                        viewModelSubtitleValue = viewModelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                    androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> viewModelSecondarySubtitle = null;

                    if (viewModel != null) {
                        // read viewModel.getEntryBarTitle()
                        viewModelSecondarySubtitle = viewModel.getEntryBarTitle();
                    }
                    updateLiveDataRegistration(10, viewModelSecondarySubtitle);


                    if (viewModelSecondarySubtitle != null) {
                        // read viewModel.getEntryBarTitle().getValue()
                        viewModelSecondarySubtitleValue = viewModelSecondarySubtitle.getValue();
                    }
            }
        }
        // Entered only when this pass read show-content as true. So slot 1 is registered only
        // after such a pass, and while show-content stays false a content-hidden change triggers a
        // pass but its value is not re-read.
        if ((dirtyFlags & 0x40000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContentHidden = null;

                if (viewModel != null) {
                    // read viewModel.getContentHidden()
                    viewModelContentHidden = viewModel.getContentHidden();
                }
                updateLiveDataRegistration(1, viewModelContentHidden);

                // read !(viewModel.getContentHidden().getValue())
                contentVisible = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentHidden != null ? viewModelContentHidden.getValue() : null);
        }
        if ((dirtyFlags & 0x180aL) != 0) {

                // content is shown only while getShowContent() is true and getContentHidden() is false
                if (!viewModelShowContentValue) {
                    contentVisible = false;
                }

            if((dirtyFlags & 0x180aL) != 0) {
                if(contentVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

            // With no model, show-content reads false, so the content layout is GONE.
            contentLayoutVisibility = ((contentVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Written under the same mask as the deep-link branch, so the value set there is always
        // fresh here.
        if ((dirtyFlags & 0x1810L) != 0) {

            this.mHeaderLayout.setVisibility(headerLayoutVisibility);
        }
        // The logo layout takes the opposite value from the image logo and bottom layout, so this
        // binding never shows both sides at once.
        if ((dirtyFlags & 0x1840L) != 0) {

            this.mLogoLayout.setVisibility(titleVisibility);
            this.mImageLogo.setVisibility(noTitleVisibility);
            this.mBottomLayout.setVisibility(noTitleVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Shows getHeaderText(); a null value clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, viewModelHeaderTextValue);
        }
        // Tests only the full-rebind bit, so these fixed GIFs load after invalidateAll but not
        // after setViewModel. The -1 is passed unchanged to setGifResource.
        if ((dirtyFlags & 0x1000L) != 0) {

            ImageBindingAdapter.setGifResource(this.mImageLogo, com.norvitix.android.R.drawable.voting_logo, -1);
            ImageBindingAdapter.setGifResource(this.mBackgroundImage, com.norvitix.android.R.drawable.vote_widget_bg1, -1);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Receives 0 when there is no model or no value.
            ImageBindingAdapter.setSrcResource(this.mArrowImage, viewModelArrowImageResValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, viewModelListTitleValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // mSubtitle shows getEntryBarTitle(), while mSubtitleView below shows getSubtitle();
            // the two are refreshed by different bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, viewModelSecondarySubtitleValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x180aL) != 0) {

            // Written only under 0x180a, the mask that computed contentLayoutVisibility above.
            this.mContentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // Text and color are refreshed separately, so a color-only change leaves the text as
            // it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescriptionView, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // The color arrives as a String from getHighlightColor() and is applied after the text
            // when both are dirty in the same pass.
            TextViewBindingAdapters.bindTextColor(this.mDescriptionView, viewModelDescriptionColorValue);
        }
    }
}
