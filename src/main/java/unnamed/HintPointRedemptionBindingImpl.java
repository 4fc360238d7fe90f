/*
 * Binds a PartnerHintViewModel to the hint_point_redemption views through a bit mask of dirty
 * flags. LiveData change callbacks, setViewModel and invalidateAll OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the mask and re-reads only the LiveData
 * whose own bit, the view-model bit or the full-rebind bit is set. It re-registers observers on
 * them and applies the results to four Group visibilities and two web views. Each block that
 * computes a value and the block that applies it test the same mask, so a view is only written
 * with a value computed in that pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

import com.norvitix.android.network.models.UserPointRateModel;
public class HintPointRedemptionBindingImpl extends HintPointRedemptionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 7 to 10 of the array that mapBindings fills. The constructor casts
   * those slots to the header text, conversion-rate text, separator and special-header text.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvHeaderHintPointRedemption, 7);
    sViewsWithIds.put(R.id.tvConversionRateHintPointRedemption, 8);
    sViewsWithIds.put(R.id.separateHintPointRedemption, 9);
    sViewsWithIds.put(R.id.tvSpecialHeaderHintPointRedemption, 10);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.Group pointRateGroup;

  /**
   * Shown or hidden from the Boolean LiveData returned by getHasStandardStatement, which is
   * observed in slot 0.
   */
  @NonNull
  private final androidx.constraintlayout.widget.Group headerGroup;

  /**
   * Shown or hidden from the Boolean LiveData returned by getHasBothStatements, which is observed
   * in slot 1.
   */
  @NonNull
  private final androidx.constraintlayout.widget.Group conversionGroup;

  /**
   * Shown or hidden from the Boolean LiveData returned by getHasExtraStatement, which is observed
   * in slot 3.
   */
  @NonNull
  private final androidx.constraintlayout.widget.Group extraGroup;

  /**
   * mapBindings walks the root's hierarchy into an 11-entry array. Index 0 is the root layout, 1
   * to 6 are the groups and web views bound here, and 7 to 10 are the id-mapped views.
   */
  public HintPointRedemptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private HintPointRedemptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 7 matches slots 0 to 6, which updateLiveDataRegistration and
    // onFieldChange both use. Array order here: 0 root, 9 separator, 8 conversion rate, 7 header,
    // 5 and 6 web views, 10 special header.
    super(bindingComponent, root, 7
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.webkit.WebView) bindings[5]
        , (android.webkit.WebView) bindings[6]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tag each bound view carried, which mapBindings used to find it.
    this.rootLayout.setTag(null);
    // pointRateGroup comes from slot 1 and is shown only while the point rate LiveData holds a
    // value.
    this.pointRateGroup = (androidx.constraintlayout.widget.Group) bindings[1];
    this.pointRateGroup.setTag(null);
    this.headerGroup = (androidx.constraintlayout.widget.Group) bindings[2];
    this.headerGroup.setTag(null);
    this.conversionGroup = (androidx.constraintlayout.widget.Group) bindings[3];
    this.conversionGroup.setTag(null);
    this.extraGroup = (androidx.constraintlayout.widget.Group) bindings[4];
    this.extraGroup.setTag(null);
    this.webStandardStatement.setTag(null);
    this.webExtraStatement.setTag(null);
    setRootTag(root);
    // The field initializer has already set every bit of mDirtyFlags. invalidateAll narrows the
    // mask to the full-rebind bit and schedules the first executeBindings, and it runs only after
    // every view field it reads is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 alone is enough. Every mask tested in executeBindings (0x1ff, 0x181, 0x182, 0x1f4,
        // 0x1a0, 0x188) includes it, so all values are recomputed and all views written.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A set bit means a recorded change that executeBindings has not yet applied.
        // executeBindings is the only place the mask returns to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 359 is the id this class ties to the view model, and the same id is passed to
    // notifyPropertyChanged. Any other id returns false, reporting that this layout has no such
    // variable.
    if (359 == variableId) {
      setViewModel((com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHintViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHintViewModel ViewModel) {
    // The field is stored before bit 0x80 is set, so the next pass reads the new model. Bit 0x80
    // is in every compute mask, so that pass re-reads all seven LiveData and re-registers each
    // slot with the new model's LiveData, or with null when the model is null.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(359);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot a LiveData was registered under: 0 getHasStandardStatement, 1
    // getHasBothStatements, 2 getFontSize, 3 getHasExtraStatement, 4 getAccentColor, 5
    // getPointRate, 6 getTextColor. Each handler sets bit 1 << slot, for example slot 5 gives
    // 0x20. An unknown slot returns false, and a true result tells the base class the layout needs
    // rebinding.
    switch (localFieldId) {
      case 0 :
        return onHeaderVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onConversionVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onExtraVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onPointRateChanged((androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.UserPointRateModel>) object, fieldId);
      case 6 :
        return onSpecialTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onHeaderVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHeaderVisible, int fieldId) {
    // Only fieldId 0 marks the bit. Every handler below follows the same pattern, each with its
    // own bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onConversionVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConversionVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onExtraVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelExtraVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onPointRateChanged(androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.UserPointRateModel> ViewModelPointRate, int fieldId) {
    // Bit 0x20 lies in both 0x1f4 and 0x1a0, so a new point rate re-renders both web views and
    // re-evaluates pointRateGroup visibility.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onSpecialTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpecialTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and zeroed in one locked step. A change that arrives while this pass runs
    // sets a fresh bit for a later pass instead of being erased.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHeaderVisible = null;
    int viewModelHeaderVisibleViewVISIBLEViewGONE = 0;
    java.lang.Boolean viewModelHeaderVisibleGetValue = null;
    boolean viewModelHeaderVisibleGetValueBoolean = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConversionVisible = null;
    int viewModelConversionVisibleViewVISIBLEViewGONE = 0;
    java.lang.Boolean viewModelConversionVisibleGetValue = null;
    boolean viewModelConversionVisibleGetValueBoolean = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText = null;
    java.lang.String viewModelTitleTextGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelExtraVisible = null;
    int viewModelExtraVisibleViewVISIBLEViewGONE = 0;
    java.lang.Boolean viewModelExtraVisibleGetValue = null;
    boolean viewModelExtraVisibleGetValueBoolean = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitleText = null;
    java.lang.String viewModelSubtitleTextGetValue = null;
    androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.UserPointRateModel> viewModelPointRate = null;
    com.norvitix.android.network.models.UserPointRateModel viewModelPointRateGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSpecialTitleText = null;
    java.lang.String viewModelSpecialTitleTextGetValue = null;
    // mViewModel is read once, so the whole pass works on a single model even if setViewModel runs
    // meanwhile.
    com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHintViewModel viewModel = mViewModel;
    boolean viewModelPointRateGetValueNull = false;
    int pointRateGroupViewVISIBLEViewGONE = 0;
    java.lang.String viewModelPointRateExtraStatement = null;
    java.lang.String viewModelPointRateStandardStatement = null;

    // 0x1ff covers all nine flags. For example, after only onPointRateChanged sets 0x20, the tests
    // below give 0x181 no, 0x182 no, 0x1f4 yes, 0x1a0 yes and 0x188 no. So only the web views and
    // pointRateGroup are refreshed.
    if ((dirtyFlags & 0x1ffL) != 0) {


        // 0x181 is header bit 0x1 plus view-model bit 0x80 and full-rebind bit 0x100.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.headerVisible
                    viewModelHeaderVisible = viewModel.getHasStandardStatement();
                }
                // Registration runs even when the LiveData is null, replacing whatever slot 0 held
                // from an earlier model.
                updateLiveDataRegistration(0, viewModelHeaderVisible);


                if (viewModelHeaderVisible != null) {
                    // read viewModel.headerVisible.getValue()
                    viewModelHeaderVisibleGetValue = viewModelHeaderVisible.getValue();
                }


                // read safeUnbox(viewModel.headerVisible.getValue())
                viewModelHeaderVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderVisibleGetValue);
            if((dirtyFlags & 0x181L) != 0) {
                if(viewModelHeaderVisibleGetValueBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read safeUnbox(viewModel.headerVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelHeaderVisibleViewVISIBLEViewGONE = ((viewModelHeaderVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x182 is conversion bit 0x2 plus 0x80 and 0x100. This block works like the header block,
        // but for conversionGroup and slot 1.
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.conversionVisible
                    viewModelConversionVisible = viewModel.getHasBothStatements();
                }
                updateLiveDataRegistration(1, viewModelConversionVisible);


                if (viewModelConversionVisible != null) {
                    // read viewModel.conversionVisible.getValue()
                    viewModelConversionVisibleGetValue = viewModelConversionVisible.getValue();
                }


                // read safeUnbox(viewModel.conversionVisible.getValue())
                viewModelConversionVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConversionVisibleGetValue);
            if((dirtyFlags & 0x182L) != 0) {
                if(viewModelConversionVisibleGetValueBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read safeUnbox(viewModel.conversionVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelConversionVisibleViewVISIBLEViewGONE = ((viewModelConversionVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x1f4 joins bits 0x4, 0x10, 0x20 and 0x40 with 0x80 and 0x100. A change in any one of
        // these four LiveData re-reads all four, because both setStyledHtml calls take all of
        // their values.
        if ((dirtyFlags & 0x1f4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText, subtitleText, pointRate and specialTitleText
                    viewModelTitleText = viewModel.getFontSize();
                    viewModelSubtitleText = viewModel.getAccentColor();
                    viewModelPointRate = viewModel.getPointRate();
                    viewModelSpecialTitleText = viewModel.getTextColor();
                }
                updateLiveDataRegistration(2, viewModelTitleText);
                updateLiveDataRegistration(4, viewModelSubtitleText);
                updateLiveDataRegistration(5, viewModelPointRate);
                updateLiveDataRegistration(6, viewModelSpecialTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.getValue()
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
                if (viewModelSubtitleText != null) {
                    // read viewModel.subtitleText.getValue()
                    viewModelSubtitleTextGetValue = viewModelSubtitleText.getValue();
                }
                if (viewModelPointRate != null) {
                    // read viewModel.pointRate.getValue()
                    viewModelPointRateGetValue = viewModelPointRate.getValue();
                }
                if (viewModelSpecialTitleText != null) {
                    // read viewModel.specialTitleText.getValue()
                    viewModelSpecialTitleTextGetValue = viewModelSpecialTitleText.getValue();
                }


                // With no point rate value both statements stay null, and null is still passed to
                // setStyledHtml for each web view.
                if (viewModelPointRateGetValue != null) {
                    // read viewModel.pointRate.getValue().getExtraStatement()
                    viewModelPointRateExtraStatement = viewModelPointRateGetValue.getExtraStatement();
                    // read viewModel.pointRate.getValue().getStandardStatement()
                    viewModelPointRateStandardStatement = viewModelPointRateGetValue.getStandardStatement();
                }

                // 0x1a0 is narrower than the enclosing 0x1f4. A change to only slot 2 gives 0x4 &
                // 0x1a0 == 0, so the web views refresh while pointRateGroup keeps its visibility;
                // the group is GONE exactly when the point rate value is null.
                if ((dirtyFlags & 0x1a0L) != 0) {

                        // read viewModel.pointRate.getValue() == null
                        viewModelPointRateGetValueNull = (viewModelPointRateGetValue) == (null);
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelPointRateGetValueNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read viewModel.pointRate.getValue() == null ? View.GONE : View.VISIBLE
                        pointRateGroupViewVISIBLEViewGONE = ((viewModelPointRateGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }

                // This block sits outside the 0x1f4 block but inside 0x1ff. 0x188 is extra bit 0x8
                // plus 0x80 and 0x100, and it drives extraGroup from slot 3 the same way the
                // header block does.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.extraVisible
                            viewModelExtraVisible = viewModel.getHasExtraStatement();
                        }
                        updateLiveDataRegistration(3, viewModelExtraVisible);


                        if (viewModelExtraVisible != null) {
                            // read viewModel.extraVisible.getValue()
                            viewModelExtraVisibleGetValue = viewModelExtraVisible.getValue();
                        }


                        // read safeUnbox(viewModel.extraVisible.getValue())
                        viewModelExtraVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExtraVisibleGetValue);
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewModelExtraVisibleGetValueBoolean) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read safeUnbox(viewModel.extraVisible.getValue()) ? View.VISIBLE : View.GONE
                        viewModelExtraVisibleViewVISIBLEViewGONE = ((viewModelExtraVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

    // Each apply test repeats its compute mask. The visibility ints default to 0, which is
    // View.VISIBLE, so writing one this pass did not compute would show a group regardless of the
    // model.
    if ((dirtyFlags & 0x1a0L) != 0) {
        this.pointRateGroup.setVisibility(pointRateGroupViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        this.headerGroup.setVisibility(viewModelHeaderVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        this.conversionGroup.setVisibility(viewModelConversionVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x188L) != 0) {
        this.extraGroup.setVisibility(viewModelExtraVisibleViewVISIBLEViewGONE);
    }
    // Both web views receive the same three style values and differ only in the statement text
    // taken from the point rate.
    if ((dirtyFlags & 0x1f4L) != 0) {
        WebViewBindingAdapter.setStyledHtml(this.webStandardStatement, viewModelPointRateStandardStatement, viewModelTitleTextGetValue, viewModelSubtitleTextGetValue, viewModelSpecialTitleTextGetValue, false);
        WebViewBindingAdapter.setStyledHtml(this.webExtraStatement, viewModelPointRateExtraStatement, viewModelTitleTextGetValue, viewModelSubtitleTextGetValue, viewModelSpecialTitleTextGetValue, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.headerVisible
      flag 1 (0x2L): viewModel.conversionVisible
      flag 2 (0x4L): viewModel.titleText
      flag 3 (0x8L): viewModel.extraVisible
      flag 4 (0x10L): viewModel.subtitleText
      flag 5 (0x20L): viewModel.pointRate
      flag 6 (0x40L): viewModel.specialTitleText
      flag 7 (0x80L): viewModel
      flag 8 (0x100L): full rebind
    flag mapping end*/
}
