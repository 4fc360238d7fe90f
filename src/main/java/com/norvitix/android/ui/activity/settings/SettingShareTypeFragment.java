/*
 * Shows three sharing toggles and keeps them in step with the server through UserPrefManager and
 * with the local setting manager. loadData fetches the server's list once and sets the checkboxes
 * from it. Tapping a row flips its checkbox, sends the new value to the server and stores it
 * locally at once; a failed save reverts both. The clickInProgress flag shared by onClick and the
 * save callbacks blocks further taps until the pending save answers.
 */
package com.norvitix.android.ui.activity.settings;

import android.view.View;
import android.widget.CheckBox;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.models.ShareSettingListModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.enums.ShareEnum;

import java.util.List;

public class SettingShareTypeFragment
        extends NorviTixSuperFragment
        implements View.OnClickListener {

    /**
     * Set by every click and cleared only in the save callbacks, whether or not the fragment is
     * still active.
     */
    private boolean clickInProgress;

    private CheckBox likesCheckBox;
    private CheckBox bookmarksCheckBox;
    private CheckBox autoPublishCheckBox;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_setting_share_type;
    }

    @Override
    public void initView() {
        likesCheckBox = (CheckBox) rootView.findViewById(R.id.share_my_likes_check_box);
        bookmarksCheckBox = (CheckBox) rootView.findViewById(R.id.share_my_bookmarks_check_box);
        autoPublishCheckBox = (CheckBox) rootView.findViewById(R.id.auto_publish_check_box);
        setClickListeners();
    }

    @Override
    public void loadData() {
        loadSettings();
    }

    private void setClickListeners() {
        // Listeners sit on the row layouts, not on the checkboxes, so the checkbox state is
        // changed only in code.
        rootView.findViewById(R.id.share_my_likes_layout).setOnClickListener(this);
        rootView.findViewById(R.id.share_my_bookmarks_layout).setOnClickListener(this);
        rootView.findViewById(R.id.auto_publish_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // ignore clicks while a save request is still in progress
        if (clickInProgress) return;
        clickInProgress = true;

        switch (v.getId()) {
            case R.id.share_my_likes_layout:
                // The checkbox is flipped first so the request and the local setting both get the
                // new state. The local setting is written before the server answers, and both are
                // reverted if the save fails.
                likesCheckBox.setChecked(!likesCheckBox.isChecked());
                // The enum ordinal is the type id sent to the server, and applySettings maps
                // typeId back through ShareEnum.values(), so the enum order has to match the
                // server's ids.
                saveSetting(ShareEnum.FBShareLikes.ordinal(), likesCheckBox.isChecked());
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getSettingManager()
                        .setShareLikes(likesCheckBox.isChecked());
                break;

            case R.id.share_my_bookmarks_layout:
                // Same flip, save and local write sequence as for likes.
                bookmarksCheckBox.setChecked(!bookmarksCheckBox.isChecked());
                saveSetting(ShareEnum.FBShareBookmarks.ordinal(), bookmarksCheckBox.isChecked());
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getSettingManager()
                        .setShareBookmarks(bookmarksCheckBox.isChecked());
                break;

            case R.id.auto_publish_layout:
                autoPublishCheckBox.setChecked(!autoPublishCheckBox.isChecked());
                saveSetting(ShareEnum.FBPublishApprovedReview.ordinal(), autoPublishCheckBox.isChecked());
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getSettingManager()
                        .setAutoPublishReview(autoPublishCheckBox.isChecked());
                break;

            default:
                break;
        }
    }

    private void loadSettings() {
        fetchSettings();
    }

    private void fetchSettings() {
        // The loading view is hidden by both fetch callbacks, but only while the fragment is
        // active.
        showLoadingView(View.VISIBLE);
        IResponseHandler handler = new IResponseHandler<List<ShareSettingListModel>>() {

            @Override
            public void onSuccess(int tag, int tagSub, byte[] responseData, List<ShareSettingListModel> result) {
                applySettings(tag, tagSub, responseData, result);
            }

            @Override
            public void onFailure(int tag, int tagSub, Exception cause, List<ShareSettingListModel> e) {
                handleFetchFailure(tag, tagSub, cause, e);
            }

            public void applySettings(int tag, int tagSub, byte[] responseData, List<ShareSettingListModel> result) {
                // Views are touched only while the fragment is active, so a late response after
                // the fragment goes away changes nothing.
                if (isActive()) {
                    // The checkboxes are set only when exactly three entries arrive; any other
                    // count or a null list leaves them as they are, though loading is still
                    // hidden.
                    if (result != null && result.size() == 3) {
                        for (ShareSettingListModel share : result) {
                            // Null entries are skipped; the other entries are still applied.
                            if (share == null) continue;
                            // For example, an entry whose typeId equals FBShareBookmarks.ordinal()
                            // sets only the bookmarks checkbox to its isEnabled value.
                            switch (ShareEnum.values()[share.typeId]) {
                                case FBShareLikes:
                                    likesCheckBox.setChecked(share.isEnabled);
                                    break;

                                case FBShareBookmarks:
                                    bookmarksCheckBox.setChecked(share.isEnabled);
                                    break;

                                case FBPublishApprovedReview:
                                    autoPublishCheckBox.setChecked(share.isEnabled);
                                    break;
                            }
                        }
                    }
                    showLoadingView(View.GONE);
                }
            }

            public void handleFetchFailure(int tag, int tagSub, Exception cause, List<ShareSettingListModel> e) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                }
            }
        };
        // The fetch is tied to the current region id and to this fragment, and its result arrives
        // through the handler above.
        UserPrefManager.getInstance().listFacebookSetting(mRegionID, handler, this);
    }

    /**
     * Sets the checkbox and the local setting together, unlike applySettings, which only sets the
     * checkboxes from the server's values.
     */
    private void restoreSetting(int shareType, boolean isEnabled) {
        switch (ShareEnum.values()[shareType]) {
            case FBShareLikes:
                likesCheckBox.setChecked(isEnabled);
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getSettingManager().setShareLikes(isEnabled);
                break;

            case FBShareBookmarks:
                bookmarksCheckBox.setChecked(isEnabled);
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getSettingManager().setShareBookmarks(isEnabled);
                break;

            case FBPublishApprovedReview:
                autoPublishCheckBox.setChecked(isEnabled);
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getSettingManager().setAutoPublishReview(isEnabled);
                break;
        }
    }

    /**
     * The parameters are final because the anonymous handler captures them to revert on failure.
     */
    private void saveSetting(final int shareType, final boolean isEnabled) {
        showLoadingView(View.VISIBLE);
        IResponseHandler handler = new IResponseHandler<String>() {

            @Override
            public void onSuccess(int tag, int tagSub, byte[] responseData, String result) {
                handleSaveSuccess(tag, tagSub, responseData, result);
            }

            @Override
            public void onFailure(int tag, int tagSub, Exception cause, String e) {
                handleSaveFailure(tag, tagSub, cause, e);
            }

            public void handleSaveSuccess(int tag, int tagSub, byte[] responseData, String result) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                }
                // Reset outside the isActive check so taps are unblocked even if the view went
                // away meanwhile.
                clickInProgress = false;
            }

            public void handleSaveFailure(int tag, int tagSub, Exception cause, String e) {
                // Restores the state before the tap: tapping an unchecked likes row sends true,
                // and a failure then sets the checkbox and the stored setting back to false.
                restoreSetting(shareType, !isEnabled);
                if (isActive()) {
                    showLoadingView(View.GONE);
                }
                clickInProgress = false;
            }
        };
        // The call returns before the server answers; the checkbox and local setting already hold
        // the new value until a callback arrives.
        UserPrefManager.getInstance().save(mRegionID, shareType, isEnabled, handler, null);
    }
}
