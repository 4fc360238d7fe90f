/*
 * SegmentPoints declares no members, so instances carry no state or behavior.
 */
package unnamed

class SegmentPoints
