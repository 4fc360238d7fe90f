/*
 * RecyclerView adapter that shows a list of bitmaps as thumbnails, with a close button visible
 * only on the last one. Clicks on a thumbnail or its close button are reported through
 * OnItemActionListener, and a close click also removes the last bitmap from the list and redraws
 * all rows. The list is held by reference, so removals change the caller's list too, and setItems
 * does not refresh the view by itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.verecorder.R;

import java.util.List;

public class VideoRecordAdapter
        extends RecyclerView.Adapter
{
    private List<Bitmap> items;
    private OnItemActionListener listener;

    public VideoRecordAdapter(List<Bitmap> items)
    {
        this.items = items;
    }

    public void setItems(List<Bitmap> items)
    {
        this.items = items;
    }

    public VideoViewHolder createItemViewHolder(ViewGroup parent, int type)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate    ( R.layout.recorder_item_record_video, parent, false);
        VideoViewHolder holder = new VideoViewHolder(view);
        return holder;
    }

    public void bindItem(VideoViewHolder holder, int position)
    {
        holder.videoView.setImageBitmap(items.get(position));
        // Only the last position shows the close button; for example, with 3 bitmaps position 2
        // shows it while positions 0 and 1 hide it.
        if(position == items.size()-1)
        {
            holder.closeView.setVisibility(View.VISIBLE);
        }else {
            holder.closeView.setVisibility(View.GONE);
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        bindItem((VideoViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }


    /**
     * Inner rather than static, so clicks can reach the adapter's items and listener.
     */
    class VideoViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener
    {
        ImageView videoView;
        ImageView closeView;

        public VideoViewHolder(View itemView)
        {
            super(itemView);

            videoView = itemView.findViewById(R.id.video_item);
            closeView = itemView.findViewById(R.id.iv_close);
            closeView.setOnClickListener(this);
            videoView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // With no listener set, every click is ignored, including the removal.
            if (listener == null)
            {
                return;
            }

            if (view.getId() == R.id.iv_close)
            {
                // The close button is shown only on the last row, so the last element is removed;
                // this happens before the listener runs, so the listener already sees the shorter
                // list.
                items.remove(items.size()-1);
                listener.onItemDeleted(view, getAdapterPosition());
                notifyDataSetChanged();
            }else if(view.getId() == R.id.video_item)
            {
                listener.onItemClicked(view, getAdapterPosition());
            }
        }

    }

    public interface OnItemActionListener
    {
        void onItemDeleted(View view, int position);
        void onItemClicked(View view, int position);
    }
}
