package unnamed

interface PositionMapperOwner : BaseCallback {
    fun setPositionMapper(mapper: PositionMapper)
    /**
     * Returns non-null, so an owner must hold a mapper before this is called.
     */
    fun getPositionMapper(): PositionMapper

    interface PositionMapper {
        /** Maps a position; by default the position is returned unchanged. */
        fun mapPosition(position: Int): Int = position
    }
}
