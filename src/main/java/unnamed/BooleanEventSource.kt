/*
 * Exposes a stream of boolean values through events(), an Observable.
 */
package unnamed

interface BooleanEventSource {

    fun events(): Observable<Boolean>
}
