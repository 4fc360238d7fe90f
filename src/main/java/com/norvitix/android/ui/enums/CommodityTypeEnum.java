/*
 * Maps commodity kinds to non-contiguous int codes, from Voucher as 1 up to BookingWithOrPay as
 * 39.
 */
package com.norvitix.android.ui.enums;

public enum CommodityTypeEnum {
	Voucher(1),
	TakeAwayOrder(9),
	DineIn(31),
    BookingMenu(34),
    BookingDeposit(35),
    NorvitixPayment(37),
    BookingWithOrPay(39);

	int value;

	CommodityTypeEnum(int value){
		this.value = value;
	}

	public int value() {
        return this.value;
    }
}
