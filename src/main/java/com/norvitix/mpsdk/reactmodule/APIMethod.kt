/*
 * Names numeric request-method codes; code 4 has no entry.
 */
package com.norvitix.mpsdk.reactmodule

enum class APIMethod(val code: Int) {
    APIMethodGet(0),
    APIMethodPost(1),
    APIMethodPut(2),
    APIMethodDelete(3),
    APIMethodUpload(5);

    companion object {
        /**
         * first throws NoSuchElementException when no entry matches, such as code 4.
         */
        fun valueOf(code: Int): APIMethod = values().first { it.code == code }
    }
}
