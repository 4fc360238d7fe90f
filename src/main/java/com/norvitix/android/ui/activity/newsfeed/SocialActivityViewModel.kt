/*
 * Keeps the avatar state in one state flow and derives two LiveData views from it: whether the
 * default avatar is shown, and its URL. The flow starts as Guest, is set from AuthStore in init,
 * and is later changed by refreshAvatarState or showLogin, each emitting inside viewModelScope.
 */
package com.norvitix.android.ui.activity.newsfeed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class SocialActivityViewModel(application: Application) : AndroidViewModel(application) {

    // Default is used for a signed-in user, Guest otherwise
    sealed class AvatarState {
        object Guest : AvatarState()
        object Default : AvatarState()
        /**
         * Carries an optional callback; both derived LiveData treat it like Guest, giving false
         * and null.
         */
        class Login(val loginInvoke: (() -> Unit)? = null) : AvatarState()
    }
    
    val avatarState: MutableStateFlow<AvatarState> = MutableStateFlow(AvatarState.Guest)

    val isDefaultAvatar: LiveData<Boolean> = avatarState.transformLatest {
        emit(when(it) {
            is AvatarState.Default -> true
            else -> false
        })
    }.asLiveData()

    /**
     * The URL is read from ProfileStore on each Default emission; every other state maps to null.
     */
    val avatarUrl: LiveData<String?> = avatarState.transformLatest {
        emit(when(it) {
            is AvatarState.Default -> ProfileStore.getAvatarUrl()
            else -> null
        })
    }.asLiveData()
    

    init {
        viewModelScope.launch {
            // Until this coroutine runs, observers see the initial Guest value.
            avatarState.emit(when (!AuthStore.getIsGuest()) {
                true -> AvatarState.Default
                else -> AvatarState.Guest
            })
        }
    }

    fun setLoginAvatar() {
        showLogin(null)
    }

    fun refreshAvatarState(showDefault: Boolean) {
        viewModelScope.launch {
            avatarState.emit(when (showDefault) {
                true -> AvatarState.Default
                else -> AvatarState.Guest
            })
        }
    }

    fun showLogin(onLogin: (()-> Unit)? = null) {
        viewModelScope.launch {
            avatarState.emit(AvatarState.Login(onLogin))
        }
    }
}
