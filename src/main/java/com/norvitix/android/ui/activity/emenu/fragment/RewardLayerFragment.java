package com.norvitix.android.ui.activity.emenu.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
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

public final class RewardLayerFragment extends NorviTixSuperBottomSheetDialogFragment {
    /**
     * Held only in a field, not in the arguments. A fragment the system recreates therefore has no
     * callback, and PaymentInfoObserver then skips the result but still dismisses.
     */
    private ResultCallback<Bundle> callback;
    private getNextAnim binding;
    private View confirmButton;
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * These static accessors let the observer and listener classes reach the private fields.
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
        final FragmentActivity activity3 = this.getActivity();
        if (activity3 != null) {
            final nativeGetDisposalMode checkoutViewModel = new setTextAppearance((setSupportBackgroundTintList)activity3).IconCompatParcelizer(nativeGetDisposalMode.class);
            final Bundle typeArguments = this.getArguments();
            // With no arguments, null is posted. With arguments that lack EXTRA_TYPE,
            // Bundle.getInt yields 0.
            checkoutViewModel.MediaBrowserCompat$SearchResultReceiver.AudioAttributesCompatParcelizer((typeArguments != null) ? Integer.valueOf(typeArguments.getInt("EXTRA_TYPE")) : null);
            checkoutViewModel.read_4.IconCompatParcelizer(this.getViewLifecycleOwner(), (setDropDownBackgroundResource)new RewardLayerFragment$PaymentInfoObserver(checkoutViewModel, this));
            checkoutViewModel.AudioAttributesImplApi21Parcelizer.IconCompatParcelizer(this.getViewLifecycleOwner(), (setDropDownBackgroundResource)new RewardLayerFragment$ResultObserver(checkoutViewModel, this));
        }
        // Without an activity, rewardViewModel stays null, and the show listener then ignores
        // confirm clicks.
        final FragmentActivity activity5 = this.getActivity();
        GeneratedAppGlideModule rewardViewModel;
        if (activity5 != null) {
            rewardViewModel = new setTextAppearance((setSupportBackgroundTintList)activity5).IconCompatParcelizer(GeneratedAppGlideModule.class);
            rewardViewModel.MediaDescriptionCompat.IconCompatParcelizer(this.getViewLifecycleOwner(), (setDropDownBackgroundResource)new RewardLayerFragment$RewardObserver(rewardViewModel, this));
        }
        else {
            rewardViewModel = null;
        }
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            // The sheet behaviour and the confirm bar are set up in this listener, after the
            // dialog is shown, not here.
            dialog.setOnShowListener((DialogInterface.OnShowListener)new RewardLayerFragment$OnShowListener(this, rewardViewModel));
        }
        final setLogo childFragmentManager = this.getChildFragmentManager();
        final setWindowTitle beginTransaction = new setStackedBackground(childFragmentManager);
        final Bundle arguments = this.getArguments();
        final Fragment rewardListFragment = new RewardListFragment();
        // The list gets the same arguments as this layer, including EXTRA_TYPE.
        rewardListFragment.setArguments(arguments);
        // Replaces the content of the list container with the reward list
        beginTransaction.AudioAttributesCompatParcelizer(com.norvitix.android.R.id.reward_list_container, rewardListFragment, null, 2);
        beginTransaction.IconCompatParcelizer();
        final getNextAnim binding = this.binding;
        return (binding != null) ? ((ViewDataBinding)binding).AudioAttributesCompatParcelizer : null;
    }

    public interface ResultCallback<T>
    {
        void onResult(final T result);
    }

    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final byte marker) {
            this();
        }

        /**
         * Does nothing when activity is null. Otherwise it hides the keyboard, removes the first
         * RewardLayerFragment already attached, then adds a new one tagged with the class name.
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
                if (inputMethodManager != null) {
                    // Flag 0 requests no special hiding behaviour. A missing input service skips
                    // this step.
                    inputMethodManager.hideSoftInputFromWindow(activity2.getWindow().getDecorView().getWindowToken(), 0);
                }
                final setLogo supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                final List<Fragment> fragments = supportFragmentManager.MediaBrowserCompat$ItemReceiver.AudioAttributesCompatParcelizer();
                Intrinsics.checkNotNullExpressionValue(fragments, "activity.supportFragmentManager.fragments");
                final Iterator<Fragment> iterator = fragments.iterator();
                Object value;
                while (true) {
                    if (iterator.hasNext()) {
                        final Object next = iterator.next();
                        // Takes the first match only; any later RewardLayerFragment instances stay
                        // attached.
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
                    // Committed in its own transaction before the new layer's transaction, so the
                    // removal is queued first.
                    new setStackedBackground(supportFragmentManager2).read((Fragment)o2).IconCompatParcelizer();
                }
                final setLogo supportFragmentManager3 = activity.getSupportFragmentManager();
                final setWindowTitle beginTransaction2 = new setStackedBackground(supportFragmentManager3);
                final RewardLayerFragment rewardLayerFragment = new RewardLayerFragment();
                rewardLayerFragment.setArguments(args);
                RewardLayerFragment.setCallback(rewardLayerFragment, resultCallback);
                // Added with container id 0, so it is placed in no view container of the activity.
                beginTransaction2.AudioAttributesCompatParcelizer(0, rewardLayerFragment, RewardLayerFragment.class.getName(), 1);
                beginTransaction2.IconCompatParcelizer();
            }
        }
    }
}
