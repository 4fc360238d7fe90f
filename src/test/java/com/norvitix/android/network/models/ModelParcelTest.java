package com.norvitix.android.network.models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Models handed between screens in an Intent or kept in saved state come back from the parcel as
 * they went in.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    private static <T> T roundTrip(Parcelable model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            model.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void aiaTokenKeepsItsTokenAndServerMessage() {
        AiaToken token = new AiaToken("connect-token");
        token.setMessage("linked");
        token.setReasonCode(7);

        AiaToken back = roundTrip(token, AiaToken.CREATOR);

        assertEquals("connect-token", back.getConnectionToken());
        assertEquals("linked", back.getMessage());
        assertEquals(7, back.getReasonCode());
    }
}
