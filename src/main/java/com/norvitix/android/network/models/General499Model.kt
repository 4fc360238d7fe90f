/*
 * A Parcelable subtype of I499Model that adds no fields of its own; writing defers wholly to the
 * superclass.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

class General499Model : I499Model {

    constructor() : super() {
    }

    /**
     * Reads nothing from the parcel and gives the same object as the no-argument constructor.
     */
    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<General499Model> {
        override fun createFromParcel(parcel: Parcel): General499Model {
            return General499Model(parcel)
        }

        override fun newArray(size: Int): Array<General499Model?> {
            return arrayOfNulls(size)
        }
    }
}
