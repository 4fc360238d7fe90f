/*
 * Fixes the raw data iterator's second type argument to Unit, leaving only the data type open.
 */
package unnamed

import com.ss.android.ugc.tools.repository.api.ICukaieRawDataIterator

interface RawDataIterator<DATA> : ICukaieRawDataIterator<DATA, Unit>
