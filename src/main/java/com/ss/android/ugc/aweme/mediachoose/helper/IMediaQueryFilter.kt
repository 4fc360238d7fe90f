/*
 * Single-method predicate over a MediaModel, carried on MediaQueryParams as mediaQueryFilter.
 */
package com.ss.android.ugc.aweme.mediachoose.helper

interface IMediaQueryFilter {

    fun isFilter(mediaModel: MediaModel): Boolean

}
