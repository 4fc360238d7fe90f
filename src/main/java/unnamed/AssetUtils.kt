/*
 * Reads a text file under the app's external-files "assets" directory into one string. It returns
 * null when no context is given or when reading throws, and logs the failure with the requested
 * path.
 */
package unnamed

import android.content.Context
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

object AssetUtils{
    fun loadJson(context: Context?, jsonFilePath:String): String?{
        context?:return null
        try {
            val rootPath = context.getExternalFilesDir("assets")
            val jsonFile = File(rootPath, jsonFilePath)
            val stringBuilder = StringBuilder()
            // readLine drops line breaks and none are added back, so a multi-line file comes back
            // as one line; use closes the reader even on the early return.
            BufferedReader(InputStreamReader(FileInputStream(jsonFile))).use {
                var line:String?
                while ((it.readLine().also { line = it }) != null) {
                    stringBuilder.append(line)
                }
                return stringBuilder.toString()
            }
        }catch (e:Exception){
            LogUtils.log("AssetUtils#loadJson::jsonFilePath=$jsonFilePath, Exception = $e")
        }
        return null
    }

}
