/*
 * Renders one row per queue ticket: the POI name and door photo, the currently called number and
 * the user's own number (each prefixed by the ticket type), and a status badge chosen from the
 * count still ahead. Tapping the row opens the queuing web page for the ticket's vendor POI id.
 * The activity creates one item per POI that has a ticket and holds them in its adapter.
 */
package com.norvitix.android.ui.activity.springyheads;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.BaseViewHolder;

public class MyQueueItem extends NorviTixRecyclerViewItem<MyQueueItem.MyQueueViewHolder> {
    /**
     * Set once at construction; read both when binding and later when the row is tapped.
     */
    private PoiModel mPoiModel;

    public MyQueueItem(PoiModel poiModel) {
        mPoiModel = poiModel;

    }

    @Override
    protected MyQueueViewHolder onCreateViewHolder(View itemView) {
        return new MyQueueViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final MyQueueViewHolder viewHolder) {

        // The listener is replaced on every bind, so it always refers to this item's model. Unlike
        // the activity's single-ticket path, it sends ticket.vendorPoiId with no fallback to
        // poiId.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(viewHolder.itemView.getContext(), WebViewActivity.class);
                intent.putExtra("type", WebViewActivity.WebViewType.QUEUING);
                intent.putExtra("url", "");
                intent.putExtra("title", mPoiModel.name);
                intent.putExtra("PARAM_VENDOR_POI_ID_KEY", mPoiModel.ticket.vendorPoiId);
                viewHolder.itemView.getContext().startActivity(intent);
            }
        });

        if (mPoiModel != null) {
            // An empty or null name clears the view's existing text.
            if (!TextUtils.isEmpty(mPoiModel.name)) {
                viewHolder.poiname.setText(mPoiModel.name);
            } else {
                viewHolder.poiname.setText("");
            }

            // Uses the standard-size photo URL when the door photo and its URLs exist; otherwise
            // it passes null.
            if (mPoiModel.doorPhoto != null && mPoiModel.doorPhoto.getUrls() != null) {
                viewHolder.poiPhoto.loadImageUrl(mPoiModel.doorPhoto.getUrls().getStandard());
            } else {
                viewHolder.poiPhoto.loadImageUrl(null);
            }

            if (mPoiModel.ticket != null) {
                // When type is a String the parts are joined, e.g. type "A" and number 12 give
                // "A12".
                viewHolder.currentno.setText(mPoiModel.ticket.type + mPoiModel.ticket.currentNo);
                viewHolder.number.setText(mPoiModel.ticket.type + mPoiModel.ticket.number);
            }

            setUpStatus(viewHolder.status, mPoiModel.ticket.remaining);
        }
    }

    /**
     * Every int matches exactly one branch. For example, remaining 3 shows the queuing style, 0
     * shows your-turn, and -1 shows expired, each with its own background, text color and label.
     */
    private void setUpStatus(TextView status, int remaining) {
        if(remaining > 0){
            status.setBackground(status.getResources().getDrawable(R.drawable.corner_stroke_br));
            status.setTextColor(status.getResources().getColor(R.color.br));
            status.setText(R.string.my_queue_status_queuing);
        }

        else if(remaining == 0){
            status.setBackground(status.getResources().getDrawable(R.drawable.corner_stroke_g));
            status.setTextColor(status.getResources().getColor(R.color.w));
            status.setText(R.string.my_queue_status_your_turn);
        }

        else if(remaining < 0){
            status.setBackground(status.getResources().getDrawable(R.drawable.corner_stroke_o));
            status.setTextColor(status.getResources().getColor(R.color.o));
            status.setText(R.string.my_queue_status_expired);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.sr1_list_queue_row;
    }

    /**
     * Looks up the row's child views once per holder, so binding only sets their content.
     */
    public static class MyQueueViewHolder extends NorviTixRecyclerViewHolder {

        public RelativeLayout container;
        public TextView poiname;
        public TextView currentno;
        public TextView number;
        public TextView status;
        public NetworkImageView poiPhoto;


        public MyQueueViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            poiname = (TextView) itemView.findViewById(R.id.poiname);
            currentno = (TextView) itemView.findViewById(R.id.currentno);
            number = (TextView) itemView.findViewById(R.id.number);
            status = (TextView) itemView.findViewById(R.id.status);
            poiPhoto = (NetworkImageView) itemView.findViewById(R.id.poi_photo);
        }

        @Override
        public void onViewRecycled() {
            // Only itemView's listener is cleared; the container's listener is replaced on the
            // next bind.
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
