/*
 * Holds fifteen volatile long fields with no methods of its own; volatile makes each single read
 * or write of a long atomic and visible across threads.
 */
package unnamed;

class CPoCKeyLoaderV2 extends VolatileFieldsBase {
  volatile long frameTimeNs;
  volatile long durationNs;
  volatile long pendingNs;
  volatile long cachedNs;
  volatile long offsetNs;
  volatile long startTimeNs;
  volatile long endTimeNs;
  volatile long elapsedNs;
  volatile long startOffsetNs;
  volatile long mediaTimeNs;
  volatile long bufferedNs;
  volatile long totalNs;
  volatile long lastUpdateNs;
  volatile long pausedAtNs;
  volatile long seekTimeNs;
}
