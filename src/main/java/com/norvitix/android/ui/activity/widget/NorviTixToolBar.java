/*
 * Makes a Toolbar that inflates R.layout.toolbar_container into itself and keeps the or_log
 * TextView as a logo. The logo can then be shown in place of the title.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.norvitix.android.R;

public class NorviTixToolBar extends Toolbar {

    private TextView mLogo;

    public NorviTixToolBar(Context context) {
        super(context);
        // Every constructor runs init after the superclass has set up, so mLogo is never null once
        // construction finishes.
        init(context);
    }

    public NorviTixToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NorviTixToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        final LayoutInflater mInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated layout to the toolbar, and the lookup
        // below searches that attached hierarchy.
        View view = mInflater.inflate(R.layout.toolbar_container, this);
        mLogo = (TextView) view.findViewById(R.id.or_log);
    }

    public void setLogoVisiblity(boolean visible)
    {
        if(visible)
        {
            mLogo.setVisibility(View.VISIBLE);
            // Showing the logo clears the title, and hiding the logo later does not restore it.
            setTitle("");
        }
        else
        {
            mLogo.setVisibility(View.GONE);
        }
    }

}
