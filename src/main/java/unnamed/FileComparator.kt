package unnamed

import java.io.File

/**
 * Orders files from the oldest to the newest by their last-modified time.
 */
class FileComparator : Comparator<File> {
    override fun compare(first: File, second: File): Int = first.lastModified().compareTo(second.lastModified())
}
