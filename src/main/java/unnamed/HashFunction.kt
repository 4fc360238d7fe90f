/*
 * Wraps a digest factory. Each hash call makes a new Digest, feeds it the whole array and returns
 * the result, so calls share no digest state.
 */
package unnamed

open class HashFunction(factory: () -> Digest) {

    //获取创建摘要对象的工厂
    fun getDigestFactory(): () -> Digest = factory

    //用新的摘要对象计算整个数组的摘要
    fun hash(byteArray: ByteArray): ByteArray {
        val digest = factory()
        digest.update(byteArray, 0, byteArray.size)
        return digest.digest()
    }

    //创建摘要对象的工厂
    private val factory: () -> Digest = factory


}
