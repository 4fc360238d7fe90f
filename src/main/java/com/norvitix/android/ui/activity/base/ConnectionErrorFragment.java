package com.norvitix.android.ui.activity.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;

/**
 * The error page that the activities and fragments lay over their content when a request fails.
 * Status 9999 and -1 (no response) read as a network problem, any other status as an API error
 * carrying the code. The retry button runs the resubmit listener and removes the page.
 */
public class ConnectionErrorFragment extends Fragment {

    private View.OnClickListener resubmitListener;
    private Integer heightInDp;
    private int verticalGravity = Gravity.CENTER_VERTICAL;
    private Drawable headerImage;
    private Integer resubmitButtonText;
    private Integer compoundDrawablePadding;
    private Integer colorRes;
    private Integer textSizeSp;
    private Integer backgroundColor;
    private Integer textColor;
    private Integer toolbarColor;
    private Drawable retryButtonBackground;
    private boolean backButtonVisible = true;

    /**
     * @param topMargin  pixels left free above the page (a filter bar or app bar above it)
     * @param statusCode the HTTP status of the failed request
     * @param retryText  the retry button's text, or null for the default
     */
    public static ConnectionErrorFragment newInstance(int topMargin, int statusCode, String retryText) {
        ConnectionErrorFragment fragment = new ConnectionErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topMargin", topMargin);
        bundle.putInt("statusCode", statusCode);
        bundle.putString("retryText", retryText);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ConnectionErrorFragment newInstanceWithText(String title, String message, String retryText) {
        ConnectionErrorFragment fragment = newInstance(0, 0, retryText);
        fragment.getArguments().putString("title", title);
        fragment.getArguments().putString("message", message);
        return fragment;
    }

    public static ConnectionErrorFragment newInstanceWithStatus(int statusCode, String title, String message, String retryText) {
        ConnectionErrorFragment fragment = newInstance(0, statusCode, retryText);
        fragment.getArguments().putString("title", title);
        fragment.getArguments().putString("message", message);
        return fragment;
    }

    public void setResubmitListener(View.OnClickListener resubmitListener) {
        this.resubmitListener = resubmitListener;
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        setResubmitListener(listener);
    }

    public void setHeightInDp(Integer heightInDp) {
        this.heightInDp = heightInDp;
    }

    public void setVerticalGravity(int verticalGravity) {
        this.verticalGravity = verticalGravity;
    }

    public void setHeaderImage(Drawable headerImage) {
        this.headerImage = headerImage;
    }

    public void setResubmitButtonText(Integer resubmitButtonText) {
        this.resubmitButtonText = resubmitButtonText;
    }

    public void setCompoundDrawablePadding(Integer compoundDrawablePadding) {
        this.compoundDrawablePadding = compoundDrawablePadding;
    }

    /** The colour resource of the title and message (for pages laid over dark content). */
    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    /** The title and message size in sp. */
    public void setTextSize(int textSizeSp) {
        this.textSizeSp = textSizeSp;
    }

    /** Colour ints (not resources) of the premium menu pages, which tint the page to their theme. */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    public void setRetryButtonBackground(Drawable retryButtonBackground) {
        this.retryButtonBackground = retryButtonBackground;
    }

    public void setBackButtonVisible(boolean backButtonVisible) {
        this.backButtonVisible = backButtonVisible;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_connection_error, container, false);
        // The page sits above the content it covers and swallows its taps.
        view.setClickable(true);
        if (view instanceof LinearLayout) {
            ((LinearLayout) view).setGravity(Gravity.CENTER_HORIZONTAL | verticalGravity);
        }
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int topMargin = args.getInt("topMargin", 0);
        if (topMargin > 0) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + topMargin, view.getPaddingRight(), view.getPaddingBottom());
        }
        if (heightInDp != null) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightInDp, getResources().getDisplayMetrics());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        int statusCode = args.getInt("statusCode", 0);
        String title = args.getString("title");
        String message = args.getString("message");
        if (title == null && message == null) {
            if (statusCode == 9999 || statusCode == -1) {
                title = getString(R.string.empty_network_unavailable_title);
                message = getString(R.string.empty_network_unavailable_message);
            } else {
                title = getString(R.string.empty_api_error_title);
                message = getString(R.string.empty_api_error_message, statusCode);
            }
        }
        TextView titleView = view.findViewById(R.id.error_title);
        TextView messageView = view.findViewById(R.id.error_message);
        Button retryButton = view.findViewById(R.id.btn_retry);
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        if (headerImage != null) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, headerImage, null, null);
        }
        if (compoundDrawablePadding != null) {
            titleView.setCompoundDrawablePadding(compoundDrawablePadding);
        }
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        for (TextView textView : new TextView[]{titleView, messageView}) {
            if (colorRes != null) {
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), colorRes));
            }
            if (textSizeSp != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            }
            if (textColor != null) {
                textView.setTextColor(textColor);
            }
        }
        if (backgroundColor != null) {
            view.setBackgroundColor(backgroundColor);
        }
        // The toolbar and back button are there only in pages whose layout carries them.
        View toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null && toolbarColor != null) {
            toolbar.setBackgroundColor(toolbarColor);
        }
        View backButton = view.findViewById(R.id.back_button);
        if (backButton != null) {
            backButton.setVisibility(backButtonVisible ? View.VISIBLE : View.GONE);
        }
        if (retryButtonBackground != null) {
            retryButton.setBackground(retryButtonBackground);
        }

        String retryText = args.getString("retryText");
        if (resubmitButtonText != null) {
            retryButton.setText(resubmitButtonText);
        } else {
            retryButton.setText(retryText != null ? retryText : getString(R.string.alert_retry));
        }
        retryButton.setOnClickListener(v -> {
            // The page goes first, so a retry that fails again can add a fresh one.
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (resubmitListener != null) {
                resubmitListener.onClick(v);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        resubmitListener = null;
        super.onDestroy();
    }
}
