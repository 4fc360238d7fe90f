/*
 * Fills a profile header from locally stored profile and auth data, and switches it between a
 * signed-in look and a sign-in prompt. setupProfileDetail restores ProfileStore, then binds the
 * avatar, cover photo, name, status and VIP badge. It also wires clicks: taps on the whole header
 * and on the avatar go to the listeners set through the two setters, and the Facebook and Google
 * icons open ORLoginActivity. It must be called once the child views exist, since it looks each
 * one up by id.
 */
package com.norvitix.android.ui.activity.profile.viewItem;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class ProfileHeaderView extends RelativeLayout {
    /**
     * Both listeners may be null; the click handlers check before calling, so clicks made before a
     * setter runs are ignored.
     */
    private HeaderClickListener headerListener;
    private AvatarClickListener avatarListener;

    public ProfileHeaderView(Context context) {
        super(context);
    }

    public ProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileHeaderView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnHeaderViewClickListener(HeaderClickListener listener) {
        headerListener = listener;
    }

    public void setOnAvatarViewClickListener(AvatarClickListener listener) {
        avatarListener = listener;
    }

    /**
     * Profile Detail
     */

    public void setupProfileDetail() {
        // Because it is registered on the layout itself, a click anywhere that no child handles,
        // unlike the avatar which has its own listener, counts as a header click.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != headerListener) {
                    headerListener.onHeaderClick();
                }
            }
        });
        // Restores the store from the application context before reading, so the getters below
        // return the saved values.
        ProfileStore.restore(getContext().getApplicationContext());
        String avatarUrl = ProfileStore.getAvatarUrl();
        String coverPhotoUrl = ProfileStore.getCoverPhotoUrl();
        String userNameText = ProfileStore.getUsername();
        String userStatusText = ProfileStore.getUserStatus();
        int userLevel = ProfileStore.getUserGrade();

        FrameLayout avatarImageFrameLayout = (FrameLayout) findViewById(R.id.user_avatar_image_view_bg);
        NetworkImageView avatarImageView = (NetworkImageView) findViewById(R.id.user_avatar_image_view);
        NetworkImageView coverPhotoImageView = (NetworkImageView) findViewById(R.id.user_cover_photo_image_view);
        // The cover has no placeholder or error image; its background resource is set further
        // down.
        coverPhotoImageView.setPlaceholderDrawable(null);
        coverPhotoImageView.setErrorDrawable(null);
        View coverPhotoMaskView = findViewById(R.id.user_cover_photo_mask);
        ImageView userLevelImageView = (ImageView) findViewById(R.id.user_level);
        // When getVipBadgeIcon returns -1, there is no badge and the image view keeps whatever it
        // already showed.
        int levelResId = Sr2Activity.getVipBadgeIcon(ProfileStore.isVIP());
        if (-1 != levelResId) {
            userLevelImageView.setImageResource(levelResId);
        }

        avatarImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != avatarListener) {
                    avatarListener.onAvatarClick();
                }
            }
        });
        // A null or empty URL leaves the avatar unloaded.
        if (!TextUtils.isEmpty(avatarUrl)) {
            avatarImageView.loadImageUrl(avatarUrl);
        }

        // The non-member background is the default; users who are not guests get a different one
        // just below.
        coverPhotoImageView.setBackgroundResource(R.drawable.a_home_drawer_coverphoto_nonmember);
        if (AuthStore.getIsGuest()) {
            coverPhotoImageView.setImageDrawable(null);
            coverPhotoMaskView.setVisibility(View.INVISIBLE);
        } else {
            coverPhotoImageView.setBackgroundResource(R.drawable.my_coverphoto);

            if (!TextUtils.isEmpty(coverPhotoUrl)) {
                coverPhotoImageView.loadImageUrl(coverPhotoUrl);
                coverPhotoMaskView.setVisibility(View.VISIBLE);
            }
        }

        TextView userNameTextView = (TextView) findViewById(R.id.user_name_text_view);
        TextView userStatusTextView = (TextView) findViewById(R.id.user_bio_text_view);
        userNameTextView.setText(userNameText);
        userStatusTextView.setText(userStatusText);

        RelativeLayout loginLayout = (RelativeLayout) findViewById(R.id.loginLayout);
        TextView loginText = (TextView) findViewById(R.id.loginText);
        ImageView facebookIcon = (ImageView) findViewById(R.id.or_fb);
        // Both icons open ORLoginActivity with a boolean extra naming the provider that was
        // tapped.
        facebookIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), ORLoginActivity.class);
                i.putExtra("clickFB", true);
                getContext().startActivity(i);
            }
        });
        ImageView googleIcon = (ImageView) findViewById(R.id.or_google);
        googleIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), ORLoginActivity.class);
                i.putExtra("clickGoogle", true);
                getContext().startActivity(i);
            }
        });
        View line = findViewById(R.id.login_line);
        ImageView iconView = (ImageView) findViewById(R.id.or_loginicon);

        // These three are made visible in both states below.
        facebookIcon.setVisibility(VISIBLE);
        googleIcon.setVisibility(VISIBLE);
        line.setVisibility(VISIBLE);

        // Guests, and users whose stored grade is -999, see the sign-in prompt with the profile
        // views hidden; everyone else sees the reverse. This block runs last, so it sets the
        // mask's final visibility over the earlier cover-photo branch.
        if (AuthStore.getIsGuest() || userLevel == -999) {
            loginText.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);
            userLevelImageView.setVisibility(View.GONE);
            avatarImageView.setVisibility(View.GONE);
            avatarImageFrameLayout.setVisibility(View.GONE);
            userNameTextView.setVisibility(View.GONE);
            userStatusTextView.setVisibility(View.GONE);
            coverPhotoMaskView.setVisibility(View.INVISIBLE);
        } else {
            loginText.setVisibility(View.GONE);
            loginLayout.setVisibility(View.GONE);
            userLevelImageView.setVisibility(View.VISIBLE);
            avatarImageView.setVisibility(View.VISIBLE);
            avatarImageFrameLayout.setVisibility(View.VISIBLE);
            userNameTextView.setVisibility(View.VISIBLE);
            userStatusTextView.setVisibility(View.VISIBLE);
            coverPhotoMaskView.setVisibility(View.VISIBLE);
        }

    }


    public interface AvatarClickListener {
        void onAvatarClick();
    }

    public interface HeaderClickListener {
        void onHeaderClick();
    }
}
