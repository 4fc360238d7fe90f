package com.ss.android.ugc.cut_ui

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

/**
 * Carries a binder in an Intent extra (missing in the tree, written from CutReporter): within one
 * process the same binder object is read back.
 */
class IBinderWrapper(val iBinder: IBinder?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStrongBinder(iBinder)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IBinderWrapper> {
        override fun createFromParcel(parcel: Parcel): IBinderWrapper = IBinderWrapper(parcel.readStrongBinder())

        override fun newArray(size: Int): Array<IBinderWrapper?> = arrayOfNulls(size)
    }
}
