/*
 * Serves as an abstract base fragment that runs a fixed setup sequence and offers shared helpers
 * for loading indicators, error pages, dialogs, saved state and biometric results. onCreate reads
 * region and country from the host and restores saved fields; onCreateView inflates the subclass
 * layout, appends an overlay loading view and calls initView; onViewCreated then calls loadData.
 * Loading dialogs are tracked in an AtomicReference whose null, true or false value lets onResume
 * re-show or dismiss a CommonLoadingFragment when the host is not an NorviTixSuperActivity, while
 * an NorviTixSuperActivity host gets every show and dismiss forwarded. Error pages and most
 * dialogs are added as fragments with commitAllowingStateLoss and found again by their class-name
 * tags. onDestroyView cancels pending API requests keyed by the class, the instance and its string
 * form.
 */
package com.norvitix.android.ui.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.PhoneModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.tmWidget.DropDownNotification;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AdConsentSettings;
import unnamed.AnalyticsHost;
import unnamed.AppConfigManager;
import unnamed.AnalyticsLogger;
import unnamed.BiometricSetupHelper;
import unnamed.BiometricUtil;
import unnamed.CommonUtils;
import unnamed.PageContextHolder;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.InstanceStateHelper;
import unnamed.StatefulObject;
import unnamed.ToastUtils;
import unnamed.AdsManager;

/**
 * Base for the app's fragments. Subclasses supply getRootViewLayoutId, initView and loadData.
 * onCreateView inflates the layout, adds the loading view and calls initView, then onViewCreated
 * calls loadData. When the host is an NorviTixSuperActivity, loading dialogs go to it. Otherwise
 * they are shown as a CommonLoadingFragment and replayed on resume.
 */
public abstract class NorviTixSuperFragment extends Fragment implements StatefulObject {
    /**
     * Used only for the warning that initLoadingView logs when the overlay cannot be added.
     */
    private static final String TAG = NorviTixSuperFragment.class.getSimpleName();
    /**
     * Set in onCreateView and null before it; its id is also the container id for connection error
     * fragments, which is why a root without an id is given R.id.root_view.
     */
    public View rootView;
    /**
     * Filled by initRegion during onCreate; 0 is also the fallback there, and this value is passed
     * to AdsManager in initSplashAD.
     */
    public int mRegionID = 0;
    /**
     * Filled by initRegion during onCreate; 1 is the fallback when the host cannot supply a
     * country.
     */
    public int mCountryId = 1;
    /**
     * Overlay created by initLoadingView or replaced through setLoadingView; showLoadingView
     * creates it lazily when it is still null.
     */
    private View loadingView;
    /**
     * null - not showing any loading dialog
     * true - show cancelable dialog
     * false - show non-cancelable dialog
     */
    private final AtomicReference<Boolean> isCancelableLoading = new AtomicReference<>();
    /**
     * At most one drop-down is kept: showPromatMsg removes the previous one before building a new
     * one, onStop hides it and onDestroy drops the reference.
     */
    private DropDownNotification mDropDownNotification;

