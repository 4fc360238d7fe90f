/*
 * Hosts either the avatar or the cover crop screen, chosen by the photo_type extra, and returns
 * the saved image path to its caller. initView adds the matching fragment. The done action tells
 * that fragment to save, and the fragment's callback sends the path back as the activity result
 * before finishing.
 */
package com.norvitix.android.ui.activity.profile.overview;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class ProfileEditPhotoActivity extends NorviTixSuperActivity implements ProfileEditCoverFragment.OnCoverSelectedListener, ProfileEditAvatarFragment.AvatarSavedListener {

    /**
     * Values accepted in the photo_type extra and sent back in the result; any other value makes
     * the activity finish at once.
     */
    public final static int TYPE_AVATAR = 1;
    public final static int TYPE_COVER = 2;
    private Toolbar toolbar;
    private ProfileEditAvatarFragment avatarFragment;
    private ProfileEditCoverFragment coverFragment;
    private int photoType;

    private String filePath;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_profile_edit_photo);
        Intent intent = getIntent();
        // Gives 0 when the extra is absent, which reaches the default case and finishes.
        photoType = intent.getIntExtra("photo_type", 0);
        filePath = intent.getStringExtra("file_path");
        String photoSource = intent.getStringExtra("photo_source");
        switch (photoType) {
            case TYPE_AVATAR:
                avatarFragment = ProfileEditAvatarFragment.newInstance(filePath,
                        photoSource);

                getSupportFragmentManager().beginTransaction().add(R.id.container, avatarFragment).commit();

                break;
            case TYPE_COVER:
                coverFragment = ProfileEditCoverFragment.newInstance(filePath, photoSource);
                getSupportFragmentManager().beginTransaction().add(R.id.container, coverFragment).commit();
                break;
            default:
                finish();
                break;
        }

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Other types leave the title unchanged.
        switch (photoType) {
            case TYPE_AVATAR:
                setTitle(getString(R.string.upload_photo_new_avatar));
                break;
            case TYPE_COVER:
                setTitle(getString(R.string.upload_photo_new_cover));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile_edit_photo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        } else if (id == R.id.action_done) {
            // Done only starts the asynchronous save. The activity finishes later, from the
            // fragment callback, and only if the save produced a path.
            switch (photoType) {
                case TYPE_AVATAR:
                    if (avatarFragment != null) {
                        avatarFragment.saveCroppedAvatar();
                    }
                    break;
                case TYPE_COVER:
                    if (coverFragment != null) {
                        coverFragment.saveCroppedCover();
                    }
                    break;
                default:
                    finish();
                    break;
            }

        } else if (id == android.R.id.home) {
            onBackPressed();
        }

        // Every branch, including done and home, still goes on to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    //callback from ProfileEditAvatarFragment
    @Override
    public void onAvatarSaved(String path) {
        returnResult(path, TYPE_AVATAR);
    }

    //callback from ProfileEditCoverFragment
    @Override
    public void onCoverSelected(String path) {
        returnResult(path, TYPE_COVER);
    }

    /**
     * Puts the saved path and the type under the same keys the incoming intent used, sets
     * RESULT_OK and closes the screen.
     */
    private void returnResult(String path, int type) {
        Intent intent = new Intent();
        intent.putExtra("file_path", path);
        intent.putExtra("photo_type", type);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The cover fragment matches the photo_source extra against these constants by name.
     */
    public enum PhotoSource {CAMERA, PHOTO_ALBUM}
}
