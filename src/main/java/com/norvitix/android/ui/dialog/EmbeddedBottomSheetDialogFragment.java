/*
 * Bottom sheet dialog that shows a child fragment inside its own layout. It shares a
 * FragmentHolder with the data-bound layout. The holder's fragment manager is set to the child
 * fragment manager on attach and cleared on detach. setFragment puts the fragment to show into the
 * same holder. After the view is created, a global layout listener applies the public flags to the
 * dialog and its Material sheet view on each layout pass.
 */
package com.norvitix.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment;
import com.belritec.util.Log;

import java.lang.ref.WeakReference;

import unnamed.DialogEmbeddedBottomSheetBinding;
import unnamed.FragmentHolder;

/**
 * Bottom sheet that hosts a child fragment through FragmentHolder. The public flags are
 * read on every layout pass, so set them before the sheet is laid out.
 */
public class EmbeddedBottomSheetDialogFragment extends NorviTixSuperBottomSheetDialogFragment {
    /**
     * Set on the binding in onViewCreated, so a fragment passed to setFragment before then is
     * still picked up when the view binds.
     */
    private FragmentHolder delegate = new FragmentHolder();
    /**
     * Expands the sheet fully and skips the collapsed state.
     */
    public boolean expandOnShow = false;
    /**
     * Stretches the sheet view to the full parent height.
     */
    public boolean matchParentHeight = false;
    /**
     * Passed to setCanceledOnTouchOutside on the dialog.
     */
    public boolean cancelableOnTouchOutside = false;
    /**
     * Passed to BottomSheetBehavior.setDraggable.
     */
    public boolean draggable = true;

    private DialogEmbeddedBottomSheetBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_embedded_bottom_sheet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            binding.setDelegate(delegate);
        }
        // The listener keeps only a weak reference to the fragment, so registering it does not
        // keep the fragment reachable.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new BottomSheetLayoutListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The child fragment manager is only available once attached, so the holder gets it here.
        delegate.fragmentManager.set(getChildFragmentManager());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the holder no longer keeps the manager of a detached fragment.
        delegate.fragmentManager.set(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewDataBinding currentBinding = binding;
        if (currentBinding != null) {
            currentBinding.unbind();
            // Dropping the binding lets the next onCreateView inflate a fresh one.
            binding = null;
        }
    }

    public void setFragment(Fragment fragment) {
        // Locks on the dialog fragment itself while setting the holder's fragment.
        synchronized (this) {
            delegate.fragment.set(fragment);
        }
    }

    static class BottomSheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final WeakReference<EmbeddedBottomSheetDialogFragment> fragmentRef;

        public BottomSheetLayoutListener(EmbeddedBottomSheetDialogFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onGlobalLayout() {
            EmbeddedBottomSheetDialogFragment fragment = fragmentRef.get();
            Dialog d = fragment.getDialog();
            // Nothing is applied when there is no dialog yet or it is not a BottomSheetDialog.
            if (!(d instanceof BottomSheetDialog)) {
                return;
            }
            Log.d("Set bottom dialog behavior.");
            d.setCanceledOnTouchOutside(fragment.cancelableOnTouchOutside);
            // design_bottom_sheet is the Material library's id for the sheet container inside a
            // BottomSheetDialog.
            View view = d.findViewById(R.id.design_bottom_sheet);
            if (view != null) {
                try {
                    // BottomSheetBehavior.from throws when the view has no bottom sheet behavior;
                    // the error is logged so the remaining flags are still applied.
                    BottomSheetBehavior.from(view).setDraggable(fragment.draggable);
                } catch (Exception e) {
                    Log.e("Error on setting bottom sheet draggable", e);
                }
                if (fragment.expandOnShow) {
                    try {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        // With collapsed skipped and hiding allowed, a downward swipe from
                        // expanded goes straight to hidden.
                        behavior.setSkipCollapsed(true);
                        behavior.setHideable(true);
                    } catch (Exception e) {
                        Log.e("Error on expanding bottom sheet", e);
                    }
                }
                if (fragment.matchParentHeight) {
                    // The height change takes effect on the next layout pass.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    view.invalidate();
                }
            }
        }
    }
}
