/*
 * Holds the token pair and the profile fields a login reply carries, and lets the whole set travel
 * between Android components as a Parcel. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them. The format carries no field names, so adding, removing or
 * reordering a field must change both methods together.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The OAuth2 token response (AccountManager) with the profile hints that social logins return.
 */
public class OAuthModel implements Parcelable {
    public String access_token;
    public String refresh_token;
    public String ssouserid;
    public String eats365_token;
    public String email;
    public String userName;
    public String name;
    public String suggestedname;
    public String birthday;
    public int genderid;
    public boolean isNewUser;

    public OAuthModel() {
    }

    /**
     * Only CREATOR calls this. A string written as null reads back as null, because writeString
     * and readString keep null.
     */
    protected OAuthModel(Parcel in) {
        access_token = in.readString();
        refresh_token = in.readString();
        ssouserid = in.readString();
        eats365_token = in.readString();
        email = in.readString();
        userName = in.readString();
        name = in.readString();
        suggestedname = in.readString();
        birthday = in.readString();
        genderid = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isNewUser = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeString(refresh_token);
        dest.writeString(ssouserid);
        dest.writeString(eats365_token);
        dest.writeString(email);
        dest.writeString(userName);
        dest.writeString(name);
        dest.writeString(suggestedname);
        dest.writeString(birthday);
        dest.writeInt(genderid);
        dest.writeByte((byte) (isNewUser ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OAuthModel> CREATOR = new Creator<OAuthModel>() {
        @Override
        public OAuthModel createFromParcel(Parcel in) {
            return new OAuthModel(in);
        }

        @Override
        public OAuthModel[] newArray(int size) {
            return new OAuthModel[size];
        }
    };
}
