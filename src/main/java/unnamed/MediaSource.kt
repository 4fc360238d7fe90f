package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

/**
 * @description: api层媒体源
 **/
interface MediaSource<DATA> {

    /**
     * 请求媒体数据
     * @return IAssetRequest<DATA> 获取请求assets得拉起请求
     */
    fun request(): IAssetRequest<DATA>?

    /**
     * 拉起媒体请求
     * @return IRequest<DATA> 获取请求的异步拉起器
     */
    fun request(type: LocalMediaCategory.Type): IRequest<DATA>

    /**
     * 获取数据
     */
    fun provider(): IMediaProvider<DATA>
}
