/*
 * Shows a loading dialog whose spinner image slides and fades in, and reports showing and
 * dismissal to an optional LoadingListener. The show, showNow and dismiss paths wrap the
 * superclass calls in try/catch and log any failure. The dismissRequested flag lets onResume
 * repeat an earlier dismissal, and each show resets it. isFragmentActive lets callers check
 * whether the fragment and its activity are still live.
 */
package com.norvitix.android.ui.activity.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvitix.android.R;
import com.norvitix.android.network.utils.DeviceUtil;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.belritec.util.Log;

import unnamed.LoadingListener;

public class CommonLoadingFragment extends NorviTixSuperDialogFragment {

    private LoadingListener loadingListener;
    private boolean dismissRequested;
    /**
     * Zero, the default, selects R.drawable.btn_loading_o as the spinner image.
     */
    private int loadingIconResId;

    public void setLoadingIconResId(int loadingIconResId) {
        this.loadingIconResId = loadingIconResId;
    }

    public CommonLoadingFragment() {
    }

    /**
     * When the system recreates the fragment, it uses the no-argument constructor, so a recreated
     * instance has no listener.
     */
    public CommonLoadingFragment(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loading, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NetworkImageView loadingIcon = view.findViewById(R.id.loading_icon);
        if (loadingIconResId != 0)
            loadingIcon.loadImageRes(loadingIconResId);
        else
            loadingIcon.loadImageRes(R.drawable.btn_loading_o);
        loadingIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Looks the icon up again on every pass; if it is missing, the method returns and
                // the listener stays registered.
                final View icon = view.findViewById(R.id.loading_icon);
                if (icon == null) return;
                // Once the icon has a size and a positive Y, the listener removes itself and
                // slides the icon from 60% of the device height to its laid-out Y while fading it
                // in over 200 ms.
                if (icon.getWidth() > 0 && icon.getHeight() > 0 && icon.getY() > 0) {
                    icon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(icon, "Y",
                            (float) (DeviceUtil.getDeviceHeight(getContext()) * 0.6), icon.getY());
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(icon, View.ALPHA, 0f, 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(translationY, fadeIn);
                    animatorSet.setDuration(200);
                    animatorSet.start();
                }
            }
        });

        if (loadingListener != null) loadingListener.onLoadingShowing();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats an earlier dismissal request, such as one whose superclass call threw and was
        // only logged; each repeat notifies the listener again.
        if (dismissRequested) dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        dismissRequested = false;
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            Log.e("Error on show", e);
        }
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        dismissRequested = false;
        return super.show(transaction, tag);
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        dismissRequested = false;
        try {
            super.showNow(manager, tag);
        } catch (Exception e) {
            Log.e("Error on showNow", e);
        }
    }

    @Override
    public void dismiss() {
        // The flag is set before the superclass call, so if that call fails, the next onResume
        // tries again.
        dismissRequested = true;
        if (loadingListener != null) loadingListener.onLoadingDissmiss();
        try {
            super.dismiss();
        } catch (Exception e) {
            Log.e("Error on dismiss", e);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancellation notifies the listener without setting dismissRequested.
        if (loadingListener != null) loadingListener.onLoadingDissmiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        dismissRequested = true;
        if (loadingListener != null) loadingListener.onLoadingDissmiss();
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            Log.e("Error on dismissAllowingStateLoss", e);
        }
    }

    /**
     * True only while attached to an activity that is not finishing, and while the fragment is
     * neither being removed nor detached; the check is synchronized on the fragment instance.
     */
    public boolean isFragmentActive() {
        synchronized (this) {
            return getActivity() != null && !getActivity().isFinishing() && isAdded() && !isRemoving() && !isDetached();
        }
    }
}
