/*
 * Extends FrameHandler with one method that builds a DecodedFrame from a FrameInput.
 */
package unnamed;

public interface FrameMapper extends FrameHandler {

  DecodedFrame createFrame(FrameInput oes);
}
