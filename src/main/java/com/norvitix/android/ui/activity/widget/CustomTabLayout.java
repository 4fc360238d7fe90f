package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip: a TabLayout whose tabs, once setCustomView has named a layout, are each
 * drawn with that layout. The tab's title goes into the layout's text view (the given id, or
 * android.R.id.text1 as TabLayout itself fills it).
 */
public class CustomTabLayout extends TabLayout {

    private int customViewLayout;
    private int customTextViewId;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Draws every tab added from now on with layoutRes. */
    public void setCustomView(int layoutRes) {
        setCustomView(layoutRes, 0);
    }

    /** As setCustomView(int), with the title shown in the text view textViewId of the layout. */
    public void setCustomView(int layoutRes, int textViewId) {
        customViewLayout = layoutRes;
        customTextViewId = textViewId;
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        if (customViewLayout != 0 && tab.getCustomView() == null) {
            tab.setCustomView(customViewLayout);
            View custom = tab.getCustomView();
            if (customTextViewId != 0 && custom != null) {
                View text = custom.findViewById(customTextViewId);
                if (text instanceof TextView) {
                    ((TextView) text).setText(tab.getText());
                }
            }
        }
        super.addTab(tab, position, setSelected);
    }
}
