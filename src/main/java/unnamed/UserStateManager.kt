/*
 * Holds one process-wide current UserState and forwards likes, follows and profile loading, plus
 * the status code, to it. Behavior changes with whichever state setState last installed.
 */
package unnamed

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.FollowModel
import com.norvitix.android.network.models.LikePhotoModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.ProfileBean
import com.norvitix.android.network.models.UserProfileModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.profile.UserStatusEnum

/**
 * Forwards user actions to the current user state.
 */
class UserStateManager private constructor() {

    companion object {
        private var instance: UserStateManager? = null

        @Synchronized
        @JvmStatic
        fun getInstance(): UserStateManager {
            if (instance == null) {
                instance = UserStateManager()
            }
            return instance!!
        }
    }

    /**
     * Starts as the LOGOUT entry's state until setState replaces it.
     */
    private var state: UserState = UserStatusEnum.LOGOUT.userState

    fun setState(state: UserState) {
        this.state = state
    }

    val code: Int
        get() = state.statusCode()

    fun loadLikes(fragment : NorviTixSuperFragment, model : PhotoModel, rspHandler : IResponseHandler<LikePhotoModel>) {
        state.loadLikes(fragment, model, rspHandler)
    }


    fun loadFollows(fragment : NorviTixSuperFragment, model: UserProfileModel, rspHandler: IResponseHandler<FollowModel>, type : Int) {
        state.loadFollows(fragment, model, rspHandler, type)
    }

    /**
     * Unlike loadFollows, the type comes before the response handler here.
     */
    fun loadProfile(fragment : NorviTixSuperFragment, bean: ProfileBean, type : Int, rspHandler : IResponseHandler<FollowModel>) {
        state.loadProfile(fragment, bean, type, rspHandler)
    }

}
