/*
 * Shows a reward picker as a bottom sheet and reports the choice back through a callback.
 * Companion.show hides the keyboard, removes any reward layer already present and adds a new one
 * carrying the caller's arguments and callback. onCreateView inflates the layout, embeds a
 * RewardListFragment with the same arguments, and subscribes three observers to two view models
 * obtained from the host activity. When the dialog shows, its listener pins the sheet open and
 * adds a confirm bar whose clicks go to the reward view model. The payment-info observer builds a
 * result Bundle, hands it to the callback and dismisses the sheet.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.GeneratedAppGlideModule;
import unnamed.getNextAnim;
import unnamed.nativeGetDisposalMode;
import unnamed.setDropDownBackgroundResource;
import unnamed.setLogo;
import unnamed.setStackedBackground;
import unnamed.setSupportBackgroundTintList;
import unnamed.setTextAppearance;
import unnamed.setWindowTitle;
import unnamed.size;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.os.Parcelable;
import androidx.lifecycle.LiveData;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import android.content.Context;
import android.widget.Toast;
import android.view.ViewParent;
import com.norvitix.android.network.models.RewardListRewardResponse;

/**
 * The callback and confirm button are set outside the lifecycle: the callback by Companion.show
 * before the fragment is added, and the confirm button by the show listener once the dialog
 * appears. Both are null until then.
 */
public final class RewardLayerFragment extends NorviTixSuperBottomSheetDialogFragment {
    private ResultCallback<Bundle> callback;
    private getNextAnim binding;
    private View confirmButton;
    /**
     * Single instance created through the byte-taking constructor, giving callers a static entry
     * point.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Static accessors let the nested listener and observer classes read and write the private
     * callback and confirmButton fields of a given fragment.
     */
    public static final ResultCallback getCallback(final RewardLayerFragment fragment) {
        return fragment.callback;
    }

    public static final View getConfirmButton(final RewardLayerFragment fragment) {
        return fragment.confirmButton;
    }

    public static final void setConfirmButton(final RewardLayerFragment fragment, final View confirmButton) {
        fragment.confirmButton = confirmButton;
    }

    public static final void setCallback(final RewardLayerFragment fragment, final ResultCallback callback) {
        fragment.callback = callback;
    }

