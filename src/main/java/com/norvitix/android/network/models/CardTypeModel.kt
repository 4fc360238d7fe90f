/*
 * Describes one card brand (patterns, gaps, lengths, security code) and uses its gap list to put
 * spaces into card number text. The lazy spaceIndices getter turns gaps into character positions,
 * and both formatCreditCard overloads use them. The Editable overload runs the String overload and
 * writes the result back into the editor. equals and hashCode compare the array fields by content,
 * and the nested Code type can be sent through a Parcel.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import com.belritec.util.Log
import java.util.Arrays

data class CardTypeModel(
    val cardTypeId: Int?,
    val niceType: String?,
    val type: String?,
    val patterns: Array<IntArray>?,
    val gaps: IntArray?,
    val lengths: IntArray?,
    val code: Code?
) {
    /**
     * Resolved from type on first read and cached; a null or unrecognized type maps to
     * PaymentCardType.Null.
     */
    var cardType: PaymentCardType? = null
        get() {
            if (field == null) {
                field = when (this.type) {
                    "visa" -> PaymentCardType.Visa
                    "american-express" -> PaymentCardType.AmericanExpress
                    "mastercard" -> PaymentCardType.Mastercard
                    else -> PaymentCardType.Null
                }
            }
            return field
        }
    // Positions in the formatted text where a space is inserted
    private var spaceIndices: IntArray? = null
        get() {
            if (field == null) {
                // Each gap is shifted by the number of spaces placed before it, so gaps [4, 8, 12]
                // become positions [4, 9, 14]; a null gaps gives an empty array, and then no
                // spaces are inserted.
                var gapIndex = mutableListOf<Int>()
                var indexInArray = 0
                this.gaps?.forEach {
                    val largeGap = it + indexInArray
                    gapIndex.add(largeGap)
                    indexInArray++
                }

                field = gapIndex.toIntArray()
            }
            return field
        }


    fun formatCreditCard(input: String): String {
        var count = 0
        var builder = StringBuilder()

        // count advances once per input character, dropped ones included. With gaps [4, 8, 12],
        // the text "4111 1111 1111 1111" keeps its spaces at 4, 9 and 14, while a digit sitting at
        // one of those positions gets a space put before it.
        for (c in input) {
            var isGap = spaceIndices?.contains(count) ?: false
            // Any other character, such as a dash or a space away from a gap position, is dropped.
            if (isGap || c.isDigit() || c == '*' || c == 'x') {
                if (isGap && !c.isWhitespace()) {
                    builder.append(' ')
                    builder.append(c)
                }
                else {
                    builder.append(c)
                }
            }
            count++
        }

        // trim removes a space left at either end, e.g. input "4111 " whose space sits at gap
        // position 4.
        return builder.toString().trim()
    }


    fun formatCreditCard(input: Editable?) {
        if (input == null) {
            return
        }

        if (input.isEmpty()) {
            return
        }

        // The whole editor content is replaced with the formatted text; an exception here is only
        // logged, not rethrown.
        try {
            synchronized (input) {
                var output = this.formatCreditCard(input.toString())
                input.replace(0, input.length, output)
            }
        }
        catch (e: Exception) {
            Log.e("Error on formatting input")
        }
    }


    /**
     * Written out so the array fields compare by content (patterns deeply), because generated data
     * class equality compares arrays by reference; cardType and spaceIndices take no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardTypeModel) return false

        if (cardTypeId != other.cardTypeId) return false
        if (niceType != other.niceType) return false
        if (type != other.type) return false
        if (patterns != null) {
            if (other.patterns == null) return false
            if (!patterns.contentDeepEquals(other.patterns)) return false
        } else if (other.patterns != null) return false
        if (gaps != null) {
            if (other.gaps == null) return false
            if (!Arrays.equals(gaps, other.gaps)) return false
        } else if (other.gaps != null) return false
        if (lengths != null) {
            if (other.lengths == null) return false
            if (!Arrays.equals(lengths, other.lengths)) return false
        } else if (other.lengths != null) return false
        if (code != other.code) return false

        return true
    }

    /**
     * Matches equals: each array contributes a content hash, so models that are equal get the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = cardTypeId ?: 0
        result = 31 * result + (niceType?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (patterns?.contentDeepHashCode() ?: 0)
        result = 31 * result + (gaps?.let { Arrays.hashCode(it) } ?: 0)
        result = 31 * result + (lengths?.let { Arrays.hashCode(it) } ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardTypeModel(cardTypeId=$cardTypeId, niceType=$niceType, type=$type, patterns=${Arrays.toString(patterns)}, gaps=${Arrays.toString(gaps)}, lengths=${Arrays.toString(lengths)}, code=$code)"
    }

    data class Code(
        val name: String?,
        val size: Int?
        ) : Parcelable {
        /**
         * size goes through writeValue and readValue so a null size survives the round trip; the
         * read order matches writeToParcel.
         */
        constructor(source: Parcel) : this(
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?
        )


        override fun describeContents()
            = 0


        override fun writeToParcel(dest: Parcel, flags: Int)
            = with(dest) {
                writeString(name)
                writeValue(size)
            }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Code> = object : Parcelable.Creator<Code> {
                override fun createFromParcel(source: Parcel): Code {
                    return Code(source)
                }


                override fun newArray(size: Int): Array<Code?>
                    = kotlin.arrayOfNulls(size)
            }
        }
    }
}
