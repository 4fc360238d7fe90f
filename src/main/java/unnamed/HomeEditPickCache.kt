/*
 * Stores one value per cache key as JSON in an app-private file and reads it back with Gson. save
 * serializes the value and overwrites the file; load reads all the bytes and then parses them into
 * the type given by the TypeToken. I/O errors are logged rather than thrown. load returns null
 * whenever the context is missing, the file can't be read, or the JSON doesn't parse.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.belritec.util.Log
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class HomeEditPickCache {
    companion object {
        private const val FILE_PREFIX = "home_edit_pick_recent_"
        private const val BUFFER_SIZE = 1024

        @JvmStatic
        fun <T> save(context: Context?, data: T?, cacheKey: String) {
            // Each key maps to its own file, whose name is the prefix followed by the key.
            val fileName = "$FILE_PREFIX$cacheKey"
            if (null == context) {
                // early return
                return
            }

            if (null == data) {
                // early return
                return
            }

            var fos: FileOutputStream? = null
            try {
                // MODE_PRIVATE replaces any earlier content, so the file holds only the latest
                // saved value.
                fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)
                val gson = Gson()
                val json = gson.toJson(data)
                // toByteArray encodes as UTF-8, which matches the String(bytes) decode in load.
                fos.write(json.toByteArray())
            } catch (e: IOException) {
                Log.e("Error", e)
            } finally {
                if (fos != null) {
                    try {
                        fos.close()
                    } catch (e: IOException) {
                        Log.e("Error", e)
                    }

                }

            }
        }

        @JvmStatic
        fun <T> load(context: Context?, type: TypeToken<T>, cacheKey: String): T? {
            val fileName = "$FILE_PREFIX$cacheKey"
            if (null == context) {
                return null
            }

            var fis: FileInputStream? = null
            var output: ByteArrayOutputStream? = null
            try {
                fis = context.openFileInput(fileName)

                val buffer = ByteArray(BUFFER_SIZE)
                output = ByteArrayOutputStream()
                // Reads in 1024-byte chunks until read returns -1, so the whole file is gathered
                // before parsing.
                var bytesRead = fis.read(buffer)
                while (bytesRead != -1) {
                    output.write(buffer, 0, bytesRead)
                    bytesRead = fis.read(buffer)
                }

                val jsonBytes = output.toByteArray()
                val jsonString = String(jsonBytes)

                var data: T? = null
                try {
                    val gson = Gson()
                    val typeToken = type.type
                    data = gson.fromJson(jsonString, typeToken)
                } catch (e: JsonSyntaxException) {
                    Log.e("Error", e)
                }

                return data
            } catch (e: IOException) {
                Log.e("Error", e)
            } finally {
                // Both streams are closed whichever way the try ends, and a close failure is only
                // logged.
                if (output != null) {
                    try {
                        output.close()
                    } catch (e: IOException) {
                        Log.e("Error", e)
                    }

                }

                if (fis != null) {
                    try {
                        fis.close()
                    } catch (e: IOException) {
                        Log.e("Error", e)
                    }

                }

            }

            return null
        }
    }
}
