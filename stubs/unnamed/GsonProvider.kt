// Stand-in for the video SDK's missing GsonProvider (unnamed.GsonProvider): the one shared Gson its tools use.
package unnamed

import com.google.gson.Gson

object GsonProvider {
    private val gson = Gson()

    fun getGson(): Gson = gson
}
