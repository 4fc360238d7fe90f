/*
 * Supplies the card fragment and receives reports of failed requests.
 */
package unnamed

interface CardFragmentHost {
    fun getCardFragment(): CardNewFragment
    fun onRequestFailed(error: RequestFailure)
}
