/*
 * Holds partner display data that can travel through an Android Parcel and be turned into a view
 * model for the UI. The Parcel constructor and writeToParcel must handle the sixteen fields in the
 * same order and with matching read and write calls, because a Parcel carries no field names.
 * toViewModel copies fields into an anonymous PartnerDetailViewModel. It also adds the caller's
 * click listeners and derives an unverified flag, an HTML-rendered description and formatted point
 * text.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.PartnerModel
import com.norvitix.android.network.models.PointsRoot
import java.text.DecimalFormat

data class PartnerDetailModel(
    val title: String?,
    val description: String?,

    val point: Int?,
    val logoUrl: String?,
    val pointIconUrl: String?,
    val bindUrl: String?,

    val isBinded: Boolean?,
    val partnerMetaData: CountryModel.UserPointPartnerModel?,
    val expiringPoint: List<PointsRoot.ExpiringPoint>? = null,
    val partnerTypeId: Int? = 0,
    val isVerify: Boolean? = null,
    val textColor: String? = null,


    val detailDescription: String?,
    val pointUnit: String?,

    @Transient
    val partnerName: String?,

    val partnerModel: PartnerModel?
 ) : Parcelable {

    /**
     * Reads fields positionally in exactly the order writeToParcel writes them. Nullable Int and
     * Boolean go through readValue so that a null point or isVerify comes back as null rather than
     * 0 or false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readParcelable(CountryModel.UserPointPartnerModel::class.java.classLoader),
        parcel.createTypedArrayList(PointsRoot.ExpiringPoint.CREATOR),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        partnerName = parcel.readString(),
        partnerModel = parcel.readParcelable(PartnerModel::class.java.classLoader)
    )

    /**
     * Any field added or reordered here needs the same change in the Parcel constructor, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeValue(point)
        parcel.writeString(logoUrl)
        parcel.writeString(pointIconUrl)
        parcel.writeString(bindUrl)
        parcel.writeValue(isBinded)
        parcel.writeParcelable(partnerMetaData, 0)
        // A null list is written as a marker that createTypedArrayList reads back as null.
        parcel.writeTypedList(expiringPoint)
        parcel.writeValue(partnerTypeId)
        parcel.writeValue(isVerify)
        parcel.writeString(textColor)
        parcel.writeString(detailDescription)
        parcel.writeString(pointUnit)
        parcel.writeString(partnerName)
        parcel.writeParcelable(partnerModel, 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PartnerDetailModel> {
        override fun createFromParcel(parcel: Parcel): PartnerDetailModel {
            return PartnerDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<PartnerDetailModel?> {
            return arrayOfNulls(size)
        }

    }


    /**
     * Values are copied once, so later changes to this model do not reach the returned view model;
     * both listeners may be null.
     */
    fun toViewModel(
        primaryClickListener: View.OnClickListener?,
        secondaryClickListener: View.OnClickListener? = null
    ): PartnerDetailViewModel {
        return object : PartnerDetailViewModel {

            /**
             * Title and description become empty strings when null, while the other fields keep
             * null.
             */
            override val title = this@PartnerDetailModel.title.orEmpty()
            override val description = this@PartnerDetailModel.description.orEmpty()
            override val point = this@PartnerDetailModel.point
            override val pointIconUrl = this@PartnerDetailModel.pointIconUrl
            override val logoUrl = this@PartnerDetailModel.logoUrl
            override val partnerMetaData = this@PartnerDetailModel.partnerMetaData
            override val cardBackgroundUrl = this@PartnerDetailModel.partnerMetaData?.cardBackgroundUrl
            override val backgroundUrl = this@PartnerDetailModel.partnerMetaData?.backgroundUrl
            override val isBinded = this@PartnerDetailModel.isBinded
            override val primaryClickListener = primaryClickListener
            override val secondaryClickListener = secondaryClickListener
            override val expiringPoint = this@PartnerDetailModel.expiringPoint
            override val partnerTypeId = this@PartnerDetailModel.partnerTypeId
            /**
             * True only when isVerify is false and isBinded is true; a null isVerify counts as
             * verified, e.g. isVerify=null, isBinded=true gives false.
             */
            override val isUnverified =
                this@PartnerDetailModel.isVerify != null && this@PartnerDetailModel.isVerify == false && this@PartnerDetailModel.isBinded == true
            override val textColor = this@PartnerDetailModel.textColor
            // Line breaks in the plain text become HTML breaks before rendering
            override val detailDescription = this@PartnerDetailModel.detailDescription?.let { description ->
                val regex = "[\n\r]+".toRegex()
                // Each run of newlines collapses into one break, so "a\r\n\r\nb" becomes "a<br/>b"
                // and blank lines are lost.
                Html.fromHtml(description.replace(regex, "<br/>"))
            }

            override val pointUnit = this@PartnerDetailModel.pointUnit

            /**
             * For point 1234567 and unit "pts" this yields "1,234,567pts" with "pts" at half size;
             * the grouping separator follows the default locale. A null point gives null.
             */
            override val pointText: SpannableStringBuilder? = point?.let {
                val pointText = DecimalFormat("#,###").format(it)

                val pointTextBuilder = SpannableStringBuilder()
                pointTextBuilder.append(pointText)

                // Records where the unit text begins, so the span covers only the unit.
                val startSpan = pointTextBuilder.length
                pointTextBuilder.append(this@PartnerDetailModel.pointUnit.orEmpty())
                // Skips the span when pointUnit is null or empty, because the span would then have
                // zero length.
                if (pointTextBuilder.length > startSpan) pointTextBuilder.setSpan(
                    RelativeSizeSpan(0.5f),
                    startSpan,
                    pointTextBuilder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                pointTextBuilder
            }

            override val partnerModel = this@PartnerDetailModel.partnerModel
        }
    }
}
