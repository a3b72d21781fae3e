package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlelix.videodownloader.R

/**
 * The downloaded list. A tap on a row plays it; the row's menu renames, deletes or shares it, and
 * emptyListener hears when a delete left the list empty.
 */
class VideoAdapter(
    private val context: Context,
    private val clickHandler: VideoClickHandler,
    val emptyListener: VideoDeleteHandler
) : RecyclerView.Adapter<ViewHolder>() {
    val items: MutableList<VideoItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false)
        return ViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvName.text = item.name
        holder.itemView.setOnClickListener { clickHandler.onClick(item) }
        holder.menuAnchor.setOnClickListener(VideoItemMenuListener(holder, item, position))
    }

    override fun getItemCount(): Int = items.size
}
