/*
 * Describes a sticker pack that Gson can read from JSON and that can be passed between Android
 * components as a Parcelable. The @SerializedName annotations map JSON keys onto fields, while the
 * Parcel constructor and writeToParcel move a fixed sequence of values. CREATOR rebuilds packs
 * from a Parcel through that constructor. setStickers keeps totalSize equal to the sum of the
 * sticker sizes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StickerPack implements Parcelable {
    /**
     * Required by the Parcelable contract so the platform can recreate packs, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel source) {
            return new StickerPack(source);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };
    @SerializedName("license_agreement_website")
    public final String licenseAgreementWebsite;
    @SerializedName("privacy_policy_website")
    public final String privacyPolicyWebsite;
    @SerializedName("publisher_email")
    public final String publisherEmail;
    @SerializedName("publisher_website")
    public final String publisherWebsite;
    @SerializedName("androidPlayStoreLink")
    public String androidPlayStoreLink;
    @SerializedName("iosAppStoreLink")
    public String iosAppStoreLink;
    @SerializedName("identifier")
    public String identifier;
    @SerializedName("name")
    public String name;
    @SerializedName("publisher")
    public String publisher;
    @SerializedName("stickers")
    private List<Sticker> stickers;
    @SerializedName("totalSize")
    private long totalSize;
    @SerializedName("tray_image")
    public String trayImage;
    @SerializedName("tray_image_file")
    public String trayImageFile;
    @SerializedName("isWhitelisted")
    private boolean whitelisted;

    /**
     * Reads values in exactly the order writeToParcel writes them; reordering or adding a field on
     * one side only shifts every later read and corrupts the pack.
     */
    protected StickerPack(Parcel in) {
        this.identifier = in.readString();
        this.name = in.readString();
        this.publisher = in.readString();
        this.trayImageFile = in.readString();
        this.publisherEmail = in.readString();
        this.publisherWebsite = in.readString();
        this.privacyPolicyWebsite = in.readString();
        this.licenseAgreementWebsite = in.readString();
        this.iosAppStoreLink = in.readString();
        // Sticker.CREATOR rebuilds each element, so Sticker must itself be Parcelable.
        this.stickers = in.createTypedArrayList(Sticker.CREATOR);
        this.totalSize = in.readLong();
        this.androidPlayStoreLink = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for whitelisted.
        this.whitelisted = in.readByte() != 0;
    }

    /**
     * Leaves stickers, trayImage and both store links null, totalSize 0 and whitelisted false
     * until the setters run.
     */
    StickerPack(String identifier, String name, String publisher, String trayImageFile, String publisherEmail, String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
    }

    boolean isWhitelisted() {
        return this.whitelisted;
    }

    void setWhitelisted(boolean whitelisted) {
        this.whitelisted = whitelisted;
    }

    public void setAndroidPlayStoreLink(String androidPlayStoreLink) {
        this.androidPlayStoreLink = androidPlayStoreLink;
    }

    public void setIosAppStoreLink(String iosAppStoreLink) {
        this.iosAppStoreLink = iosAppStoreLink;
    }

    public List<Sticker> getStickers() {
        return this.stickers;
    }

    /**
     * Recomputes totalSize from scratch instead of keeping the old value; for example, stickers of
     * sizes 100 and 250 give 350.
     */
    void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
        long totalSize = 0;
        for (Sticker sticker : stickers) {
            totalSize += sticker.size;
        }
        this.totalSize = totalSize;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeString(this.name);
        dest.writeString(this.publisher);
        dest.writeString(this.trayImageFile);
        dest.writeString(this.publisherEmail);
        dest.writeString(this.publisherWebsite);
        dest.writeString(this.privacyPolicyWebsite);
        dest.writeString(this.licenseAgreementWebsite);
        dest.writeString(this.iosAppStoreLink);
        // Writes the list with writeTypedList, the counterpart of createTypedArrayList in the
        // reading constructor.
        dest.writeTypedList(this.stickers);
        dest.writeLong(this.totalSize);
        dest.writeString(this.androidPlayStoreLink);
        // Booleans are stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.whitelisted ? (byte) 1 : (byte) 0);
    }
}
