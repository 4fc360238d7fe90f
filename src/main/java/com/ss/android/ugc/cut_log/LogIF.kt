package com.ss.android.ugc.cut_log

import android.util.Log

/**
 * 提供统一的日志框架,可以自定义其他实现
 *
 *     log 等级:
 *
 *     VERBOSE：详细的，详细的，冗余的信息。它通常是用于调试, 删除不需要的部件的信息, 可以帮助分析问题, 了解变量的名称和它的基本含义, 或是诊断障碍以黑盒分析, 应尽量避免记录检查, 而且更多地转化为使用 DEBUG 等级
 *
 *     DEBUG：低详细的信息。日志记录的量可能会更少，这是一个粗略的先关键变量来看问题的方法，包括更少的事件，更多的公开状态变化等，如果允许用它来可以清晰看到系统的状态时, 开发出来的组件使用其它人了解它
 *
 *     INFO：日志记录信息。比 debug 信息会用的更多的是通用的信息跟踪，包括简单的失败和安全问题，这个等级建议在成熟的代码中用来做不同状态的日志打印
 *
 *     WARN：可能错误的行为。对系统管理员或主管的公告，它不应该是一个恒定的通用的，但它肯定应该是一个消息，如果有适当的监控，系统操作人员适应这个消息后应该采取一些措施
 *
 *     ERROR：任何错误的事件。详细的错误信息的 ERROR 级别的信息可以通过开始进行故障排除，提供给用户去报告问题时，建议不要使用汇报关于产品的用户，应该使用DEBUG 或者 INFO 日志方式
 */
interface LogIF {
    fun setLogEnable(logEnable: Boolean)
    fun v(tag: String, msg: String)
    fun d(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun e(tag: String, msg: String)

    /**
     * Each constant holds the matching android.util.Log priority, so lever can be passed where a
     * Log priority int is expected. For example, WARNING.lever is Log.WARN, which is 5.
     */
    enum class LOG_LEVER(val lever: Int) {
        VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARNING(Log.WARN), ERROR(Log.ERROR)
    }
}
