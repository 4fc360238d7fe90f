/*
 * Checks that models written to a Parcel and read back through their CREATOR keep their fields.
 * roundTrip writes the model, rewinds the parcel and reads a new instance with the given creator,
 * recycling the parcel even when writing or reading throws. The server-answer models must keep the
 * message (and for AiaToken the reasonCode) set through setters alongside their own fields.
 * PointsHistoryRoot, filled by Gson, must get back a non-null nested partner. UploadPhotoItem must
 * keep photoRating for both RatingOk and RatingPoor.
 */
package com.norvitix.android.network.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.norvitix.android.ui.viewmodel.PoiItem;
import com.norvitix.android.ui.viewmodel.UploadPhotoItem;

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
            // Writing leaves the position at the end, so without this rewind createFromParcel
            // would read from past the written data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // The parcel goes back to the pool even when writing or reading throws.
            parcel.recycle();
        }
    }

    @Test
    public void serverAnswersKeepTheirOwnFieldsAndServerMessage() {
        // message and reasonCode are set after construction, so a parcel that kept only the
        // constructor's field would fail the asserts below.
        AiaToken token = new AiaToken("connect-token");
        token.setMessage("linked");
        token.setReasonCode(7);

        AiaToken back = roundTrip(token, AiaToken.CREATOR);

        assertEquals("connect-token", back.getConnectionToken());
        assertEquals("linked", back.getMessage());
        assertEquals(7, back.getReasonCode());

        CaptchaInfoModel captcha = new CaptchaInfoModel("https://captcha.example/1.png");
        captcha.setMessage("solve it");
        CaptchaInfoModel captchaBack = roundTrip(captcha, CaptchaInfoModel.CREATOR);
        assertEquals("https://captcha.example/1.png", captchaBack.getCaptchaUrl());
        assertEquals("solve it", captchaBack.getMessage());

        // Gson fills this model, including the public email and coolDownTimeInSeconds fields that
        // are checked after the round trip.
        RegisterVerificationPhoneModel phone = new Gson().fromJson(
                "{\"message\": \"sent\", \"email\": \"a@b.example\", \"coolDownTimeInSeconds\": 60}",
                RegisterVerificationPhoneModel.class);
        RegisterVerificationPhoneModel phoneBack = roundTrip(phone, RegisterVerificationPhoneModel.CREATOR);
        assertEquals("sent", phoneBack.getMessage());
        assertEquals("a@b.example", phoneBack.email);
        assertEquals(60, phoneBack.coolDownTimeInSeconds);
    }

    @Test
    public void pointsHistoryPageKeepsItsPartner() {
        PointsHistoryRoot page = new Gson().fromJson(
                "{\"asiaMilesEnabled\": true, \"partner\": {\"partnerId\": 3, \"name\": \"Asia Miles\"}}",
                PointsHistoryRoot.class);

        // The nested partner object must survive as well as the top-level fields.
        PointsHistoryRoot back = roundTrip(page, PointsHistoryRoot.CREATOR);

        assertNotNull(back.partner);
        assertEquals(3, back.partner.getPartnerId());
        assertEquals("Asia Miles", back.partner.getName());
    }

    @Test
    public void uploadPhotoItemKeepsItsOkAndPoorRating() {
        // Two items with different ratings, so a round trip that loses the rating or maps both to
        // one value fails one of the asserts.
        UploadPhotoItem ok = new UploadPhotoItem(null, "/photos/1.jpg", null, 1, true, PoiItem.Rating.RatingOk);
        UploadPhotoItem poor = new UploadPhotoItem(null, "/photos/2.jpg", null, 2, true, PoiItem.Rating.RatingPoor);

        assertEquals(PoiItem.Rating.RatingOk, roundTrip(ok, UploadPhotoItem.CREATOR).photoRating);
        assertEquals(PoiItem.Rating.RatingPoor, roundTrip(poor, UploadPhotoItem.CREATOR).photoRating);
    }
}
