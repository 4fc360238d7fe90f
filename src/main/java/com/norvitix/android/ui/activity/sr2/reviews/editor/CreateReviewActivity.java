/*
 * Hosts CreateReviewFragment for writing a new review or editing a draft passed as the
 * "reviewModel" extra. initView sets the UploadPhotoManager flag, asks for storage permissions
 * through a launcher, and attaches the fragment with the Intent extras. Public setters let other
 * code record unsaved draft changes and whether leaving needs confirmation. onBackPressed reads
 * both flags.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import unnamed.PermissionHelper;
import unnamed.UploadPhotoManager;

public class CreateReviewActivity extends NorviTixSuperActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static String EXTRA_ENTRANCE_TYPE = "entrance_type";

    private CreateReviewFragment fragment;
    private boolean hasDraftChanges = false;
    private boolean showLeaveConfirm = false;

    @Override
    public void initView(Bundle paramBundle) {
        setContentView(R.layout.activity_create_review);
        UploadPhotoManager.getInstance().setFlag(true);
        // The launcher is a field initializer, so it is registered during construction, before the
        // activity starts, as registerForActivityResult requires.
        PermissionHelper.requestStoragePermission(permissionLauncher, getApplicationContext());
        this.fragment = new CreateReviewFragment();
        this.fragment.setArguments(getIntent().getExtras());
        // On recreation the fragment manager restores the earlier fragment, so the newly built one
        // is not attached. commitAllowingStateLoss lets the transaction proceed even after state
        // has been saved.
        if (paramBundle == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, this.fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog takes over the first back press. Its "leave now" button clears the flag and
        // calls onBackPressed again, so the second pass goes on to reset uploads and leave.
        if(showLeaveConfirm) {
            showLeaveConfirmDialog();
            return;
        }

        UploadPhotoManager.getInstance().reset();

        // Result 1 is set only when an existing draft was being edited and changes were flagged;
        // the flag is cleared so the result is not set twice.
        if ((getIntent().getExtras() != null) && (getIntent().getExtras().getParcelable("reviewModel") != null) && hasDraftChanges) {
            hasDraftChanges = false;
            setResult(1);
        }

        super.onBackPressed();
    }

    private void showLeaveConfirmDialog() {
        Dialog dialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.common_dialog_layout, null);
        TextView tvTitle = view.findViewById(R.id.dialog_message);
        tvTitle.setText(R.string.alert_review_whether_save);
        TextView tvOk = view.findViewById(R.id.btn_ok);
        tvOk.setText(R.string.alert_stay);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvCancel = view.findViewById(R.id.btn_cancel);
        tvCancel.setText(R.string.alert_leave_now);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showLeaveConfirm = false;
                onBackPressed();
            }
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        TextView tvTitle = (TextView) findViewById(R.id.pageTitle);
        if ((getIntent().getExtras() != null) && (getIntent().getExtras().getParcelable("reviewModel") != null))
            tvTitle.setText(R.string.alert_write_review_edit_draft_title);
        else
            tvTitle.setText(R.string.write_review);
    }

    public void updateSavedTime() {
        TextView tvMsg = (TextView) findViewById(R.id.saveMsg);
        tvMsg.setVisibility(View.VISIBLE);
        Locale locale = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999,
                2146535001, (int) System.currentTimeMillis())).getAppLocale();
        String pattern;
        // Locale.CHINESE is "zh" and Locale.JAPANESE is "ja". "zh_TW" contains "zh" and gets "a
        // h:mm". "en_US" gets "h:mm a", as in 3:05 PM. Japanese must match "ja" exactly, so
        // "ja_JP" also gets "h:mm a". The formatter itself uses the default locale for the AM/PM
        // text.
        if(!locale.toString().contains(Locale.CHINESE.toString()) && !locale.toString().equals(Locale.JAPANESE.toString()))
            pattern = "h:mm a";
        else
            pattern = "a h:mm";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String timeStr = format.format(new Date());

        tvMsg.setText(String.format(getString(R.string.write_review_saved_at), timeStr));
    }

    public void setHasDraftChanges(boolean hasDraftChanges) {
        this.hasDraftChanges = hasDraftChanges;
    }

    public boolean isShowLeaveConfirm() {
        return showLeaveConfirm;
    }

    public void setShowLeaveConfirm(boolean showLeaveConfirm) {
        this.showLeaveConfirm = showLeaveConfirm;
    }
    /**
     * The result callback combines every granted flag with AND, so a single denied permission
     * shows the alert. An empty result leaves isPermission true and shows nothing.
     */
    private final ActivityResultLauncher<String[]>
            permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {
                boolean isPermission = true;
                Iterator<String> i = result.keySet().iterator();
                while(i.hasNext()) {
                    String key = i.next();
                    isPermission &= Boolean.TRUE.equals(result.get(key));
                }
                if(!isPermission) {
                    PermissionHelper
                            .showPermissionDeniedAlert(this, getString(R.string.alert_photo_album_no_access_right), false);
                }
            });
}
