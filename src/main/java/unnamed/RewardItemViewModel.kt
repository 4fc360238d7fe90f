/*
 * Binds one reward to a view through displayText, the discount template with each "%@" replaced by
 * the reward's points; for example, "%@ off" with 50 points gives "50 off".
 */
package unnamed

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.norvitix.android.network.models.PointsRoot

class RewardItemViewModel (val reward: PointsRoot.Reward, mDiscountType: String?) : BaseObservable() {

    private var discountType: String? = null

    /**
     * Null while no template is set.
     */
    val displayText: String?
        @Bindable
        get() {
            return discountType?.replace(oldValue="%@", newValue="${reward.points}")
        }

    init {
        this.setDiscountType(mDiscountType)
    }

    /**
     * Notifying the binding makes views read displayText again.
     */
    fun setDiscountType(discountType: String?) {
        this.discountType = discountType
        // data binding id of the bindable display text
        notifyPropertyChanged(61)
    }
}