    /**
     * Puts the PoiModel saved by saveState back into the arguments.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Each key is restored only when the arguments lack it, so a value already in the
        // arguments wins over the saved one; a key missing from the saved bundle comes back as
        // null and is stored as a null entry under that key.
        if (getArguments() != null && savedInstanceState != null) {
            if (!getArguments().containsKey("PARAM_POI_MODEL_KEY")) {
                PoiModel poiModel = savedInstanceState.getParcelable("PARAM_POI_MODEL_KEY");
                getArguments().putParcelable("PARAM_POI_MODEL_KEY", poiModel);
            }

            if (!getArguments().containsKey("poiModel")) {
                PoiModel poiModel = savedInstanceState.getParcelable("poiModel");
                getArguments().putParcelable("poiModel", poiModel);
            }

        }
    }

    /**
     * After this runs the arguments hold neither PoiModel key, so any code reading them between
     * saveState and restoreState finds nothing there.
     */
    @Override
    public void saveState(Bundle outBundle) {
        if (getArguments() != null && outBundle != null) {
            if (getArguments().containsKey("PARAM_POI_MODEL_KEY")) {
                final Parcelable poiModel = getArguments().getParcelable("PARAM_POI_MODEL_KEY");
                outBundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
                // moved out of the arguments, restoreState puts it back
                getArguments().remove("PARAM_POI_MODEL_KEY");
            }

            if (getArguments().containsKey("poiModel")) {
                final Parcelable poiModel = getArguments().getParcelable("poiModel");
                outBundle.putParcelable("poiModel", poiModel);
                // moved out of the arguments, restoreState puts it back
                getArguments().remove("poiModel");
            }

            // The logged arguments are those left after the two removals above; any exception from
            // the logger is swallowed so saving always completes.
            try { // log which fragment saves which arguments
                AnalyticsLogger.logEvent("saveState():" + getClass().getSimpleName() + ":", this.getArguments());
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * initRegion runs before super.onCreate; the host activity is already attached at this point
     * because onAttach precedes onCreate. Saved fields are then restored through
     * InstanceStateHelper, and the shared page context is reset to null for each newly created
     * fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        initRegion();
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        Log.d(this.getClass() + ":oncreate");
        PageContextHolder.getInstance().set(null);
        super.onCreate(savedInstanceState);
    }

    /**
     * InstanceStateHelper writes this fragment's fields after the framework has written its own
     * state; onCreate and onResume read them back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    /**
     * Releases whatever InstanceStateHelper keeps for this instance once the host detaches,
     * pairing with the saves and restores above.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        InstanceStateHelper.release(this);
    }

    /**
     * Subclasses may override this to inflate differently; onCreateView passes false, so the view
     * is returned unattached and the framework attaches it.
     */
    protected View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(getRootViewLayoutId(), container, attachToRoot);
    }

    /**
     * Hands the new context to the object returned by NorviTixApplication.dispatch, cast to
     * NorviTixApplication, before the framework attach runs.
     */
    @Override
    public void onAttach(Context context) {
        ((NorviTixApplication) NorviTixApplication.dispatch(new Object[]{}, -2146534999, 2146535001,
                (int) System.currentTimeMillis())).attachContext(context);
        super.onAttach(context);
    }

    /**
     * Order matters: inflate, give the root an id so child fragments can be added into it, add the
     * loading overlay, then call initView so subclasses can find views; loadData comes later in
     * onViewCreated, so views are bound before any data is requested.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, false);
        // Example: a layout whose root has no android:id gets R.id.root_view, and
        // showConnectionError then adds its error fragment into that id.
        if (rootView != null && rootView.getId() == View.NO_ID) {
            rootView.setId(R.id.root_view);
        }
        // Must follow inflation because the overlay is added into rootView, and must precede
        // initView so subclasses can already toggle it.
        initLoadingView();
        initView();
        return rootView;
    }

    /**
     * Restores the loading dialog state, restores fields from the arguments, and reports the page
     * as shown to analytics.
     */
    @Override
    public void onResume() {
        super.onResume();

        // for parent activity not the super activity, recover loading status from the flag
        if (!(getActivity() instanceof NorviTixSuperActivity) && getActivity() != null) {
            // Example: showLoadingDialog(false) was called, then the activity paused and the
            // dialog went away; here the flag is false and no CommonLoadingFragment tag is found,
            // so a non-cancelable dialog is shown again. A null flag instead dismisses any
            // leftover dialog.
            final Boolean cancelable = isCancelableLoading.get();
            if (cancelable == null) {
                dismissLoadingDialog();
            } else {
                // only showLoadingDialog when CommonLoadingFragment not exists
                if (getActivity().getSupportFragmentManager()
                        .findFragmentByTag(CommonLoadingFragment.class.getName()) == null) {
                    showLoadingDialog(cancelable);
                }
            }
        }

        // Fields are restored from the arguments on every resume, not only from the saved bundle
        // in onCreate.
        InstanceStateHelper.restoreInstanceState(this, getArguments());

        // Reported only when the host supplies an analytics manager and this fragment is
        // user-visible; the hash code identifies the page and matches the one passed to
        // onPageHidden in onPause.
        if (getActivity() instanceof AnalyticsHost.Provider && getUserVisibleHint()) {
            ((AnalyticsHost.Provider) getActivity()).getManager().onPageShown(hashCode());
        }
    }

    /**
     * Reports a page shown when visibility turns on; if it runs before attach, getActivity is null
     * and nothing is reported. Turning visibility off reports nothing here, since hidden is
     * reported only from onPause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() instanceof AnalyticsHost.Provider && getUserVisibleHint()) {
            ((AnalyticsHost.Provider) getActivity()).getManager().onPageShown(hashCode());
        }
    }

    /**
     * Mirrors the report in onResume with the same hash code, so the manager can pair each show
     * with its hide.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() instanceof AnalyticsHost.Provider && getUserVisibleHint()) {
            ((AnalyticsHost.Provider) getActivity()).getManager().onPageHidden(hashCode());
        }
    }

    /**
     * Falls back to region 0 and country 1, the fields' initial values, when the host is not an
     * NorviTixSuperActivity or a getter throws.
     */
    protected void initRegion() {
        // Returns null when the host is not an NorviTixSuperActivity, which selects both fallbacks
        // below.
        NorviTixSuperActivity activity = getNorviTixSuperActivity();
        // Separate try blocks keep a failure in getRegionId from resetting a good country id, and
        // the reverse.
        try {
            mRegionID = activity == null ? 0 : activity.getRegionId();
        } catch (Exception e) {
            mRegionID = 0;
        }

        try {
            mCountryId = activity == null ? 1 : activity.getCountryId();
        } catch (Exception e) {
            mCountryId = 1;
        }
    }

    /**
     * Returns true when a back-stack entry was popped: first from this fragment's own child stack,
     * otherwise from the parent fragment's child stack. False means nothing was handled; an
     * exception is logged and also gives false. popBackStack is asynchronous, so the entry is
     * actually gone only after the manager runs its pending transactions.
     */
    public boolean onBackPressed() {
        try {
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                getChildFragmentManager().popBackStack();
                return true;
            } else if ((getParentFragment() != null) && getParentFragment().getChildFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragment().getChildFragmentManager().popBackStack();
                return true;
            }
        } catch (Exception e) {
            Log.e("Error", e);
        }
        return false;
    }

