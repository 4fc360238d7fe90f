/*
 * Holds the settings for a camera preview and recording session, and can be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel form a matched pair that
 * must read and write the fields in the same order. Each nullable field is stored as a presence
 * flag followed by its value. readMicros turns the numeric recordType into the content-type enum
 * that VEPreviewSettings expects.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.ss.android.dalrivio.VEPreviewSettings

data class PreviewConfig(
    val uiStyle: Int,
    val enableGl3: Boolean = false,
    val enableRefactorRecorder: Boolean = false,
    val enableAudioRecorder: Boolean = true,
    val enableEffectAmazing: Boolean = false,
    val recordType: Int? = null,

    val enable3buffer: Boolean = false,
    val enableEffectRT: Boolean = false,
    val stopPrePlay: Boolean = false,
    val enableFollowShotIndependentThread: Boolean = false,
    val autoChangeDisplay: Boolean = true,
    val saveAlbum: Boolean = true,
    val preViewBottomConfig:TlsVersionCompanion?=null
) : Parcelable {
    // A missing or unrecognised record type falls back to the full content
    fun readMicros(): VEPreviewSettings.VERecordContentType {
        // Matches on the constant values 0 to 3, so a recordType of 3 yields intermediate content,
        // while null or 7 both reach the else branch.
        return when (recordType) {
            ORIGIN_CONTENT_ALT -> VEPreviewSettings.VERecordContentType.RecordOriginContent
            EFFECT_CONTENT_ALT -> VEPreviewSettings.VERecordContentType.RecordEffectContent
            INTERMEDIATE_CONTENT -> VEPreviewSettings.VERecordContentType.RecordIntermediateContent
            FULL_CONTENT_ALT -> VEPreviewSettings.VERecordContentType.RecordFullContent
            else -> VEPreviewSettings.VERecordContentType.RecordFullContent
        }
    }

    companion object {
        /**
         * The ALT and non-ALT constants share the values 0, 1 and 2, so a recordType built from
         * either set maps the same way in readMicros.
         */
        const val ORIGIN_CONTENT_ALT = 0
        const val EFFECT_CONTENT_ALT = 1
        const val FULL_CONTENT_ALT = 2
        const val INTERMEDIATE_CONTENT = 3
        const val ORIGIN_CONTENT = 0
        const val EFFECT_CONTENT = 1
        const val FULL_CONTENT = 2
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviewConfig> {
            // Reads the fields in exactly the order writeToParcel writes them, and any nonzero int
            // comes back as true.
            override fun createFromParcel(parcel: Parcel): PreviewConfig {
                val uiStyle = parcel.readInt()
                val enableGl3 = parcel.readInt() != 0
                val enableRefactorRecorder = parcel.readInt() != 0
                val enableAudioRecorder = parcel.readInt() != 0
                val enableEffectAmazing = parcel.readInt() != 0
                // A leading flag separates null from a stored value, so a recordType of 0 survives
                // the round trip instead of turning into null.
                val recordType = if (parcel.readInt() != 0) parcel.readInt() else null
                val enable3buffer = parcel.readInt() != 0
                val enableEffectRT = parcel.readInt() != 0
                val stopPrePlay = parcel.readInt() != 0
                val enableFollowShotIndependentThread = parcel.readInt() != 0
                val autoChangeDisplay = parcel.readInt() != 0
                val saveAlbum = parcel.readInt() != 0
                // The nested object reads its own fields from the same parcel right after the
                // flag, so its position here must match writeToParcel.
                val preViewBottomConfig =
                    if (parcel.readInt() != 0) TlsVersionCompanion.CREATOR.createFromParcel(parcel) else null
                return PreviewConfig(
                    uiStyle,
                    enableGl3,
                    enableRefactorRecorder,
                    enableAudioRecorder,
                    enableEffectAmazing,
                    recordType,
                    enable3buffer,
                    enableEffectRT,
                    stopPrePlay,
                    enableFollowShotIndependentThread,
                    autoChangeDisplay,
                    saveAlbum,
                    preViewBottomConfig
                )
            }

            override fun newArray(size: Int): Array<PreviewConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Each boolean becomes 1 or 0, and adding or reordering a field needs the same change in
     * createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(uiStyle)
        parcel.writeInt(if (enableGl3) 1 else 0)
        parcel.writeInt(if (enableRefactorRecorder) 1 else 0)
        parcel.writeInt(if (enableAudioRecorder) 1 else 0)
        parcel.writeInt(if (enableEffectAmazing) 1 else 0)
        if (recordType == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(recordType)
        }
        parcel.writeInt(if (enable3buffer) 1 else 0)
        parcel.writeInt(if (enableEffectRT) 1 else 0)
        parcel.writeInt(if (stopPrePlay) 1 else 0)
        parcel.writeInt(if (enableFollowShotIndependentThread) 1 else 0)
        parcel.writeInt(if (autoChangeDisplay) 1 else 0)
        parcel.writeInt(if (saveAlbum) 1 else 0)
        if (preViewBottomConfig==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The flags are handed unchanged to the nested object's own writer.
            preViewBottomConfig.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning zero declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }


}
