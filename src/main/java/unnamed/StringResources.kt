package unnamed

object StringResources {
    fun getString(id: Int): String {
        // Throws if the id does not name a string resource.
        return AppContextHolder.getContext().getString(id)
    }
}
