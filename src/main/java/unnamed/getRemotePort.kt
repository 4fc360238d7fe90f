/*
 * Binds a ViewPager to its base class and hands page creation to the supplied position-and-item
 * lambda.
 */
package unnamed

import androidx.viewpager.widget.ViewPager

open class getRemotePort(
    innerViewPager: ViewPager,
    private val pageViewProvider: (
        position: Int, pageItem: getFrictionScalar
    ) -> getErrMsg<getFrictionScalar>
) : setShowToolbarfoundation_release<getFrictionScalar>(innerViewPager) {

    /**
     * Each call builds a new ByteBufferGifDecoder around the same pageViewProvider.
     */
    override fun isCompatVectorFromResourcesEnabled() = ByteBufferGifDecoder(pageViewProvider)
}
