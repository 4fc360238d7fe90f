/*
 * Shows a full-screen, title-less page with a user's name, level, region, bio and badge icons, all
 * read from the launching intent's extras. onCreate sets up the window and back button, then fills
 * each view from the bundle when one is present; addBadgeIcons builds one image view per usable
 * badge inside the flow layout and hides that layout when the list is null or empty.
 */
package com.norvitix.android.ui.activity.profile.overview;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import java.util.List;

import unnamed.StringUtils;

public final class BioDetailActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_bio_detail);
    // The portrait lock is skipped on API level 26 (Android O) only; every other version is held
    // in portrait.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

    Bundle bundle = getIntent().getExtras();

    // Without extras the views keep their layout defaults and addBadgeIcons is never called.
    if (bundle != null) {
      TextView title = (TextView) findViewById(R.id.title);
      TextView userInfo = (TextView) findViewById(R.id.user_info);
      TextView bio =(TextView) findViewById(R.id.bio);

      String userName = bundle.getString("user_name");
      if (!StringUtils.isEmpty(userName)) {
        title.setText(String.format(getString(R.string.user_bio), userName));
      }

      String bioString = bundle.getString("bio");
      if (!StringUtils.isEmpty(bioString)) {
        bio.setText(bioString);
      } else {
        // With no bio text the bio view stays empty and the divider is removed from layout too.
        findViewById(R.id.divider).setVisibility(View.GONE);
      }
      // Missing level or region fall back to an empty string, so with neither present the text is
      // a single space.
      userInfo.setText(bundle.getString("user_level", "") + " " + bundle.getString("user_region", ""));

      List<PhotoModel> badgeIcons = bundle.getParcelableArrayList("badge_icon");
      addBadgeIcons(badgeIcons);
    }
  }

  /**
   * A null or empty list hides the layout; otherwise it is shown even if every entry is skipped
   * for a null model or empty URL.
   */
  private void addBadgeIcons(List<PhotoModel> badgeIcons) {
    ViewGroup badgeIconsLayout = (FlowLayout) findViewById(R.id.badge_icons);
    if (badgeIcons != null && !badgeIcons.isEmpty()) {
      for (PhotoModel photoModel : badgeIcons) {
        if (photoModel != null && !StringUtils.isEmpty(photoModel.getUrl())) {
          NetworkImageView badgeIconImage = new NetworkImageView(this);
          badgeIconImage.loadImageUrl(photoModel.getUrl());
          int unitPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics());
          int imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics());
          int imageWidth = 0;
          // Width keeps the badge's aspect ratio at a fixed 24dp height, and multiplying before
          // dividing keeps integer precision: a 48x24 image at density 2 (imageSize 48px) gives
          // 48*48/24 = 96px. A zero height leaves width 0, so only the padding remains.
          if (photoModel.getHeight() != 0) {
            imageWidth = photoModel.getWidth() * imageSize / photoModel.getHeight();
          }
          // Padding is on the right and bottom only, and the layout size adds it, so 10dp gaps
          // separate neighbours without shrinking the image; the example above gets 116x68px at
          // density 2.
          badgeIconImage.setPadding(0, 0, unitPadding, unitPadding);

          badgeIconsLayout.addView(badgeIconImage, new ViewGroup.MarginLayoutParams(
              imageWidth + unitPadding,
              imageSize + unitPadding
          ));
        }
      }
      badgeIconsLayout.setVisibility(View.VISIBLE);
    } else {
      badgeIconsLayout.setVisibility(View.GONE);
    }
  }
}
