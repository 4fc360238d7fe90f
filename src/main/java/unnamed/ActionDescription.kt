package unnamed

/** An action as the undo history names it (missing in the tree, written from its caller CoordinateFragment). */
class ActionDescription(val nameId: String)
