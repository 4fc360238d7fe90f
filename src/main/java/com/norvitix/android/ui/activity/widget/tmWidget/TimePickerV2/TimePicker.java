/*
 * Shows a bottom-sheet dialog whose layout, view setup and confirmation are delegated to a
 * TimePickerStrategy supplied when the picker is created. newInstance builds the picker, hides the
 * keyboard, removes an existing TimePicker and adds the new one. onCreateView inflates the
 * strategy's layout, configures the sheet once the dialog shows, and returns the strategy's
 * initialised view. In onDismiss, flags set by the back key, by cancelDialog and by
 * setTapeShadowAreaDismissShouldCallback decide whether the strategy's confirmAction runs. The
 * host's floating views are then restored and dismiss listeners notified.
 */
package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.KeyboardVisibilityHelper;

public final class TimePicker extends NorviTixSuperBottomSheetDialogFragment {

    /**
     * Set only through newInstance; an instance re-created through the no-argument constructor has
     * this null, and onCreateView then returns the container instead of a view.
     */
    private TimePickerStrategy                                 mTimePickerStrategy;
    private List<OnDismissListener>                            mOnDismissListeners = new ArrayList<>();
    private OnDismissListener                                  onCancelListener;
    /**
     * When true, an unconfirmed dismissal of a local strategy is reported to analytics in
     * onDismiss.
     */
    private boolean mIsAutoOpen = false;
    /**
     * Set by the back key or cancelDialog and never reset, so once true every later onDismiss of
     * this instance skips confirmAction.
     */
    private boolean isBackpressCancel = false;
    /**
     * Off by default, so a plain dismissal does not call confirmAction(null).
     */
    private boolean tapeShadowAreaDismissShouldCallback = false;

    /**
     * Returns the first TimePicker among the activity's fragments, or null when there is none.
     */
    private static Fragment getCurrentTimePicker(AppCompatActivity appCompatActivity) {
        List<Fragment> fragmentsList = appCompatActivity.getSupportFragmentManager().getFragments();
        if (fragmentsList != null && !fragmentsList.isEmpty()) {
            for (Fragment fr : fragmentsList) {
                if (fr instanceof TimePicker) {
                    return fr;
                }
            }
        }
        return null;
    }

    public static TimePicker newInstance(AppCompatActivity appCompatActivity, TimePickerStrategy timePickerStrategy) {
        return newInstance(appCompatActivity, timePickerStrategy, false);
    }

    /**
     * Returns null for a null activity or strategy; a finishing activity still gets an instance
     * back, but nothing is added, so no dialog shows.
     */
    public static TimePicker newInstance(AppCompatActivity appCompatActivity, TimePickerStrategy timePickerStrategy, boolean isAutoOpen) {
        if (appCompatActivity == null) {
            return null;
        }
        if (timePickerStrategy == null) {
            return null;
        }
        TimePicker timePicker = new TimePicker();
        timePicker.setTimePickerStrategy(timePickerStrategy);
        timePicker.setIsAutoOpen(isAutoOpen);
        if (!appCompatActivity.isFinishing()) {
            hideKeyBoard(appCompatActivity);
            // Only the first picker found is removed, in its own transaction before the add;
            // state-loss-allowing commits let both run even after the activity saved its state.
            Fragment tm = TimePicker.getCurrentTimePicker(appCompatActivity);
            if (tm != null) {
                appCompatActivity.getSupportFragmentManager().beginTransaction().remove(tm).commitAllowingStateLoss();
            }
            // The activity's class name serves as the fragment tag.
            appCompatActivity.getSupportFragmentManager().beginTransaction().add(timePicker, appCompatActivity.getClass().getName()).commitAllowingStateLoss();
        }

        return timePicker;
    }

