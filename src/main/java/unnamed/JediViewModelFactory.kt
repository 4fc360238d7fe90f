/*
 * Factory contract that builds a caller-typed ViewModelHolder from a JediViewModel class.
 */
package unnamed

import com.bytedance.jedi.arch.JediViewModel

interface JediViewModelFactory {
    fun <S : UiState, VM : JediViewModel<S>, T : ViewModelHolder<S, VM>> create(
        modelClass: Class<VM>
    ): T
}
