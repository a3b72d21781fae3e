package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlelix.videodownloader.R

/**
 * A row of the downloaded list: the file name and the anchor of its menu.
 */
class ViewHolder(itemView: View, val adapter: VideoAdapter) : RecyclerView.ViewHolder(itemView) {
    val tvName: TextView = itemView.findViewById(R.id.tvName)
    val menuAnchor: View = itemView.findViewById(R.id.menuAnchor)
}