    /**
     * Hides the soft keyboard through the decor view's window token; nothing happens when the
     * input method service is unavailable.
     */
    private static void hideKeyBoard(Activity norviTixSuperActivity) {
        InputMethodManager inputMethodManager = (InputMethodManager) norviTixSuperActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(norviTixSuperActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Null listeners are ignored; a listener added twice is called twice on each dismissal.
     */
    public void addOnDismissListener(OnDismissListener onDismissListener) {
        if (onDismissListener != null) {
            mOnDismissListeners.add(onDismissListener);
        }
    }

    private void setTimePickerStrategy(TimePickerStrategy timePickerStrategy) {
        this.mTimePickerStrategy = timePickerStrategy;
    }

    private void setIsAutoOpen(boolean isAutoOpen) {
        this.mIsAutoOpen = isAutoOpen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is set here rather than in
        // onCreateView.
        int style = DialogFragment.STYLE_NORMAL;
        int theme = R.style.CustomBottomSheetDialogTheme;
        this.setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mTimePickerStrategy == null) {
            return container;
        }

        final View view = inflater.inflate(mTimePickerStrategy.getLayoutId(), container, false);

        // The cast has no type check, so the host must be a NorviTixSuperActivity; the views
        // hidden here are shown again in onDismiss.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((NorviTixSuperActivity) getActivity()).showQueuingFloating(false);
            ((NorviTixSuperActivity) getActivity()).showShortList(false);
        }

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Remember the back press so onDismiss skips the confirm callback.
                    isBackpressCancel = true;
                }
                // Not consumed; the dialog still handles the key as usual.
                return false;
            }
        });

        // Sheet setup waits for the show event because the bottom-sheet container and its behavior
        // only exist once the dialog's content is attached.
        getDialog().setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            // API strategies get a transparent, undimmed window; the same is reapplied each time
            // the sheet reaches the expanded state.
            if (d.getWindow() != null && mTimePickerStrategy instanceof ApiTimePickerStrategy) {
                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                d.getWindow().setDimAmount(0.0f);
                d.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            FrameLayout bottomSheetInternal = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheetInternal != null) {

                // The parent of the inflated view is the sheet container; it cannot be hidden by
                // dragging, and onSlide pushes it back to expanded on any slide.
                BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
                behavior.setHideable(false);
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            if (d.getWindow() != null && mTimePickerStrategy instanceof ApiTimePickerStrategy) {
                                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                d.getWindow().setDimAmount(0.0f);
                                d.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            }
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });

                bottomSheetInternal.setBackground(new ColorDrawable(Color.TRANSPARENT));

                BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheetInternal);
                if (sheetBehavior != null) {
                    // A positive peek height from the strategy is used and the sheet is stretched
                    // to match parent; otherwise the peek equals the content's measured height,
                    // e.g. 600 for a 600-pixel layout.
                    int peekHeight = mTimePickerStrategy.getPeekHeight();
                    if (peekHeight > 0) {
                        sheetBehavior.setPeekHeight(peekHeight);
                    } else {
                        sheetBehavior.setPeekHeight(view.getMeasuredHeight());
                    }

                    CoordinatorLayout.LayoutParams containerLayoutParams = (CoordinatorLayout.LayoutParams) bottomSheetInternal.getLayoutParams();
                    // Anchors the sheet to the top, centred horizontally.
                    containerLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    if (peekHeight > 0) {
                        containerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    bottomSheetInternal.setLayoutParams(containerLayoutParams);

                }
                // Runs only when the sheet container was found.
                mTimePickerStrategy.onDialogShow(d);
            }
        });
        // The strategy receives this fragment and returns the view to show, which need not be the
        // inflated one.
        return mTimePickerStrategy.initView(view, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof NorviTixSuperActivity) {
            ((NorviTixSuperActivity) getActivity()).setHideSoftInputAndClearFocus(true);
        }
        // Keyboard show/hide reaches only API-driven strategies.
        KeyboardVisibilityHelper.register(getActivity(), downloadEntity -> {
            if (mTimePickerStrategy instanceof ApiTimePickerStrategy) {
                ((ApiTimePickerStrategy) mTimePickerStrategy).updateKeyboardStatus(downloadEntity.isVisible());
            }
        }, true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Confirms with a null argument only if neither the back key nor cancelDialog caused the
        // dismissal and the callback was enabled; strategies of other types are not confirmed.
        if (!isBackpressCancel && tapeShadowAreaDismissShouldCallback) {
            if (mTimePickerStrategy instanceof LocalTimePickerStrategy) {
                ((LocalTimePickerStrategy) mTimePickerStrategy).confirmAction(null);
            } else if (mTimePickerStrategy instanceof ApiTimePickerStrategy) {
                ((ApiTimePickerStrategy) mTimePickerStrategy).confirmAction(null);
            }
        }
        // For an auto-opened local picker left unconfirmed, logs the selected date and seat as an
        // auto-dismiss event; any exception here is swallowed so dismissal carries on.
        if (mIsAutoOpen) {
            try {
                if (mTimePickerStrategy != null && mTimePickerStrategy instanceof LocalTimePickerStrategy) {
                    if (!((LocalTimePickerStrategy) mTimePickerStrategy).isConfirmed()) {
                        LocalTimePickerStrategy localTimePickerStrategy = (LocalTimePickerStrategy) mTimePickerStrategy;
                        String allLabel = "bookingDate:" + localTimePickerStrategy.getSelectedDate() + "; seat:" + localTimePickerStrategy.getSelectedSeat();
                        AnalyticsTracker.getInstance().trackEvent(
                                getActivity(), GAActionGroupEnum.TableMapRelated.getGaTagName(), GAActionNameEnum.DTSAUTODISMISS.getGaTagName(), allLabel);
                    }
                }
            } catch (Exception e) {
            }

        }
        // Undoes the hiding done in onCreateView, again assuming a NorviTixSuperActivity host.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((NorviTixSuperActivity) getActivity()).showQueuingFloating(true);
            ((NorviTixSuperActivity) getActivity()).showShortList(true);
        }
        // Listeners run on every dismissal, including cancels.
        for (OnDismissListener onDismissListener : mOnDismissListeners) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * Shares the OnDismissListener type but is called from onCancel and cancelDialog, not
     * onDismiss.
     */
    public void setOnCancelListener(OnDismissListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setTapeShadowAreaDismissShouldCallback(boolean tapeShadowAreaDismissShouldCallback) {
        this.tapeShadowAreaDismissShouldCallback = tapeShadowAreaDismissShouldCallback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onDismiss();
        }
    }

    /**
     * Marks the dismissal as a cancel before dismissing so onDismiss skips confirmAction, then
     * calls the cancel listener itself, since dismissAllowingStateLoss does not go through
     * onCancel.
     */
    public void cancelDialog() {
        isBackpressCancel = true;
        this.dismissAllowingStateLoss();
        if (onCancelListener != null) {
            onCancelListener.onDismiss();
        }
    }

    /**
     * True only while attached to a live activity, not being removed or detached, and visible.
     */
    public boolean isActive() {
        synchronized (this) {
            return getActivity() != null && !getActivity().isFinishing() && !isRemoving() && !isDetached() && isVisible();
        }
    }

    /**
     * Intent here is a type variable, not android.content.Intent.
     */
    public interface TimePickerCallback<Intent> {
        void timePickerOnCallback(Intent intent);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
