/*
 * Shows one inbox custom message as a list row: the title goes into a TextView and the whole row
 * takes the click listener passed in at construction. The base item asks for the layout through
 * getLayoutId, builds a holder through onCreateViewHolder and fills it through onBindViewHolder.
 * The holder clears its click listener when it is recycled.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.UserInboxModel.CustomMessage;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class CustomMessageAdapter extends NorviTixRecyclerViewItem {
    private View.OnClickListener onClickListener;
    private CustomMessage customMessage;

    public CustomMessageAdapter(CustomMessage customMessage, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.customMessage = customMessage;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast holds because onCreateViewHolder always returns a CustomMessageViewHolder; a
        // holder made anywhere else would throw ClassCastException here.
        this.bindItemViewHolder((CustomMessageViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return this.createItemViewHolder(itemView);
    }

    protected CustomMessageViewHolder createItemViewHolder(View v) {
        return new CustomMessageViewHolder(v);
    }

    protected void bindItemViewHolder(CustomMessageViewHolder viewHolder) {
        viewHolder.titleView.setText(this.customMessage.title);
        // The listener goes on the whole row, not just the title, and stays there until
        // onViewRecycled clears it.
        viewHolder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * Returns null rather than throwing when there is no holder or its context is not an
     * NorviTixSuperActivity. Callers must handle null.
     */
    public NorviTixSuperActivity getActivity(){
        try{
            return (NorviTixSuperActivity) ((CustomMessageViewHolder)viewHolder).itemView.getContext();
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_inbox_custom_message;
    }

    public static class CustomMessageViewHolder extends NorviTixRecyclerViewHolder {
        TextView titleView;

        public CustomMessageViewHolder(View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.message_title);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Dropping the listener keeps a reused row from firing the previous message's handler
            // before it is bound again.
            this.itemView.setOnClickListener(null);
        }
    }
}
