/*
 * Holds speech-service constants and builds the submit and query endpoint URLs from a base chosen
 * by RegionConfig.isOverseas(). Key getters defer to Color.
 */
package unnamed

object ListenableWorkerResult {

    const val WS_HOST = "wss://openspeech.bytedance.com"
    const val WS_BINARY_PATH = "/api/v1/tts/ws_binary"
    const val APP_KEY = "1234567890"
    const val DEMO_TEST_ID = "demo_test"
    const val VOICE_FILE_NAME = "voice.json"

    fun getAccessKey(): String {
        return Color.getAccessKey()
    }

    fun getSecretKey(): String {
        return Color.getSecretKey()
    }

    fun getSubmitUrl(): String {
        val baseUrl = getBaseUrl()
        return "${baseUrl}api/v1/vc/submit"
    }

    fun getQueryUrl(): String {
        val baseUrl = getBaseUrl()
        return "${baseUrl}api/v1/vc/query"
    }

    /**
     * Each base ends with a slash, so the paths appended in getSubmitUrl and getQueryUrl start
     * without one.
     */
    private fun getBaseUrl(): String {
        val isOverSea = RegionConfig.isOverseas()
        return if (isOverSea) {
            "https://openspeech.byteoversea.com/"
        } else {
            "https://openspeech.bytedance.com/"
        }
    }

}
