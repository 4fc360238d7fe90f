/*
 * Callback contract that receives an array of strings through accept.
 */
package unnamed

interface MediaCodecVideoDecoderException {

    /**
     *  回调方法
     */
    fun accept(values: Array<String>)

}
