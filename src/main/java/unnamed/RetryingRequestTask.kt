/*
 * Runs a request through a fixed chain of steps, retrying the whole chain on any exception, and
 * reports the parsed result or an error. Success and failure both mark the task done. For a
 * non-blank tag they then post a call to the callback registered under that tag and unregister it.
 */
package unnamed

import kotlin.reflect.KClass

open class RetryingRequestTask<T : Any>(
    private val duration: TaskEnvironment,
    private val timeoutInSeconds: Int,
    private val request: TaskRequest,
    private val dstClass: KClass<T>,  //用于类型安全的转换
    private val tag: String = ""
) : BaseTask() {
    /**
     * Last step in the chain, which passes the value through unchanged; subclasses may override it
     * to transform the checked result.
     */
    protected open fun identityStep(): PipelineStep<T, T> {
        return object : PipelineStep<T, T> {
            override fun process(value: T): T = value
        }
    }

    override fun   taskTag(): String {
        return tag
    }
    override fun cancel() {

    }
    override fun   execute() {
        // timeoutInSeconds is used as the attempt count. With 3, attempts 0 to 2 run, and a
        // failure on attempt 2 reports its own exception. With 0 or less, the loop is skipped and
        // code 10005 is reported.
        for (times in 0..<timeoutInSeconds) {
            try {
                // 请求 -> 响应 -> 文本 -> 解析结果
                val requestStep: PipelineStep<TaskRequest, TaskResponse> =
                    RequestExecutor(duration.network().engine() as RequestEngine)
                val bodyStep: PipelineStep<TaskResponse, String> = ResponseBodyReader()
                val parseStep: PipelineStep<String, T> = BodyParser(duration.serializer(), dstClass)
                val checkStep: PipelineStep<T, T> = ResultStep()
                // Order is request, body, parse, check, then identityStep, each step's output
                // feeding the next.
                val pipeline = chain(chain(chain(chain(requestStep, bodyStep), parseStep), checkStep), identityStep())
                onSuccess(pipeline.process(request))
                return
            } catch (e: Exception) {
                if (times == timeoutInSeconds - 1) {
                    onFailure(TaskError(e))
                    return
                }
            }
        }
        onFailure(TaskError(10005))
    }

    private fun <A, B, C> chain(first: PipelineStep<A, B>, second: PipelineStep<B, C>): PipelineStep<A, C> {
        return object : PipelineStep<A, C> {
            override fun process(value: A): C = second.process(first.process(value))
        }
    }

    protected open fun onSuccess(result: T) {
        complete()
        if (tag.isBlank()) return
        post {
            duration.callbacks().find(tag)?.onSuccess(result)
            duration.callbacks().remove(tag)
        }
    }

    protected open fun onFailure(error: TaskError) {
        // Falls back to a generic exception when exception() returns null.
        fail(error.exception() ?: RuntimeException("un know error"))
        if (tag.isBlank()) return
        post {
            duration.callbacks().find(tag)?.onFailure(null, error)
            duration.callbacks().remove(tag)
        }
    }
}
