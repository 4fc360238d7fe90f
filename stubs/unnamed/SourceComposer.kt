package unnamed

/**
 * Stand-in for the video template SDK's missing SourceComposer (outside code, not served by any
 * registry): the composing engine a template source prepares its media with, over the effect
 * folder. The engine is not shipped; this plain stand-in only keeps its folder.
 */
class SourceComposer(val effectDir: String)
