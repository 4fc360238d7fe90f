/*
 * Binds guided-search tags into a RecyclerView of tiles, each showing the tag name over a
 * background image or a fallback colour. The adapter keeps a reference to the caller's tag list
 * and reads it by position on every bind. Enabled tiles get the caller's click listener and carry
 * their TagModel as the view tag, so the listener can tell which tag was tapped. Text size is
 * adjusted after the text has been laid out, through a handler on the main looper.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.sr1.list.viewHolder.GuidedSearchRowViewHolder;

import java.util.List;

import unnamed.CommonUtils;

public class Sr1GuidedSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Sr1ListPoiModel.TagModel> mTags;
    private View.OnClickListener mOnClickListener;
    /**
     * Fallback tile colours, picked by position modulo 6 when a tag has no usable background
     * image.
     */
    private final String[] mColor = {"#ff663d", "#93725d", "#27cfff", "#cd3b86", "#4575a2", "#ffd9d9"};
    /**
     * Main-looper handler used only to defer the text-size check until after the current bind.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public Sr1GuidedSearchAdapter(List<Sr1ListPoiModel.TagModel> tags, View.OnClickListener onClickListener) {
        this.mTags = tags;
        this.mOnClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuidedSearchRowViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.uiv3_view_guidedsearch_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Pixel size passed to resize() for the background image, computed by CommonUtils.dpToPx
        // from 84.
        final int size = CommonUtils.dpToPx(holder.itemView.getContext(), 84);
        final GuidedSearchRowViewHolder guidedSearchViewHolder = (GuidedSearchRowViewHolder) holder;
        guidedSearchViewHolder.mTextView.setText(mTags.get(position).name);
        // getLineCount() returns 0 before the TextView has a layout, so the check is posted to run
        // later. Text that wraps to more than 3 lines drops to 10sp, otherwise 12sp.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = guidedSearchViewHolder.mTextView.getLineCount();
                guidedSearchViewHolder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, lineCount > 3 ? 10 : 12);
            }
        });
        guidedSearchViewHolder.itemView.setTag(mTags.get(position));
        boolean isEnabled = mTags.get(position).isEnabled;
        // Disabled tags get no listener, so tapping them does nothing.
        guidedSearchViewHolder.itemView.setOnClickListener(isEnabled ? mOnClickListener : null);
        // Enabled tiles are dimmed with half-transparent black (alpha 0x7f), disabled ones washed
        // out with translucent white (alpha 0x73).
        guidedSearchViewHolder.mImageView.setColorFilter(isEnabled ? 0x7f000000 : 0x73ffffff);
        PhotoModel photoModel = mTags.get(position).backgroundImage;
        if (photoModel != null && photoModel.urls != null && photoModel.urls.icon.length() > 0) {
            guidedSearchViewHolder.mImageView
                    .resize(size, size)
                    .loadImageUrl(photoModel.urls.icon);
        } else {
            // For example, position 7 with no icon URL uses mColor[1], "#93725d".
            guidedSearchViewHolder.mImageView.setBackgroundColor(Color.parseColor(mColor[position % 6]));
        }
        guidedSearchViewHolder.mImageView.setSelected(mTags.get(position).selected);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Drops the click listener so a holder waiting in the pool does not keep a reference to
        // it.
        holder.itemView.setOnClickListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mTags.size();
    }
}
