package unnamed

import com.norvitix.android.network.models.TakeAwayBasketItem

object TakeAwayCartHelper {


    const val EMPTY_GROUP_COUNT = 0

    /**
     * Number of itemRefId groups in the basket, counting the given itemRefId as one more group if it is not there yet
     */
    @JvmStatic
    fun countItemGroups(basketItem: TakeAwayBasketItem, itemRefId: String):Int {
        val count:Int

        val cartItems = basketItem.cartItems
        // Example: refIds A, A, B give 2 groups. Asking for "C" returns 3, and asking for "A"
        // returns 2. An empty basket returns 1.
        val groupedCartItems = cartItems.groupBy { it.itemRefId }

        val groupCount = groupedCartItems.size

        count = if(groupedCartItems.containsKey(itemRefId)){
            groupCount
        }else{
            groupCount + 1
        }
        return count
    }
}
