/*
 * Runs the authentication screen. onCreate takes AuthData from the launching intent and the
 * UsdkThreeDS2ServiceImpl singleton, and hands both to an AuthenticationController. On a fresh
 * launch the controller starts authentication; after recreation it replays a saved
 * directory-server response. If the singleton is gone, the screen broadcasts LOST_STATE_ACTION and
 * finishes instead. showDirectoryServerDialog builds a radio list of directory servers and reports
 * the pick or the cancel through the controller's listener, while dsDialogShown, selectedDsId and
 * the saved-state keys let an open dialog and its checked entry survive recreation.
 */
package com.brirara.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.List;

import unnamed.AuthData;
import unnamed.AuthenticationController;
import unnamed.BaseActivity;
import unnamed.DirectoryServer;
import unnamed.ImageUtils;

/**
 * This class creates the authentication screen.
 */
public class AuthActivity extends BaseActivity {
    private static final String TAG = AuthActivity.class.getSimpleName();

    private AuthData authData;
    private AuthenticationController presenter;
    private AlertDialog dialog;
    /**
     * True from dialog.show() until a confirmed pick, the Cancel button or a cancel. It decides
     * both what onSaveInstanceState stores and whether onDestroy dismisses the dialog.
     */
    private boolean dsDialogShown = false;
    /**
     * Identifier of the checked radio entry. It is restored after recreation so the rebuilt list
     * re-checks it, and cleared once a pick is confirmed.
     */
    private String selectedDsId;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The transaction id is kept so that a later restart that finds the service gone can still
        // report it in the lost-state broadcast.
        if (presenter.getThreeDsServerTransId() != null) {
            savedInstanceState.putString("threeDsTransIdKey", presenter.getThreeDsServerTransId());
        }
        // The DS response and selection are stored only while the dialog is open; onCreate takes
        // the presence of this key as the sign to rebuild it.
        if (presenter.getDirectoryServerJson() != null && dsDialogShown) {
            Log.d(TAG, "Saved supported version by DS response");
            savedInstanceState.putString("supportedVersionByDsResponseKey", presenter.getDirectoryServerJson());
            savedInstanceState.putString("selectedDsIdentifierIdKey", selectedDsId);
        }
    }

    @Override
    public void onDestroy() {
        // presenter stays null when onCreate took the lost-state path and returned early.
        if (presenter != null) {
            presenter.dismissProgressDialog();
        }
        // dialog is non-null whenever dsDialogShown is true, since both are set in
        // showDirectoryServerDialog; dismissing it here keeps the window from outliving the
        // activity.
        if (dsDialogShown) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth);

        // Transparent window background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The launching intent must carry an "authData" extra; if getExtras() returns null, this
        // line throws.
        authData = (AuthData) getIntent().getExtras().get("authData");

        final UsdkThreeDS2ServiceImpl otherThreeDS2Service = UsdkThreeDS2ServiceImpl.getInstance();
        if (otherThreeDS2Service == null) {
            Log.e(TAG, "Transaction state has been lost so there is not ability to continue transaction.");
            // On a first creation there is no saved bundle, so the broadcast carries a null id.
            String transId = null;
            if (savedInstanceState != null) {
                transId = savedInstanceState.getString("threeDsTransIdKey");
            }
            onTransactionLost(transId);
            // Returning leaves presenter null and starts no controller work.
            return;
        }

        presenter = new AuthenticationController(this, otherThreeDS2Service);
        // Transaction params must be set before either authenticate or handleDirectoryServers runs
        // below.
        presenter.setTransactionParams(authData);

        try {
            // A restore without the DS key starts nothing here; only a fresh launch, with a null
            // bundle, calls authenticate.
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey("supportedVersionByDsResponseKey")) {
                    // selectedDsId is restored before the replay because showDirectoryServerDialog
                    // checks the button whose identifier matches it.
                    selectedDsId = savedInstanceState.getString("selectedDsIdentifierIdKey");
                    String savedResponse = savedInstanceState.getString("supportedVersionByDsResponseKey");
                    presenter.handleDirectoryServers(savedResponse, UsdkThreeDS2ServiceImpl.getChallengeSession());
                }

            } else {
                presenter.authenticate(UsdkThreeDS2ServiceImpl.getChallengeSession());
            }
        } catch (Exception e) {
            presenter.handleError(e, UsdkThreeDS2ServiceImpl.getChallengeSession());
        }
    }

    /**
     * The service's state is gone (the process was restarted under this screen): the host hears it
     * as a LOST_STATE_ACTION broadcast with the 3DS server transaction id, if one was saved.
     */
    private void onTransactionLost(String threeDsServerTransId) {
        Intent intent = new Intent(UsdkThreeDS2ServiceImpl.LOST_STATE_ACTION);
        intent.putExtra(UsdkThreeDS2ServiceImpl.THREE_DS_SERVER_TRANS_ID, threeDsServerTransId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    /**
     * This method shows a dialog where user is able to select one of the given directory servers.
     */
    public void showDirectoryServerDialog(final Activity activity, List<DirectoryServerItem> directoryServers, final AuthenticationController.DirectoryServerListener callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_select_ds, null);
        builder.setView(view);

        final RadioGroup group = view.findViewById(R.id.ds_radio_group);

        // Ids start at 1 so every button gets a distinct positive id; RadioGroup tracks its
        // checked button by these ids.
        int buttonCount = 1;
        for (DirectoryServerItem directoryServerItem : directoryServers) {
            final RadioButton button = new RadioButton(activity);
            // Each item's identifier must be a key in the service's directoryServers map; a
            // missing key gives null, and the next line would throw.
            DirectoryServer network = UsdkThreeDS2ServiceImpl.getInstance().directoryServers.get(directoryServerItem.getDsIdentifier());
            button.setText(network.getName());
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ds_dialog_item_text_size));
            button.setId(buttonCount++);
            // The tag carries the item back to the check listener and to the OK handler.
            button.setTag(directoryServerItem);
            if (directoryServerItem.getDsIdentifier().equals(selectedDsId)) {
                button.setChecked(true);
            }
            // Only checks are recorded; an uncheck is ignored because the newly checked button
            // overwrites selectedDsId.
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    DirectoryServerItem dsItem = (DirectoryServerItem) buttonView.getTag();
                    if (isChecked) {
                        selectedDsId = dsItem.getDsIdentifier();
                    }
                }
            });

            // Icon source in order: a ready Bitmap, else a nonzero logo resource id, else no icon.
            Bitmap icon = null;
            if (network.getImage() != null) {
                icon = network.getImage();
            } else if (network.getLogo() != 0) {
                Drawable drawable = AppCompatResources.getDrawable(this, network.getLogo());

                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    icon = bitmapDrawable.getBitmap();

                } else if (drawable instanceof VectorDrawableCompat || drawable instanceof VectorDrawable) {
                    int width, height;
                    // An intrinsic size of -1 means none. The fallback uses ds_logo_width for both
                    // sides, giving a square bitmap.
                    if (drawable.getIntrinsicWidth() != -1 && drawable.getIntrinsicHeight() != -1) {
                        width = drawable.getIntrinsicWidth();
                        height = drawable.getIntrinsicHeight();
                    } else {
                        width = activity.getResources().getDimensionPixelSize(R.dimen.ds_logo_width);
                        height = activity.getResources().getDimensionPixelSize(R.dimen.ds_logo_width);
                    }
                    icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(icon);
                    // The bounds fill the whole canvas, so the vector is drawn scaled to the
                    // bitmap size.
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
            }

            if (icon != null) {
                // The width is fixed at ds_logo_width, and the height comes from
                // ImageUtils.scaleHeight given the icon's height, width and that target width.
                int scaledHeight = ImageUtils.scaleHeight(icon.getHeight(), icon.getWidth(), activity.getResources().getDimensionPixelSize(R.dimen.ds_logo_width));
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(icon, activity.getResources().getDimensionPixelSize(R.dimen.ds_logo_width), scaledHeight, true);
                button.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(activity.getResources(), scaledBitmap), null, null, null);
                button.setCompoundDrawablePadding(25);
            }
            group.addView(button);
        }

        // A null listener here; the real OK handler is attached in onShow on the button itself,
        // which bypasses AlertDialog's automatic dismiss, so the dialog stays open when nothing is
        // checked.
        builder.setPositiveButton(activity.getString(android.R.string.ok), null);

        AlertDialog.OnClickListener listener = new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The Cancel button dismisses the dialog by itself; this only clears the flag and
                // notifies the caller.
                dsDialogShown = false;
                callback.onCancel();
            }
        };
        builder.setNegativeButton(activity.getString(R.string.cancel_btn), listener);
        dialog = builder.create();
        // Touching outside does nothing, but a back press still cancels and reaches the
        // OnCancelListener below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                Button b = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With nothing checked, getCheckedRadioButtonId returns -1, findViewById
                        // gives null, and a toast is shown while the dialog stays open.
                        RadioButton selectedRadioButton = group.findViewById(group.getCheckedRadioButtonId());
                        if (selectedRadioButton == null) {
                            Toast.makeText(activity, activity.getString(R.string.toast_ds_not_selected_msg), Toast.LENGTH_LONG).show();
                        } else {
                            DirectoryServerItem item = (DirectoryServerItem) selectedRadioButton.getTag();
                            // The flag and selection are cleared before the callback, so a later
                            // save does not store a dialog that is already finished.
                            dsDialogShown = false;
                            selectedDsId = null;
                            callback.onSelected(item);
                            // A manual dismiss is needed because the automatic dismiss was
                            // bypassed.
                            dialogInterface.dismiss();
                        }
                    }
                });
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dsDialogShown = false;
                callback.onCancel();
            }
        });
        // The flag is set before show so that a save during display already records the dialog.
        dsDialogShown = true;
        dialog.show();
    }
}
