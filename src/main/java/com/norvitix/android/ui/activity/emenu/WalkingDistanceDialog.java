/*
 * Shows a dialog with a place's address, an optional door image and a walking time and distance
 * line, and reports the user's choice through a callback. show creates the dialog, stores the
 * values with init and commits it through the activity's fragment manager. onCreateView then reads
 * those stored fields to build the view. The static formatTime and formatDistance turn raw seconds
 * and meters into localized text and return an empty string for the -1 marker.
 */
package com.norvitix.android.ui.activity.emenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.PoiDistanceModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.text.DecimalFormat;

public class WalkingDistanceDialog extends NorviTixSuperDialogFragment {

    /**
     * Returns the dialog right after committing the add transaction, which does not wait for the
     * dialog to appear.
     */
    public static WalkingDistanceDialog show(NorviTixSuperActivity activity, WalkingDistanceCallback callback, PoiDistanceModel.WalkingModel model, String imageUrl, String address){
        WalkingDistanceDialog dialog = new WalkingDistanceDialog();
        dialog.init(callback, model, imageUrl, address);
        return dialog.showDialog(activity);
    }

    /**
     * The time is rounded to the nearest minute by adding 30 seconds first. For example, 100 s
     * gives 130/60 = 2 minutes. Values from 3570 s up to 3 hours use hours, and anything above 3
     * hours uses the fixed over-three-hours text.
     */
    public static String formatTime(Context context, PoiDistanceModel.WalkingModel walkingModel) {
        if (walkingModel.timeInSeconds == -1) {
            return "";
        } else if (walkingModel.timeInSeconds >= 0 && walkingModel.timeInSeconds < 60 * 60 - 30) {
            return context.getString(R.string.phone_layer_walking_time_min, (walkingModel.timeInSeconds + 30) / 60);
        } else if (walkingModel.timeInSeconds >= 60 * 60 - 30 && walkingModel.timeInSeconds <= 3 * 60 * 60) {
            // A whole hour is shown without minutes. For example, 3570 s becomes 3600, whose
            // remainder 0 is under 60, giving 1 hour. 5000 s becomes 5030, whose remainder 1430
            // gives 1 hour and 23 minutes.
            if ((walkingModel.timeInSeconds + 30) % 3600 < 60) {
                return context.getString(R.string.phone_layer_walking_time_hour, (walkingModel.timeInSeconds + 30) / 60 / 60);
            } else {
                return context.getString(R.string.phone_layer_walking_time_hr_min, (walkingModel.timeInSeconds + 30) / 60 / 60, (walkingModel.timeInSeconds + 30) % 3600 / 60);
            }
        } else {
            return context.getString(R.string.phone_layer_walking_time_3hr);
        }
    }

    /**
     * Under 100 m reads as "<100 m", 100 to 999 m is shown in meters, over 100000 m reads as ">100
     * km", and the rest is shown in km with at most one decimal. For example, 2340 m gives "2.3".
     */
    public static String formatDistance(Context context, PoiDistanceModel.WalkingModel model) {
        if (model.distanceInMeters == -1) {
            return "";
        } else if (model.distanceInMeters >= 0 && model.distanceInMeters < 100) {
            return context.getString(R.string.phone_layer_walking_distance_a, "<" + context.getString(R.string.phone_layer_walking_distance_m, 100));
        } else if (model.distanceInMeters >= 100 && model.distanceInMeters < 1000) {
            return context.getString(R.string.phone_layer_walking_distance_a, context.getString(R.string.phone_layer_walking_distance_m, model.distanceInMeters));
        } else if (model.distanceInMeters > 100000) {
            return context.getString(R.string.phone_layer_walking_distance_a, ">" + context.getString(R.string.phone_layer_walking_distance_km, "100"));
        } else {
            return context.getString(R.string.phone_layer_walking_distance_a,
                    context.getString(R.string.phone_layer_walking_distance_km,
                            new DecimalFormat("#.#").format((float) model.distanceInMeters / 1000f)));
        }

    }

    public interface WalkingDistanceCallback {
        void onContinue();
        void onClose();
    }

    private WalkingDistanceCallback callback;
    private PoiDistanceModel.WalkingModel walkingModel;
    private String imageUrl;
    private String address;

    private void init(WalkingDistanceCallback callback, PoiDistanceModel.WalkingModel model, String imageUrl, String address){
        this.callback = callback;
        this.walkingModel = model;
        this.imageUrl = imageUrl;
        this.address = address;
    }

    private WalkingDistanceDialog showDialog(NorviTixSuperActivity activity) {
        // The dialog is added under its class name as the tag and not shown through
        // DialogFragment.show.
        activity.getSupportFragmentManager().beginTransaction().add(this, WalkingDistanceDialog.this.getClass().getName()).commit();
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background lets only the inflated layout's own drawing show.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_walking_distance, container, false);
        TextView addressTv = (TextView) root.findViewById(R.id.address);
        NetworkImageView doorImageView = (NetworkImageView) root.findViewById(R.id.door_img);
        TextView walkingDistanceTv = (TextView) root.findViewById(R.id.walking_distance);
        View continueBtn = root.findViewById(R.id.continue_btn);
        addressTv.setText(address);
        if(imageUrl!=null){
            doorImageView.loadImageUrl(imageUrl);
        }
        // The time text always comes first, and the distance is appended in parentheses only when
        // non-empty.
        if(walkingModel!=null) {
            StringBuilder walkingDistanceStr = new StringBuilder(formatTime(getContext(),walkingModel));
            String distance = formatDistance(getContext(),walkingModel);
            if(!TextUtils.isEmpty(distance)){
                walkingDistanceStr.append('(').append(distance).append(')');
            }
            walkingDistanceTv.setText(walkingDistanceStr);
            walkingDistanceTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_walking,0,0,0);
        }
        // Continue and close both dismiss and notify only when a callback is set; without one,
        // tapping them does nothing.
        continueBtn.setOnClickListener(v -> {
            if(callback!=null){
                dismiss();
                callback.onContinue();
            }
        });
        View.OnClickListener closeOnClickListener = v -> {
            if(callback!=null){
                dismiss();
                callback.onClose();
            }
        };
        root.findViewById(R.id.img).setOnClickListener(closeOnClickListener);
        addressTv.setOnClickListener(closeOnClickListener);
        // Tapping the outer area or the close view only dismisses and never calls either callback
        // method.
        root.findViewById(R.id.root_view).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return root;
    }
}
