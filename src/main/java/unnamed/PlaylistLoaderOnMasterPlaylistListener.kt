/*
 * Declares an empty, member-less class visible only inside this file.
 */
package unnamed

private class PlaylistLoaderOnMasterPlaylistListener
