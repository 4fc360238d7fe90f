/*
 * Models one restaurant booking: its venue, date and time slot, party size, deposit and payment
 * state, offers and status flags. It can be passed between Android components as a Parcelable. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * ties the two together, so any field added or moved must change both lists the same way.
 * compareTo orders models through a fixed chain of identity, status, seat and date/time fields.
 * The hand-written equals and hashCode replace the generated ones. isNotEmptyModel and getIconMap
 * derive simple views of the stored data.
 */
package com.norvitix.android.network.models

import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ExpandableListView
import com.norvitix.android.network.manager.PartnerPromotionModel
import unnamed.BaseActivity

/**
 * Every parameter has a default, so on the JVM Kotlin also emits a no-argument constructor and a
 * model can be built empty and filled in later. isDepositCharged and most parameters from
 * cancelTimeReminder onward are val, so they can change only through copy(). copy() passes only
 * primary-constructor values, so the body properties (pointType, isWithin5Records,
 * isShowRewardButton, paymentInfo, visaPaymentInfo) reset to their defaults in the copy. The
 * generated toString, copy and componentN functions still cover all the parameters, but equals and
 * hashCode below replace the generated pair.
 */
data class BookingModel(var success: Boolean=false, var message: String?=null, var reasonCode: Int = 0, var arguments: ConfirmBookingResultModel.BookingPeriodModel? = null, var detail: TakeAwayCheckOutModel.ExceptionDetailModel? = null, @JvmField var bookingId: String?=null, @JvmField var bookingRefId: String? =null, @JvmField var bookingDate: String? =null, var bookingTime: String? = null, var bookingDateTime: String? = null, @JvmField var seat: Int=0, @JvmField var timeSlotId: Int=0, @JvmField var timeSlot: String?=null, @JvmField var remark: String? =null, var point: String? = null, @JvmField var poiId: Int=0, @JvmField var regionId: Int = 0, var tmPoiId: Int = 0, @JvmField var poi: PoiModel? = null, var poiNameLang1: String?= null, @JvmField var deposit: Int = 0, var poiNameLang2: String? = null, var poiNameLang3: String? = null, var isDeposit: Boolean = false, @JvmField var status: Int = 0, var submitTime: String? = null, var bookinisEditablegTime: Boolean = false, var lang: String? = null, @JvmField var dinerInfo: BookingTimeSlotModel.BookingTimeSlotUserInfo? = null,
                        @JvmField var userInfo: BookingTimeSlotModel.BookingTimeSlotUserInfo? = null, @JvmField var offers: List<TMOfferModel> = emptyList(), @JvmField var month: String? = null, @JvmField var date: String? = null, @JvmField var week: String? = null, @JvmField var time: String? = null, @JvmField var dateForWear: String? = null, @JvmField var timeForWear: String? = null, @JvmField var rating: Int = 0, @JvmField var shareMessages: ShareMessageModel? = null, @JvmField var specialRequestTags: List<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> = emptyList(), var isRedirect: Boolean = false,
                        var url: String? = null, @JvmField var marketCampaignOffers: List<TMOfferModel> = emptyList(), @JvmField var retentionOffers: List<TMOfferModel> = emptyList(),
                        @JvmField var noShowAppealUrl: String? = null, @JvmField var isEditable: Boolean = false, @JvmField var cancelReasonFreeText: String? = null, @JvmField var cancelReasonType: Int = 0, var asiaMilesPoint: String? =null, var checksum: String? = null, var showAsiaMilesBanner: Boolean = false, @JvmField var allergies: String? = null, @JvmField var promoCodes: List<TMOfferModel> = emptyList(), @JvmField var baseAsiaMilesPointForMember: Int = 0, @JvmField var basePointForMember: Int = 0, @JvmField var isCancellable: Boolean = false, var additionalInfo: APIControlledModel.AdditionalInfoModel? = null, var bookingMenu: List<BookingMenuModel> = emptyList(), var paymentMethod: VoucherModel.PaymentInfoModel? = null, var isPendingPayment: Boolean = false, var paymentTime: String? = null,
                        var showCancellationPolicy: Boolean = false, var cancellationPolicyHtml: String? = null, var noShowPenaltyTag: String? = null, var noShowPenalty: Double = 0.0, var bookingPass: BookingPassModel? = null, var partnerTncHtml: String? = null, var depositTag: String? = null, val isDepositCharged: Boolean? = null, var showAlcoholTnc: Boolean = false,
                        var isForfeitCharged: Boolean = false, var paymentOffers: List<TMOfferModel> = emptyList(), var promotionCampaignOffers: List<TMOfferModel> = emptyList(), var allowORPay: Boolean = false, var payATablePaymentMethod: List<VoucherModel.PaymentInfoModel> = emptyList(), var partnerPromotion: PartnerPromotionModel? = null, var pointInfo: PointInfoModel? = null, var isDoubleBooking: Boolean = false, var appeal: AppealModel? = null, var poiName: String? = null, var districtName: String? = null, var period: Int = 0, var bookingSeat: Int = 0, var currentStatus: Int = 0, var isPaymentComplete: Boolean = false, var isBuyAIA: Boolean = false, var cancelTooltip: String? = null, var poiGroupName: String? = null, var poiGroupId: List<String>? = null, var poiGroupPhoto: DoorPhoto? = null, var badges: List<GenericBadgeModel>? = null,
                        val cancelTimeReminder: String? = null, val cancelContactHere: String? = null, var adult: Int = 0, var child: Int = 0, val partnerMenuPostPaidStatement :String? = null, val partnerMenuType: Int = 0, val partnerMenuExchangeRate: Double = 1.0, val partnerBookingMenu: ArrayList<PartnerBookingMenuModel> = arrayListOf(), val isPhoneNotMatch: Boolean = false
                        , val depositReminder: String? = null,val depositStatusTag: String? = null,val depositStatusTagColor: String? = null,val seatZoneId: String? = null
                        , val depositRecord: BookingDepositRecordInfoModel? = null, val paymentAccount: VoucherModel.PaymentInfoModel? = null, val userStarInfo: UserStarInfoModel? = null
                        , val checkInInfo: CheckInInfo? = null, val reminder: BookingReminderModel? = null, val selectedZone: String? = null, val pollingCount: Int = 0, val pollingTimeIntervalInSecond: Int = 0): Comparable<BookingModel>, Parcelable {
    // Java reads these properties both as fields (@JvmField) and through these accessors.
    fun getAllergies() = allergies
    // Each property read here is declared @JvmField, so Kotlin generates no getter for it, and
    // these hand-written functions do not clash with generated ones. Each one returns the live
    // field value, and list fields return the same list instance the model holds.
    fun getBaseAsiaMilesPointForMember() = baseAsiaMilesPointForMember
    fun getBasePointForMember() = basePointForMember
    fun getBookingDate() = bookingDate
    fun getBookingId() = bookingId
    fun getBookingRefId() = bookingRefId
    fun getCancelReasonType() = cancelReasonType
    fun getDeposit() = deposit
    fun getDinerInfo() = dinerInfo
    fun getMarketCampaignOffers() = marketCampaignOffers
    fun getNoShowAppealUrl() = noShowAppealUrl
    fun getOffers() = offers
    fun getPoi() = poi
    fun getPoiId() = poiId
    fun getPromoCodes() = promoCodes
    fun getRating() = rating
    fun getRegionId() = regionId
    fun getRemark() = remark
    fun getRetentionOffers() = retentionOffers
    fun getSeat() = seat
    fun getShareMessages() = shareMessages
    fun getSpecialRequestTags() = specialRequestTags
    fun getStatus() = status
    fun getTimeSlot() = timeSlot
    fun getTimeSlotId() = timeSlotId
    fun getUserInfo() = userInfo
    fun isCancellable() = isCancellable
    fun isEditable() = isEditable
    // Only eight properties get hand-written setters. Each one assigns the field directly, with no
    // validation, so a setter call behaves the same as a Java field write.
    fun setBookingDate(value: String?) { bookingDate = value }
    fun setBookingId(value: String?) { bookingId = value }
    fun setPoi(value: PoiModel?) { poi = value }
    fun setPromoCodes(value: List<TMOfferModel>) { promoCodes = value }
    fun setRating(value: Int) { rating = value }
    fun setRegionId(value: Int) { regionId = value }
    fun setSeat(value: Int) { seat = value }
    fun setTimeSlot(value: String?) { timeSlot = value }


    /** The booking's loyalty point type and whether it is among the last 5 records (NavigationController.openPartnerHistory); read from the response, not parcelled. */
    var pointType: Int = 0
    var isWithin5Records: Boolean = false
    /** Read from the response like the two above, not parcelled: whether the booking row shows the reward button (FetchBadgeViewWithCodesCallback), the booking's payment and its Visa payments (trans_id of the payment detail sheets). */
    var isShowRewardButton: Boolean = false
    var paymentInfo: VoucherModel.PaymentInfoModel? = null
    var visaPaymentInfo: List<VisaPaymentInfo> = emptyList()
    // A holder with a single Java-visible payment field that is null until something assigns it.
    // Instances are not parcelled and take no part in BookingModel equality.
    class VisaPaymentInfo { @JvmField var paymentInfo: VoucherModel.PaymentInfoModel? = null }
    /** The booking's POI as this booking holds it (PendingShortReviewModelBuilder.poi): its poi, else one made of poiId, poiName and districtName. */
    inner class BookingPoiModel {
        /**
         * A non-null poi is returned as the same instance, so changes to the result change this
         * booking's poi. Otherwise each call builds a new PoiModel from poiId and poiName with
         * false as its third argument. A district is attached only when districtName is non-null,
         * so a null districtName leaves the model's district as PoiModel sets it.
         */
        fun asPoiModel(): PoiModel = poi ?: PoiModel(poiId, poiName, false).also { model -> districtName?.let { model.district = DistrictModel(name = it) } }
    }


    // Rebuilds a model by reading values in the exact order writeToParcel wrote them. A single
    // read out of place shifts every later value, so a String could end up read where an Int was
    // written. Booleans come back from bytes, where any non-zero byte means true. isDepositCharged
    // goes through readValue, so a written null stays null. Typed lists that read back as null
    // fall back to empty lists, which keeps the non-null list parameters valid. poiGroupId and
    // badges keep a null result because those parameters are nullable. Passing TMOfferModel or
    // BookingMenuModel uses their companion objects as the Parcelable.Creator.
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readParcelable(ConfirmBookingResultModel.BookingPeriodModel::class.java.classLoader),
            parcel.readParcelable(TakeAwayCheckOutModel.ExceptionDetailModel::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(PoiModel::class.java.classLoader),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readParcelable(BookingTimeSlotModel.BookingTimeSlotUserInfo::class.java.classLoader),
            parcel.readParcelable(BookingTimeSlotModel.BookingTimeSlotUserInfo::class.java.classLoader),
            parcel.createTypedArrayList(TMOfferModel) ?: emptyList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readParcelable(ShareMessageModel::class.java.classLoader),
            parcel.createTypedArrayList(BookingTimeSlotModel.BookingTimeSlotSpecialRequest.CREATOR) ?: emptyList(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.createTypedArrayList(TMOfferModel) ?: emptyList(),
            parcel.createTypedArrayList(TMOfferModel) ?: emptyList(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.createTypedArrayList(TMOfferModel) ?: emptyList(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable(APIControlledModel.AdditionalInfoModel::class.java.classLoader),
            parcel.createTypedArrayList(BookingMenuModel) ?: emptyList(),
            parcel.readParcelable(VoucherModel.PaymentInfoModel::class.java.classLoader),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readParcelable(BookingPassModel::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.createTypedArrayList(TMOfferModel) ?: emptyList(),
            parcel.createTypedArrayList(TMOfferModel) ?: emptyList(),
            parcel.readByte() != 0.toByte(),
            parcel.createTypedArrayList(VoucherModel.PaymentInfoModel.CREATOR) ?: emptyList(),
            parcel.readParcelable(PartnerPromotionModel::class.java.classLoader),
            parcel.readParcelable(PointInfoModel::class.java.classLoader),
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable(AppealModel::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readParcelable(DoorPhoto::class.java.classLoader),
            parcel.createTypedArrayList(GenericBadgeModel.CREATOR),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.createTypedArrayList(PartnerBookingMenuModel) ?: arrayListOf(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(BookingDepositRecordInfoModel::class.java.classLoader),
            parcel.readParcelable(VoucherModel.PaymentInfoModel::class.java.classLoader),
            parcel.readParcelable(UserStarInfoModel::class.java.classLoader),
            parcel.readParcelable(CheckInInfo::class.java.classLoader),
            parcel.readParcelable(BookingReminderModel::class.java.classLoader),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()) {
    }
    // Orders models by comparing fields in this sequence: bookingId, success, bookingRefId,
    // checksum, status, seat, month, date, week, time, bookingDateTime, bookingDate, bookingTime,
    // timeSlotId, timeSlot, submitTime. The first field that differs decides the result. Two
    // models that match on all of them compare as 0 even if other fields differ.
    override fun compareTo(other: BookingModel): Int = if (other === null) {
        - 1
    } else {
        // The return statements inside this inline run block return from compareTo itself, so the
        // first non-zero field result ends the whole comparison.
        run {
            if (this === other) {
                return 0
            } else {
                // String fields are skipped when this model's value is null. When only the other
                // model's value is null, it is compared as "". For example, "A" against a null
                // other gives "A".compareTo("") = 1.
                val bookingId = bookingId
                if (bookingId != null) {
                    // Ids compare as text, not numbers. For "B2" against "B10", the second
                    // characters '2' and '1' differ first, so the result is positive and B2 sorts
                    // after B10.
                    val otherResult = bookingId.compareTo(other.bookingId?:"")
                    if (otherResult != 0) return otherResult
                }

                // Boolean ordering puts false before true, so with equal bookingIds a failed
                // result sorts ahead of a successful one.
                val successResult = success.compareTo(other.success)
                if (successResult != 0) return successResult

                val bookingRefId = bookingRefId

                if (bookingRefId != null) {
                    val bookingRefIdCompareResult = bookingRefId.compareTo(other.bookingRefId?:"")
                    if (bookingRefIdCompareResult != 0) return bookingRefIdCompareResult
                }

                val checksum = checksum
                if (checksum != null) {
                    val checkSumResult = checksum.compareTo(other.checksum?:"")
                    if (checkSumResult != 0) return checkSumResult
                }

                // Int fields such as status, seat and timeSlotId compare numerically and never
                // skip, because they cannot be null. For example, status 3 against status 1
                // returns a positive result.
                val statusResult = status.compareTo(other.status)
                if (statusResult != 0) return statusResult




                val seatResult = seat.compareTo(other.seat)
                if (seatResult != 0) return seatResult

                // The date and time pieces are compared as plain strings in this order. Their
                // ordering is therefore lexicographic; a month of "9" sorts after "10" because '9'
                // is greater than '1'.
                val month = month
                if (month != null) {
                    val monthResult = month.compareTo(other.month ?: "")
                    if (monthResult != 0) return monthResult
                }

                val date = date
                if (date != null) {
                    val dateCompareResult = date.compareTo(other.date ?: "")
                    if (dateCompareResult != 0) return dateCompareResult
                }

                val week = week
                if (week != null) {
                    val weekCompareResult = week.compareTo(other.week ?: "")
                    if (weekCompareResult != 0) return weekCompareResult
                }

                val time = time
                if (time != null) {
                    val timeResult = time.compareTo(other.time ?: "")
                    if (timeResult != 0) return timeResult
                }
                // bookingDateTime, bookingDate and bookingTime are compared only after all the
                // month, date, week and time strings are equal or skipped.
                val bookingDateTime = bookingDateTime
                if (bookingDateTime != null) {
                    val bookingDateTimeResult = bookingDateTime.compareTo(other.bookingDateTime?:"")
                    if (bookingDateTimeResult != 0) return bookingDateTimeResult
                }

                val bookingDate = bookingDate
                if (bookingDate != null) {
                    val bookingDateResult = bookingDate.compareTo(other.bookingDate?:"")
                    if (bookingDateResult != 0) return bookingDateResult
                }

                val bookingTime = bookingTime

                if (bookingTime != null) {
                    val bookingTimeResult = bookingTime.compareTo(other.bookingTime?:"")
                    if (bookingTimeResult != 0) return bookingTimeResult
                }

                // timeSlotId is checked before the timeSlot text. Two slots with different ids are
                // ordered by id even when their labels would sort the other way.
                val timeSlotIdResult = timeSlotId.compareTo(other.timeSlotId)

                if (timeSlotIdResult != 0) return timeSlotIdResult

                val timeSlot = timeSlot
                if (timeSlot != null) {
                    val timeSlotResult = timeSlot.compareTo(other.timeSlot?:"")
                    if (timeSlotResult != 0) return timeSlotResult
                }

                val submitTime = submitTime
                if (submitTime != null) {
                    val submitTimeResult = submitTime.compareTo(other.submitTime?:"")
                    if (submitTimeResult != 0) return submitTimeResult
                }

                // Reaching this point means every compared field was equal or skipped, so the two
                // models count as tied for ordering.
                return 0
            }
        }
    }

    // True only when all five conditions hold: a poi is present, bookingId, bookingDate and
    // timeSlot are neither null nor "", and seat is non-zero. A model built with the no-argument
    // constructor fails on the first check, and a model with seat 0 fails even if everything else
    // is set.
    val isNotEmptyModel get() = poi != null && !bookingId.isNullOrEmpty() && !bookingDate.isNullOrEmpty() && seat != 0 && !timeSlot.isNullOrEmpty()

    // Writes the primary-constructor values in the order the Parcel constructor reads them. The
    // body properties declared after the constructor are not written, so they come back with their
    // defaults after parcelling.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as one byte each, 1 for true and 0 for false, which the reader turns
        // back into a Boolean with a non-zero test.
        parcel.writeByte(if (success) 1 else 0)
        parcel.writeString(message)
        parcel.writeInt(reasonCode)
        // Nested models are written with writeParcelable, which also records their class so the
        // reader can find the matching creator. A null value is written as a null marker and reads
        // back as null.
        parcel.writeParcelable(arguments, flags)
        parcel.writeParcelable(detail, flags)
        parcel.writeString(bookingId)
        parcel.writeString(bookingRefId)
        parcel.writeString(bookingDate)
        parcel.writeString(bookingTime)
        parcel.writeString(bookingDateTime)
        parcel.writeInt(seat)
        parcel.writeInt(timeSlotId)
        parcel.writeString(timeSlot)
        parcel.writeString(remark)
        parcel.writeString(point)
        parcel.writeInt(poiId)
        parcel.writeInt(regionId)
        parcel.writeInt(tmPoiId)
        parcel.writeParcelable(poi, flags)
        parcel.writeString(poiNameLang1)
        parcel.writeInt(deposit)
        parcel.writeString(poiNameLang2)
        parcel.writeString(poiNameLang3)
        parcel.writeByte(if (isDeposit) 1 else 0)
        parcel.writeInt(status)
        parcel.writeString(submitTime)
        parcel.writeByte(if (bookinisEditablegTime) 1 else 0)
        parcel.writeString(lang)
        parcel.writeParcelable(dinerInfo, flags)
        parcel.writeParcelable(userInfo, flags)
        // writeTypedList stores the list's size and then each element. The reader's
        // createTypedArrayList rebuilds a new ArrayList from that data.
        parcel.writeTypedList(offers)
        parcel.writeString(month)
        parcel.writeString(date)
        parcel.writeString(week)
        parcel.writeString(time)
        parcel.writeString(dateForWear)
        parcel.writeString(timeForWear)
        parcel.writeInt(rating)
        parcel.writeParcelable(shareMessages, flags)
        parcel.writeTypedList(specialRequestTags)
        parcel.writeByte(if (isRedirect) 1 else 0)
        parcel.writeString(url)
        parcel.writeTypedList(marketCampaignOffers)
        parcel.writeTypedList(retentionOffers)
        parcel.writeString(noShowAppealUrl)
        parcel.writeByte(if (isEditable) 1 else 0)
        parcel.writeString(cancelReasonFreeText)
        parcel.writeInt(cancelReasonType)
        parcel.writeString(asiaMilesPoint)
        parcel.writeString(checksum)
        parcel.writeByte(if (showAsiaMilesBanner) 1 else 0)
        parcel.writeString(allergies)
        parcel.writeTypedList(promoCodes)
        parcel.writeInt(baseAsiaMilesPointForMember)
        parcel.writeInt(basePointForMember)
        parcel.writeByte(if (isCancellable) 1 else 0)
        parcel.writeParcelable(additionalInfo, flags)
        parcel.writeTypedList(bookingMenu)
        parcel.writeParcelable(paymentMethod, flags)
        parcel.writeByte(if (isPendingPayment) 1 else 0)
        parcel.writeString(paymentTime)
        parcel.writeByte(if (showCancellationPolicy) 1 else 0)
        parcel.writeString(cancellationPolicyHtml)
        parcel.writeString(noShowPenaltyTag)
        parcel.writeDouble(noShowPenalty)
        parcel.writeParcelable(bookingPass, flags)
        parcel.writeString(partnerTncHtml)
        parcel.writeString(depositTag)
        // isDepositCharged is the one nullable Boolean. writeValue keeps its three states (true,
        // false or null) apart, which a single 0/1 byte could not.
        parcel.writeValue(isDepositCharged)
        parcel.writeByte(if (showAlcoholTnc) 1 else 0)
        parcel.writeByte(if (isForfeitCharged) 1 else 0)
        parcel.writeTypedList(paymentOffers)
        parcel.writeTypedList(promotionCampaignOffers)
        parcel.writeByte(if (allowORPay) 1 else 0)
        parcel.writeTypedList(payATablePaymentMethod)
        parcel.writeParcelable(partnerPromotion, flags)
        parcel.writeParcelable(pointInfo, flags)
        parcel.writeByte(if (isDoubleBooking) 1 else 0)
        parcel.writeParcelable(appeal, flags)
        parcel.writeString(poiName)
        parcel.writeString(districtName)
        parcel.writeInt(period)
        parcel.writeInt(bookingSeat)
        parcel.writeInt(currentStatus)
        parcel.writeByte(if (isPaymentComplete) 1 else 0)
        parcel.writeByte(if (isBuyAIA) 1 else 0)
        parcel.writeString(cancelTooltip)
        parcel.writeString(poiGroupName)
        // The nullable poiGroupId list is written with writeStringList. A null list reads back as
        // null through createStringArrayList.
        parcel.writeStringList(poiGroupId)
        parcel.writeParcelable(poiGroupPhoto, flags)
        parcel.writeTypedList(badges)
        parcel.writeString(cancelTimeReminder)
        parcel.writeString(cancelContactHere)
        parcel.writeInt(adult)
        parcel.writeInt(child)
        parcel.writeString(partnerMenuPostPaidStatement)
        parcel.writeInt(partnerMenuType)
        parcel.writeDouble(partnerMenuExchangeRate)
        parcel.writeTypedList(partnerBookingMenu)
        // Same 0/1 byte encoding as the other booleans, with the conversion to Byte written out
        // explicitly.
        parcel.writeByte((if (isPhoneNotMatch) 1 else 0).toByte())
        parcel.writeString(depositReminder)
        parcel.writeString(depositStatusTag)
        parcel.writeString(depositStatusTagColor)
        parcel.writeString(seatZoneId)
        parcel.writeParcelable(depositRecord,flags)
        parcel.writeParcelable(paymentAccount,flags)
        parcel.writeParcelable(userStarInfo,flags)
        parcel.writeParcelable(checkInInfo,flags)
        parcel.writeParcelable(reminder,flags)
        parcel.writeString(selectedZone)
        // The two polling values are the last items written and must stay the last items read in
        // the Parcel constructor.
        parcel.writeInt(pollingCount)
        parcel.writeInt(pollingTimeIntervalInSecond)
    }

    // Returns 0 because this model carries no file descriptors or other special objects in its
    // parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Folds field hashes with the usual multiply-by-31 step, and Int overflow wraps silently.
    // Nulls count as 0 and Booleans use 1231 for true and 1237 for false. For example, success
    // true gives 1231, a null message gives 31*1231+0 = 38161, and reasonCode 5 then gives 38166.
    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + reasonCode
        result = 31 * result + (arguments?.hashCode() ?: 0)
        result = 31 * result + (detail?.hashCode() ?: 0)
        result = 31 * result + (bookingId?.hashCode() ?: 0)
        result = 31 * result + (bookingRefId?.hashCode() ?: 0)
        result = 31 * result + (bookingDate?.hashCode() ?: 0)
        result = 31 * result + (bookingTime?.hashCode() ?: 0)
        result = 31 * result + (bookingDateTime?.hashCode() ?: 0)
        result = 31 * result + seat
        result = 31 * result + timeSlotId
        result = 31 * result + (timeSlot?.hashCode() ?: 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        result = 31 * result + (point?.hashCode() ?: 0)
        result = 31 * result + poiId
        result = 31 * result + regionId
        result = 31 * result + tmPoiId
        result = 31 * result + (poi?.hashCode() ?: 0)
        result = 31 * result + (poiNameLang1?.hashCode() ?: 0)
        result = 31 * result + deposit
        result = 31 * result + (poiNameLang2?.hashCode() ?: 0)
        result = 31 * result + (poiNameLang3?.hashCode() ?: 0)
        result = 31 * result + isDeposit.hashCode()
        result = 31 * result + status
        result = 31 * result + (submitTime?.hashCode() ?: 0)
        result = 31 * result + bookinisEditablegTime.hashCode()
        result = 31 * result + (lang?.hashCode() ?: 0)
        result = 31 * result + (dinerInfo?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        // List fields hash through List.hashCode, which depends on each element's hashCode in
        // order. Two lists with the same offers in a different order usually hash differently.
        result = 31 * result + offers.hashCode()
        result = 31 * result + (month?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (week?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (dateForWear?.hashCode() ?: 0)
        result = 31 * result + (timeForWear?.hashCode() ?: 0)
        result = 31 * result + rating
        result = 31 * result + (shareMessages?.hashCode() ?: 0)
        result = 31 * result + specialRequestTags.hashCode()
        result = 31 * result + isRedirect.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + marketCampaignOffers.hashCode()
        result = 31 * result + retentionOffers.hashCode()
        result = 31 * result + (noShowAppealUrl?.hashCode() ?: 0)
        result = 31 * result + isEditable.hashCode()
        result = 31 * result + (cancelReasonFreeText?.hashCode() ?: 0)
        result = 31 * result + cancelReasonType
        result = 31 * result + (asiaMilesPoint?.hashCode() ?: 0)
        result = 31 * result + (checksum?.hashCode() ?: 0)
        result = 31 * result + showAsiaMilesBanner.hashCode()
        result = 31 * result + (allergies?.hashCode() ?: 0)
        result = 31 * result + promoCodes.hashCode()
        result = 31 * result + baseAsiaMilesPointForMember
        result = 31 * result + basePointForMember
        result = 31 * result + isCancellable.hashCode()
        result = 31 * result + (additionalInfo?.hashCode() ?: 0)
        result = 31 * result + bookingMenu.hashCode()
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + isPendingPayment.hashCode()
        result = 31 * result + (paymentTime?.hashCode() ?: 0)
        result = 31 * result + showCancellationPolicy.hashCode()
        result = 31 * result + (cancellationPolicyHtml?.hashCode() ?: 0)
        result = 31 * result + (noShowPenaltyTag?.hashCode() ?: 0)
        // The Double noShowPenalty is hashed with its own hashCode, which depends on the exact bit
        // pattern of the value.
        result = 31 * result + noShowPenalty.hashCode()
        result = 31 * result + (bookingPass?.hashCode() ?: 0)
        result = 31 * result + (partnerTncHtml?.hashCode() ?: 0)
        result = 31 * result + (depositTag?.hashCode() ?: 0)
        result = 31 * result + (isDepositCharged?.hashCode() ?: 0)
        result = 31 * result + showAlcoholTnc.hashCode()
        result = 31 * result + isForfeitCharged.hashCode()
        result = 31 * result + paymentOffers.hashCode()
        result = 31 * result + promotionCampaignOffers.hashCode()
        result = 31 * result + allowORPay.hashCode()
        result = 31 * result + payATablePaymentMethod.hashCode()
        result = 31 * result + (partnerPromotion?.hashCode() ?: 0)
        result = 31 * result + (pointInfo?.hashCode() ?: 0)
        result = 31 * result + isDoubleBooking.hashCode()
        result = 31 * result + (appeal?.hashCode() ?: 0)
        result = 31 * result + (poiName?.hashCode() ?: 0)
        result = 31 * result + (districtName?.hashCode() ?: 0)
        result = 31 * result + period
        result = 31 * result + bookingSeat
        result = 31 * result + currentStatus
        result = 31 * result + isPaymentComplete.hashCode()
        result = 31 * result + isBuyAIA.hashCode()
        result = 31 * result + (cancelTooltip?.hashCode() ?: 0)
        result = 31 * result + (poiGroupName?.hashCode() ?: 0)
        result = 31 * result + (poiGroupId?.hashCode() ?: 0)
        result = 31 * result + (poiGroupPhoto?.hashCode() ?: 0)
        // The hash stops at badges. Fields after it (cancelTimeReminder through
        // pollingTimeIntervalInSecond) affect equals but not the hash. Equal models still get
        // equal hashes because they agree on every hashed field.
        result = 31 * result + (badges?.hashCode() ?: 0)
        return result
    }

    // Equality checks the primary-constructor fields one by one and returns false at the first
    // difference. The body properties such as pointType and paymentInfo are never compared, so two
    // models differing only in those still count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check also handles a null argument, since null is not a BookingModel, and it
        // rules out comparing against other types.
        if (other !is BookingModel) return false

        if (success != other.success) return false
        if (message != other.message) return false
        if (reasonCode != other.reasonCode) return false
        if (arguments != other.arguments) return false
        if (detail != other.detail) return false
        if (bookingId != other.bookingId) return false
        if (bookingRefId != other.bookingRefId) return false
        if (bookingDate != other.bookingDate) return false
        if (bookingTime != other.bookingTime) return false
        if (bookingDateTime != other.bookingDateTime) return false
        if (seat != other.seat) return false
        if (timeSlotId != other.timeSlotId) return false
        if (timeSlot != other.timeSlot) return false
        if (remark != other.remark) return false
        if (point != other.point) return false
        if (poiId != other.poiId) return false
        if (regionId != other.regionId) return false
        if (tmPoiId != other.tmPoiId) return false
        if (poi != other.poi) return false
        if (poiNameLang1 != other.poiNameLang1) return false
        if (deposit != other.deposit) return false
        if (poiNameLang2 != other.poiNameLang2) return false
        if (poiNameLang3 != other.poiNameLang3) return false
        if (isDeposit != other.isDeposit) return false
        if (status != other.status) return false
        if (submitTime != other.submitTime) return false
        if (bookinisEditablegTime != other.bookinisEditablegTime) return false
        if (lang != other.lang) return false
        if (dinerInfo != other.dinerInfo) return false
        if (userInfo != other.userInfo) return false
        // List fields are equal when they have the same size and pairwise-equal elements in the
        // same order. Whether the lists are ArrayLists or empty singleton lists does not matter.
        if (offers != other.offers) return false
        if (month != other.month) return false
        if (date != other.date) return false
        if (week != other.week) return false
        if (time != other.time) return false
        if (dateForWear != other.dateForWear) return false
        if (timeForWear != other.timeForWear) return false
        if (rating != other.rating) return false
        if (shareMessages != other.shareMessages) return false
        if (specialRequestTags != other.specialRequestTags) return false
        if (isRedirect != other.isRedirect) return false
        if (url != other.url) return false
        if (marketCampaignOffers != other.marketCampaignOffers) return false
        if (retentionOffers != other.retentionOffers) return false
        if (noShowAppealUrl != other.noShowAppealUrl) return false
        if (isEditable != other.isEditable) return false
        if (cancelReasonFreeText != other.cancelReasonFreeText) return false
        if (cancelReasonType != other.cancelReasonType) return false
        if (asiaMilesPoint != other.asiaMilesPoint) return false
        if (checksum != other.checksum) return false
        if (showAsiaMilesBanner != other.showAsiaMilesBanner) return false
        if (allergies != other.allergies) return false
        if (promoCodes != other.promoCodes) return false
        if (baseAsiaMilesPointForMember != other.baseAsiaMilesPointForMember) return false
        if (basePointForMember != other.basePointForMember) return false
        if (isCancellable != other.isCancellable) return false
        if (additionalInfo != other.additionalInfo) return false
        if (bookingMenu != other.bookingMenu) return false
        if (paymentMethod != other.paymentMethod) return false
        if (isPendingPayment != other.isPendingPayment) return false
        if (paymentTime != other.paymentTime) return false
        if (showCancellationPolicy != other.showCancellationPolicy) return false
        if (cancellationPolicyHtml != other.cancellationPolicyHtml) return false
        if (noShowPenaltyTag != other.noShowPenaltyTag) return false
        // The two Double fields, noShowPenalty here and partnerMenuExchangeRate below, are tested
        // through compareTo returning 0 rather than with !=.
        if (noShowPenalty.compareTo(other.noShowPenalty) != 0) return false
        if (bookingPass != other.bookingPass) return false
        if (partnerTncHtml != other.partnerTncHtml) return false
        if (depositTag != other.depositTag) return false
        // Nullable Boolean comparison treats null as different from both true and false.
        if (isDepositCharged != other.isDepositCharged) return false
        if (showAlcoholTnc != other.showAlcoholTnc) return false
        if (isForfeitCharged != other.isForfeitCharged) return false
        if (paymentOffers != other.paymentOffers) return false
        if (promotionCampaignOffers != other.promotionCampaignOffers) return false
        if (allowORPay != other.allowORPay) return false
        if (payATablePaymentMethod != other.payATablePaymentMethod) return false
        if (partnerPromotion != other.partnerPromotion) return false
        if (pointInfo != other.pointInfo) return false
        if (isDoubleBooking != other.isDoubleBooking) return false
        if (appeal != other.appeal) return false
        if (poiName != other.poiName) return false
        if (districtName != other.districtName) return false
        if (period != other.period) return false
        if (bookingSeat != other.bookingSeat) return false
        if (currentStatus != other.currentStatus) return false
        if (isPaymentComplete != other.isPaymentComplete) return false
        if (isBuyAIA != other.isBuyAIA) return false
        if (cancelTooltip != other.cancelTooltip) return false
        if (poiGroupName != other.poiGroupName) return false
        if (poiGroupId != other.poiGroupId) return false
        if (poiGroupPhoto != other.poiGroupPhoto) return false
        if (badges != other.badges) return false
        // Fields from here on are compared but left out of hashCode. Changing one of them makes
        // two models unequal without necessarily changing their hash.
        if (cancelTimeReminder != other.cancelTimeReminder) return false
        if (cancelContactHere != other.cancelContactHere) return false
        if (adult != other.adult) return false
        if (child != other.child) return false
        if (partnerMenuPostPaidStatement != other.partnerMenuPostPaidStatement) return false
        if (partnerMenuType != other.partnerMenuType) return false
        if (partnerMenuExchangeRate.compareTo(other.partnerMenuExchangeRate) != 0) return false
        if (partnerBookingMenu != other.partnerBookingMenu) return false
        if (isPhoneNotMatch != other.isPhoneNotMatch) return false
        if (depositReminder != other.depositReminder) return false
        if (depositStatusTag != other.depositStatusTag) return false
        if (depositStatusTagColor != other.depositStatusTagColor) return false
        if (seatZoneId != other.seatZoneId) return false
        if (depositRecord != other.depositRecord) return false
        if (paymentAccount != other.paymentAccount) return false
        if (userStarInfo != other.userStarInfo) return false
        if (checkInInfo != other.checkInInfo) return false
        if (reminder != other.reminder) return false
        if (selectedZone != other.selectedZone) return false
        if (pollingCount != other.pollingCount) return false
        if (pollingTimeIntervalInSecond != other.pollingTimeIntervalInSecond) return false

        return true
    }

    // Builds a new HashMap on every call, so callers can change the result without affecting the
    // model.
    fun getIconMap(): HashMap<String, GenericBadgeModel> {
        val iconMap = HashMap<String, GenericBadgeModel>()
        val poiBadges = badges

        // A null or empty badges list returns the empty map. Otherwise the map gets exactly one
        // entry, and only the first badge is used.
        if (poiBadges != null && poiBadges.isNotEmpty()) {
            // The map key is read reflectively from a static field of a runtime-resolved class
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // The value returned by BaseActivity.getAuthRequestContext is cast to Class. Any other
            // return type throws ClassCastException before the map is filled.
            val keyClass = BaseActivity.getAuthRequestContext(
                    36 - View.resolveSize(0, 0),
                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1) as Class<*>
            // getField finds a public field by name, and get(null) reads it as a static field. A
            // missing field throws NoSuchFieldException, and a value that is not a String throws
            // ClassCastException.
            iconMap[keyClass.getField("getSupportButtonTintMode").get(null) as String] = poiBadges[0]
        }
        return iconMap
    }

    // Naming the companion object CREATOR gives the class a static CREATOR field, which is how
    // Android finds the creator when it unparcels a BookingModel.
    companion object CREATOR : Parcelable.Creator<BookingModel> {
        /**
         * Delegates to the Parcel constructor, so it reads the values in the order writeToParcel
         * wrote them.
         */
        override fun createFromParcel(parcel: Parcel): BookingModel {
            return BookingModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null. The platform fills it when
         * it unparcels arrays of bookings.
         */
        override fun newArray(size: Int): Array<BookingModel?> {
            return arrayOfNulls(size)
        }
    }

}
