/*
 * Holds optional error lists, with body and title messages defaulting to empty lists.
 */
package com.norvitix.android.network.models

class SubmitReviewErrorResponseModel {

    var errors: ErrorsModel? = null

    class ErrorsModel {
        var body: List<String> = ArrayList()
        var title: List<String> = ArrayList()
    }
}
