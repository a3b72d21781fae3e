/*
 * Fetches the page behind a pasted or typed link on a background task and passes the video address
 * extracted from it to MainActivity.downloadVideo. A Download tap checks the link and the storage
 * permission, then starts a PageFetchTask. The task shows a dialog the user cannot dismiss, reads
 * the page, and then either starts the download, possibly with one interstitial, or reports no
 * connection. A banner ad loads through loadAd, and a menu item opens the usage guide.
 */
package unnamed

import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.evlelix.videodownloader.HowToUseActivity
import com.evlelix.videodownloader.MainActivity
import com.evlelix.videodownloader.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

class PasteLinkFragment : StoragePermissionFragment(), AdLoader {

    private lateinit var etUrl: EditText
    private lateinit var btnDownload: Button
    private lateinit var btnPaste: Button
    private lateinit var adView: PublisherAdView
    private var fetchTask: Factory.PageFetchTask? = null

    companion object Factory {

        fun create(): Fragment {
            return PasteLinkFragment()
        }

        /**
         * Takes the page URL as its only parameter and yields a String: the extracted video
         * address, or empty when the page could not be read.
         */
        class PageFetchTask(activity: Activity) : AsyncTask<Any?, Any?, Any?>() {
            /**
             * A weak reference, so a task that is still running does not keep a finished activity
             * reachable through this field.
             */
            val activityRef = WeakReference(activity)
            /**
             * Created with the task, so onDestroy() can dismiss it even when onPreExecute skipped showing
             * it.
             */
            var progressDialog = ProgressDialog(activity, R.style.MyAlertDialogStyle)

            override fun onPreExecute() {
                super.onPreExecute()
                // Shows the dialog only while the activity is still reachable and not finishing.
                activityRef.get()?.let { activity ->
                    if (!activity.isFinishing) {
                        progressDialog.setMessage(activity.getString(R.string.all_loading))
                        // Cannot be dismissed by the user while the fetch runs. Only onPostExecute
                        // or onDestroy() closes it.
                        progressDialog.setCancelable(false)
                        progressDialog.setCanceledOnTouchOutside(false)
                        progressDialog.show()
                    }
                }
            }

            override fun doInBackground(vararg params: Any?): Any? {
                // Every parameter is cast to String, and only the first is used as the page URL.
                val strings = params.map { it as String }
                try {
                    (URL(strings[0]).openConnection() as HttpURLConnection).run {
                        try {
                            // Only a 200 response is read; any other status gives an empty result,
                            // as does any exception from connecting or reading, which the outer
                            // catch swallows.
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                val stringBuilder = StringBuilder()
                                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                                // readLine drops line breaks, so the extractor receives the page
                                // as one string with the lines joined without separators.
                                var line = bufferedReader.readLine()
                                while (line != null) {
                                    stringBuilder.append(line)
                                    line = bufferedReader.readLine()
                                }
                                return VideoUrlExtractor.extract(stringBuilder.toString())
                            } else {
                                return ""
                            }
                        } finally {
                            // Runs on both return paths and on exceptions.
                            disconnect()
                        }
                    }
                } catch (t: Throwable) {
                    /* Ignore */
                }
                return ""
            }

            override fun onPostExecute(result: Any?) {
                super.onPostExecute(result as String)
                activityRef.get()?.let { activity ->
                    if (!activity.isFinishing) {
                        progressDialog.dismiss()
                        // Empty stands for any failure in doInBackground, including a non-200
                        // response, and is reported as no connection.
                        if (result != "") {
                            (activity as? MainActivity)?.downloadVideo(result)
                            // Example: the first successful fetch calls
                            // maybeShowInterstitial(100), which always passes the random draw, and
                            // sets the flag even when no ad was ready, so later fetches in the
                            // same activity request none.
                            if (activity is MainActivity && !activity.isInterstitialShown) {
                                activity.maybeShowInterstitial(100)
                                activity.isInterstitialShown = true
                            }
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.all_no_connection), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_paste_link, container, false).apply {
            etUrl = findViewById(R.id.etUrl)
            btnDownload = findViewById(R.id.btnDownload)
            btnPaste = findViewById(R.id.btnPaste)
            adView = findViewById(R.id.adView)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        etUrl.requestFocus()
        // Copies the first clipboard item, trimmed, into the field and puts the cursor at its end;
        // an empty clipboard leaves the field unchanged, and any exception is ignored.
        btnPaste.setOnClickListener {
            try {
                val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val primaryClip = clipboardManager.primaryClip
                if (primaryClip != null && primaryClip.itemCount > 0) {
                    val item = primaryClip.getItemAt(0)
                    val trimmedText = item.text.toString().trim()
                    etUrl.setText(trimmedText)
                    etUrl.setSelection(trimmedText.length)
                }
            } catch (e: Exception) { /* Ignore */
            }
        }
        btnDownload.setOnClickListener {
            val newText = etUrl.text.toString().trim()
            if ((newText.startsWith("http://") || newText.startsWith("https://"))
                    && newText.contains("facebook.com/")) {
                // The task starts only when this returns true; otherwise this tap fetches nothing.
                if (requestStoragePermissionIfNeeded()) {
                    // Each tap replaces the reference, so onDestroy() can only dismiss and cancel the
                    // latest task.
                    fetchTask = Factory.PageFetchTask(requireActivity())
                    fetchTask?.execute(newText)
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.all_url_incorrect), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun loadAd() {
        // The listener is set before the request, so it receives the outcome of this load.
        adView.adListener = AdLoadListener(this)
        adView.loadAd(PublisherAdRequest.Builder().apply {
            addTestDevice("T")
        }.build())
    }

    override fun onDestroy() {
        // Dismisses the dialog first, because AsyncTask does not run onPostExecute for a cancelled
        // task. It then cancels with interruption so that a fetch still in progress can stop.
        fetchTask?.apply dismiss@ {
            progressDialog.dismiss()
            if (!isCancelled) {
                cancel(true)
            }
        }
        super.onDestroy()

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_paste_link, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true consumes the item; any other id returns false and is left to other
            // handlers.
            R.id.action_how_to_use -> {
                startActivity(HowToUseActivity.createIntent(requireContext(), false))
                true
            }
            else -> false
        }
    }

    // endregion
}
