/*
 * Holds hot feature items and moves them through an Android Parcel, nested from HotModel down to
 * an article's author. Each HotModel may carry a CMS content entry and an article, and an article
 * carries a cover photo and an author with two photos. Each level writes its own fields and hands
 * nested objects to their own writeToParcel. The outer object carries two HotModel lists,
 * hotModels and results, written and read one after the other in that order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no no-arg constructor; the only constructor takes a Parcel.
 */
public class FeatureItemHotModel implements Parcelable {

    public List<HotModel> hotModels;
    /**
     * results starts as an empty list, which the Parcel constructor fills in place; hotModels has
     * no initial value and stays null until assigned.
     */
    public ArrayList<HotModel> results = new ArrayList<HotModel>();

    /**
     * One hot feature item. Its ten fields are written in an order of their own, not declaration
     * order, and toString prints only six of them.
     */
    public static class HotModel implements Parcelable {
        public String body;
        public String featureItemId;
        public PhotoModel doorPhoto;
        public String title;
        public String url;
        public int channelFeatureItemSeq;
        public int channelFeatureItemWeight;
        public int channelId;
        public CmsContent cmsContent;
        public Article article;

        @Override
        public String toString() {
            return "HotModel{" +
                    "featureItemId='" + featureItemId + '\'' +
                    ", doorPhoto=" + doorPhoto +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", channelFeatureItemSeq=" + channelFeatureItemSeq +
                    ", channelFeatureItemWeight=" + channelFeatureItemWeight +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is featureItemId, doorPhoto, title, url, cmsContent, article, the
            // three ints, then body last, although body is declared first. The Parcel constructor
            // follows this order, not the declaration order.
            dest.writeString(this.featureItemId);
            dest.writeParcelable(this.doorPhoto, 0);
            dest.writeString(this.title);
            dest.writeString(this.url);
            // Either nested object may be null: writeParcelable writes a null marker for it and
            // readParcelable returns null, so later fields stay aligned.
            dest.writeParcelable(this.cmsContent, 0);
            dest.writeParcelable(this.article, 0);
            dest.writeInt(this.channelFeatureItemSeq);
            dest.writeInt(this.channelFeatureItemWeight);
            dest.writeInt(this.channelId);
            dest.writeString(this.body);
        }

        public HotModel() {
        }

        protected HotModel(Parcel in) {
            this.featureItemId = in.readString();
            this.doorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
            this.title = in.readString();
            this.url = in.readString();
            this.cmsContent = in.readParcelable(CmsContent.class.getClassLoader());
            this.article = in.readParcelable(Article.class.getClassLoader());
            this.channelFeatureItemSeq = in.readInt();
            this.channelFeatureItemWeight = in.readInt();
            this.channelId = in.readInt();
            // body is read last because it was written last; moving it to match the declaration
            // would need the same move in writeToParcel.
            this.body = in.readString();
        }

        public static final Parcelable.Creator<HotModel> CREATOR = new Parcelable.Creator<HotModel>() {
            @Override
            public HotModel createFromParcel(Parcel source) {
                return new HotModel(source);
            }

            @Override
            public HotModel[] newArray(int size) {
                return new HotModel[size];
            }
        };

        /**
         * A CMS content reference with an id and a title, written and read as two strings in that
         * order.
         */
        public static class CmsContent implements Parcelable {

            public String cmsContentId;
            public String title;

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.cmsContentId);
                dest.writeString(this.title);
            }

            @Override
            public String toString() {
                return "CmsContent{" +
                        "cmsContentId='" + cmsContentId + '\'' +
                        "title='" + title + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public CmsContent() {
            }

            protected CmsContent(Parcel in) {
                this.cmsContentId = in.readString();
                this.title = in.readString();
            }

            public static final Parcelable.Creator<CmsContent> CREATOR = new Parcelable.Creator<CmsContent>() {
                @Override
                public CmsContent createFromParcel(Parcel source) {
                    return new CmsContent(source);
                }

                @Override
                public CmsContent[] newArray(int size) {
                    return new CmsContent[size];
                }
            };
        }

