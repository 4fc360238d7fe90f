/*
 * Holds one shared Int-to-CreditCard417Error map; getErrors returns that live map, not a copy.
 */
package unnamed

import com.norvitix.android.ui.activity.member.payment.CreditCard417Error
import java.util.HashMap

object CreditCardErrorCache {
    private val errors = HashMap<Int, CreditCard417Error>()

    fun getErrors(): HashMap<Int, CreditCard417Error> {
        return errors
    }
}
