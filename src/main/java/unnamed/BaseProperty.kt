package unnamed

/**
 * Base of the template adapter's keyframe properties (com.bytedance.ies.talnenor.veadapter
 * *Property): each is a plain value holder that is turned into JSON for the engine.
 */
abstract class BaseProperty