        /**
         * An article entry. Its publish time and description travel as strings without parsing,
         * and its author and cover photo travel as nested parcelables.
         */
        public static class Article implements Parcelable {

            public String articleId;
            public int regionId;
            public String title;
            public PhotoModel coverArticlePhoto;
            public String publishTime;
            public String publishTimeDesc;
            public AuthorObj authorObj;
            public int hitCount;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.articleId);
                dest.writeInt(this.regionId);
                dest.writeString(this.title);
                dest.writeParcelable(this.coverArticlePhoto, 0);
                dest.writeString(this.publishTime);
                dest.writeString(this.publishTimeDesc);
                dest.writeParcelable(this.authorObj, 0);
                dest.writeInt(this.hitCount);
            }

            public Article() {
            }

            protected Article(Parcel in) {
                this.articleId = in.readString();
                this.regionId = in.readInt();
                this.title = in.readString();
                this.coverArticlePhoto = in.readParcelable(PhotoModel.class.getClassLoader());
                this.publishTime = in.readString();
                this.publishTimeDesc = in.readString();
                // AuthorObj's class loader lets readParcelable find the nested AuthorObj class by
                // the name written with it.
                this.authorObj = in.readParcelable(AuthorObj.class.getClassLoader());
                this.hitCount = in.readInt();
            }

            public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
                @Override
                public Article createFromParcel(Parcel source) {
                    return new Article(source);
                }

                @Override
                public Article[] newArray(int size) {
                    return new Article[size];
                }
            };

            /**
             * The article's author. Its two PhotoModel fields are written one after the other, so
             * the reader must take avatarAuthorPhoto before authorPhoto or the two photos swap.
             */
            public static class AuthorObj implements Parcelable {

                public int authorId;
                public String authorName;
                public String intro;
                public String url;
                public PhotoModel avatarAuthorPhoto;
                public PhotoModel authorPhoto;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.authorId);
                    dest.writeString(this.authorName);
                    dest.writeString(this.intro);
                    dest.writeString(this.url);
                    dest.writeParcelable(this.avatarAuthorPhoto, 0);
                    dest.writeParcelable(this.authorPhoto, 0);
                }

                public AuthorObj() {
                }

                /**
                 * Reads authorId, the three strings and the two photos in write order.
                 */
                protected AuthorObj(Parcel in) {
                    this.authorId = in.readInt();
                    this.authorName = in.readString();
                    this.intro = in.readString();
                    this.url = in.readString();
                    this.avatarAuthorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
                    this.authorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
                }

                public static final Parcelable.Creator<AuthorObj> CREATOR = new Parcelable.Creator<AuthorObj>() {
                    @Override
                    public AuthorObj createFromParcel(Parcel source) {
                        return new AuthorObj(source);
                    }

                    @Override
                    public AuthorObj[] newArray(int size) {
                        return new AuthorObj[size];
                    }
                };
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // hotModels goes first, then results. Each list becomes a count followed by its elements,
        // or -1 when the list is null.
        dest.writeTypedList(this.hotModels);
        dest.writeTypedList(this.results);
    }

    protected FeatureItemHotModel(Parcel in) {
        // createTypedArrayList returns a new list, or null when -1 was written, so a null
        // hotModels round-trips as null.
        this.hotModels = in.createTypedArrayList(HotModel.CREATOR);
        // readTypedList fills the existing results list instead of creating one. Because that list
        // was just initialised empty, a written -1 leaves it empty rather than null, so a null
        // results becomes an empty list after the round trip.
        in.readTypedList(this.results, HotModel.CREATOR);
    }

    /**
     * Rebuilds the outer object through the Parcel constructor; newArray allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<FeatureItemHotModel> CREATOR = new Parcelable.Creator<FeatureItemHotModel>() {
        @Override
        public FeatureItemHotModel createFromParcel(Parcel source) {
            return new FeatureItemHotModel(source);
        }

        @Override
        public FeatureItemHotModel[] newArray(int size) {
            return new FeatureItemHotModel[size];
        }
    };
}
