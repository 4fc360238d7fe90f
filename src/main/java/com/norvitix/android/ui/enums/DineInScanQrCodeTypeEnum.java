/*
 * Two dine-in QR scan kinds with no codes attached, told apart only by name or ordinal.
 */
package com.norvitix.android.ui.enums;

public enum DineInScanQrCodeTypeEnum {
    Normal, Payment
}
