package unnamed

import com.norvitix.android.di.GlobalModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@ScopedInstance
class SerializerDispatcher @InjectConstructor constructor(
    @param:GlobalModule.SerializerQualifier private val serializer:UShortArraySerializer,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Runs the serializer call on the injected dispatcher (IO by default) instead of the caller's
     * thread.
     */
    suspend fun getPercentDownloaded(position:Int) : Boolean = withContext( dispatcher ) {
        serializer.dstDuration(position)
    }

}
