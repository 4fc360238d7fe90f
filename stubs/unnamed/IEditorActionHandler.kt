package unnamed

/**
 * Stand-in for the video editor SDK's missing IEditorActionHandler (outside code, not served by any
 * registry): the handler of the editor's host actions.
 */
interface IEditorActionHandler
