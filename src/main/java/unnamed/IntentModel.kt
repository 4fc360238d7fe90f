package unnamed

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * @param requestCode 请求码
 * @param clazz 目标class
 * @param bundle 携带的bundle
 * @param callback 回调，默认不做任何事
 * 内置的Intent参数模型.
 */
internal data class IntentModel(val requestCode: Int,val clazz: KClass<*>,val bundle: Bundle?,val callback: () -> Unit = {})
