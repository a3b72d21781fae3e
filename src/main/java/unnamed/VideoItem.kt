package unnamed

/**
 * One downloaded video: its file name and full path. Rename changes both.
 */
data class VideoItem(var name: String, var path: String)
