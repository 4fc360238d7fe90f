/*
 * Holds the address of each size one photo or video is served in: full, standard, thumbnail, icon
 * and a thumbnail GIF. It carries them between components as a Parcel. Fields are public and also
 * have getters. The five-argument constructor and the parcel code use the same field order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/** The sizes one photo or video is served in. */
public class Urls implements Parcelable {
    public String full;
    public String standard;
    public String thumbnail;
    public String icon;
    public String thumbnailGif;

    public Urls() {
    }

    /**
     * All five parameters are Strings, so two passed in the wrong order compile and silently swap
     * sizes. No argument is checked, and a null leaves that size absent.
     */
    public Urls(String full, String standard, String thumbnail, String icon, String thumbnailGif) {
        this.full = full;
        this.standard = standard;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.thumbnailGif = thumbnailGif;
    }

    public String getFull() {
        return full;
    }

    public String getStandard() {
        return standard;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getIcon() {
        return icon;
    }

    public String getThumbnailGif() {
        return thumbnailGif;
    }

    protected Urls(Parcel in) {
        full = in.readString();
        standard = in.readString();
        thumbnail = in.readString();
        icon = in.readString();
        thumbnailGif = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(full);
        dest.writeString(standard);
        dest.writeString(thumbnail);
        dest.writeString(icon);
        dest.writeString(thumbnailGif);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Urls> CREATOR = new Creator<Urls>() {
        @Override
        public Urls createFromParcel(Parcel in) {
            return new Urls(in);
        }

        @Override
        public Urls[] newArray(int size) {
            return new Urls[size];
        }
    };
}
