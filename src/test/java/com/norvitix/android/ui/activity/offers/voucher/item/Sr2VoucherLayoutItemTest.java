/*
 * Builds a voucher row item from two empty CouponModel objects and no-op listeners, creates its
 * view holder in a plain FrameLayout parent, binds it, and counts the items in the adapter of the
 * inner RecyclerView.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The voucher strip: a bound row lists its vouchers in the sideways inner list. */
@RunWith(RobolectricTestRunner.class)
public class Sr2VoucherLayoutItemTest {

    @Test
    public void bindFillsTheStripWithTheVouchers() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        Sr2VoucherLayoutItem item = new Sr2VoucherLayoutItem(
                Arrays.asList(new CouponModel(), new CouponModel()), v -> { }, v -> { });
        Sr2VoucherLayoutItem.Sr2VoucherLayoutViewHolder holder = item.createViewHolder(parent);
        item.bindViewHolder(holder);
        RecyclerView strip = holder.itemView.findViewById(R.id.voucher_branches_recycleView);
        // Two coupons given to the constructor must give two items in the strip's adapter.
        assertEquals(2, strip.getAdapter().getItemCount());
    }
}