    /**
     * loadData runs after initView has bound the views, once per view creation, so a recreated
     * view loads its data again.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        loadData();
    }

    /**
     * Returns quietly without a context or input manager; HIDE_NOT_ALWAYS leaves a keyboard open
     * that was shown with SHOW_FORCED.
     */
    public void hideInputMethod(View inputView) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // Focus is moved to inputView first, so its window token refers to the window that
        // currently holds the keyboard.
        inputView.requestFocus();
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns null when detached or when the host is another activity type; many helpers here use
     * that null to pick a fallback or return early.
     */
    public NorviTixSuperActivity getNorviTixSuperActivity() {
        FragmentActivity norviTixSuperActivity = getActivity();
        if (norviTixSuperActivity instanceof NorviTixSuperActivity) {
            return (NorviTixSuperActivity) norviTixSuperActivity;
        } else {
            return null;
        }
    }

    /**
     * Sends a local broadcast with action broadcast_homeitems_status carrying status and TYPE;
     * receivers must register with LocalBroadcastManager on the same context to get it.
     */
    public void broadCastToParentView(int type, boolean status) {
        try {
            // Sends nothing unless the fragment is active and the activity's manager holds at
            // least one fragment; exceptions are logged and swallowed.
            if (isActive() && getActivity() != null && getActivity().getSupportFragmentManager().getFragments().size() > 0) {
                Intent intent = new Intent("broadcast_homeitems_status");
                intent.putExtra("status", status);
                intent.putExtra("TYPE", type);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        } catch (Exception e) {
            Log.e("Error", e);
        }
    }

    /**
     * Called from onViewCreated after initView; subclasses start their requests here.
     */
    public abstract void loadData();

    /**
     * Cancels pending requests through three cancelRequest calls keyed by the class, the instance
     * and its toString, once the view has been torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NorviTixLegacyApiManager.getInstance().cancelRequest(this.getClass());
        NorviTixLegacyApiManager.getInstance().cancelRequest(this);
        NorviTixLegacyApiManager.getInstance().cancelRequest(this.toString());
    }

    /**
     * A null layout is ignored. enabled turns pull-to-refresh on or off, and scrollToRefresh
     * additionally shows the spinner from code once the layout has been measured.
     */
    public void setupSwipeRefreshLayout(final SwipeRefreshLayout swipeRefreshLayout, boolean enabled, boolean scrollToRefresh) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.bgy);
            if (enabled) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                swipeRefreshLayout.setEnabled(false);
            }

            // show the refreshing indicator once the layout has been measured
            if (scrollToRefresh) {
                // The listener stays registered until a layout pass sees a positive height, so
                // passes before that, including zero-height ones, can each post another refresh.
                // setRefreshing only turns the indicator on; it does not call the layout's refresh
                // listener.
                swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (swipeRefreshLayout.getHeight() > 0) {
                            swipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        if (DeviceUtil.canAutoRefresh(getActivity())) {
                            // Posted 5 ms later and skipped when the fragment is no longer active,
                            // because the posted action can outlive the fragment's view.
                            swipeRefreshLayout.postDelayed(() -> {
                                if (isActive()) {
                                    swipeRefreshLayout.setRefreshing(true);
                                }
                            }, 5);
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds loading_view as the last, topmost child of rootView or of rootView's parent. Inflating
     * with attachToRoot false and then calling addView lets the target group supply the layout
     * params.
     */
    protected void initLoadingView() {
        if (rootView != null) {
            try {
                // Right after inflation in onCreateView the root has no parent yet, so only this
                // branch can apply there; the parent branch serves later calls made through
                // showLoadingView.
                if (rootView instanceof ViewGroup) {
                    ViewGroup rootViewParent = (ViewGroup) rootView;
                    loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_view, rootViewParent, false);
                    rootViewParent.addView(loadingView, rootViewParent.getChildCount());
                    loadingView.setZ(Float.MAX_VALUE);
                } else if (rootView.getParent() instanceof ViewGroup) {
                    ViewGroup rootViewParent = (ViewGroup) rootView.getParent();
                    loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_view, rootViewParent, false);
                    rootViewParent.addView(loadingView, rootViewParent.getChildCount());
                    loadingView.setZ(Float.MAX_VALUE);
                }
                // A ConstraintLayout child without constraints sits at the top-left corner, so the
                // overlay is pinned to all four parent edges.
                if (rootView instanceof androidx.constraintlayout.widget.ConstraintLayout) {
                    alignLoadingViewInConstraint();
                }
            } catch (Exception e) {
                Log.w(TAG, "init loading view fail, unsupported view" + ", rootView=" + rootView
                        + ", rootView.getParent()=" + rootView.getParent(), e);
            }
        }
    }

    /**
     * Adds a ConnectionErrorFragment into rootView's id through the child manager, tagged with its
     * class name so isShowingConnectionError and removeConnectionError can find it. Nothing is
     * shown before onCreateView or while the activity is finishing. commitAllowingStateLoss lets
     * this run after state has been saved, at the cost of losing the transaction if the state is
     * later restored.
     */
    public void showConnectionError(int statusCode, final View.OnClickListener resubmitListener) {
        synchronized (this) {
            if (rootView != null && getActivity() != null && !getActivity().isFinishing()) {
                ConnectionErrorFragment connectionErrorFragment
                        = ConnectionErrorFragment.newInstance(0, statusCode, null);
                connectionErrorFragment.setResubmitListener(resubmitListener);
                getChildFragmentManager().beginTransaction()
                        .add(rootView.getId(), connectionErrorFragment, ConnectionErrorFragment.class.getName())
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Same as the two-argument form, plus a height in dp and a vertical gravity for the error
     * view.
     */
    public void showConnectionError(int statusCode, final View.OnClickListener resubmitListener, int heightInDp, int verticalGravity) {
        synchronized (this) {
            if (rootView != null && getActivity() != null && !getActivity().isFinishing()) {
                ConnectionErrorFragment connectionErrorFragment
                        = ConnectionErrorFragment.newInstance(0, statusCode, null);
                connectionErrorFragment.setResubmitListener(resubmitListener);
                connectionErrorFragment.setHeightInDp(heightInDp);
                connectionErrorFragment.setVerticalGravity(verticalGravity);
                getChildFragmentManager().beginTransaction()
                        .add(rootView.getId(), connectionErrorFragment, ConnectionErrorFragment.class.getName())
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * The boxed Integer parameters go straight to the setters, so a null is passed on as null.
     */
    public void showConnectionError(int statusCode, final View.OnClickListener resubmitListener, Integer heightInDp,
                                    Drawable headerImage, Integer resubmitBtnContent, Integer compoundDrawablePadding) {
        synchronized (this) {
            if (rootView != null && getActivity() != null && !getActivity().isFinishing()) {
                ConnectionErrorFragment connectionErrorFragment
                        = ConnectionErrorFragment.newInstance(0, statusCode, null);
                connectionErrorFragment.setResubmitListener(resubmitListener);
                connectionErrorFragment.setHeightInDp(heightInDp);
                connectionErrorFragment.setHeaderImage(headerImage);
                connectionErrorFragment.setResubmitButtonText(resubmitBtnContent);
                connectionErrorFragment.setCompoundDrawablePadding(compoundDrawablePadding);
                getChildFragmentManager().beginTransaction()
                        .add(rootView.getId(), connectionErrorFragment, ConnectionErrorFragment.class.getName())
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * container is an id in the activity layout, so the fragment goes through the activity's
     * manager and does not need rootView; the second branch of removeConnectionError finds it
     * there.
     */
    public void showConnectionError(int container, int statusCode, final View.OnClickListener resubmitListener) {
        synchronized (this) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ConnectionErrorFragment connectionErrorFragment =
                        ConnectionErrorFragment.newInstance(0, statusCode, null);
                connectionErrorFragment.setResubmitListener(resubmitListener);
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .add(container, connectionErrorFragment, ConnectionErrorFragment.class.getName())
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Text-based variant built with newInstanceWithText; it is added only when rootView exists.
     */
    public void showConnectionError(String title, String message, String resubmitBtnContext, final View.OnClickListener resubmitListener) {
        synchronized (this) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ConnectionErrorFragment connectionErrorFragment =
                        ConnectionErrorFragment.newInstanceWithText(title, message, resubmitBtnContext);
                connectionErrorFragment.setResubmitListener(resubmitListener);
                // Without a view there is no container id, so the built fragment is simply
                // dropped.
                if (rootView != null) {
                    getChildFragmentManager().beginTransaction()
                            .add(rootView.getId(), connectionErrorFragment, ConnectionErrorFragment.class.getName())
                            .commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Variant that carries both a status code and custom texts, added under rootView's id.
     */
    public void showConnectionError(int statusCode, String title, String message, String resubmitBtnContext, final View.OnClickListener resubmitListener) {
        synchronized (this) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ConnectionErrorFragment connectionErrorFragment =
                        ConnectionErrorFragment.newInstanceWithStatus(statusCode, title, message, resubmitBtnContext);
                connectionErrorFragment.setResubmitListener(resubmitListener);
                getChildFragmentManager().beginTransaction()
                        .add(rootView.getId(), connectionErrorFragment, ConnectionErrorFragment.class.getName())
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Adds a NoResultFragment into the given container of this fragment's view without an activity
     * check, and returns it so the caller can keep a handle; removeEmptyPage finds it by its
     * class-name tag.
     */
    public NoResultFragment showErrorPage(int container, NoResultType type, View.OnClickListener resubmitListener) {
        synchronized (this) {
            NoResultFragment noResultFragment
                    = NoResultFragment.newInstanceWithListener(0, type, resubmitListener);
            getChildFragmentManager().beginTransaction()
                    .add(container, noResultFragment, NoResultFragment.class.getName())
                    .commitAllowingStateLoss();
            return noResultFragment;
        }
    }

    /**
     * Shows nothing when the host is not an NorviTixSuperActivity; the dialog itself is built and
     * shown by the activity.
     */
    public void showApiErrorDialog(int errorCode, View.OnClickListener retryButtonListener) {

        NorviTixSuperActivity activity = getNorviTixSuperActivity();
        if (activity == null) {
            return;
        }

        // Codes 9999 and -1 select the wifi icon, and every other code keeps -1. Example:
        // errorCode 500 gives icon -1 and the text from getErrorMessageByHttpStatus(500).
        int icon = -1;
        if (errorCode == 9999 || errorCode == -1) {
            icon = R.drawable.a_common_wifi;
        }

        activity.showNorviTixDialog(icon,
                activity.getErrorMessageByHttpStatus(errorCode),
                getString(R.string.alert_retry),
                null,
                retryButtonListener,
                v -> { // do nothing if cancel
                },
                null, false, -1);
    }

    /**
     * Clones rootView's current constraints, pins the overlay's four edges to the parent with zero
     * margin, applies the set back, and then hides the overlay so it appears only when
     * showLoadingView makes it visible.
     */
    protected void alignLoadingViewInConstraint() {
        if (rootView instanceof androidx.constraintlayout.widget.ConstraintLayout && loadingView != null) {
            ConstraintSet set = new ConstraintSet();
            set.clone(((androidx.constraintlayout.widget.ConstraintLayout) rootView));
            set.connect(loadingView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            set.connect(loadingView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            set.connect(loadingView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(loadingView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            set.applyTo(((androidx.constraintlayout.widget.ConstraintLayout) rootView));
            showLoadingView(View.GONE);
        }
    }

    /**
     * True only while attached to a non-finishing activity and a ConnectionErrorFragment sits in
     * this fragment's child manager; one added through the activity's manager is not seen here.
     */
    public boolean isShowingConnectionError() {
        synchronized (this) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (getChildFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName()) != null) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Searches three managers in order: the one holding this fragment, the activity's, then the
     * child manager. Only the first match is removed, so each call removes at most one error
     * fragment. Exceptions, such as getChildFragmentManager throwing before attach, are logged.
     */
    public void removeConnectionError() {
        synchronized (this) {
            try {
                if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName()) != null) {
                    getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName())).commitAllowingStateLoss();
                } else if (getActivity() != null && getActivity().getSupportFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName()) != null) {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .remove(getActivity().getSupportFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName()))
                            .commitAllowingStateLoss();
                } else if (getChildFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName()) != null) {
                    getChildFragmentManager().beginTransaction()
                            .remove(getChildFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName()))
                            .commitAllowingStateLoss();
                }
            } catch (Exception e) {
                Log.e("Error on removeConnectionError", e);
            }
        }
    }

    /**
     * Same lookup for NoResultFragment, checking the manager holding this fragment first and then
     * the child manager where showErrorPage adds it; at most one page is removed per call.
     */
    public void removeEmptyPage() {
        synchronized (this) {
            try {
                if (getFragmentManager() != null
                        && getFragmentManager().findFragmentByTag(NoResultFragment.class.getName()) != null) {
                    getFragmentManager().beginTransaction()
                            .remove(getFragmentManager().findFragmentByTag(NoResultFragment.class.getName()))
                            .commitAllowingStateLoss();
                } else if (getChildFragmentManager().findFragmentByTag(NoResultFragment.class.getName()) != null) {
                    getChildFragmentManager().beginTransaction()
                            .remove(getChildFragmentManager().findFragmentByTag(NoResultFragment.class.getName()))
                            .commitAllowingStateLoss();
                }
            } catch (Exception e) {
                Log.e("Error on removeEmptyPage", e);
            }
        }
    }

    /**
     * Subclasses override this to set a placeholder on a network image.
     */
    protected void setCommonPlaceholder(NetworkImageView niv) {
    }

    /**
     * Does nothing here; subclasses that handle this navigation override it.
     */
    public void gotoSr2Category(PoiBookmarkCategoryRootModel categoryModel, View clickedView) {
    }

    /**
     * Layout resource that inflateView inflates in onCreateView.
     */
    protected abstract int getRootViewLayoutId();

    /**
     * Called in onCreateView after the loading overlay has been added and before loadData runs.
     */
    protected abstract void initView();

    /**
     * Only replaces the reference and adds the view to no layout; showLoadingView then toggles the
     * given view instead.
     */
    protected void setLoadingView(View newLoadingView) {
        loadingView = newLoadingView;
    }

    protected View getLoadingView() {
        return loadingView;
    }

    /**
     * Takes a View visibility constant. A null overlay triggers initLoadingView first, which needs
     * rootView, so before onCreateView the call does nothing.
     */
    public void showLoadingView(int visibilityState) {
        if (loadingView == null) {
            initLoadingView();
        }
        if (loadingView != null) {
            loadingView.setVisibility(visibilityState);
        }
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    public boolean isShowingLoadingView() {
        if (loadingView != null
                && loadingView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * All four checks must pass: a host exists, it is not finishing, the fragment is added and it
     * is not being removed. Delayed work and broadcasts use this as a guard.
     */
    public boolean isActive() {
        synchronized (this) {
            if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isRemoving()) {
                return true;
            }
            return false;
        }
    }

    /**
     * The flag is set before any early return, so a call made while detached is still replayed by
     * onResume later when the host is not an NorviTixSuperActivity.
     */
    public void showLoadingDialog(boolean cancelable) {
        Log.d(getClass().getSimpleName() + ": showLoadingDialog Cancelable: " + cancelable);
        isCancelableLoading.set(cancelable);
        try {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            // An NorviTixSuperActivity owns the dialog itself, so the fragment only forwards the
            // call.
            if (activity instanceof NorviTixSuperActivity) {
                ((NorviTixSuperActivity) activity).showLoadingDialog(cancelable);
                return;
            }

            FragmentManager fm = activity.getSupportFragmentManager();
            Fragment existingFragment = fm.findFragmentByTag(CommonLoadingFragment.class.getName());
            // Same cancelable mode already showing: keep it and return. Different mode: dismiss it
            // and show a new one. Example: a cancelable dialog is up and showLoadingDialog(false)
            // arrives, so it is dismissed and a non-cancelable one replaces it.
            if (existingFragment instanceof DialogFragment) {
                Log.w("Dismiss previous dialog - " + existingFragment);
                if (((DialogFragment) existingFragment).isCancelable() == cancelable) {
                    Log.d("Already showing loading dialog with cancelable: " + cancelable);
                    return;
                } else {
                    ((DialogFragment) existingFragment).dismissAllowingStateLoss();
                }
            }

            CommonLoadingFragment commonLoadingFragment = new CommonLoadingFragment();
            commonLoadingFragment.setCancelable(cancelable);
            // showNow commits synchronously, so the tag can be found at once by the next call or
            // by onResume; it throws once state is saved, and the catch only logs that.
            commonLoadingFragment.showNow(fm, CommonLoadingFragment.class.getName());
        } catch (Exception e) {
            Log.e("Error on show loading dialog", e);
        }
    }

    /**
     * Follows the same steps as showLoadingDialog(boolean), including setting the flag that
     * onResume replays.
     */
    public void showLoadingDialog(boolean cancelable, int height) {
        Log.d(getClass().getSimpleName() + ": showLoadingDialog Cancelable: " + cancelable);
        // remembered so that onResume can show the loading dialog again
        isCancelableLoading.set(cancelable);
        try {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return; //skip
            }

            if (activity instanceof NorviTixSuperActivity) {
                ((NorviTixSuperActivity) activity).showLoadingDialog(cancelable);
                return;
            }

            // As in the overload above, the dialog goes to the activity's manager, the same manager
            // dismissLoadingDialog and onResume search.
            FragmentManager fm = activity.getSupportFragmentManager();
            Fragment existingFragment = fm.findFragmentByTag(CommonLoadingFragment.class.getName());
            if (existingFragment instanceof DialogFragment) {
                Log.w("Dismiss previous dialog - " + existingFragment);
                if (((DialogFragment) existingFragment).isCancelable() == cancelable) {
                    Log.d("Already showing loading dialog with cancelable: " + cancelable);
                    return;
                } else {
                    ((DialogFragment) existingFragment).dismissAllowingStateLoss();
                }
            }

            CommonLoadingFragment commonLoadingFragment = new CommonLoadingFragment();
            commonLoadingFragment.setCancelable(cancelable);
            commonLoadingFragment.showNow(fm, CommonLoadingFragment.class.getName());
        } catch (Exception e) {
            Log.e("Error on show loading dialog", e);
        }
    }

    /**
     * Dismisses the loading dialog through the host activity or through the tagged
     * CommonLoadingFragment.
     */
    public void dismissLoadingDialog() {
        Log.d(getClass().getSimpleName() + ": dismissLoadingDialog");
        // Cleared before the host check, so onResume will not show the dialog again even when no
        // activity is attached now.
        isCancelableLoading.set(null);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return; //skip
        }

        if (activity instanceof NorviTixSuperActivity) {
            ((NorviTixSuperActivity) activity).dismissLoadingDialog();
            return;
        }

        // Looked up in the activity's manager, the same one both show overloads use; a missing
        // fragment means nothing to dismiss.
        Fragment existingFragment = activity.getSupportFragmentManager().findFragmentByTag(CommonLoadingFragment.class.getName());
        if (existingFragment instanceof DialogFragment) {
            try {
                ((DialogFragment) existingFragment).dismissAllowingStateLoss();
            } catch (Exception e) {
                Log.e("Error on dismissLoadingDialog", e);
            }
        }
    }

    /**
     * Reads only the flag and not the screen: the show overloads set it and dismissLoadingDialog
     * clears it.
     */
    public boolean isShowingLoadingDialog() {
        return isCancelableLoading.get() != null;
    }

    /**
     * Defaults to a cancelable dialog with no dismiss listener.
     */
    public void showSingleConfirmButtonDialog(String message, String okButtonLabel, View.OnClickListener okListener) {
        showSingleConfirmButtonDialog(message, okButtonLabel, okListener, true);
    }

    public void showSingleConfirmButtonDialog(String message, String okButtonLabel, View.OnClickListener okListener, boolean cancelable) {
        showSingleConfirmButtonDialog(message, okButtonLabel, okListener, null, cancelable);
    }

    /**
     * Arguments carry message and btnString. The fragment is added to the activity's manager with
     * no container, so it is shown as a dialog rather than inside a view; without an activity the
     * call is dropped.
     */
    public void showSingleConfirmButtonDialog(String message, String okButtonLabel, View.OnClickListener okListener,
                                              ImageLoadingTimeControllerListener<Boolean> okDismissListener, boolean cancelable) {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        SingleButtonConfirmDialogFragment dialogFragment = new SingleButtonConfirmDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("btnString", okButtonLabel);
        dialogFragment.setArguments(bundle);

        dialogFragment.setCancelable(cancelable);

        dialogFragment.setOkListener(okListener);
        dialogFragment.setDismissListener(okDismissListener);

        activity.getSupportFragmentManager().beginTransaction()
                .add(dialogFragment, SingleButtonConfirmDialogFragment.class.getName())
                .commitAllowingStateLoss();
    }

    /**
     * Same as the five-argument form, plus a dismiss delay handed to the dialog.
     */
    public void showSingleConfirmButtonDialog(String message, String okButtonLabel, View.OnClickListener okListener,
                                              ImageLoadingTimeControllerListener<Boolean> okDismissListener,
                                              boolean cancelable, int dismissDelay) {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        SingleButtonConfirmDialogFragment dialogFragment = new SingleButtonConfirmDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("btnString", okButtonLabel);
        dialogFragment.setArguments(bundle);

        dialogFragment.setCancelable(cancelable);

        dialogFragment.setOkListener(okListener);
        dialogFragment.setDismissListener(okDismissListener);
        dialogFragment.setDismissDelay(dismissDelay);

        activity.getSupportFragmentManager().beginTransaction()
                .add(dialogFragment, SingleButtonConfirmDialogFragment.class.getName())
                .commitAllowingStateLoss();
    }

    /**
     * Like showSingleConfirmButtonDialog, but sets only the delay and the OK listener, leaving
     * cancelable and the dismiss listener at the dialog's defaults.
     */
    public void showPromptDialog(String message, String okButtonLabel, View.OnClickListener okListener, int dismissDelay) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        SingleButtonConfirmDialogFragment dialogFragment = new SingleButtonConfirmDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("btnString", okButtonLabel);
        dialogFragment.setArguments(bundle);

        dialogFragment.setDismissDelay(dismissDelay);
        dialogFragment.setOkListener(okListener);

        activity.getSupportFragmentManager().beginTransaction()
                .add(dialogFragment, SingleButtonConfirmDialogFragment.class.getName())
                .commitAllowingStateLoss();
    }

    /**
     * Uses a cancelable dialog with no dismiss callback.
     */
    public CommonConfirmDialogFragment showCommonConfirmDialog(String title, String message, String positiveButtonLabel, String negativeButtonLabel,
                                                               View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        return showCommonConfirmDialog(title, message, positiveButtonLabel, negativeButtonLabel, positiveListener, negativeListener, true, null);
    }

    /**
     * Returns null without an activity; otherwise returns the dialog so the caller can keep a
     * handle to it.
     */
    public CommonConfirmDialogFragment showCommonConfirmDialog(String title, String message, String positiveButtonLabel, String negativeButtonLabel,
                                                               View.OnClickListener positiveListener, View.OnClickListener negativeListener,
                                                               boolean cancelable, ImageLoadingTimeControllerListener<Void> okStartListener) {
        if (getActivity() == null) {
            return null;
        }

        CommonConfirmDialogFragment dialogFragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("positiveBtnString", positiveButtonLabel);
        bundle.putString("negativeBtnString", negativeButtonLabel);
        dialogFragment.setArguments(bundle);

        dialogFragment.setPositiveClickListener(positiveListener);
        dialogFragment.setCancelable(cancelable);

        dialogFragment.setNegativeClickListener(negativeListener);
        dialogFragment.setDismissCallback(okStartListener);

        // Unlike the single-button dialogs, this one goes into the child manager, so it belongs to
        // this fragment and is destroyed along with it.
        getChildFragmentManager().beginTransaction()
                .add(dialogFragment, CommonConfirmDialogFragment.class.getName())
                .commitAllowingStateLoss();

        return dialogFragment;
    }

    /**
     * Same as the eight-argument form, but leaves the dialog's cancelable setting at its default.
     */
    public CommonConfirmDialogFragment showCommonConfirmDialog(String title, String message, String positiveButtonLabel, String negativeButtonLabel,
                                                               View.OnClickListener positiveListener, View.OnClickListener negativeListener,
                                                               ImageLoadingTimeControllerListener<Void> okStartListener) {
        if (getActivity() == null) {
            return null;
        }

        CommonConfirmDialogFragment dialogFragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("positiveBtnString", positiveButtonLabel);
        bundle.putString("negativeBtnString", negativeButtonLabel);
        dialogFragment.setArguments(bundle);

        dialogFragment.setPositiveClickListener(positiveListener);

        dialogFragment.setNegativeClickListener(negativeListener);
        dialogFragment.setDismissCallback(okStartListener);

        getChildFragmentManager().beginTransaction()
                .add(dialogFragment, CommonConfirmDialogFragment.class.getName())
                .commitAllowingStateLoss();

        return dialogFragment;
    }

    /**
     * Shows a toast at the top of the screen with the message and code; a null code is passed on
     * as is.
     */
    public void showApiErrorMsg(String apiErrorMsg, final Integer code) {
        ToastUtils.showIconToast(getContext(), Gravity.TOP, apiErrorMsg, code);
    }

    public void showApiErrorMsg(String apiErrorMsg) {
        showApiErrorMsg(apiErrorMsg, null);
    }

    /**
     * Replaces any current drop-down notification with a new one built on viewContainer.
     */
    protected void showPromatMsg(View viewContainer) {

        if (mDropDownNotification != null) {
            mDropDownNotification.removeAlert();
            mDropDownNotification = null;
        }

        // The width passed to the builder comes from CommonUtils.dispatch called with the context.
        int width = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 80}, -1099337556, 1099337559, 80)).intValue();

        mDropDownNotification = new DropDownNotification.Builder(viewContainer
                , -1
                , width)
                .setFlag(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                .setType(WindowManager.LayoutParams.TYPE_TOAST)
                .setFormat(PixelFormat.TRANSPARENT)
                .setGravity(Gravity.TOP)
                .setDismissDuration(3000)
                .setAutoDismiss(true)
                .setY(0)
                .build();
        // Built with top gravity, 3000 ms auto dismiss, and window flags under which touches
        // outside it reach the window behind and it never takes key focus; then shown with
        // setNotificationVisible(true, 200L).
        if (!mDropDownNotification.getVisible()) {
            mDropDownNotification.setNotificationVisible(true, 200L);
        }
    }

    /**
     * Drops the reference without removing the alert; onStop has already hidden it.
     */
    @Override
    public void onDestroy() {
        mDropDownNotification = null;
        super.onDestroy();
    }

    /**
     * Hides a showing drop-down before the fragment stops, with setNotificationVisible(false,
     * 10L).
     */
    @Override
    public void onStop() {
        if (mDropDownNotification != null) {
            mDropDownNotification.setNotificationVisible(false, 10L);
        }
        super.onStop();
    }

    /**
     * Value set by initRegion; 0 when the host could not supply a region.
     */
    public int getmRegionID() {
        return mRegionID;
    }

    /**
     * Value set by initRegion; 1 when the host could not supply a country.
     */
    public int getmCountryId() {
        return mCountryId;
    }

    /**
     * Requests security authentication.
     */
    protected void requestSecurityAuth() {
        // BiometricUtil runs authentication with this fragment as host; onActivityResult calls
        // this again after the user returns from security setup.
        BiometricUtil.INSTANCE.authenticateWithFallback(this);
    }

    /**
     * Code 1227 posts true to BiometricUtil's auth result only for RESULT_OK and false otherwise.
     * Code 1226 follows security setup: a device that is now secure restarts authentication,
     * otherwise false is posted. All other codes go to the framework.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1227) {
            Log.d("BiometricUtil", "REQUEST_PIN: " + resultCode);
            BiometricUtil.INSTANCE.getAuthResult().postValue(resultCode == Activity.RESULT_OK);
        } else if (requestCode == 1226) {

            Log.d("BiometricUtil", "Security setup result: " + resultCode);

            // A null context counts as not secure, so observers still receive a result instead of
            // waiting.
            if (getContext() == null || !BiometricSetupHelper.isDeviceSecure(getContext())) {
                BiometricUtil.INSTANCE.getAuthResult().postValue(false);
            } else {
                requestSecurityAuth();
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Uses the caller's bundle as arguments unchanged and adds the dialog to the child manager
     * under a fixed string tag.
     */
    public ChooseOperationDialogFragment showChooseOperationDialog(Bundle bundle,
                                                                   View.OnClickListener positiveListener,
                                                                   View.OnClickListener negativeListener,
                                                                   boolean cancelable) {

        ChooseOperationDialogFragment dialogFragment = new ChooseOperationDialogFragment();
        dialogFragment.setArguments(bundle);

        dialogFragment.setPositiveClickListener(positiveListener);
        dialogFragment.setNegativeClickListener(negativeListener);
        dialogFragment.setCancelable(cancelable);

        getChildFragmentManager().beginTransaction()
                .add(dialogFragment, "ChooseOperationDialogFragment")
                .commitAllowingStateLoss();

        return dialogFragment;
    }

    /**
     * Builds the arguments from the message and labels; unlike showCommonConfirmDialog it sets no
     * title key.
     */
    public ChooseOperationDialogFragment showChooseOperationDialog(String message, String positiveButtonLabel, String negativeButtonLabel,
                                                                   View.OnClickListener positiveListener,
                                                                   View.OnClickListener negativeListener, boolean cancelable) {
        ChooseOperationDialogFragment dialogFragment = new ChooseOperationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("positiveBtnString", positiveButtonLabel);
        bundle.putString("negativeBtnString", negativeButtonLabel);
        dialogFragment.setArguments(bundle);

        dialogFragment.setPositiveClickListener(positiveListener);
        dialogFragment.setNegativeClickListener(negativeListener);
        dialogFragment.setCancelable(cancelable);

        getChildFragmentManager().beginTransaction()
                .add(dialogFragment, "ChooseOperationDialogFragment")
                .commitAllowingStateLoss();

        return dialogFragment;
    }


    /**
     * Shows a list dialog with one row per string; the context comes from the caller, and the
     * listener receives the clicked row index.
     */
    public void showSingleItemDialog(DialogInterface.OnClickListener listener,
                                     Context context, String[] data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(data, listener);
        builder.show();
    }

    /**
     * Never returns null: without arguments a fresh empty Bundle comes back, and writes to it are
     * not kept on the fragment.
     */
    public Bundle optArguments() {
        return getArguments() != null ? getArguments() : new Bundle();
    }

    /**
     * Skips ads while the app config reports maintenance mode; a null application info lets the ad
     * proceed.
     */
    public void initSplashAD(String splashAdUnitId) {

        if (AppConfigManager.getInstance().getApplicationInfo() != null &&
                AppConfigManager.getInstance().getApplicationInfo().maintenanceMode)
            return;

        // Passes the region id, the non-personal ads preference and the consent status, together
        // with a callback that receives the closed state.
        AdsManager.getInstance().
                showInActivity(getActivity(), splashAdUnitId, mRegionID, ProfileStore.isEnableNonPersonalAds(),
                        AdConsentSettings.INSTANCE.getConsentStatus(), closed -> {
                            // On HMS builds the closed state goes into a static flag on
                            // NorviTixSuperActivity, shared by all its instances.
                            if (getResources().getBoolean(R.bool.is_hms)) {
                                getNorviTixSuperActivity();
                                NorviTixSuperActivity.isHMSFullAdsClosed = closed;
                            }
                        });
    }

    /**
     * Adds the phone list dialog to the child manager under a fixed tag, with no activity or state
     * check beforehand.
     */
    public void showCallPhoneLayer(String title, ArrayList<PhoneModel> phoneModels) {
        CallPhotoLayerDialogFragment callPhotoLayerDialogFragment = CallPhotoLayerDialogFragment.Companion.newInstance(title, phoneModels);
        getChildFragmentManager().beginTransaction().add(callPhotoLayerDialogFragment, "CallPhotoLayerDialogFragment")
                .commitAllowingStateLoss();
    }
}
