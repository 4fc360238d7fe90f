package unnamed;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * Last row of PaymentMethodsFragment's payment list in exclusive-offer mode (only the cards with
 * offers are listed): a confirm button that runs the fragment's confirm listener. The decompiled
 * class is missing; written from its one caller, new ConfirmItem(cardType, confirmClickListener).
 */
public class ConfirmItem extends NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder> {

    private final int cardType;
    private final View.OnClickListener confirmClickListener;

    public ConfirmItem(int cardType, View.OnClickListener confirmClickListener) {
        this.cardType = cardType;
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    public long getItemId() {
        return cardType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_payment_offer_confirm;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return new NorviTixRecyclerViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        viewHolder.itemView.findViewById(R.id.confirm_btn).setOnClickListener(confirmClickListener);
    }
}
