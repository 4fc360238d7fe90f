package unnamed

import com.ss.android.ugc.tools.repository.api.ICukaieRawDataFixedIterator

/**
 * Fixes the second type argument of ICukaieRawDataFixedIterator to Unit.
 */
interface FixedDataIterator<DATA> : ICukaieRawDataFixedIterator<DATA, Unit>
