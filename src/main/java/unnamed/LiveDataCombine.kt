package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 *  合并两个 LiveData，任一来源变化时用 combiner 计算新值
 *
 *  @param first 第一个来源
 *  @param second 第二个来源
 *  @param combiner 由两个来源的当前值计算结果
 *  @return 合并后的 LiveData
 */
@Suppress("UNCHECKED_CAST")
fun <S1, S2, O> combine(
    first: LiveData<S1>,
    second: LiveData<S2>,
    combiner: (S1?, S2?) -> O
): LiveData<O> {
    val result = MediatorLiveData<O>()
    // Each source reads the other source's current value, which is null until it emits. Sources
    // are only observed while the result has active observers.
    result.addSource(first) {
        result.value = combiner(it, second.value)
    }
    result.addSource(second) {
        result.value = combiner(first.value, it)
    }
    return result
}
