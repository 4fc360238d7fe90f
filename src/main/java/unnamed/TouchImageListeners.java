/*
 * Exposes two listener constants taken from TouchImageListenerConstants under the same names.
 */
package unnamed;

public interface TouchImageListeners {

    public static final TouchImageListener rotateTo = TouchImageListenerConstants.rotateTo;
    public static final TouchImageListener toStepIndex = TouchImageListenerConstants.toStepIndex;

}
