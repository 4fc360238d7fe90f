/*
 * Holds app configuration sent between Android components through a Parcel: maintenance and
 * version status, per-language message and URL maps, password and card prompt flags, and media
 * settings. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR calls that constructor to rebuild instances, so the write
 * order and the read order must stay in step.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class ApplicationInfoModel(
    @JvmField val maintenanceMode: Boolean = false,
    @JvmField val isCompatible: Boolean = false,
    @JvmField val isLatest: Boolean = false,
    val latestVersion: String? = null,
    @JvmField val messageLangDict: HashMap<String, String> = HashMap(),
    @JvmField val url: String? = null,
    @JvmField val promptIntervalDays: Int = 0,
    @JvmField val imageProfileId: Int = 0,
    val aboutUsUrl: HashMap<String, String> = HashMap(),
    val reportPoiUrl: HashMap<String, String> = HashMap(),
    val updatePoiUrl: HashMap<String, String> = HashMap(),
    val facebookWebsiteUrl: String? = null,
    val takeAwayConfig: APICacheConfig? = null,
    val voucherConfig: APICacheConfig? = null,
    val jobAgencyLicenseNo: String? = null,
    val jobCvMaxSizeInBytes: Long = 0,
    val canSkipWeakPasswordPrompt: Boolean = true,
    val showChangePasswordAlertWhenAddCard: Boolean = false,
    val blockAddCardWhenWeakPassword: Boolean = false,
    val deleteAccountUrl: HashMap<String, String> = HashMap(),
    val mediaConfig: MediaConfigModel? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // takeAwayConfig and voucherConfig are not parceled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the reader treats only 1 as true, so any other int
        // would come back as false.
        dest.writeInt(if (maintenanceMode) 1 else 0)
        dest.writeInt(if (isCompatible) 1 else 0)
        dest.writeInt(if (isLatest) 1 else 0)
        dest.writeString(latestVersion)
        // Maps are written with writeSerializable. On read, a null or non-HashMap result becomes a
        // new empty HashMap, so these fields never come back null.
        dest.writeSerializable(messageLangDict)
        dest.writeString(url)
        dest.writeInt(promptIntervalDays)
        dest.writeInt(imageProfileId)
        dest.writeSerializable(aboutUsUrl)
        dest.writeSerializable(reportPoiUrl)
        dest.writeSerializable(updatePoiUrl)
        dest.writeString(facebookWebsiteUrl)
        dest.writeString(jobAgencyLicenseNo)
        dest.writeLong(jobCvMaxSizeInBytes)
        dest.writeInt(if (canSkipWeakPasswordPrompt) 1 else 0)
        dest.writeInt(if (showChangePasswordAlertWhenAddCard) 1 else 0)
        dest.writeInt(if (blockAddCardWhenWeakPassword) 1 else 0)
        dest.writeSerializable(deleteAccountUrl)
        // If mediaConfig is null, writeParcelable records that, and readParcelable returns null in
        // the constructor.
        dest.writeParcelable(mediaConfig, flags)
    }

    /**
     * Values are read in exactly the order writeToParcel wrote them. A new field needs its write
     * and its read at the same position, or every later value shifts. The two nulls fill
     * takeAwayConfig and voucherConfig, so their values do not survive a round trip.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readString(),
        source.readSerializable() as? HashMap<String, String> ?: HashMap(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readSerializable() as? HashMap<String, String> ?: HashMap(),
        source.readSerializable() as? HashMap<String, String> ?: HashMap(),
        source.readSerializable() as? HashMap<String, String> ?: HashMap(),
        source.readString(),
        null,
        null,
        source.readString(),
        source.readLong(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readSerializable() as? HashMap<String, String> ?: HashMap(),
        source.readParcelable<MediaConfigModel>(MediaConfigModel::class.java.classLoader)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationInfoModel> = object : Parcelable.Creator<ApplicationInfoModel> {
            override fun createFromParcel(source: Parcel): ApplicationInfoModel = ApplicationInfoModel(source)
            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<ApplicationInfoModel?> = arrayOfNulls(size)
        }
    }
}
