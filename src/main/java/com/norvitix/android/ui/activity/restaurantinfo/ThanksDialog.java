/*
 * Shows a titleless, cancelable dialog with an optional message and a single positive button. The
 * layout is inflated in onCreateView and kept in rootView, which setupViews then uses to fill in
 * the message from the "message" argument and to wire the button. A click runs the listener given
 * through setClickListener, if any, and then dismisses the dialog.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;

public class ThanksDialog extends NorviTixSuperDialogFragment {

    private TextView messageView;
    private Button positiveButton;

    private View rootView;
    private View.OnClickListener clickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, com.norvitix.android.R.style.NorviTixDialog);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.norvitix.android.R.layout.dialog_thanks, container, false);
        return rootView;
    }

    /**
     * Setup views after the layout view created
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before the base call and depends on rootView having been set by onCreateView.
        setupViews();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Setup all views and bind listeners.
     */
    private void setupViews() {
        messageView = (TextView) rootView.findViewById(com.norvitix.android.R.id.message);
        positiveButton = (Button) rootView.findViewById(R.id.positive_btn);
        // Without a "message" argument the text from the layout is left as is.
        if (getArguments() != null && getArguments().getString("message") != null) {
            String message = getArguments().getString("message");
            messageView.setText(message);
        }
        /**
         * Positive Button Click listener
         */
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                // Runs after the listener; unlike dismiss, it does not throw if the host's state
                // has already been saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Set this before the button is clicked; with a null listener a click only dismisses the
     * dialog.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
