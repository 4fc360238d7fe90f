/*
 * Binds one shortcut button in the header grid using a label, a view id, a top icon and a click
 * listener. The listener is handed to the holder when the view is created. Each bind replaces the
 * button's view id with mId, so one shared listener can tell buttons apart by getId.
 */
package com.norvitix.android.ui.activity.profile.viewItem;

import android.view.View;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.viewHolder.MyOrButtonHolder;

final class MyOrButtonItem extends NorviTixRecyclerViewItem<MyOrButtonHolder> {
    private final String mString;
    private final int mId;
    private final int mIconId;
    private final View.OnClickListener mOnClickListener;

    public static MyOrButtonItem newInstance(String name, int id, int iconId, View.OnClickListener onClickListener) {
        return new MyOrButtonItem(name,id,iconId,onClickListener);
    }

    private MyOrButtonItem(String name, int id, int iconId, View.OnClickListener onClickListener) {
        mString = name;
        mIconId = iconId;
        mId = id;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_my_or_button;
    }

    @Override
    protected MyOrButtonHolder onCreateViewHolder(View view) {
        return MyOrButtonHolder.newInstance(view,mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(MyOrButtonHolder holder) {
        // Replacing the button's id lets a shared listener such as HeaderItem's match ids like
        // bt_bookmarks.
        holder.mButton.setId(mId);
        // A null label leaves the button's previous text in place.
        if(mString != null)
        holder.mButton.setText(mString);
        // The icon goes in the top slot, so it sits above the label.
        holder.mButton.setCompoundDrawablesWithIntrinsicBounds(0,mIconId,0,0);

    }
}
