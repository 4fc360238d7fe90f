/*
 * Describes an event with a user, a place, candidate places with lists of invitee ids, invitees
 * and share messages, and passes the whole tree through a Parcel. The outer writeToParcel writes
 * eighteen fields, and the Parcel constructor reads them back in the same order. Nested objects
 * are handed to the CREATORs or class loaders of EventUserModel, PoiModel, PoiCandidates,
 * EventInvitee and ShareMessageModel. Each nested class pairs its own write and read the same way,
 * so a field change in any of them needs both sides updated together.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EventModel implements Parcelable {

    public int eventId;

    public String encodedEventId;

    public int status;

    public EventUserModel user;

    public String name;

    public String eventTime;

    public String eventLocalTime;

    public PoiModel poi;

    /**
     * Both lists start empty, but unparceling replaces them with the results of
     * createTypedArrayList, which are null if a null list was written.
     */
    public List<PoiCandidates> poiCandidates = new ArrayList<>();

    public List<EventInvitee> eventInvitees = new ArrayList<>();

    public int inviteeCount;

    /**
     * isHost, isCheck and isExpired default to false, and each travels through the parcel as a
     * single byte.
     */
    public boolean isHost = false;

    public int eventInviteeId;

    public boolean isCheck = false;

    public boolean isExpired = false;

    public String shortenUrl;

    public int poiId;

    public ShareMessageModel shareMessages;

    /**
     * Reads the eighteen fields in exactly the order writeToParcel writes them. The two typed
     * lists are built through their element CREATORs, while user, poi and shareMessages are
     * located through class loaders.
     */
    protected EventModel(Parcel in) {
        eventId = in.readInt();
        encodedEventId = in.readString();
        status = in.readInt();
        user = in.readParcelable(EventUserModel.class.getClassLoader());
        name = in.readString();
        eventTime = in.readString();
        eventLocalTime = in.readString();
        poi = in.readParcelable(PoiModel.class.getClassLoader());
        // createTypedArrayList reads the count that writeTypedList stored and then builds each
        // element with PoiCandidates.CREATOR. If a null list was written, the result here is null.
        poiCandidates = in.createTypedArrayList(PoiCandidates.CREATOR);
        eventInvitees = in.createTypedArrayList(EventInvitee.CREATOR);
        inviteeCount = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes for
        // each flag.
        isHost = in.readByte() != 0;
        eventInviteeId = in.readInt();
        isCheck = in.readByte() != 0;
        isExpired = in.readByte() != 0;
        shortenUrl = in.readString();
        poiId = in.readInt();
        shareMessages = in.readParcelable(ShareMessageModel.class.getClassLoader());
    }

    public static final Creator<EventModel> CREATOR = new Creator<EventModel>() {
        @Override
        public EventModel createFromParcel(Parcel in) {
            return new EventModel(in);
        }

        @Override
        public EventModel[] newArray(int size) {
            return new EventModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eventId);
        dest.writeString(encodedEventId);
        dest.writeInt(status);
        // Nested objects at this level are written with the caller's flags, whereas the nested
        // classes below write theirs with 0.
        dest.writeParcelable(user, flags);
        dest.writeString(name);
        dest.writeString(eventTime);
        dest.writeString(eventLocalTime);
        dest.writeParcelable(poi, flags);
        // writeTypedList writes the size, then each element's own writeToParcel output, or a null
        // marker when the list is null.
        dest.writeTypedList(poiCandidates);
        dest.writeTypedList(eventInvitees);
        dest.writeInt(inviteeCount);
        dest.writeByte((byte) (isHost ? 1 : 0));
        dest.writeInt(eventInviteeId);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isExpired ? 1 : 0));
        dest.writeString(shortenUrl);
        dest.writeInt(poiId);
        dest.writeParcelable(shareMessages, flags);
    }

    /**
     * User profile data embedded in an event and in each invitee. It passes twelve fields through
     * a Parcel in declaration order.
     */
    public static class EventUserModel implements Parcelable {
        public int userId;

        public String ssoUserId;

        public String username;

        public PhotoModel photo;

        public PhotoModel coverPhoto;

        public int userGrade;

        public String userGradeName;

        public String photoIcon;

        public int fanCount;

        public int reviewCount;

        public int editorChoiceReviewCount;

        public int userType;

        public EventUserModel() {

        }

        /**
         * Reads the twelve fields in declaration order. Both photos load through PhotoModel's
         * class loader, and photo must come before coverPhoto exactly as they were written.
         */
        protected EventUserModel(Parcel in) {
            userId = in.readInt();
            ssoUserId = in.readString();
            username = in.readString();
            photo = in.readParcelable(PhotoModel.class.getClassLoader());
            coverPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
            userGrade = in.readInt();
            userGradeName = in.readString();
            photoIcon = in.readString();
            fanCount = in.readInt();
            reviewCount = in.readInt();
            editorChoiceReviewCount = in.readInt();
            userType = in.readInt();
        }

        public static final Creator<EventUserModel> CREATOR = new Creator<EventUserModel>() {
            @Override
            public EventUserModel createFromParcel(Parcel in) {
                return new EventUserModel(in);
            }

            @Override
            public EventUserModel[] newArray(int size) {
                return new EventUserModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userId);
            dest.writeString(ssoUserId);
            dest.writeString(username);
            // Both photos are written with flags 0; either one may be null and reads back as null.
            dest.writeParcelable(photo, 0);
            dest.writeParcelable(coverPhoto, 0);
            dest.writeInt(userGrade);
            dest.writeString(userGradeName);
            dest.writeString(photoIcon);
            dest.writeInt(fanCount);
            dest.writeInt(reviewCount);
            dest.writeInt(editorChoiceReviewCount);
            dest.writeInt(userType);
        }
    }

    /**
     * Pairs a PoiModel with a list of integer invitee ids held in voter_EventInviteeId.
     */
    public static class PoiCandidates implements Parcelable {
        public List<Integer> voter_EventInviteeId = new ArrayList<>();

        public PoiModel poi;

        public PoiCandidates() {

        }

        protected PoiCandidates(Parcel in) {
            // readList adds entries to the existing list instead of replacing it, so the empty
            // list from the field initializer is filled in place and is never null here.
            in.readList(voter_EventInviteeId, List.class.getClassLoader());
            poi = in.readParcelable(PoiModel.class.getClassLoader());
        }

        public static final Creator<PoiCandidates> CREATOR = new Creator<PoiCandidates>() {
            @Override
            public PoiCandidates createFromParcel(Parcel in) {
                return new PoiCandidates(in);
            }

            @Override
            public PoiCandidates[] newArray(int size) {
                return new PoiCandidates[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList tags each Integer with its value type, which lets readList rebuild the
            // boxed values on the other side.
            dest.writeList(voter_EventInviteeId);
            dest.writeParcelable(poi, 0);
        }
    }

    /**
     * One invitee entry with an id, a status, a name and a linked EventUserModel that may be null,
     * written to the parcel in that order.
     */
    public static class EventInvitee implements Parcelable {
        public int eventInviteeId;

        public int status;

        public String name;

        public EventUserModel user;


        /**
         * user is the last value on both sides. Reading it needs EventUserModel's class loader to
         * find its CREATOR.
         */
        protected EventInvitee(Parcel in) {
            eventInviteeId = in.readInt();
            status = in.readInt();
            name = in.readString();
            user = in.readParcelable(EventUserModel.class.getClassLoader());
        }

        public static final Creator<EventInvitee> CREATOR = new Creator<EventInvitee>() {
            @Override
            public EventInvitee createFromParcel(Parcel in) {
                return new EventInvitee(in);
            }

            @Override
            public EventInvitee[] newArray(int size) {
                return new EventInvitee[size];
            }
        };

        public EventInvitee(){

        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(eventInviteeId);
            dest.writeInt(status);
            dest.writeString(name);
            dest.writeParcelable(user, 0);
        }
    }



    /**
     * Wraps a list of integer ids named toremove and passes it through a Parcel as a single list.
     */
    public static class EventRemove implements Parcelable{
        public List<Integer> toremove = new ArrayList<Integer>();

        /**
         * Reads into a new local list and then assigns it, replacing the initial empty list. After
         * unparceling, toremove is therefore never null.
         */
        protected EventRemove(Parcel in) {
            List<Integer> search = new ArrayList<>();
            in.readList(search, List.class.getClassLoader());
            toremove = search;
        }

        public static final Creator<EventRemove> CREATOR = new Creator<EventRemove>() {
            @Override
            public EventRemove createFromParcel(Parcel in) {
                return new EventRemove(in);
            }

            @Override
            public EventRemove[] newArray(int size) {
                return new EventRemove[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(toremove);
        }

        public EventRemove() {

        }
    }



    /**
     * Leaves every field at its declared default: empty lists, false flags, zero ints and null
     * references.
     */
    public EventModel() {

    }
}
