/*
 * Single callback that receives a newly computed total cost.
 */
package com.norvitix.android.ui.activity.takeaway.itemDetail;

public interface OnTotalCostChangedListener {
    void onTotalCostChanged(double totalCost);
}
