/*
 * Eight constants in fixed order, ALL first; ordinal() follows this order.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

public enum UpLoadPhotoType {
    ALL,
    Food,
    Decor,
    Shopfront,
    Others,
    Res,
    Bill,
    Menu
}
