package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.evlelix.videodownloader.R
import com.google.android.gms.ads.AdListener

/**
 * Shows a tab's banner once it has an ad; until then the banner stays hidden.
 */
class AdLoadListener(private val fragment: Fragment) : AdListener() {
    override fun onAdLoaded() {
        fragment.view?.findViewById<View>(R.id.adView)?.visibility = View.VISIBLE
    }
}
