/*
 * Hosts the challenge screen for one transaction. onCreate takes the transaction context from the
 * launch intent, or from saved state on recreation. It styles the bars and window, builds the
 * ChallengeHandler that drives the flow, and either starts the flow or restores it. Every
 * lifecycle callback is forwarded to cvmRule. The inactivity timer receives every touch and runs
 * only while the activity is resumed. Cancel from the menu button or from Back both go to the
 * handler's cancelChallenge. The handler shows and hides a progress overlay that blocks touches
 * while it is visible.
 */
package com.brirara.android;

import lifecycle.CommandFactory;
import lifecycle.CvmRule;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import java.util.concurrent.TimeUnit;

import org.emvco.threeds.core.ui.ButtonType;

import unnamed.BaseActivity;
import unnamed.ChallengeHandler;
import unnamed.TransactionContext;
import unnamed.ViewStyler;

/**
 * Challenge screen to enter challenge information into, visible to the user.
 * <p>
 * The data for this activity is provided in the {@link ChallengeParameters}
 * object, which is passed in within an Intent bundle.
 */
public class ChallengeActivity extends BaseActivity implements CommandFactory {

    /**
     * Assigned in onCreate, but showProgress and hideProgress look the view up again by id instead
     * of reading this field.
     */
    @Nullable
    private ProgressBar progressBar;
    private static final String TAG = ChallengeActivity.class.getSimpleName();
    @Nullable
    public Button cancelButton;
    @NonNull
    ChallengeHandler challengeController;

    /**
     * Receives this activity at construction and again through attach at the end of onCreate.
     */
    @NonNull
    private final CvmRule cvmRule = new CvmRule(this);
    /**
     * Created at the start of onCreate; onResume, onPause and dispatchTouchEvent dereference it
     * with no null check, so they rely on onCreate having run first.
     */
    @Nullable
    private inactivity.TouchTimer inactivityTimer;

    /**
     * Minimum time the progress overlay stays visible once shown; see hideProgress.
     */
    public static final long PROGRESS_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1);

    @Override
    public void onStop() {
        cvmRule.stop();

        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "transactionContext" key that onCreate reads back on recreation, so the
        // two keys must stay identical.
        outState.putSerializable("transactionContext", challengeController.getTransactionContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        cvmRule.resume();
        inactivityTimer.start();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        cvmRule.restart();
    }

    @Override
    public void onPause() {
        cvmRule.pause();
        inactivityTimer.stop();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        cvmRule.destroy();

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.three_ds_cancel_menu, menu);

        final MenuItem cancelItem = menu.findItem(R.id.cancel_menu_btn);
        // The cast assumes the cancel menu item's action view is a Button.
        cancelButton = (Button) cancelItem.getActionView();
        cancelButton.setText(R.string.cancel_btn);
        cancelButton.setBackgroundColor(Color.TRANSPARENT);
        cancelButton.setTextColor(getTitleView().getCurrentTextColor());
        // Relies on onCreate having built the handler and stored a styler on this context, since
        // both are used below.
        final TransactionContext parameters = challengeController.getTransactionContext();

        // A text colour from the parameters overrides the title colour copied onto the button just
        // above.
        if (parameters.getTextColor() != null) {
            getTitleView().setTextColor(parameters.getTextColor());
            cancelButton.setTextColor(parameters.getTextColor());
        }

        parameters.getStyler().applyButtonStyle(cancelButton, ButtonType.CANCEL);
        parameters.getStyler().applyTheme(this);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                challengeController.cancelChallenge();
            }
        });

        return true;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Log.d(TAG, "Challenge activity onCreate called");
        this.inactivityTimer = new inactivity.TouchTimer(
                getApplicationContext(),
                (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content),
                true);

        getSupportActionBar().setTitle(R.string.app_name);
        TransactionContext parameters;

        // A fresh launch reads the context from the intent extras; a recreation reads the copy
        // written by onSaveInstanceState.
        if (savedInstanceState == null) {
            parameters = (TransactionContext) getIntent().getExtras().get("transactionContext");
        } else {
            parameters = (TransactionContext) savedInstanceState.get("transactionContext");
        }

        final Integer toolbarColor = parameters.getToolbarColor();
        if (toolbarColor != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(toolbarColor));
        }

        final Integer statusBarColor = parameters.getStatusBarColor();
        if (statusBarColor != null) {
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        }

        // The styler is stored on the context so that onCreateOptionsMenu and the handler can
        // reach it later through getStyler.
        final ViewStyler styler = new ViewStyler(this, parameters.getStyleConfig());
        parameters.setStyler(styler);
        parameters.getStyler().applyScreenStyle(this);

        if (parameters.isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        progressBar = findViewById(R.id.progress_bar);
        // The handler receives a context that already carries the styler.
        challengeController = new ChallengeHandler(this, parameters);

        parameters.getStyler().applyScreenStyle(this);
        parameters.getStyler().applyTheme(this);

        // Passing null to super.onCreate stops the framework from restoring saved fragments. A
        // fresh launch starts the flow with continueChallenge. On recreation, the saved state
        // reaches the superclass only when restoreChallenge returns true.
        if (savedInstanceState == null) {
            super.onCreate(null);
            challengeController.continueChallenge();
        } else {
            super.onCreate(challengeController.restoreChallenge() ? savedInstanceState : null);
        }

        cvmRule.attach(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly; it cancels the challenge
        // exactly as the toolbar cancel button does.
        challengeController.cancelChallenge();
    }

    public void showProgress() {
        // Posting to the UI thread lets the handler call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View loadingView = findViewById(R.id.progress_bar);
                loadingView.setVisibility(View.VISIBLE);
                // Blocks all touches on the window until hideProgress clears the flag.
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Records when the overlay appeared; hideProgress measures the minimum display
                // time from this value.
                challengeController.setTimeoutMillis(System.currentTimeMillis());
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch resets the inactivity timer before normal dispatch, whose result is returned
        // unchanged.
        inactivityTimer.onTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void hideProgress() {
        // Example: overlay shown at t=1000 and hide requested at t=1300 gives 1000+1000-1300 = 700
        // ms of delay. A request at t=2500 gives -500, which is clamped to 0 so the overlay hides
        // at once.
        long delayTime = PROGRESS_DELAY_MILLIS + challengeController.getTimeoutMillis() - System.currentTimeMillis();
        if (delayTime < 0) {
            delayTime = 0L;
        }

        // A main-looper Handler keeps the view and window changes on the UI thread whatever thread
        // calls this.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        }, delayTime);
    }

    public void onStateLost() {
        finish();
    }

    public inactivity.TouchTimer getInactivityTimer() {
        return inactivityTimer;
    }

    public TextView getTitleView() {
        final Toolbar toolbar = findViewById(R.id.action_bar);
        // Assumes the toolbar's first child is its title TextView; any other first child fails the
        // cast.
        return (TextView) toolbar.getChildAt(0);
    }

    public void showFragment(ChallengeInfoFragment fragment) {
        Log.d(TAG, "Opening fragment: " + fragment.getClass().getSimpleName());
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container, so only one challenge fragment is
        // shown at a time.
        ft.replace(R.id.container, fragment);
        ft.commit();
    }

    @Override
    public void setupLayout() {
        // Supplies the layout that defines progress_bar, container and the action_bar toolbar that
        // the methods above look up.
        setContentView(R.layout.activity_three_ds_challenge);
    }
}
