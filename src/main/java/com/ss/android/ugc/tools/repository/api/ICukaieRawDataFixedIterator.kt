/*
 * Fetches successive lists of data as Observables with no caller-chosen offset, and pairs each
 * list with an extra value; next maps that pair down to just the list.
 */
package com.ss.android.ugc.tools.repository.api

import io.reactivex.Observable as DataStream

interface ICukaieRawDataFixedIterator<DATA, EXTRA> {
   val position : Int

  fun nextWithExtra() : DataStream<Pair<List<DATA>,EXTRA>>

  fun next() : DataStream<List<DATA>>{
    return nextWithExtra().map { it.first }
  }

  fun  hasNext() : Boolean
}
