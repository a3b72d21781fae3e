package unnamed

import android.text.Html

/**
 * Finds the first direct video address (.mp4) in a fetched page. Pages write it JSON-escaped
 * ("https:\/\/…") and with HTML entities ("&amp;"); both are undone.
 */
object VideoUrlExtractor {
    private val VIDEO_URL = Regex("""https?:\\?/\\?/[^"'\s<>]+?\.mp4[^"'\s<>]*""")

    /** Returns "" when the page holds no video address. */
    fun extract(page: String): String {
        val match = VIDEO_URL.find(page) ?: return ""
        return Html.fromHtml(match.value.replace("\\/", "/")).toString()
    }
}
