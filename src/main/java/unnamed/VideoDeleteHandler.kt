package unnamed

/**
 * Told when a delete removed the last video: the list is loaded again and shows its empty view.
 */
class VideoDeleteHandler(private val fragment: DownloadedFragment) {
    fun onEmpty() {
        fragment.refreshList()
    }
}
