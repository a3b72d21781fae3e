/*
 * Lists the .mp4 files of one folder on external storage in a RecyclerView and reacts to finished
 * downloads. refreshList starts a LoadVideosTask that scans and sorts the folder in the
 * background, then replaces the adapter's items on the main thread. While the fragment is resumed,
 * DownloadCompleteReceiver handles download-complete broadcasts for ids that MainActivity tracks:
 * it shows a snackbar whose Play action opens a watch screen with request code 1, then reloads the
 * list. Returning from that screen with RESULT_OK reloads the list once more.
 */
package unnamed

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.material.snackbar.Snackbar
import com.evlelix.videodownloader.MainActivity
import com.evlelix.videodownloader.R
import com.evlelix.videodownloader.SettingsActivity
import com.evlelix.videodownloader.WatchActivity
import com.evlelix.videodownloader.WatchLandscapeActivity
import java.io.File

/**
 * Fragment listing the downloaded videos.
 */
class DownloadedFragment : StoragePermissionFragment(), PermissionListener, AdLoader {
    /**
     * Bound in onCreateView, so onActivityCreated and the refreshList callback can use them only
     * after that has run.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: TextView
    private lateinit var adView: PublisherAdView

    /**
     * Resolved lazily on first use in the receiver, by which time requireContext has an attached
     * context.
     */
    private val downloadManager by lazy { requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager }
    /**
     * A single instance, so the object registered in onResume is the same one unregistered in
     * onPause.
     */
    private val downloadReceiver = DownloadCompleteReceiver()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_downloaded, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        emptyView = view.findViewById(R.id.tvEmpty)
        adView = view.findViewById(R.id.adView)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_downloaded, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_settings) {
            startActivity(SettingsActivity.createIntent(requireContext()))
            return true
        }
        // Returning false leaves items other than settings to other handlers.
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one PlayClickListener uses when it opens a watch screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Refresh list
            refreshList()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setup RecyclerView
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        val clickHandler = VideoClickHandler(this)
        val deleteHandler = VideoDeleteHandler(this)
        recyclerView.adapter = VideoAdapter(requireContext(), clickHandler, deleteHandler)

        // Assigned before the permission request below.
        listener = this

        // Load videos list
        if (requestStoragePermissionIfNeeded()) {
            refreshList()
        }
    }

    /**
     * Attaches AdLoadListener before sending a request built with a test device.
     */
    override fun loadAd() {
        // Setup AdView
        val adRequest = PublisherAdRequest.Builder()
                .addTestDevice("T")
                .build()
        adView.adListener = AdLoadListener(this)
        adView.loadAd(adRequest)
    }

    override fun onResume() {
        super.onResume()
        // Register receiver
        activity?.registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so completions that arrive while the fragment
        // is paused are not handled here.
        activity?.unregisterReceiver(downloadReceiver)
    }

    /**
     * Reload videos list
     * */
    fun refreshList() {
        // Each call starts a new task. Its callback runs on the main thread, replaces every
        // adapter item with the scan result, shows the empty text only for an empty list and
        // scrolls back to the top.
        LoadVideosTask { videos ->
            emptyView.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
            val adapter = recyclerView.adapter as? VideoAdapter
            if (adapter != null) {
                adapter.items.clear()
                adapter.items.addAll(videos)
                adapter.notifyDataSetChanged()
            }
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        }.execute()
    }

    inner class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {

            // The id defaults to -1 when the broadcast has no id extra.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            val downloadIds = (activity as? MainActivity)?.downloadIds
            // Only ids in MainActivity's downloadIds are handled, and each id is removed first, so
            // a repeated broadcast for the same id is ignored.
            if (downloadIds != null && downloadIds.contains(id)) {
                (activity as? MainActivity)?.setLoading(true)
                downloadIds.remove(id)
                val query = DownloadManager.Query().setFilterById(id)
                val cursor = downloadManager.query(query)
                // Filtering by one id gives at most the first row, and only STATUS_SUCCESSFUL with
                // a non-null local URI leads to the snackbar and a reload.
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    if (cursor.getInt(statusIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                        val uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                        val localUri = cursor.getString(uriIndex)
                        if (localUri != null) {
                            val view = activity!!.findViewById<View>(android.R.id.content)

                            // The message shows the last path segment, so a local URI ending in
                            // /clip.mp4 shows "clip.mp4 downloaded."
                            val text = "${localUri.substringAfterLast(File.separator)} downloaded."
                            Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
                                    .setAction(getString(R.string.all_play), PlayClickListener(Uri.parse(localUri).path!!, id))
                                    .show()

                            // Refresh Downloaded list
                            refreshList()
                        }
                    }
                }
                // Reached on every status, so the cursor is closed even when the download did not
                // succeed.
                cursor?.close()
            }
        }

        inner class PlayClickListener(val path: String, val downloadId: Long) : View.OnClickListener {
            override fun onClick(view: View?) {
                // savedOrientation is inherited, and only the portrait value opens WatchActivity
                // while any other value opens WatchLandscapeActivity.
                if (savedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    val intent = WatchActivity.createIntent(requireContext(), path, true)
                    // Request code 1 brings the user back through onActivityResult, which reloads
                    // the list.
                    startActivityForResult(intent, 1)
                } else {
                    val intent = WatchLandscapeActivity.createIntent(requireContext(), path, true)
                    startActivityForResult(intent, 1)
                }
            }

        }

    }


    companion object {
        fun newInstance(): Fragment {
            return DownloadedFragment()
        }

        /**
         * doInBackground scans the folder off the main thread, and onPostExecute hands the list to
         * callback on the main thread.
         */
        class LoadVideosTask(private val callback: (videos: List<VideoItem>) -> Unit)
            : AsyncTask<Void, Void, List<VideoItem>>() {
            override fun doInBackground(vararg params: Void?): List<VideoItem> {
                val list = arrayListOf<VideoItem>()
                // The folder sits under the external storage root and is created if missing.
                val rootDir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "FBVideoDownloaderFree")
                if (!rootDir.exists()) {
                    rootDir.mkdirs()
                }
                // listFiles returns null for a missing directory or an I/O error; both a null and
                // an empty listing give an empty list.
                rootDir.listFiles()?.let { files ->
                    if (files.isEmpty())
                        return emptyList()

                    // The copy is sorted with FileComparator, and a single file skips the
                    // comparator.
                    val sortedFiles = files.copyOf()
                    if (sortedFiles.size > 1) {
                        sortedFiles.sortWith(FileComparator())
                    }
                    // Newest entries come last after sorting, so walk backwards
                    sortedFiles.reversed().forEach { file ->
                        if (file.name.endsWith(".mp4")) {
                            // Only names ending in ".mp4", matched case-sensitively, are kept,
                            // each with its name and absolute path, in reverse comparator order.
                            list.add(VideoItem(file.name, file.absolutePath))
                        }
                    }
                } ?: return emptyList()

                return list
            }

            override fun onPostExecute(result: List<VideoItem>) {
                super.onPostExecute(result)
                callback(result)
            }
        }
    }
}
