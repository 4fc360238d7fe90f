package unnamed

/**
 * Timeline that takes all of its state observing and subscription helpers
 * unchanged from [TimelineBase].
 */
interface SinglePeriodAdTimeline : TimelineBase
