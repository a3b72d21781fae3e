/*
 * Hides the soft keyboard whenever page 0 or 1 of the main pager is selected, using the window
 * token of whichever view holds focus in the activity; selecting page 2 or scrolling does nothing.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.viewpager.widget.ViewPager
import com.evlelix.videodownloader.MainActivity

class HideKeyboardPageListener(val activity: MainActivity) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        if (position < 2) {
            activity.currentFocus?.let {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) { }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
}