    @Override
    public View onCreateView(
        final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates fragment_reward_layer without attaching it to the container and keeps the
        // binding, so its root can be returned at the end.
        this.binding = (getNextAnim)size.read(LayoutInflater.from(this.getContext()), com.norvitix.android.R.layout.fragment_reward_layer, container, false);
        final FragmentActivity activity = this.getActivity();
        NorviTixSuperActivity activity2;
        // Only an NorviTixSuperActivity host has its queuing and shortlist views turned off; other
        // hosts are left as they are.
        if (activity instanceof NorviTixSuperActivity) {
            activity2 = (NorviTixSuperActivity)activity;
        }
        else {
            activity2 = null;
        }
        if (activity2 != null) {
            activity2.showQueuingFloating(false);
            activity2.showShortList(false);
        }
        // Both view models are obtained through a setTextAppearance wrapping the host activity,
        // not this fragment. If the fragment has no activity, none of the observers are
        // registered.
        final FragmentActivity activity3 = this.getActivity();
        if (activity3 != null) {
            final nativeGetDisposalMode checkoutViewModel = new setTextAppearance((setSupportBackgroundTintList)activity3).IconCompatParcelizer(nativeGetDisposalMode.class);
            final Bundle typeArguments = this.getArguments();
            // Passes the EXTRA_TYPE argument to the checkout view model, or null when there are no
            // arguments; a Bundle without that key still yields 0 from getInt.
            checkoutViewModel.MediaBrowserCompat$SearchResultReceiver.AudioAttributesCompatParcelizer((typeArguments != null) ? Integer.valueOf(typeArguments.getInt("EXTRA_TYPE")) : null);
            // Both checkout observers are registered with the view lifecycle owner and hold
            // references to this fragment and the checkout view model.
            checkoutViewModel.read_4.IconCompatParcelizer(this.getViewLifecycleOwner(), (setDropDownBackgroundResource)new RewardLayerFragment$PaymentInfoObserver(checkoutViewModel, this));
            checkoutViewModel.AudioAttributesImplApi21Parcelizer.IconCompatParcelizer(this.getViewLifecycleOwner(), (setDropDownBackgroundResource)new RewardLayerFragment$ResultObserver(checkoutViewModel, this));
        }
        final FragmentActivity activity5 = this.getActivity();
        // Stays null when there is no activity; the show listener then gets null, and confirm
        // clicks are ignored.
        GeneratedAppGlideModule rewardViewModel;
        if (activity5 != null) {
            rewardViewModel = new setTextAppearance((setSupportBackgroundTintList)activity5).IconCompatParcelizer(GeneratedAppGlideModule.class);
            rewardViewModel.MediaDescriptionCompat.IconCompatParcelizer(this.getViewLifecycleOwner(), (setDropDownBackgroundResource)new RewardLayerFragment$RewardObserver(rewardViewModel, this));
        }
        else {
            rewardViewModel = null;
        }
        // A null dialog means the sheet is never configured and no confirm bar or button is
        // created.
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            // The listener also receives rewardViewModel, which may be null here.
            dialog.setOnShowListener((DialogInterface.OnShowListener)new RewardLayerFragment$OnShowListener(this, rewardViewModel));
        }
        final setLogo childFragmentManager = this.getChildFragmentManager();
        final setWindowTitle beginTransaction = new setStackedBackground(childFragmentManager);
        final Bundle arguments = this.getArguments();
        // The child list is given this fragment's own arguments, including EXTRA_TYPE.
        final Fragment rewardListFragment = new RewardListFragment();
        rewardListFragment.setArguments(arguments);
        // Replaces the content of the list container with the reward list
        beginTransaction.AudioAttributesCompatParcelizer(com.norvitix.android.R.id.reward_list_container, rewardListFragment, null, 2);
        beginTransaction.IconCompatParcelizer();
        final getNextAnim binding = this.binding;
        // Returns the binding's AudioAttributesCompatParcelizer view, or null if inflation
        // produced no binding.
        return (binding != null) ? ((ViewDataBinding)binding).AudioAttributesCompatParcelizer : null;
    }

    /**
     * Single-method hook through which the chosen payment info and promo code reach the caller as
     * a Bundle.
     */
    public interface ResultCallback<T>
    {
        void onResult(final T result);
    }

    public static final class Companion
    {
        private Companion() {
        }

        /**
         * The byte argument is ignored; it only provides a non-private constructor for the static
         * Companion field.
         */
        public Companion(final byte marker) {
            this();
        }

        /**
         * With a null activity nothing happens. The keyboard is hidden first, then at most one
         * existing reward layer is removed before the new one is added, so repeated calls replace
         * sheets rather than stack them. Only the first RewardLayerFragment in the list is
         * removed.
         */
        public static void show(
            final FragmentActivity activity, final Bundle args, final ResultCallback<Bundle> resultCallback) {
            if (activity != null) {
                final Activity activity2 = (Activity)activity;
                final Object systemService = activity2.getSystemService("input_method");
                Object o;
                if (systemService instanceof InputMethodManager) {
                    o = systemService;
                }
                else {
                    o = null;
                }
                final InputMethodManager inputMethodManager = (InputMethodManager)o;
                // The input method lookup may yield something else or null, in which case the
                // keyboard step is skipped.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity2.getWindow().getDecorView().getWindowToken(), 0);
                }
                final setLogo supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                final List<Fragment> fragments = supportFragmentManager.MediaBrowserCompat$ItemReceiver.AudioAttributesCompatParcelizer();
                Intrinsics.checkNotNullExpressionValue(fragments, "activity.supportFragmentManager.fragments");
                final Iterator<Fragment> iterator = fragments.iterator();
                Object value;
                // Scans the manager's fragments in order and stops at the first
                // RewardLayerFragment; value stays null when the list has none.
                while (true) {
                    if (iterator.hasNext()) {
                        final Object next = iterator.next();
                        if (((next instanceof RewardLayerFragment) ? next : null) == null) {
                            continue;
                        }
                        value = next;
                        break;
                    }
                    value = null;
                    break;
                }
                // Removes a reward layer that is already shown before adding a new one
                final Object o2 = value;
                if (o2 != null) {
                    final setLogo supportFragmentManager2 = activity.getSupportFragmentManager();
                    // The removal runs in its own transaction, separate from the one that adds the
                    // replacement.
                    new setStackedBackground(supportFragmentManager2).read((Fragment)o2).IconCompatParcelizer();
                }
                final setLogo supportFragmentManager3 = activity.getSupportFragmentManager();
                final setWindowTitle beginTransaction2 = new setStackedBackground(supportFragmentManager3);
                final RewardLayerFragment rewardLayerFragment = new RewardLayerFragment();
                rewardLayerFragment.setArguments(args);
                // The callback is attached before the fragment is added, so it is already in place
                // when the payment-info observer first fires.
                RewardLayerFragment.setCallback(rewardLayerFragment, resultCallback);
                // Added with the class name as its tag; the lookup above matches by type, not by
                // this tag.
                beginTransaction2.AudioAttributesCompatParcelizer(0, rewardLayerFragment, RewardLayerFragment.class.getName(), 1);
                beginTransaction2.IconCompatParcelizer();
            }
        }
    }

    /**
     * Configures the sheet when the dialog appears and afterwards serves as the confirm button's
     * click listener.
     */
    static class RewardLayerFragment$OnShowListener implements DialogInterface.OnShowListener, View.OnClickListener {

        private final RewardLayerFragment fragment;
        private final GeneratedAppGlideModule module;

        @Override
        public void onShow(
            final DialogInterface dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            // Every step needs a BottomSheetDialog whose design_bottom_sheet view is a
            // FrameLayout; otherwise onShow does nothing.
            final boolean isBottomSheetDialog = dialog instanceof BottomSheetDialog;
            Object o;
            if (isBottomSheetDialog) {
                o = dialog;
            }
            else {
                o = null;
            }
            final BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog)o;
            final View viewById;
            if (bottomSheetDialog2 != null) {
                viewById = bottomSheetDialog2.findViewById(com.norvitix.android.R.id.design_bottom_sheet);
            }
            else {
                viewById = null;
            }
            Object o3;
            if (viewById instanceof FrameLayout) {
                o3 = viewById;
            }
            else {
                o3 = null;
            }
            final FrameLayout frameLayout = (FrameLayout)o3;
            if (frameLayout != null) {
                final BottomSheetBehavior from = BottomSheetBehavior.from((View)frameLayout);
                Intrinsics.checkNotNullExpressionValue(from, "BottomSheetBehavior.from(frameLayout)");
                // Not hideable, so dragging down cannot dismiss the sheet by hiding it.
                from.setHideable(false);
                from.setBottomSheetCallback((BottomSheetBehavior.BottomSheetCallback)new RewardLayerFragment$SheetCallback(from));
                final Resources resources = this.fragment.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                // 410 dp is converted to pixels using the display density and then truncated: at
                // density 2.0 the peek height is 820 px, and at 2.625 it is 1076 px.
                from.setPeekHeight((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 410.0f, displayMetrics));
                // Colour 0 is fully transparent, so this removes the sheet view's own background.
                final Drawable background = new ColorDrawable(0);
                frameLayout.setBackground(background);
                final ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                Object o4;
                // The height change applies only when the sheet's params are a
                // CoordinatorLayout.read; otherwise the layout params are left unchanged.
                if (layoutParams instanceof CoordinatorLayout.read) {
                    o4 = layoutParams;
                }
                else {
                    o4 = null;
                }
                final CoordinatorLayout.read layoutParams2 = (CoordinatorLayout.read)o4;
                if (layoutParams2 != null) {
                    layoutParams2.IconCompatParcelizer = 49;
                    // The sheet fills the coordinator's height.
                    layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // The params are set back on the view so the changed height takes effect.
                    frameLayout.setLayoutParams((ViewGroup.LayoutParams)layoutParams2);
                }
                final BottomSheetDialog bottomSheetDialog5 = (BottomSheetDialog)(isBottomSheetDialog ? dialog : null);
                if (bottomSheetDialog5 != null) {
                    final ViewGroup viewGroup = (ViewGroup)bottomSheetDialog5.findViewById(R.id.container);
                    if (viewGroup != null) {
                        // Adds the confirm button bar at the bottom of the sheet container
                        final View confirmBtnContainer = LayoutInflater.from(((BottomSheetDialog)dialog).getContext()).inflate(com.norvitix.android.R.layout.reward_layer_confirm_bar, viewGroup, false);
                        // The stored button is what RewardObserver later reads to find the bar
                        // through its parent.
                        RewardLayerFragment.setConfirmButton(this.fragment, confirmBtnContainer.findViewById(com.norvitix.android.R.id.reward_layer_confirm_button));
                        final FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams5.gravity = Gravity.BOTTOM;
                        Intrinsics.checkNotNullExpressionValue(confirmBtnContainer, "confirmBtnContainer");
                        confirmBtnContainer.setLayoutParams((ViewGroup.LayoutParams)layoutParams5);
                        viewGroup.addView(confirmBtnContainer);
                        final View confirmButton3 = RewardLayerFragment.getConfirmButton(this.fragment);
                        // If the bar layout lacks reward_layer_confirm_button, no click listener
                        // is set and RewardObserver cannot find the bar.
                        if (confirmButton3 != null) {
                            confirmButton3.setOnClickListener((View.OnClickListener)this);
                        }
                    }
                }
            }
        }

        @Override
        public void onClick(final View v) {
            final GeneratedAppGlideModule rewardViewModel = this.module;
            if (rewardViewModel != null) {
                final View.OnClickListener onClickListener = rewardViewModel.MediaBrowserCompat$CustomActionResultReceiver;
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        }

        RewardLayerFragment$OnShowListener(RewardLayerFragment fragment, GeneratedAppGlideModule module) {
            this.fragment = fragment;
            this.module = module;
        }
    }

    /**
     * Delivers the result once checkout payment info appears; the sheet closes on any non-null
     * value, whether or not a callback exists.
     */
    static final class RewardLayerFragment$PaymentInfoObserver<T> implements setDropDownBackgroundResource {
        private final nativeGetDisposalMode viewModel;
        private final RewardLayerFragment fragment;

        @Override
        public final void onChanged(final Object t) {
            if ((CheckoutPaymentInfoModel)t != null) {
                final RewardLayerFragment.ResultCallback getCallback = RewardLayerFragment.getCallback(this.fragment);
                if (getCallback != null) {
                    final Bundle bundle = new Bundle();
                    final nativeGetDisposalMode checkoutViewModel = this.viewModel;
                    // Both extras are read directly from the view model's stored values; a value
                    // equal to LiveData.write is treated as not set and stored as null in the
                    // Bundle.
                    final Object value = checkoutViewModel.read_4.RemoteActionCompatParcelizer;
                    Object o;
                    if (value == LiveData.write) {
                        o = null;
                    }
                    else {
                        o = value;
                    }
                    bundle.putParcelable("EXTRA_PAYMENT_INFO_MODEL", (Parcelable)o);
                    final Object value2 = checkoutViewModel.MediaMetadataCompat.RemoteActionCompatParcelizer;
                    Object o2;
                    if (value2 == LiveData.write) {
                        o2 = null;
                    }
                    else {
                        o2 = value2;
                    }
                    bundle.putString("EXTRA_PROMO_CODE", (String)o2);
                    // The callback runs before the dismiss, so the caller receives the Bundle
                    // while the fragment is still showing.
                    getCallback.onResult(bundle);
                }
                // dismissAllowingStateLoss also works after the host's state has been saved, where
                // a plain dismiss would throw.
                this.fragment.dismissAllowingStateLoss();
            }
        }

        RewardLayerFragment$PaymentInfoObserver(final nativeGetDisposalMode viewModel, final RewardLayerFragment fragment) {
            this.viewModel = viewModel;
            this.fragment = fragment;
        }
    }

    /**
     * Shows a toast only for result code 0, using the view model's stored message; null or any
     * other code is ignored.
     */
    static final class RewardLayerFragment$ResultObserver<T> implements setDropDownBackgroundResource {
        private final nativeGetDisposalMode viewModel;
        private final RewardLayerFragment fragment;

        @Override
        public final void onChanged(final Object t) {
            final Integer resultCode = (Integer)t;
            if (resultCode != null && resultCode.intValue() == 0) {
                final Context context = (Context)this.fragment.getActivity();
                final Object value = this.viewModel.MediaBrowserCompat$ItemReceiver.RemoteActionCompatParcelizer;
                Object o;
                if (value == LiveData.write) {
                    o = null;
                }
                else {
                    o = value;
                }
                final String message = (String)o;
                // A missing message gives an empty toast rather than a null text.
                Toast.makeText(context, (CharSequence)((message != null) ? message : ""), Toast.LENGTH_SHORT).show();
            }
        }

        RewardLayerFragment$ResultObserver(final nativeGetDisposalMode viewModel, final RewardLayerFragment fragment) {
            this.viewModel = viewModel;
            this.fragment = fragment;
        }
    }

    /**
     * Runs on each reward change. If onShow has not yet stored the confirm button, or the button
     * has no View parent, the change is ignored and nothing is posted.
     */
    static final class RewardLayerFragment$RewardObserver<T> implements setDropDownBackgroundResource {
        private final GeneratedAppGlideModule viewModel;
        private final RewardLayerFragment fragment;

        @Override
        public final void onChanged(final Object t) {
            final RewardListRewardResponse.RewardModel rewardModel = (RewardListRewardResponse.RewardModel)t;
            final View confirmButton = RewardLayerFragment.getConfirmButton(this.fragment);
            ViewParent parent;
            if (confirmButton != null) {
                parent = confirmButton.getParent();
            }
            else {
                parent = null;
            }
            final View view3;
            if (parent instanceof View) {
                view3 = (View)parent;
            }
            else {
                view3 = null;
            }
            if (view3 != null) {
                // The confirm bar is visible only while a reward is selected
                view3.setVisibility(((rewardModel != null) ? View.VISIBLE : View.GONE));
                // Posts 4 when the bar ended up visible and 8 when it is gone, deriving the value
                // from the view's actual visibility rather than from the reward.
                this.viewModel.IconCompatParcelizer.AudioAttributesCompatParcelizer(Integer.valueOf((view3.getVisibility() == View.VISIBLE) ? 4 : 8));
            }
        }

        RewardLayerFragment$RewardObserver(final GeneratedAppGlideModule viewModel, final RewardLayerFragment fragment) {
            this.viewModel = viewModel;
            this.fragment = fragment;
        }
    }

    /**
     * Holds the behavior it was attached to, so slides can force it back to the expanded state;
     * state changes themselves are ignored.
     */
    public static final class RewardLayerFragment$SheetCallback extends BottomSheetBehavior.BottomSheetCallback
    {
        private final BottomSheetBehavior behavior;

        @Override
        public void onStateChanged(
            final View bottomSheet, final int newState) {
            Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        }

        @Override
        public void onSlide(
            final View bottomSheet, final float slideOffset) {
            // The expanded state is reapplied on every slide
            // callback.
            Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
            // Keeps the sheet expanded while it is dragged
            this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        RewardLayerFragment$SheetCallback(final BottomSheetBehavior behavior) {
            this.behavior = behavior;
        }
    }
}
