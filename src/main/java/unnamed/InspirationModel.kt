/*
 * Pairs an optional video with an optional author, and toString prints both through their own
 * toString.
 */
package unnamed

data class InspirationModel(
                            var video: VideoModel? = null,
                            var author: AuthorModel? = null)
{
    override fun toString(): String
    {
        return "InspirationModel(video=$video, author=$author)"
    }
}
