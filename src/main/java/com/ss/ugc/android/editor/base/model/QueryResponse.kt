/*
 * Holds a Gson-parsed reply whose payload is a list of timed utterances, each with text, start and
 * end times and word entries.
 */
package com.ss.ugc.android.editor.base.model

import com.google.gson.annotations.SerializedName
import com.ss.ugc.android.editor.base.network.BaseHttpResponseBean
import java.io.Serializable

class QueryResponse : BaseHttpResponseBean<List<QueryResponse.UtterancesBean>?>(), Serializable {
    /**
     * Gson fills the inherited data payload from the JSON key utterances.
     */
    @SerializedName("utterances")
    override val data: List<UtterancesBean>? = null
    private val id: String? = null
    val duration: Double? = null

    /**
     * Turns a null inherited code or message into an empty string.
     */
    override fun getHttpCode(): String {
        return if (code != null) code!! else ""
    }

    override fun getHttpMessage(): String {
        return if (message != null) message!! else ""
    }

    class UtterancesBean : Serializable {
        val text: String? = null
        val start_time = 0
        val end_time = 0
        val words: List<WordsBean>? = null

        class WordsBean : Serializable {
            private val text: String? = null
            private val start_time = 0
            private val end_time = 0
        }
    }
}
