/*
 * A RecyclerView adapter that shows a LiveData list of TimePickerModel.Item as data-bound rows and
 * keeps exactly one row selected. Each row's binding gets its position and selectListener. A tap
 * goes through selectListener, which moves the selection, redraws the two affected rows and only
 * then forwards the position to the outer listener. bind chooses title and subtitle by comparing
 * the item's text with the localized "today" and "tomorrow" strings. For those two days it formats
 * model.value with CommonUtils.formatDate, using pattern strings built by decryptString and the
 * app locale. The companion's counters and key fields are shared by all instances.
 */
package unnamed

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import bytekn.foundation.encryption.Padding
import unnamed.ByteOutput
import com.norvitix.android.NorviTixApplication
import java.util.Locale

class DateAdapter(private val items: MutableLiveData<List<TimePickerModel.Item>>, private val listener: OnItemClickListener, private val activity : FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Selection handler given to every row binding. It does nothing when the list is null or the
     * tapped row is already selected. Otherwise it clears the first selected item it finds,
     * selects the tapped one, redraws both rows and then calls listener. Example: row 2 selected
     * and row 5 tapped gives rows 5 and 2 redrawn and listener.onItemClick(5). If no item is
     * selected at all, the loop finds nothing and the outer listener is not called.
     */
    var selectListener : OnItemClickListener
        = object : OnItemClickListener{
        override fun onItemClick(position: Int) {
            val value = items?.value ?: return
            if(value.get(position).isSelected){
                return
            }
            val iterator = value.iterator()
            while (iterator.hasNext()){
                val next = iterator.next()
                if (next.isSelected){
                    next.isSelected = false
                    value.get(position).isSelected = true
                    notifyItemChanged(position)
                    // The previously selected row is looked up by indexOf so that its cleared
                    // state is redrawn as well.
                    notifyItemChanged(value.indexOf(next))
                    // The outer listener is called only after both items' flags have changed, so
                    // it sees the new selection.
                    listener.onItemClick(position)
                    return
                }
            }

        }

    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int) : ItemViewHolder{
        // attachToParent is false because RecyclerView adds the row view itself.
        var binding: S2oDateTimeItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), com.norvitix.android.R.layout.s2o_date_time_item, parent, false)
        // With the activity as lifecycle owner, LiveData used in the layout's bindings updates
        // while the activity is active.
        binding.setLifecycleOwner(activity)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A LiveData that holds null counts as an empty list, so no rows are drawn.
        return items?.value?.size ?:0
    }

    fun bindItem(hierarchy: ItemViewHolder, position: Int) {
        // When the list is null, nothing is bound and the holder keeps whatever it showed before.
        items?.value?.let { hierarchy.bind( it.get(position), position ) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always builds an ItemViewHolder, whatever the
        // viewType.
        bindItem(holder as ItemViewHolder, position)


    }
    inner class ItemViewHolder(private val binding: S2oDateTimeItemBinding) : RecyclerView.ViewHolder (binding.root){

        fun bind(model: TimePickerModel.Item, pos: Int){
            var i = 2
            if(i % 2 == 0) {
            }
            // The row view's selected state follows the model's isSelected flag.
            binding.root.setSelected(model.isSelected)
            // The comparison is exact and case-sensitive against the localized "today" string. Any
            // other text goes to the tomorrow check or the plain branch.
            val isToday = binding.root.context.getString(com.daltelor.R.string.today).equals(model.text)
            val decrypted = arrayOfNulls<Any>(1)
            // decryptString writes its result into the one-slot array, which the next line reads
            // back as the default pattern.
            decryptString(CharArray(0), (14982 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(), 520395942 - KeyEvent.getModifierMetaStateMask().toByte(), CharArray(0), CharArray(0), decrypted)
            var pattern = (decrypted[0] as String).intern()
            if(isToday){
                val step = accessCounter + 57
                separatorState = step % 128
                // For today, an ASAP item shows the take-away ASAP text as its subtitle, and any
                // other item shows its own text.
                if(model.isAsap){
                    var i = 75 + separatorState
                    accessCounter = i % 128
                    if(i % 2 != 0){
                        binding.setSubtitle(binding.root.context.getString(com.daltelor.R.string.takeaway_asap))
                        throw NullPointerException()
                    }
                    else
                        binding.setSubtitle(binding.root.context.getString(com.daltelor.R.string.takeaway_asap))
                }else{
                    binding.setSubtitle(model.text)

                }
                // model.value is the date passed to formatDate for the title.
                val id = model.value
                // In a Chinese locale the default pattern is replaced by a second string from
                // decryptString.
                if(DateTextFormatter.isChineseLocale()){
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val altDecrypted = arrayOfNulls<Any>(1)
                    decryptString(CharArray(0), (Color.green(0) + 46143).toChar(), (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1590234131, CharArray(0), CharArray(0), altDecrypted)
                    pattern = (altDecrypted[0] as String).intern()
                }
                val locale: Locale = (NorviTixApplication.getInstance(
                    arrayOf<Any>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication).getAppLocale()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val outputDecrypted = arrayOfNulls<Any>(1)
                decryptString(CharArray(0), (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(), ViewConfiguration.getLongPressTimeout() shr 16, CharArray(0), CharArray(0), outputDecrypted)
                // The title is formatDate applied to the item's value, the chosen pattern, a
                // further decoded string and the app locale.
                binding.setTitle(CommonUtils.formatDate(id, pattern, (outputDecrypted[0] as String).intern(), locale))

            }else if(binding.root.context.getString(com.daltelor.R.string.tomorrow).equals(model.text)){
                var i = 53 + separatorState
                accessCounter = i % 128
                val id = model.value
                if(DateTextFormatter.isChineseLocale()){
                    val altDecrypted = arrayOfNulls<Any>(1)
                    decryptString(CharArray(0), (46143 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(), 1590234179 - AndroidCharacter.getMirror('0').code, CharArray(0), CharArray(0), altDecrypted)
                    pattern = (altDecrypted[0] as String).intern()
                }
                val locale: Locale = (NorviTixApplication.getInstance(
                    arrayOf<Any>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication).getAppLocale()
                val outputDecrypted = arrayOfNulls<Any>(1)
                decryptString(CharArray(0), TextUtils.indexOf("", "", 0, 0).toChar(), ViewConfiguration.getWindowTouchSlop() shr 8, CharArray(0), CharArray(0), outputDecrypted)
                binding.setTitle(CommonUtils.formatDate(id, pattern, (outputDecrypted[0] as String).intern(), locale))
                binding.setSubtitle(model.text)

            }else  {
                // Rows that are neither today nor tomorrow show the raw text. The subtitle is set
                // to null so a recycled row drops the subtitle of an earlier day.
                binding.setTitle(model.text)
                binding.setSubtitle(null)
            }
            // The position and selectListener are stored in the binding for the layout to pass
            // back on a tap.
            binding.setPosition(pos)
            binding.setListener(selectListener)
        }
    }

    /**
     * Implemented by selectListener for row taps. The outer listener implements it to receive the
     * confirmed new selection.
     */
    interface OnItemClickListener{
        fun onItemClick(position : Int)
    }

    companion object {
        const val DEFAULT_SPAN = 8

        // counters stepped on every call; they only steer branches that are never taken
        private var cipherIndexA: Int = 0
        private var cipherIndexB: Int = 1
        private var separatorState: Int = 1
        private var accessCounter: Int = 0
        /**
         * These three key fields are XORed into every output character in decryptString, each
         * first masked with the same 64-bit constant.
         */
        private var key1: Int = -265691894
        private var keyChar: Char = '\u0abc'
        private var keyLong: Long = 7491987331900312252L

        // decodes an obfuscated string and stores it in out[0]
        private fun decryptString(cipherA: CharArray, key: Char, seed: Int, cipherB: CharArray, input: CharArray, out: Array<Any?>) {
            val _SingleValueAnimationKt = CipherState()
            val size = cipherA.size
            val keyA = CharArray(size)
            val size2 = cipherB.size
            val keyB = CharArray(size2)
            System.arraycopy(cipherA, 0, keyA,0, size)
            System.arraycopy(cipherB, 0, keyB, 0, size2)
            keyA[0] = (keyA[0].code xor key.code).toChar()
            keyB[2] = (keyB[2] + seed)
            val size3 = input.size
            val decoded = CharArray(size3)
            _SingleValueAnimationKt.index = 0
            val step = cipherIndexA + 113
            cipherIndexB = step % 128
            if(step % 2 == 0) {
            }
            // There is one pass per input character. An empty input array gives an empty string.
            while (_SingleValueAnimationKt.index < size3) {
                val elt = cipherIndexB + 125
                cipherIndexA = elt % 128
                if(elt % 2 == 0) {
                }
                // The CipherState helpers return the two key indexes used in this step.
                val indexA = SingleValueAnimationKt.getJSHierarchy.a(_SingleValueAnimationKt)
                val indexB = ByteOutput.b(_SingleValueAnimationKt)
                Padding.getAuthRequestContext.c(_SingleValueAnimationKt, 32718 * keyA[_SingleValueAnimationKt.index % 4].code, keyB[indexA])
                keyB[indexB] = RFC2109SpecProvider.e(32718 * keyA[indexB].code, keyB[indexA])
                keyA[indexB] = _SingleValueAnimationKt.value.toChar()
                val pos = _SingleValueAnimationKt.index
                val private = input[_SingleValueAnimationKt.index]
                // The output character is the input character XORed with keyA's entry and the
                // three masked key fields. Only the low 16 bits remain after toChar.
                val decodedChar = (keyA[indexB].code.toLong() xor private.code.toLong() xor (keyLong xor 0x67f8e2c8bba50abcL) xor (key1.toLong() xor 0x67f8e2c8bba50abcL) xor (keyChar.code.toLong() xor 0x67f8e2c8bba50abcL)).toInt().toChar()
                decoded[pos] = decodedChar
                _SingleValueAnimationKt.index++
            }
            out[0] = String(decoded)
        }
    }
}
