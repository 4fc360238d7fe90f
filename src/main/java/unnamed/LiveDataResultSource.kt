/*
 * Publishes results paired with an error code through a LiveData. Null results are dropped, so
 * observers keep the previous value.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class LiveDataResultSource<DATA> : ResultSource<DATA> {
    private val liveData = MutableLiveData<Pair<DATA,Int>> ()

    override fun getResultLiveData():LiveData<Pair<DATA,Int>>{
        return liveData
    }
    override fun setResult(s:DATA?,errorCode:Int){
        s?.let {
            liveData.value= Pair(it,errorCode)
        }
    }

}
