/*
 * Hosts the three-tab pager and the shared actions its fragments call: downloading a video URL
 * through DownloadManager, showing an interstitial by chance, and the exit confirmation. onStart
 * asks for consent info until it is obtained. Back first returns to page 0, then walks the
 * browser's history, and only then asks to exit.
 */
package com.evlelix.videodownloader

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.google.ads.consent.ConsentInformation
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import unnamed.BaseActivity
import unnamed.BrowserFragment
import unnamed.BrowserHost
import unnamed.ConsentUpdateListener
import unnamed.DownloadedFragment
import unnamed.HideKeyboardPageListener
import unnamed.PasteLinkFragment
import unnamed.RateThisApp
import unnamed.ViewPagerAdapter

class MainActivity : BaseActivity() {

    // region Variables
    val downloadIds: HashSet<Long> = hashSetOf()
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set true at the start of onDestroy, before the superclass teardown runs.
     */
    var destroyed = false
        private set
    var isConsentObtained = false
    var interstitialEnabled = false
    /**
     * Set by the paste-link fetch task after its first successful download, so that task requests
     * an ad only once.
     */
    var isInterstitialShown = false
    var isInterstitialTried = false
    lateinit var viewPager: ViewPager
    /**
     * Looked up on the first downloadVideo call, not when the activity is created.
     */
    private val downloadManager by lazy {
        val systemService = getSystemService(Context.DOWNLOAD_SERVICE)
        systemService as DownloadManager
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply { title = getString(R.string.app_name) }

        viewPager = findViewById(R.id.viewPager)
        val adapter = ViewPagerAdapter(supportFragmentManager).apply {
            addFragment(BrowserFragment.companion.create(), getString(R.string.tab_browser))
            addFragment(PasteLinkFragment.create(), getString(R.string.tab_paste_link))
            addFragment(DownloadedFragment.newInstance(), getString(R.string.tab_downloaded))
        }
        viewPager.apply {
            addOnPageChangeListener(HideKeyboardPageListener(this@MainActivity))
            // A limit of 2 keeps all three pages alive whichever is shown, so the browser fragment
            // and its WebView survive tab switches.
            offscreenPageLimit = 2
            this.adapter = adapter
        }
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)

        // Starts the tutorial and sets the flag straight away, so later onCreate calls skip it
        // while the flag holds.
        if (!isTutorialWatched) {
            startActivity(HowToUseActivity.createIntent(this))
            isTutorialWatched = true
        }

        // Counts the launch first; any failure while deciding on or showing the rating dialog is
        // swallowed so startup continues.
        if (isConsentRequired) {
            RateThisApp.countLaunch(this)
            try {
                if (RateThisApp.shouldShowRateDialog()) {
                    RateThisApp.showRateDialog(this)
                }
            } catch (t: Throwable) { /* Ignore */ }
        }
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start while isConsentObtained is false; the listener receives the result.
        if (!isConsentObtained) {
            ConsentInformation.getInstance(this).requestConsentInfoUpdate(arrayOf(), ConsentUpdateListener(this))
        }
    }

    override fun onBackPressed() {
        when {
            viewPager.currentItem != 0 -> viewPager.currentItem = 0
            else -> {
                // Pages added through the pager adapter are tagged "android:switcher:<container id>:<position>"
                val fragment = supportFragmentManager.findFragmentByTag(
                    "android:switcher:${R.id.viewPager}:${viewPager.currentItem}"
                )
                // With no fragment for the tag, or one that is not a BrowserHost, the exit dialog
                // opens; otherwise back steps the WebView back when it has history, and opens the
                // dialog when it has none.
                if (fragment !is BrowserHost) {
                    showExitDialog()
                } else {
                    val webView = (fragment as BrowserFragment).webView
                    var handled = false
                    if (webView.canGoBack()) {
                        webView.goBack()
                        handled = true
                    }
                    if (!handled) {
                        showExitDialog()
                    }
                }
            }
        }
    }
    // endregion

    // region Interstitial Ad
    fun loadInterstitial() {
        interstitialAd = InterstitialAd(this).apply {
            setAdUnitId(getString(R.string.interstitial_id))

            // Loads the next ad once the current one is done
            setAdListener(object : AdListener() {
                // Reads the field, not the object being built, so it reloads whichever ad is
                // stored there when the close happens.
                override fun onAdClosed() {
                    interstitialAd?.loadAd(buildAdRequest())
                }
            })

            loadAd(buildAdRequest())
        }
    }

    fun buildAdRequest(): AdRequest {
        return AdRequest.Builder().apply {
            addTestDevice("T")
        }.build()
    }

    /**
     * An ad that is neither loaded nor loading is only loaded, not shown; otherwise it shows when
     * nextInt(100), which gives 0 to 99, is below percentage. Example: 30 passes about 3 draws in
     * 10, 100 passes always, 0 never.
     */
    fun maybeShowInterstitial(percentage: Int) {
        if (!interstitialEnabled)
            return

        if (interstitialAd != null) {
            if (interstitialAd?.isLoaded == false && interstitialAd?.isLoading == false) {
                interstitialAd?.loadAd(buildAdRequest())
            } else if (Random().nextInt(100) < percentage) {
                interstitialAd?.show()
            }
        }
    }
    // endregion

    // region Exit dialog
    fun showExitDialog() {
        // The positive button runs the activity's default back handling, which closes it; cancel
        // only dismisses. A touch outside does not close the dialog.
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.all_exit_app_message))
            .setTitle(getString(R.string.all_exit_app_title))
            .setPositiveButton(getString(R.string.button_exit)) { _, _ ->
                super.onBackPressed()
            }
            .setNegativeButton(getString(R.string.button_cancel), null)
            .create()
            .apply {
                setCanceledOnTouchOutside(false)
            }
            .show()
    }
    // endregion

    // region Video download
    fun downloadVideo(url: String) {
        // The folder the request below downloads into, the one DownloadedFragment lists.
        val directory = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}FBVideoDownloaderFree"
        val file = File(directory)
        if (!file.exists()) {
            file.mkdirs()
        }

        val srcUri = Uri.parse(url)
        // Names the file from the current time down to milliseconds: seventeen digits followed by
        // .mp4, formatted with the default locale.
        val filename = SimpleDateFormat("yyyyMMddHHmmssSSS'.mp4'", Locale.getDefault()).format(Date())
        // Mobile data or Wi-Fi only and never while roaming; the notification stays after
        // completion, and the media scanner may index the file.
        val request = DownloadManager.Request(srcUri)
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            .setAllowedOverRoaming(false)
            .setDescription(getString(R.string.browser_downloading_file))
            .setDestinationUri(Uri.fromFile(File(file, filename))).apply {
                allowScanningByMediaScanner()
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
        // The download runs in the system service; the returned id goes into downloadIds.
        val downloadId = downloadManager.enqueue(request)
        downloadIds.add(downloadId)
        Toast.makeText(this, getString(R.string.browser_downloading_file), Toast.LENGTH_SHORT).show()
    }
    // endregion

}
