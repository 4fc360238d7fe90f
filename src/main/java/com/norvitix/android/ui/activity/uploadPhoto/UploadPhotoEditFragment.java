/*
 * Drives the editing form for a batch of photos or videos that are being prepared for upload. The
 * pager position chosen in the base fragment picks one item, and the view model fields are filled
 * from that item's PhotoData. The text watchers, radio groups, rating bar and view model observers
 * then write the user's edits back into that same PhotoData object, using selectedIndex each time.
 * The chosen restaurant is kept in the UploadPhotoManager singleton and decides which set of type
 * controls is wired. Focus, keyboard and scroll listeners share the skipFocusClear flag to decide
 * when inputs lose focus and how the header collapses.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.ByteMediaTokenModel;
import com.norvitix.android.network.models.ByteMediaTokenResponse;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhotoData;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.ui.activity.search.social.activity.SelectRestaurantActivity;
import com.norvitix.android.ui.enums.MediaPublishTypeEnum;

import java.math.BigDecimal;
import java.util.List;

import unnamed.ClassResolver;
import unnamed.KeyboardVisibilityHelper;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.CommonUtils;
import unnamed.DateTextUtils;
import unnamed.ScreenUtils;
import unnamed.UploadPhotoEditFragmentBinding;
import unnamed.UploadPhotoManager;

public class UploadPhotoEditFragment extends UploadPhotoEditBaseFragment {

    /**
     * Data-binding object for the layout from getRootViewLayoutId. It is assigned in inflateView,
     * and every listener below dereferences it, so none of them may run before inflation.
     */
    UploadPhotoEditFragmentBinding binding;

    private UploadMediaFormViewModel viewModel;
    private String currencySign = "";
    /**
     * Index into getPhotoItems() of the item being edited. It starts at 0 and changes only in
     * onPositionChanged, and every write below checks it against the list size first.
     */
    private int selectedIndex;
    /**
     * True while the soft keyboard is visible, as reported by KeyboardVisibilityHelper. The
     * delayed focus-clearing tasks check it again when they run, so a keyboard that opens in the
     * meantime cancels the clear.
     */
    boolean skipFocusClear = false;

    // Focus listener that scrolls a focused form field into view
    private final View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
        if (hasFocus) {
            if (v == binding.nameInput.getEditText()) {
                scrollToFocusedField(binding.nameInput);
            } else if (v == binding.priceInput.getEditText()) {
                scrollToFocusedField(binding.priceInput);
            } else if (v == binding.descriptionInput.getEditText()) {
                scrollToFocusedField(binding.descriptionInput);
            } else if (v == binding.captionInput.getEditText()) {
                scrollToFocusedField(binding.captionInput);
            }
        } else {
            // Restore spacer to default when focus is lost
            binding.spacer.getLayoutParams().height =
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT;
            binding.spacer.requestLayout();
        }
    };

    // No-op scroll listener used to temporarily disable scroll events during focus management
    private final androidx.core.widget.NestedScrollView.OnScrollChangeListener noOpScrollListener =
            (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {};

    private final androidx.core.widget.NestedScrollView.OnScrollChangeListener scrollChangeListener =
        (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Clear input focus after a delay unless the keyboard is showing
            if (!skipFocusClear) {
                // The 400 ms task tests the flag again because the keyboard may have opened after
                // the scroll started.
                rootView.postDelayed(() -> {
                    if (!skipFocusClear) {
                        binding.nameInput.clearInputFocus();
                        binding.priceInput.clearInputFocus();
                    }
                }, 400);
            }

            // Header changes are skipped while an animation is running (animating and layoutState
            // come from the base class). Example: a scroll from 15 to 25 goes down and passes 20,
            // so the compact layout is used unless layoutState is already 1. A scroll from 40 to 0
            // restores the full layout.
            if (!animating) {
                // Scrolled back to top - show header options
                if (scrollY == 0 && oldScrollY > 0 && layoutState != 0) {
                    animateToFullLayout();
                }
                // Scrolling down - hide header options
                else if (scrollY > oldScrollY && scrollY > 20 && layoutState != 1) {
                    // After the compact animation the view is nudged 10 px further down, whatever
                    // Boolean the callback receives.
                    animateToCompactLayout(new ImageLoadingTimeControllerListener() {
                        @Override
                        public void onCallback(Object element) {
                            scrollDown((Boolean) element);
                        }

                        public void scrollDown(Boolean animate) {
                            binding.scrollView.scrollBy(0, 10);
                        }

                    });
                }
            }
        };

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires. An OK result that carries data stores its "caption" extra
     * on the current item.
     */
    private ActivityResultLauncher captionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            handleCaptionResult(result);
                        }

                        private void handleCaptionResult(ActivityResult result) {
                            if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                                saveCaption(result.getData().getStringExtra("caption"));
                            }
                        }
                    });

    /**
     * On an OK result the picked restaurant replaces the one in UploadPhotoManager. applyPoi then
     * copies its name, address and door photo into the view model and its id into every photo
     * item.
     */
    private ActivityResultLauncher poiLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            handlePoiResult(result);
                        }

                        private void handlePoiResult(ActivityResult result) {
                            if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                                RestaurantTipsWithKeywordModelRoot.RestaurantModel poi =
                                        (RestaurantTipsWithKeywordModelRoot.RestaurantModel) result.getData()
                                                .getParcelableExtra("poiModel");
                                UploadPhotoManager.getInstance().setRestaurant(poi);
                                applyPoi();
                            }
                        }
                    });

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // The ViewModel is scoped to this fragment, so it survives configuration changes while the
        // binding is recreated. The binding observes LiveData only for the lifetime of the view.
        viewModel = new ViewModelProvider(this).get(UploadMediaFormViewModel.class);
        binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, attachToRoot);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Arguments must be non-null here, unlike in getOffscreenPageLimit.
        viewModel.showLoadingFlag().setValue(getArguments().getBoolean("generalEntryHideOthers", false));
        super.initView();

        // Header minimum height: screen height - status bar height
        binding.headerView.setMinimumHeight(ScreenUtils.getScreenHeight(getContext()) -
                DateTextUtils.getStatusBarHeight(getContext()));

        // Configure inputs
        binding.nameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.nameInput.showClearRecent(true);

        // Number-only input, together with the empty check in the price watcher, keeps the
        // BigDecimal parse given digit text.
        binding.priceInput.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
        binding.priceInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.priceInput.showClearRecent(true);

        setupListeners();
    }

    private void setupListeners() {
        // The scroll listener is attached first. scrollToFocusedField later swaps it for the no-op
        // listener and then puts this same instance back.
        binding.scrollView.setOnScrollChangeListener(scrollChangeListener);

        setupClickListeners();
        setupFocusHandling();
        setupTextWatchers();
        bindTypeListeners();

        setupTouchHandling(binding.scrollView);
    }

    @Override
    protected ViewGroup getAttachContainer() {
        return (ViewGroup) rootView.findViewById(R.id.attach_photo_widget_container);
    }

    @Override
    protected void onPositionChanged(int currentItem) {
        // The index is stored even when it is out of range, so later writers rely on their own
        // bounds checks. An out-of-range position leaves the form fields unchanged.
        selectedIndex = currentItem;
        if (currentItem < getPhotoItems().size()) {
            PhotoData photoData = getPhotoItems().get(selectedIndex).getPhotoData();
            viewModel.dishName().setValue(photoData.dishName);
            // toPlainString avoids exponent notation, so a price of 1E+2 is shown as "100". A null
            // price shows an empty field.
            viewModel.price().setValue(photoData.price != null ? photoData.price.toPlainString() : "");
            viewModel.caption().setValue(photoData.caption);
            viewModel.rating().setValue(Float.valueOf(photoData.rating));

            viewModel.hasRestaurant().setValue((UploadPhotoManager.getInstance().getRestaurant() != null));
            if ((UploadPhotoManager.getInstance().getRestaurant() != null)) {
                // photoTypeId and mediaTypeId hold UpLoadPhotoType ordinals, which is how the
                // observers store them, so values()[id] turns them back into the constant. Photos
                // use photoTypeId and videos use mediaTypeId.
                UpLoadPhotoType type =
                        getPhotoItems().get(selectedIndex).getMediaType() == PhotoItem.MediaType.PHOTO.value
                                ? UpLoadPhotoType.values()[photoData.photoTypeId]
                                : UpLoadPhotoType.values()[photoData.mediaTypeId];
                viewModel.uploadPhotoType().setValue(type);
            } else {
                // A publishTypeId of 0 is treated as unset and becomes the Restaurant value. This
                // change is written into the PhotoData itself, not only into the view model.
                if (photoData.publishTypeId == 0) {
                    photoData.publishTypeId = MediaPublishTypeEnum.Restaurant.getValue();
                }
                viewModel.publishType().setValue(MediaPublishTypeEnum.Companion.fromValue(photoData.publishTypeId));

                if (getPhotoItems().get(selectedIndex).getMediaType() == PhotoItem.MediaType.PHOTO.value) {
                    viewModel.selectedType().setValue(UpLoadPhotoType.values()[photoData.photoTypeId]);
                } else {
                    viewModel.selectedType().setValue(UpLoadPhotoType.values()[photoData.mediaTypeId]);
                }
            }
        }
    }

    @Override
    protected int getOffscreenPageLimit() {
        // Falls back to 12 both when there are no arguments and when "maxPhotoCount" is missing.
        return getArguments() != null ? getArguments().getInt("maxPhotoCount", 12) : 12;
    }

    @Override
    public void loadData() {
        super.loadData();

        // applyPoi runs before the arguments are read, so restaurant fields are filled before
        // hasRestaurant is set below.
        applyPoi();
        loadCurrencySign();
        setupRatingBar();

        Bundle bundle = getArguments();
        if (bundle != null) {
            if ((UploadPhotoManager.getInstance().getRestaurant() != null)) {
                // The menu button is clicked so the radio group shows Menu, and the value is also
                // set directly. Any other "type" argument, including a missing one read as 0,
                // selects Food.
                if (bundle.getInt("type") == UpLoadPhotoType.Menu.ordinal()) {
                    binding.menuTypeButton.performClick();
                    viewModel.uploadPhotoType().setValue(UpLoadPhotoType.Menu);
                } else {
                    viewModel.uploadPhotoType().setValue(UpLoadPhotoType.Food);
                }
            } else {
                // Without a restaurant, a stored Restaurant publish type also resets the selected
                // photo type to Food.
                if (selectedIndex >= 0 && selectedIndex < getPhotoItems().size()){
                    MediaPublishTypeEnum type = MediaPublishTypeEnum.Companion.fromValue(getPhotoItems().get(selectedIndex).getPhotoData().publishTypeId);
                    viewModel.publishType().setValue(type);
                    if (type == MediaPublishTypeEnum.Restaurant)
                        viewModel.selectedType().setValue(UpLoadPhotoType.Food);
                }
            }

            viewModel.hasRestaurant().setValue((UploadPhotoManager.getInstance().getRestaurant() != null));
        }

        // LiveData sends the current value to a new active observer, so the types set above are
        // also written into the selected item once these observers attach.
        viewModel.uploadPhotoType().observe(this, type -> {
            if (selectedIndex >= 0 && selectedIndex < getPhotoItems().size()) {
                if (getPhotoItems().get(selectedIndex).getMediaType() == PhotoItem.MediaType.PHOTO.value) {
                    getPhotoItems().get(selectedIndex).getPhotoData().photoTypeId = type.ordinal();
                } else {
                    getPhotoItems().get(selectedIndex).getPhotoData().mediaTypeId = type.ordinal();
                }
            }
        });

        // Videos keep the publish type in publishTypeId. Photos record only a switch to Other,
        // which forces photoTypeId to Others.ordinal(). Switching a photo back to Restaurant does
        // not change its type.
        viewModel.publishType().observe(this, mpte -> {
            if (mpte == null)
                return;
            if (selectedIndex >= 0 && selectedIndex < getPhotoItems().size()) {
                if (getPhotoItems().get(selectedIndex).getMediaType() == PhotoItem.MediaType.VIDEO.value) {
                    getPhotoItems().get(selectedIndex).getPhotoData().publishTypeId = mpte.getValue();
                } else {
                    if (mpte == MediaPublishTypeEnum.Other) {
                        getPhotoItems().get(selectedIndex).getPhotoData().photoTypeId = UpLoadPhotoType.Others.ordinal();
                    }
                }
            }
        });

        viewModel.needsRefresh().observe(this, value -> {
            // The flag is reset before loadMediaToken runs, so each true value starts exactly one
            // token load.
            if (value) {
                viewModel.needsRefresh().setValue(false);
                viewModel.loadMediaToken();
            }
        });

        viewModel.selectedType().observe(this, type -> {
            if (type == null)
                return;
            if (selectedIndex >= 0 && selectedIndex < getPhotoItems().size()) {
                if (getPhotoItems().get(selectedIndex).getMediaType() == PhotoItem.MediaType.PHOTO.value) {
                    getPhotoItems().get(selectedIndex).getPhotoData().photoTypeId = type.ordinal();
                } else {
                    getPhotoItems().get(selectedIndex).getPhotoData().mediaTypeId = type.ordinal();
                }
            }
        });

        // The Float rating is truncated, so 3.7 is stored as 3.
        viewModel.rating().observe(this, rating -> {
            if (selectedIndex >= 0 && selectedIndex < getPhotoItems().size()) {
                getPhotoItems().get(selectedIndex).getPhotoData().rating = rating.intValue();
            }
        });

        // The hashtag and POI binding is skipped for HomeCooking. If publishType is still null
        // here, the binding is done.
        if (viewModel.publishType().getValue() != MediaPublishTypeEnum.HomeCooking) {
            bindPoiSpinner();
        }

        viewModel.mediaToken().observe(this, new Observer<ByteMediaTokenResponse>() {
            @Override
            public void onChanged(ByteMediaTokenResponse response) {
                handleResponse(response);
            }

            // A null response leaves the loading view showing. A non-null one hides it and tells
            // the hosting UploadPhotoEditActivity, if that is the host, that the token is ready.
            private void handleResponse(ByteMediaTokenResponse response) {
                if (response != null) {
                    showLoadingView(View.GONE);

                    if (getActivity() instanceof UploadPhotoEditActivity){
                        ((UploadPhotoEditActivity)getActivity()).onMediaTokenReady();
                    }
                }
            }
        });
    }

    private void bindPoiSpinner() {
        viewModel
                .setOnHashTagClickListener((model, position, view) -> launchCaption(model.getName()));

        int poiId = getPoiId();

        // The -1 sentinel from getPoiId is passed on as null.
        viewModel.setPoiId(regionId, (poiId != -1) ? poiId : null);
    }

    @Override
    protected void refreshPhotoList() {
        // Null items and items with null PhotoData are skipped. Only Shopfront items lose their
        // dish name, price and rating, which become "", 0 and 0. Any other type is left as it is.
        for (PhotoItem photoItem : getPhotoItems()) {
            if (photoItem == null)
                continue;
            PhotoData photoData = photoItem.getPhotoData();
            if (photoData == null)
                continue;
            UpLoadPhotoType type = UpLoadPhotoType.values()[photoItem.getPhotoData().photoTypeId];
            switch (type) {
                case Shopfront: {
                    photoData.dishName = "";
                    photoData.price = new BigDecimal(0);
                    photoData.rating = 0;
                    break;
                }
            }
        }
    }

    @Override
    protected void onAllPhotosRemoved() {
        Bundle args = getArguments();
        // getArguments() is dereferenced without a check, so this path needs arguments. When the
        // form came from the photo list, a change result is set and the form returns there.
        // Otherwise the list screen is started with the same arguments and this activity finishes.
        if (args.getBoolean("isFromPhotoList", false)) {
            setResultChanged(true);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else {
            Intent intent = new Intent(getActivity(), UploadPhotoListActivity.class);
            intent.putExtras(getArguments());
            startActivity(intent);
            getActivity().finish();
        }
    }

    private void setupClickListeners() {
        binding.captionButton.setOnClickListener(v -> launchCaption(null));
        binding.editCaptionButton.setOnClickListener(v -> launchCaption(null));

        // Both POI buttons open the same restaurant picker for regionId. The placeholder variant
        // also passes a hint string.
        binding.selectPoiButton.setOnClickListener(v -> {
            Intent i = SelectRestaurantActivity.createIntent(getActivity(), regionId, "selectPoi");
            poiLauncher.launch(i);
        });

        binding.poiPlaceholderButton.setOnClickListener(v -> {
            Intent i = SelectRestaurantActivity.createIntent(getActivity(), regionId, "selectPoi");
            i.putExtra("placeholder", getString(R.string.publish_form_poi_placeholder));
            poiLauncher.launch(i);
        });
    }

    private void setupFocusHandling() {
        // While the keyboard is visible the host's submit layout is hidden. It comes back 100 ms
        // after the keyboard closes if the keyboard is still closed and the fragment is active.
        // The host activity must be an UploadPhotoEditBaseActivity.
        KeyboardVisibilityHelper.register(getActivity(), keyboard -> {
            if (getActivity() == null)
                return;

            skipFocusClear = keyboard.isVisible();
            if (keyboard.isVisible()) {
                ((UploadPhotoEditBaseActivity) getActivity()).hideSubmitLayout();
            }
            else {
                // Keyboard closed
                rootView.postDelayed(() -> {
                    if (!keyboard.isVisible() && isActive()) {
                        ((UploadPhotoEditBaseActivity)getActivity()).showSubmitLayout();
                    }
                }, 100);

                // Schedule focus clearing for keyboard close
                if (!skipFocusClear) {
                    // skipFocusClear has just been set to false, so this task is always scheduled
                    // on close. The recheck after 200 ms cancels the clear if the keyboard has
                    // reopened.
                    rootView.postDelayed(() -> {
                        if (!skipFocusClear && isActive()) {
                            binding.nameInput.clearInputFocus();
                            binding.priceInput.clearInputFocus();
                            binding.descriptionInput.clearInputFocus();
                            binding.captionInput.clearInputFocus();
                        }
                    }, 200);
                }
            }
        }, true);

        // Set up focus listeners
        binding.nameInput.setEditTextOnFocusChangeListener(focusListener);
        binding.priceInput.setEditTextOnFocusChangeListener(focusListener);
        binding.descriptionInput.setEditTextOnFocusChangeListener(focusListener);
        binding.captionInput.setEditTextOnFocusChangeListener(focusListener);
    }

    /**
     * Scrolls the form so the focused field appears near the top of the visible area.
     * Uses spacer to provide scrollable space, then scrolls to the field's top edge
     * minus a small offset.
     *
     * @param focusedView The field that received keyboard focus
     */
    private void scrollToFocusedField(View focusedView) {
        // The 150 ms delay lets the keyboard and layout settle before positions are measured. The
        // task does nothing if the fragment is no longer active.
        rootView.postDelayed(() -> {
            if (!isActive()) return;

            // Temporarily clear scroll listener to prevent auto-scroll interference
            binding.scrollView.setOnScrollChangeListener(noOpScrollListener);

            // Get the field's position on screen
            int[] fieldLocation = new int[2];
            focusedView.getLocationInWindow(fieldLocation);

            // Make spacer as tall as the field's Y position
            binding.spacer.getLayoutParams().height = fieldLocation[1];
            binding.spacer.requestLayout();

            // Now scroll so the field appears at the top
            // Use field's ScrollView-relative position
            rootView.postDelayed(() -> {
                // The top margin comes from CommonUtils.dispatch, given the context and 10. The
                // target is the field's top within its parent minus that margin.
                int topOffset = ((Integer) CommonUtils.dispatch(
                        new Object[]{getContext(), Integer.valueOf(10)},
                        -1099337556, 1099337559, 10)).intValue();
                binding.scrollView.smoothScrollTo(
                        0,
                        focusedView.getTop() - topOffset
                );
            }, 100);

            // Re-enable scroll listener after scroll settles
            rootView.postDelayed(() -> {
                if (isActive()) {
                    binding.scrollView.setOnScrollChangeListener(scrollChangeListener);
                }
            }, 500);
        }, 150);
    }

    private void setupTextWatchers() {
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit writes the dish name straight into the current item, so switching
                // pages keeps the text without a separate save step.
                if (selectedIndex >= 0 && selectedIndex < getPhotoItems().size()) {
                    getPhotoItems().get(selectedIndex).getPhotoData().dishName =
                            binding.nameInput.getEditTextContent();
                }
            }
        });

        binding.priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (selectedIndex >= 0 && selectedIndex < getPhotoItems().size()) {
                    // Empty text clears the price to null instead of parsing "", which BigDecimal
                    // would reject.
                    if (s.toString().length() > 0) {
                        getPhotoItems().get(selectedIndex).getPhotoData().price =
                                new java.math.BigDecimal(s.toString());
                    } else {
                        getPhotoItems().get(selectedIndex).getPhotoData().price = null;
                    }
                }
                // The text is written back into the field and the cursor moved to the end, so
                // typing continues after the last digit.
                binding.priceInput.setEditTextContent(s.toString());
                binding.priceInput.getEditText().setSelection(binding.priceInput.getEditTextContent().length());
            }
        });
    }

    private void bindTypeListeners() {
        // Which radio group is wired is decided once, when this method runs, from whether a
        // restaurant is set at that moment.
        if ((UploadPhotoManager.getInstance().getRestaurant() != null)) {
            binding.mediaTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.upload_media_type_food:
                        viewModel.uploadPhotoType().setValue(UpLoadPhotoType.Food);
                        break;
                    case R.id.upload_media_type_shopfront:
                        viewModel.uploadPhotoType().setValue(UpLoadPhotoType.Shopfront);
                        break;
                    case R.id.upload_media_type_decor:
                        viewModel.uploadPhotoType().setValue(UpLoadPhotoType.Decor);
                        break;
                    case R.id.upload_media_type_menu:
                        viewModel.uploadPhotoType().setValue(UpLoadPhotoType.Menu);
                        break;
                    case R.id.upload_media_type_others:
                        viewModel.uploadPhotoType().setValue(UpLoadPhotoType.Others);
                        break;
                }
                // The ordinal is written here as well as by the uploadPhotoType observer. For an
                // unknown id the earlier value is written again.
                if (selectedIndex >= 0 && selectedIndex < getPhotoItems().size()) {
                    getPhotoItems().get(selectedIndex).getPhotoData().photoTypeId = viewModel.uploadPhotoType().getValue().ordinal();
                }
            });
        } else {
            // Without a restaurant, the publish group offers only Restaurant and Other. Both reach
            // the items through the publishType observer.
            binding.publishTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.publish_type_restaurant: {
                        viewModel.publishType().setValue(MediaPublishTypeEnum.Restaurant);
                        break;
                    }
                    case R.id.publish_type_others:
                        viewModel.publishType().setValue(MediaPublishTypeEnum.Other);
                        break;
                }
            });

            binding.photoTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.shopfront:
                        viewModel.selectedType().setValue(UpLoadPhotoType.Shopfront);
                        break;
                    case R.id.decor:
                        viewModel.selectedType().setValue(UpLoadPhotoType.Decor);
                        break;
                    case R.id.menu:
                        viewModel.selectedType().setValue(UpLoadPhotoType.Menu);
                        break;
                    case R.id.others:
                        viewModel.selectedType().setValue(UpLoadPhotoType.Others);
                        break;
                    // Any id not listed, including the food button, selects Food.
                    default:
                        viewModel.selectedType().setValue(UpLoadPhotoType.Food);
                        break;
                }
            });
        }
    }

    private void applyPoi() {
        RestaurantTipsWithKeywordModelRoot.RestaurantModel poi = UploadPhotoManager.getInstance().getRestaurant();

        if (poi != null) {
            viewModel.pendingScroll().setValue(false);
            PhotoData photoData;
            viewModel.restaurantName().setValue(poi.getName());
            // Address rule: an empty address on a real POI shows nothing, a virtual POI
            // (isVirtualPoi == 1) shows the virtual-POI string, and any other POI shows its
            // address.
            if (TextUtils.isEmpty(poi.getAddress()) && poi.getIsVirtualPoi() != 1) {
                viewModel.address().setValue(null);
            } else {
                String address = poi.getIsVirtualPoi() != 1 ? poi.getAddress() : getString(R.string.restaurant_info_virtual_poi);
                viewModel.address().setValue(address);
            }
            String doorPhotoUrl = poi.getDoorPhoto() != null ? poi.getDoorPhoto().getUrl() : "";
            viewModel.doorPhotoUrl().setValue(doorPhotoUrl);

            // Every item gets the restaurant id, not only the selected one, so the whole batch is
            // tied to one POI.
            for (PhotoItem photoItem : getPhotoItems()) {
                photoData = photoItem.getPhotoData();
                photoData.poiId = poi.getId();
            }
        }
    }

    private void loadCurrencySign() {
        RegionManager regionManager = RegionManager.getInstance(getActivity().getApplication());
        List<CountryModel.PriceRange> ranges =
                regionManager.getPriceRanges(regionId);

        // Only the first price range's sign is used. With no ranges, currencySign stays "".
        if (ranges != null && ranges.size() > 0) {
            currencySign = ranges.get(0).sign != null ? ranges.get(0).sign : "";
        }
    }

    private void setupRatingBar() {
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (selectedIndex >= 0 && selectedIndex < getPhotoItems().size()) {
                // The float from the bar is cast to int, so a half-star rating of 4.5 is stored as
                // 4.
                getPhotoItems().get(selectedIndex).getPhotoData().rating = (int) rating;
            }
        });
    }

    public void clearPhotos() {
        // Each item is unchecked and removed from the manager's photo list and from selectedKeys
        // by its file path, and then passed to setPhotoIndex.
        for (PhotoItem photoItem : getPhotoItems()) {
            photoItem.setChecked(false);
            UploadPhotoManager.getInstance().photoItems.remove(photoItem);
            UploadPhotoManager.getInstance().selectedKeys.remove(photoItem.getFilePath());
            UploadPhotoManager.getInstance().setPhotoIndex(photoItem);
        }
    }

    private void launchCaption(String placeholder) {
        try {
            Intent intent = new Intent(getActivity(), MediaCaptionActivity.class);
            // Extra keys are resolved at runtime
            intent.putExtra((String) ((Class) ClassResolver.resolve(Color.blue(0) + 12,
                    Color.red(0), (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 13489)))
                    .getField("monitorDirectOnTimer").get(null), getCurrentCaption());

            // PoiID is sent only for a real restaurant. The -1 sentinel is never sent.
            if (getPoiId() != -1)
                intent.putExtra("PoiID", getPoiId());

            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            intent.putExtra((String) ((Class) ClassResolver.resolve(13
                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    KeyEvent.keyCodeFromString(""), (char) (View.combineMeasuredStates(0, 0) + 13489)))
                    .getField("VecNLEClipAlgorithmParam_doRemove").get(null), placeholder);
            captionLauncher.launch(intent);
        } catch (Throwable throwable) {
            // rethrow lets checked reflection exceptions pass without a throws clause. Writing
            // "throw" here tells the compiler the method ends at this point.
            throw rethrow(throwable);
        }
    }

    private void saveCaption(String caption) {
        // A caption that arrives while the index is out of range is dropped. When it is stored,
        // the form scrolls to the bottom, where the caption is shown.
        if (selectedIndex >= 0 && selectedIndex < getPhotoItems().size()) {
            getPhotoItems().get(selectedIndex).getPhotoData().caption = caption;
            viewModel.caption().setValue(caption);
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    @Override
    public int getPoiId() {
        // Returns -1 when the publish type is HomeCooking or no restaurant is chosen. Callers
        // compare against this sentinel before using the id.
        if (viewModel.publishType().getValue() != MediaPublishTypeEnum.HomeCooking &&
                UploadPhotoManager.getInstance().getRestaurant() != null) {
            return UploadPhotoManager.getInstance().getRestaurant().getId();
        } else {
            return -1;
        }
    }

    public ByteMediaTokenModel getMediaToken() {
        // Returns null until a token response has arrived.
        if (viewModel.mediaToken().getValue() != null) {
            return viewModel.mediaToken().getValue().getResponse();
        } else {
            return null;
        }
    }

    public void reload() {
        // The mediaToken observer registered in loadData hides this loading view once a non-null
        // response comes back.
        showLoadingView(View.VISIBLE);
        viewModel.loadMediaToken();
    }

    public void onPhotoAdded() {
        // pendingScroll is set before the animation. Its callback then scrolls 10 px down,
        // whatever value it receives.
        viewModel.pendingScroll().setValue(true);
        animateToCompactLayout(changed -> binding.scrollView.scrollBy(0, 10));
    }

    /**
     * Submit found the Restaurant publish type without a restaurant: the restaurant picker opens
     * (as the POI placeholder does) so one is chosen before the upload.
     */
    public void showConfirmation() {
        binding.poiPlaceholderButton.performClick();
    }

    public boolean isRestaurantOnly() {
        // True when no restaurant is chosen but the publish type is Restaurant. This is the case
        // in which showConfirmation opens the picker.
        return !(UploadPhotoManager.getInstance().getRestaurant() != null) &&
                viewModel.publishType().getValue() == MediaPublishTypeEnum.Restaurant;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.upload_photo_edit_fragment;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
