/*
 * Empty class with no members.
 */
package unnamed

class AlertStrings
