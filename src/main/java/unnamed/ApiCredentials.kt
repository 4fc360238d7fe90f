/*
 * Holds an access key and a secret key as compile-time string constants.
 */
package unnamed

object ApiCredentials{
    const val ACCESS_KEY = "YOUR_ACCESS_KEY";
    const val SECRET_KEY = "YOUR_SECRET_KEY"
}
