// Join (video12d): the album SDK names the one picked-media model LocalMedia (MaterialSelectorViewModel) and MaterialItem
// (RepeatMediaSelectViewModel, ExtractAudioViewModel); it stands in the tree as unnamed.MediaItem.
package unnamed

typealias LocalMedia = MediaItem
typealias MaterialItem = MediaItem
