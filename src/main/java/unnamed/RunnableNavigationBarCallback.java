/*
 * Lets one object serve both as a NavigationBarCallback and as a Runnable.
 */
package unnamed;

interface RunnableNavigationBarCallback extends NavigationBarCallback, Runnable {
}
