package unnamed

/**
 * One tile of the gallery picker's grid (written from its caller, PickerAdapter): the media and
 * whether a template slot holds it.
 */
class PickerEntry(val media: MediaData, var isSelected: Boolean)
