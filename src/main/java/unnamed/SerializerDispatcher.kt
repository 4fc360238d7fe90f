/*
 * A singleton that runs the injected serializer's dstDuration check for a position on a coroutine
 * dispatcher, Dispatchers.IO unless another is supplied. Callers suspend until the Boolean comes
 * back.
 */
package unnamed

import com.norvitix.android.di.GlobalModule
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class SerializerDispatcher @Inject constructor(
    @param:GlobalModule.SerializerQualifier private val serializer:UShortArraySerializer,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun getPercentDownloaded(position:Int) : Boolean = withContext( dispatcher ) {
        serializer.dstDuration(position)
    }

}
