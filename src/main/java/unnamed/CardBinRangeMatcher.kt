/*
 * Fetches card BIN ranges from a remote service off the main thread, then finds the first range
 * that has a regex fully matching the card number. If that range carries a Base64 X.509 public
 * key, the number is RSA-encrypted block by block and Base64-encoded. Results go back through
 * onResult, with a null result when no range matches, or through onError with the HTTP code, or
 * -20 when something throws.
 */
package unnamed

import android.content.Context
import android.util.Base64

import com.norvitix.android.network.models.CardBinRangeMatchResult
import com.norvitix.android.network.services.CreditCardService
import com.norvitix.android.network.services.module.RetrofitModule
import com.belritec.util.Log

import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.regex.Pattern

import javax.crypto.Cipher

import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CardBinRangeMatcher {
    private const val algorithm = "RSA"

    /**
     * Used both to decode the server's public key and to encode the ciphertext.
     */
    const val defaultFlags = Base64.DEFAULT
    private const val transformation = "RSA/ECB/PKCS1Padding"

    // Largest plaintext block for a 1024-bit key with PKCS#1 padding
    private const val maxChunkSize = 117

    /**
     * Each doFinal call encrypts one block and resets the cipher, so one instance serves every
     * block; the ciphertext blocks are appended in order. For example, a 16-digit number is 16
     * UTF-8 bytes and takes one block, while 200 bytes would split into blocks of 117 and 83.
     */
    private fun encrypt(key: PublicKey, data: String): String {
        val cipher = Cipher.getInstance(transformation).apply {
            init(Cipher.ENCRYPT_MODE, key)
        }

        val bytes = data.toByteArray(Charsets.UTF_8)
        val os = ByteArrayOutputStream()
        var offset = 0
        while (bytes.size - offset > 0) {
            val block = if (bytes.size - offset >= maxChunkSize) {
                cipher.doFinal(bytes, offset, maxChunkSize).also { offset += maxChunkSize }
            } else {
                cipher.doFinal(bytes, offset, bytes.size - offset).also { offset = bytes.size }
            }
            os.write(block)
        }
        os.close()
        return Base64.encodeToString(os.toByteArray(), defaultFlags)
    }

    @JvmStatic
    fun matchCardBinRange(context: Context, cardNumber: String, onResult: (CardBinRangeMatchResult?, membershipPointType: String?) -> Unit, onError: (returnCode: Int) -> Unit) {
        // Runs on Main so both callbacks are invoked on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // If the service can't be created or the call returns null, the coroutine ends
                // without calling either callback.
                val response =
                    withContext(Dispatchers.IO) {
                        RetrofitModule().createApiService(context, CreditCardService::class.java)
                            ?.getCreditCardBinRanges()
                    } ?: return@launch

                // A non-2xx status sends its HTTP code to onError, and nothing is matched.
                if (!response.isSuccessful) return@launch onError(response.code())

                // matches() requires the whole number to fit a pattern, and ranges are tried in
                // list order. A null body or no match leaves data null.
                val data = response.body()?.cardBinRanges
                        ?.firstOrNull { cardBinRange ->
                            cardBinRange.patterns.any { Pattern.compile(it).matcher(cardNumber).matches() }
                        }

                // A bad key or encryption failure is logged and becomes null, so onResult still
                // runs with no encrypted number.
                val encryptedCreditCard = data?.publicKey?.let {
                    withContext(Dispatchers.IO) {
                        try {
                            encrypt(
                                key =
                                KeyFactory.getInstance(algorithm).generatePublic(X509EncodedKeySpec(Base64.decode(it, defaultFlags))),
                                data = cardNumber
                            )
                        } catch (e: Exception) {
                            Log.e("Error on encrypt ccn", e)
                            null
                        }
                    }
                }
                val result = data?.let {
                    CardBinRangeMatchResult(it.ruleId, encryptedCreditCard)
                }
                onResult(result, data?.membershipPointType)
            } catch (e: Exception) {
                // Any exception, including ones thrown by the network call, is reported as -20.
                Log.e("Failed to parseBinRangeResult", e)
                onError(-20)
            }
        }
    }
}
