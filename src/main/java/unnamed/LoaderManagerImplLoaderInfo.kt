/*
 * Mutable holder for an optional nickname and avatar thumbnail; its toString labels it
 * AuthorModel.
 */
package unnamed

data class LoaderManagerImplLoaderInfo(
    var nickname: String? = null,
    var avatarThumb: AvatarThumb? = null
) {
    override fun toString(): String {
        return "AuthorModel(nickname=$nickname, avatar_thumb=$avatarThumb)"
    }
}
