/*
 * Holds one activity-feed entry as plain fields read through getters; only dateTime and user can
 * be replaced after the object exists, while the rest have no setter.
 */
package com.norvitix.android.network.models;

import java.util.List;

/** One entry of a member's activity feed: a review, photos or bookmarks, with its pois. */
public class ActivityModel {
    private int id;
    private int type;
    private String subject;
    private String dateTime;
    private ProfileBean user;
    private ReviewModel review;
    private List<PoiModel> pois;
    private List<PhotoModel> photos;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSubject() {
        return subject;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public ProfileBean getUser() {
        return user;
    }

    public void setUser(ProfileBean user) {
        this.user = user;
    }

    public ReviewModel getReview() {
        return review;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show in this model; it
     * may be null when no pois were set.
     */
    public List<PoiModel> getPois() {
        return pois;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }
}
