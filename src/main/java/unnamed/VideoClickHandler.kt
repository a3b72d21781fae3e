package unnamed

import com.evlelix.videodownloader.WatchActivity
import com.evlelix.videodownloader.WatchLandscapeActivity

/**
 * Plays a downloaded video in the watch screen of the saved orientation. Request code 1 brings a
 * delete made there back to DownloadedFragment.onActivityResult.
 */
class VideoClickHandler(private val fragment: DownloadedFragment) {
    fun onClick(item: VideoItem) {
        val context = fragment.requireContext()
        val intent = if (fragment.savedOrientation == 1) {
            WatchActivity.createIntent(context, item.path, true)
        } else {
            WatchLandscapeActivity.createIntent(context, item.path, true)
        }
        fragment.startActivityForResult(intent, 1)
    }
}
