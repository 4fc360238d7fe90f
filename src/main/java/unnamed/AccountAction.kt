/*
 * Models the account actions a user can start (changing the password, changing the phone,
 * forgetting the password, or none) as Parcelable values that can be passed between Android
 * components. Each variant writes its own fields to a Parcel, and its CREATOR reads them back in
 * the same order, so the two sides must change together. The two changing variants carry a confirm
 * code and work flow id, which start null from the factory methods and, being vars, can be set
 * later. toRequestModel combines them with a new password into a ChangePasswordRequestModel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.network.models.ChangePasswordRequestModel
import com.norvitix.android.network.store.ProfileStore

/**
 * actionName is fixed per variant. The other three properties are open, so a variant can redeclare
 * them; a redeclared property holds its own value, and base code such as toRequestModel reads that
 * value.
 */
sealed class AccountAction(
    val actionName: String,
    open val isWeakPassword: Boolean = false,
    open var confirmCode: String? = null,
    open var workFlowId: Int? = null
) : Parcelable {
    /**
     * Zero means no variant writes file descriptors into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // A request can only be built once both the confirm code and the work flow id are known
    fun toRequestModel(newPassword: String): ChangePasswordRequestModel? {
        // The open vars are copied to locals because Kotlin cannot smart-cast an open var after a
        // null check.
        val actionCode = confirmCode
        val actionFlowId = workFlowId
        // For example, confirmCode "x" with workFlowId 7 gives a model of ("x", newPassword, 7);
        // if either value is still null the result is null.
        return if (actionCode != null && actionFlowId != null) {
            ChangePasswordRequestModel(
                actionCode,
                newPassword,
                actionFlowId
            )
        } else null
    }

    /**
     * Parcels as a single marker int, which the creator reads past before returning the same
     * singleton, so restoring never makes a second instance.
     */
    object EmptyAction : AccountAction("") {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyAction> =
            object : Parcelable.Creator<EmptyAction> {
                override fun newArray(size: Int): Array<EmptyAction?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): EmptyAction {
                    parcel.readInt()
                    return EmptyAction
                }
            }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class ChangePassword(
        override val isWeakPassword: Boolean,
        override var confirmCode: String? = null,
        override var workFlowId: Int? = null
    ) : AccountAction("changePassword", isWeakPassword) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order is weak flag, confirm code, then the id pair; createFromParcel must read
            // in exactly this order.
            parcel.writeInt(if (isWeakPassword) 1 else 0)
            parcel.writeString(confirmCode)
            // A nullable id is written as a presence flag followed by the value
            val flowId = workFlowId
            val actionFlowId: Int
            // When the id is null only a single 0 is written, and the reader takes that 0 as the
            // absence flag. With id 42 the parcel instead gets 1 and then 42.
            if (flowId == null) actionFlowId = 0
            else {
                parcel.writeInt(1)
                actionFlowId = flowId
            }
            parcel.writeInt(actionFlowId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangePassword> =
                object : Parcelable.Creator<ChangePassword> {
                    override fun newArray(size: Int): Array<ChangePassword?> {
                        return arrayOfNulls(size)
                    }

                    override fun createFromParcel(parcel: Parcel): ChangePassword {
                        val isWeakPw = parcel.readInt() != 0
                        val confirmCode = parcel.readString()
                        // A value follows only a nonzero flag, so a present id of 0 round-trips as
                        // 0, not null.
                        val flowId = if (parcel.readInt() == 0) null else parcel.readInt()
                        return ChangePassword(isWeakPw, confirmCode, flowId)
                    }
                }
        }
    }

    /**
     * Parcels like EmptyAction: one marker int, and restoring returns this same object.
     */
    object ForgetPassword : AccountAction("forgetPassword") {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgetPassword> =
            object : Parcelable.Creator<ForgetPassword> {
                override fun newArray(size: Int): Array<ForgetPassword?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): ForgetPassword {
                    parcel.readInt()
                    return ForgetPassword
                }
            }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class ChangePhone(
        override val isWeakPassword: Boolean,
        override var confirmCode: String? = null,
        override var workFlowId: Int? = null
    ) : AccountAction(
        "changePhone",
        isWeakPassword
    ) {
        /**
         * Same layout as ChangePassword: weak flag, confirm code, then 0 for a missing id, or 1
         * followed by the id.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val absent = 0
            parcel.writeInt(if (isWeakPassword) 1 else 0)
            parcel.writeString(confirmCode)
            // A nullable id is written as a presence flag followed by the value
            val flowId = workFlowId
            val actionFlowId: Int
            if (flowId == null) actionFlowId = absent
            else {
                parcel.writeInt(1)
                actionFlowId = flowId
            }
            parcel.writeInt(actionFlowId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangePhone> =
                object : Parcelable.Creator<ChangePhone> {
                    override fun newArray(size: Int): Array<ChangePhone?> {
                        return arrayOfNulls(size)
                    }

                    override fun createFromParcel(parcel: Parcel): ChangePhone {
                        val isWeakPw = parcel.readInt() != 0
                        val confirmCode = parcel.readString()
                        // Must mirror the write order above; a present id is read only after a
                        // nonzero flag.
                        val flowId = if (parcel.readInt() == 0) null else parcel.readInt()
                        return ChangePhone(isWeakPw, confirmCode, flowId)
                    }
                }
        }
    }

    companion object {
        const val CONFIG = "config"
        /**
         * isWeakPw defaults to ProfileStore's value, evaluated at each call. The result has no
         * confirm code or work flow id, so toRequestModel returns null until both are set.
         */
        fun create(isChangePassword: Boolean, isWeakPw: Boolean = ProfileStore.isWeakPassword()): AccountAction {
            return if (isChangePassword) ChangePassword(
                isWeakPw
            )
            else ChangePhone(isWeakPw)
        }

        /**
         * Builds the same variant as create for the same arguments.
         */
        fun newInstance(isChangePassword: Boolean, isWeakPw: Boolean = ProfileStore.isWeakPassword()): AccountAction {
            return if (isChangePassword) ChangePassword(
                isWeakPw
            )
            else ChangePhone(isWeakPw)
        }
    }
}
