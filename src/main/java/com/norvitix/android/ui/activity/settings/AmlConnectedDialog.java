/*
 * Shows a dialog from the dialog_aml_connected layout that closes when its positive button is
 * pressed or when the area outside the inner layout is tapped. onCreateView keeps the inflated
 * root, so bindViews, called from onViewCreated, can find the children and attach click handlers.
 */
package com.norvitix.android.ui.activity.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;

public class AmlConnectedDialog extends NorviTixSuperDialogFragment {

    private Button positiveButton;
    private View dialogView;
    private View layoutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses no title bar and the NorviTixDialog style.
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because bindViews looks up children from it rather than from the view
        // argument.
        dialogView = inflater.inflate(R.layout.dialog_aml_connected, container, false);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are attached before the superclass's onViewCreated runs.
        bindViews();
        super.onViewCreated(view, savedInstanceState);
    }


    private void bindViews() {

        layoutDialog = dialogView.findViewById(R.id.layout_dialog);
        positiveButton = (Button) dialogView.findViewById(R.id.positive_btn);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss closes the dialog even after the state has been saved,
                // where plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        // Swallow clicks inside the dialog so they don't reach the dismissing root view.
        layoutDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // A tap on the root outside layout_dialog closes the dialog, which acts like tapping
        // outside a normal dialog.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }
}
