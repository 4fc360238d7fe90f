// Stand-in for androidx.paging:paging-common 3 (not served): LoadState, LoadStates, CombinedLoadStates.
package androidx.paging

sealed class LoadState(val endOfPaginationReached: Boolean) {

    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun equals(other: Any?): Boolean =
            other is NotLoading && endOfPaginationReached == other.endOfPaginationReached

        override fun hashCode(): Int = endOfPaginationReached.hashCode()

        override fun toString(): String = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"

        internal companion object {
            val Complete = NotLoading(endOfPaginationReached = true)
            val Incomplete = NotLoading(endOfPaginationReached = false)
        }
    }

    object Loading : LoadState(false) {
        override fun toString(): String = "Loading(endOfPaginationReached=false)"
    }

    class Error(val error: Throwable) : LoadState(false) {
        override fun equals(other: Any?): Boolean = other is Error && error == other.error

        override fun hashCode(): Int = error.hashCode()

        override fun toString(): String = "Error(endOfPaginationReached=false, error=$error)"
    }
}

data class LoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState) {

    fun get(loadType: LoadType): LoadState = when (loadType) {
        LoadType.REFRESH -> refresh
        LoadType.PREPEND -> prepend
        LoadType.APPEND -> append
    }

    internal fun modifyState(loadType: LoadType, newState: LoadState): LoadStates = when (loadType) {
        LoadType.REFRESH -> copy(refresh = newState)
        LoadType.PREPEND -> copy(prepend = newState)
        LoadType.APPEND -> copy(append = newState)
    }

    internal companion object {
        val IDLE = LoadStates(LoadState.NotLoading.Incomplete, LoadState.NotLoading.Incomplete, LoadState.NotLoading.Incomplete)
    }
}

class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates? = null
) {
    internal constructor(source: LoadStates, mediator: LoadStates?) : this(
        combine(source.refresh, mediator?.refresh),
        combine(source.prepend, mediator?.prepend),
        combine(source.append, mediator?.append),
        source,
        mediator
    )

    val isIdle: Boolean
        get() = refresh !is LoadState.Loading && prepend !is LoadState.Loading && append !is LoadState.Loading

    val hasError: Boolean
        get() = refresh is LoadState.Error || prepend is LoadState.Error || append is LoadState.Error

    override fun equals(other: Any?): Boolean = other is CombinedLoadStates && refresh == other.refresh &&
        prepend == other.prepend && append == other.append && source == other.source && mediator == other.mediator

    override fun hashCode(): Int = listOf(refresh, prepend, append, source, mediator).hashCode()

    override fun toString(): String =
        "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append, source=$source, mediator=$mediator)"

    private companion object {
        // The remote side wins while it loads or has failed; otherwise the local source tells.
        fun combine(source: LoadState, mediator: LoadState?): LoadState = when {
            mediator == null -> source
            mediator is LoadState.Loading || mediator is LoadState.Error -> mediator
            source is LoadState.NotLoading -> LoadState.NotLoading(mediator.endOfPaginationReached && source.endOfPaginationReached)
            else -> source
        }
    }
}
