/*
 * Pairs an order status and a long system time with a decoded dine-in QR result; it has plain
 * fields only and no parcel code.
 */
package com.norvitix.android.network.models;

public class DineInOrderTableInfoModel {

    public int orderStatus;

    public long currentSystemTime;

    public DecodeDineQrCodeResultModel decodeDineQrCodeResultModel;

}
