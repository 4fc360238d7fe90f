/*
 * Works like the fixed iterator, except that the caller passes a start index to every fetch. next
 * keeps only the list from each pair that nextWithExtra emits.
 */
package com.ss.android.ugc.tools.repository.api

import io.reactivex.Observable as DataStream

interface ICukaieRawDataIterator<DATA, EXTRA> {
   val position : Int

  fun nextWithExtra(start : Int) : DataStream<Pair<List<DATA>,EXTRA>>

  fun next(start : Int) : DataStream<List<DATA>>{
    return nextWithExtra(start).map { it.first }
  }

  fun  hasNext() : Boolean
}
