/*
 * Names VecNLEStringFloatPairSPtrConst_clear applied to S and setFlashMode<S> as one generic
 * interface.
 */
package unnamed

interface parseChain<S> : VecNLEStringFloatPairSPtrConst_clear<S, setFlashMode<S>>
