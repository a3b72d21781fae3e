package unnamed

import com.evlelix.videodownloader.MainActivity
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentStatus

/**
 * Takes the consent answer MainActivity asks for on start: records it, then loads the
 * interstitial and the banners of the tabs.
 */
class ConsentUpdateListener(private val activity: MainActivity) : ConsentInfoUpdateListener {

    override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
        // The answer may come after the activity is gone.
        if (activity.destroyed) return
        activity.isConsentObtained = true
        activity.isConsentRequired = consentStatus == ConsentStatus.UNKNOWN
        activity.interstitialEnabled = true
        activity.loadInterstitial()
        // The pages are created at the pager's first layout, so their banners load after it.
        activity.viewPager.post {
            activity.supportFragmentManager.fragments.forEach { (it as? AdLoader)?.loadAd() }
        }
    }

    override fun onFailedToUpdateConsentInfo(reason: String?) {
        // isConsentObtained stays false, so the next onStart asks again.
    }
}
