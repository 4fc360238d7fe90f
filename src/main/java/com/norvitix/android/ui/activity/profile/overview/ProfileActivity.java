/*
 * Hosts the profile fragment in an edge-to-edge window with a transparent status bar and a white
 * back arrow on an untitled toolbar. initView prepares the window before inflating the layout and
 * hands the intent's extras to a new fragment; initTitleBar captures the toolbar's back button and
 * a wrapped copy of its icon, which the package-level getters expose to other classes in this
 * package.
 */
package com.norvitix.android.ui.activity.profile.overview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import unnamed.AnalyticsTracker;
import unnamed.CountFormatter;

public final class ProfileActivity extends NorviTixSuperActivity {
    private ImageButton backButton;
    /**
     * Three slots; this class fills only index 2, with the wrapped back-arrow icon.
     */
    private final Drawable[] navigationIcons = new Drawable[3];

    ImageButton getBackButton() {
        return backButton;
    }

    Drawable[] getNavigationIcons() {
        return navigationIcons;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Window window = getWindow();
        // The layout flags let content extend beneath the status bar, and clearing the translucent
        // flag while enabling system bar backgrounds lets the transparent status bar color take
        // effect.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(Color.TRANSPARENT);

        setContentView(R.layout.activity_myor);

        // Dropping the window background avoids painting it beneath the full-screen layout.
        getWindow().setBackgroundDrawable(null);

        Fragment fragment = new ProfileFragment();
        Bundle param = getIntent().getExtras();
        fragment.setArguments(param);

        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
          .replace(R.id.container, fragment, ProfileFragment.class.getName())
          .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().trackScreen(getApplicationContext(),
                GAScreenNameEnum.Profile.getGaTagName());
    }


    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.profile_back_arrow_wt);
            final Drawable navigationIcon = toolbar.getNavigationIcon();
            backButton = CountFormatter.findToolbarImageButton(toolbar, navigationIcon);
            if (navigationIcon != null) {
                // mutate() gives this icon its own state, so tinting the wrapped drawable does not
                // change other drawables loaded from the same resource.
                navigationIcons[2] = DrawableCompat.wrap(navigationIcon.mutate());
            }
            setTitle("");
        }
    }

}
