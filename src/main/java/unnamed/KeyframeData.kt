package unnamed

/**
 * The editor's keyframe rows (KeyframeAdapter's items, handed to ItemKeyframeBinding's keyframe variable).
 * The adapter matches rows by id and compares contents by equality; the binding only stores the row.
 */
class KeyframeData private constructor() {
    data class Keyframe(val id: String)
}
