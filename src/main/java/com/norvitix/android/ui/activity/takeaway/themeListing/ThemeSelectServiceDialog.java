/*
 * Dialog that asks the user to choose takeaway or self-order. onCreateView inflates the layout,
 * and onActivityCreated binds its views, so rootView must exist before bindViews runs. The entry
 * animation is posted to run on the view's queue and is skipped if the dialog has gone. Each
 * handled click reports to the optional listener, via onClose or onServiceSelected with a
 * ThemeServiceEnum ordinal, and then dismisses. The listener must be set with setListener before
 * clicks arrive. Without one, clicks still dismiss.
 */
package com.norvitix.android.ui.activity.takeaway.themeListing;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;
import com.norvitix.android.ui.enums.ThemeServiceEnum;

public class ThemeSelectServiceDialog extends NorviTixSuperDialogFragment implements View.OnClickListener {
    private View rootView;
    private View dialogLayout;
    private View buttonLayout;
    private View closeView;
    private Button takeawayButton;
    private Button selfOrderButton;
    private ImageView backgroundView;

    private OnThemeSelectListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a dialog theme with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.TopDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_theme_select_service, container, false);
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // A touch outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bindViews();
    }

    private void bindViews() {
        // rootView was set in onCreateView, which runs before onActivityCreated, so these lookups
        // have a view to search.
        dialogLayout = rootView.findViewById(R.id.layout_dialog);
        buttonLayout = rootView.findViewById(R.id.button_layout);
        backgroundView = rootView.findViewById(R.id.background);
        closeView = rootView.findViewById(R.id.close);
        takeawayButton = rootView.findViewById(R.id.takeaway);
        selfOrderButton = rootView.findViewById(R.id.self_order);

        // Deferred until the view is laid out. The guard stops the animation if the dialog was
        // removed or detached before the runnable ran.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || isRemoving()) {
                    return;
                }

                dialogLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_top_in));
            }
        });

        setClickListeners();
    }

    private void setClickListeners() {
        closeView.setOnClickListener(this);
        takeawayButton.setOnClickListener(this);
        selfOrderButton.setOnClickListener(this);
        // A view whose id matches no case in onClick still takes the tap but does nothing.
        backgroundView.setOnClickListener(this);
        dialogLayout.setOnClickListener(this);
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
            case R.id.root:
            case R.id.layout_dialog:
                if (listener != null) {
                    listener.onClose();
                }

                // dismissAllowingStateLoss avoids an exception if the host's state has already
                // been saved.
                dismissAllowingStateLoss();
                break;

            case R.id.takeaway:
                if (listener != null) {
                    // The listener receives the enum's ordinal, so reordering ThemeServiceEnum
                    // changes the values it sees.
                    listener.onServiceSelected(ThemeServiceEnum.TAKEAWAY.ordinal());
                }

                dismissAllowingStateLoss();
                break;

            case R.id.self_order:
                if (listener != null) {
                    listener.onServiceSelected(ThemeServiceEnum.SELF_ORDER.ordinal());
                }

                dismissAllowingStateLoss();
                break;
        }
    }

    public void setListener(OnThemeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnThemeSelectListener {
        void onClose();

        void onServiceSelected(int index);
    }
}
