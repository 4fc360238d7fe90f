/*
 * Shows a placeholder row in the news feed whose stub image plays a frame animation while the row
 * is bound.
 */
package com.norvitix.android.ui.activity.newsfeed;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class NewsFeedViewStubItem extends NorviTixRecyclerViewItem<NewsFeedViewStubItem.StubViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.news_feed_stub_item;
    }

    @Override
    protected StubViewHolder onCreateViewHolder(View v) {
        return new StubViewHolder(v);
    }

    AnimationDrawable anim;
    @Override
    protected void onBindViewHolder(StubViewHolder vh) {
        // The cast needs the stub view's background in the layout to be an AnimationDrawable. The
        // field keeps only the most recently bound animation.
        anim = (AnimationDrawable) vh.stub.getBackground();
        anim.start();
    }
    public static class StubViewHolder extends NorviTixRecyclerViewHolder {

        ImageView stub;
        public StubViewHolder(View itemView) {
            super(itemView);
            stub = itemView.findViewById(R.id.stub);

        }
    }
}
