/*
 * Shows a list of on/off switches backed by the settings list, which the adapter draws. loadData
 * fills that list once, from the fragment arguments if they are present and otherwise from
 * listPushSetting. initView must have created the adapter first, because both paths call
 * notifyDataSetChanged on it. A tap changes a model in place and sends the new value to
 * UserPrefManager.save, and isJobAlertOpen later reads the same list.
 */
package com.norvitix.android.ui.activity.settings.push;

import android.view.View;
import android.widget.ListView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.models.ShareSettingListModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShareSettingAdapter;

/**
 * The push notification switches of PushNotificationActivity: the settings passed in under
 * EXTRA_SETTING_MODELS_KEY (the job mini-program's alerts), or else the account's push settings
 * from the server. A tap flips one setting and saves it (as SettingShareTypeFragment saves its
 * share switches).
 */
public class PushNotificationFragment extends NorviTixSuperFragment {

    private final List<ShareSettingListModel> settings = new ArrayList<>();
    private ShareSettingAdapter adapter;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_setting_language;
    }

    @Override
    public void initView() {
        ListView listView = rootView.findViewById(R.id.listView);
        adapter = new ShareSettingAdapter(getActivity(), settings);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ShareSettingListModel setting = adapter.getItemModel(position);
            // The model is flipped and redrawn before the server answers, so the switch changes at
            // once; its typeId and new value then go to save.
            setting.isEnabled = !setting.isEnabled;
            adapter.notifyDataSetChanged();
            UserPrefManager.getInstance().save(mRegionID, setting.typeId, setting.isEnabled, null, this);
        });
    }

    @Override
    public void loadData() {
        List<ShareSettingListModel> passed = getArguments() == null ? null
                : getArguments().getParcelableArrayList(PushNotificationActivity.EXTRA_SETTING_MODELS_KEY);
        // Passed-in settings take precedence: no server request is made and no loading view is
        // shown.
        if (passed != null) {
            settings.addAll(passed);
            adapter.notifyDataSetChanged();
            return;
        }
        showLoadingView(View.VISIBLE);
        UserPrefManager.getInstance().listPushSetting(mRegionID, new IResponseHandler<List<ShareSettingListModel>>() {
            @Override
            public void onSuccess(int statusCode, int requestId, byte[] data, List<ShareSettingListModel> result) {
                // isActive guards the views, so a response arriving after the fragment is gone
                // changes nothing. A null result hides the spinner and leaves the list empty.
                if (isActive()) {
                    showLoadingView(View.GONE);
                    if (result != null) {
                        settings.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, int requestId, Exception error, List<ShareSettingListModel> result) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                }
            }
        }, this);
    }

    /**
     * True when any of the listed alerts is switched on; the activity hands it back as
     * IS_JOB_ALERT_OPEN.
     */
    public boolean isJobAlertOpen() {
        // Null entries are skipped, and an empty or all-off list gives false.
        for (ShareSettingListModel setting : settings) {
            if (setting != null && setting.isEnabled) {
                return true;
            }
        }
        return false;
    }
}
