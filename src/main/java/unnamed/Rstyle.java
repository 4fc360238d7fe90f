/*
 * Reports upload progress to an optional listener. The first call fixes a start offset, shifted
 * back by a pending offset when one is set. Each call then reports bytes since that start and the
 * change since the previous call.
 */
package unnamed;

public class Rstyle extends BDImageXUploaderAbstractListener {

  private ProgressListener listener;

  /**
   * Stays negative until the first call made with a listener attached, so the first reported delta
   * is 0.
   */
  private long lastPosition = -1;

  public interface ProgressListener {
    void onProgress(Rstyle source, long totalBytes, long bytesWrittenSinceLastCall);
  }

  @Override
  boolean setCustomHttpHeaders(long position) {
    // State 0 means no start offset has been recorded yet; setting it to 1 makes this block run
    // only once.
    int state = this.containerColor_0d7_KjUmaterial3_release_2;
    if (state == 0) {
      this.containerColor_0d7_KjUmaterial3_release_2 = 1;
      // Take the start offset from the pending value when one is set, then clear it.
      long pendingOffset = VEWatermarkParam1;
      if (pendingOffset < 0) {
        this.delete_NLEAIMatting = position;
      } else {
        // For example, a pending offset of 100 and a first position of 150 give a start of 50, so
        // 100 bytes are reported; a next position of 180 reports 130 with a delta of 30.
        this.delete_NLEAIMatting = position - pendingOffset;
        VEWatermarkParam1 = -1L;
      }
    }
    if (this.listener != null) {
      long start = this.delete_NLEAIMatting;
      long delta = this.lastPosition;

        delta = delta >= 0 ? position - delta : 0;

      this.lastPosition = position;
      this.listener.onProgress(this, position - start, delta);
    }
    return false;
  }

  public void setListener(ProgressListener listener) {
    this.listener = listener;
  }

  @Override
  void isCompatVectorFromResourcesEnabled(float value) {
  }

  @Override
  void registerStringToReplace() {
  }
}
