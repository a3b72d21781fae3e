/*
 * Attaches a popup menu to one list row that renames, deletes or shares that row's video file.
 * Rename opens a dialog prefilled with the name minus its ".mp4" part. It then checks the storage
 * folder for a name clash, ignoring case, renames the file on disk, and updates the item before
 * redrawing its row. Delete removes the file, asks the media scanner to rescan its path, drops the
 * item from the adapter list, and signals the adapter's empty listener once nothing is left. Share
 * wraps the file in a content URI and opens a system chooser.
 */
package unnamed

import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.evlelix.videodownloader.R
import java.io.File
import java.util.Locale

/**
 * The holder, item and position are fixed when the listener is built, so rename and delete both
 * act on that captured adapter index.
 */
class VideoItemMenuListener(
    val holder: ViewHolder,
    val item: VideoItem,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val popupMenu = PopupMenu(holder.itemView.context, holder.menuAnchor)
        val menu = popupMenu.menu
        popupMenu.menuInflater.inflate(R.menu.popup_menu_item, menu)

        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_rename -> {
                    val context = holder.itemView.context
                    val view = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null)
                    val editText = view.findViewById<EditText>(R.id.editText)
                    // lastIndexOf finds the last ".mp4" anywhere in the name. For example,
                    // "clip.mp4" gives index 4 and the field shows "clip", while a name without
                    // ".mp4" is shown whole.
                    val dotIndex = item.name.lastIndexOf(".mp4")
                    editText.setText(if (dotIndex != -1) item.name.substring(0, dotIndex) else item.name)
                    // Focus on the field, together with SOFT_INPUT_STATE_VISIBLE on the dialog
                    // window, lets the keyboard appear as soon as the dialog opens.
                    editText.requestFocus()

                    val dialog =
                        AlertDialog.Builder(context).setView(view).setTitle(context.getString(R.string.dialog_rename_file_title))
                            .setPositiveButton(
                                context.getString(R.string.dialog_save_button)
                            ) { _, _ ->
                                val newName = "${editText.text.toString().trim()}.mp4"
                                // isExists turns true when any entry in the folder equals newName,
                                // ignoring case under the default locale. For example, typing
                                // "Clip" matches an existing "clip.mp4".
                                var isExists = false
                                val folder = File(
                                    "%s%s%s".format(
                                        Environment.getExternalStorageDirectory().absolutePath,
                                        File.separator,
                                        "FBVideoDownloaderFree"
                                    )
                                )
                                // The folder is created under the external storage root when
                                // absent. listFiles can still return null, and the safe call
                                // treats that as no entries.
                                if (!folder.exists()) {
                                    folder.mkdirs()
                                }
                                folder.listFiles()?.forEach {
                                    if (it.name.lowercase(Locale.getDefault()) == newName.lowercase(Locale.getDefault())) {
                                        isExists = true
                                    }
                                }
                                // On a clash only a toast is shown and no file is touched.
                                if (isExists) {
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.all_file_name_already_exists), Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    val folder = File(
                                        "%s%s%s".format(
                                            Environment.getExternalStorageDirectory().absolutePath,
                                            File.separator,
                                            "FBVideoDownloaderFree"
                                        )
                                    )
                                    if (!folder.exists()) {
                                        folder.mkdirs()
                                    }
                                    // renameTo returns false when the move fails. The error toast
                                    // and early return then leave the item and its row unchanged.
                                    if (!File(folder.absolutePath, item.name).renameTo(
                                        File(
                                            folder.absolutePath,
                                            newName
                                        )
                                    )) {
                                        Toast.makeText(
                                            context, context.getString(R.string.all_error), Toast.LENGTH_SHORT
                                        ).show()
                                        return@setPositiveButton
                                    }
                                    // Name and path change only after the rename on disk succeeds,
                                    // so notifyItemChanged redraws the row from values that match
                                    // the file.
                                    item.name = newName
                                    item.path =
                                        File(folder.absolutePath, newName).absolutePath
                                    holder.adapter.notifyItemChanged(position)
                                }
                            }.setNegativeButton(
                                context.getString(R.string.all_cancel), null
                            ).create()
                    // The soft input mode is set on the created dialog's window before show, so it
                    // applies when the dialog first appears.
                    dialog.window?.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    )
                    dialog.show()
                }

                R.id.action_delete -> {
                    val file = File(item.path)
                    // The result of delete is not checked, so the list entry is removed whether or
                    // not the file went away.
                    if (file.exists()) {
                        file.delete()
                    }
                    // Rescanning the path lets the media store refresh its record for the file.
                    // MediaScanCallback.INSTANCE receives the completion callback.
                    MediaScannerConnection.scanFile(
                        holder.itemView.context,
                        arrayOf(item.path),
                        null,
                        MediaScanCallback.INSTANCE
                    )
                    // Removal shifts the index of every later item, and notifyDataSetChanged
                    // redraws the whole list.
                    holder.adapter.items.removeAt(position)
                    holder.adapter.notifyDataSetChanged()
                    if (holder.adapter.items.isEmpty()) {
                        holder.adapter.emptyListener.onEmpty()
                    }
                }

                R.id.action_share -> {
                    val context = holder.itemView.context
                    val path = item.path
                    try {
                        val file = File(path)
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.setType("video/*")
                        shareIntent.putExtra(
                            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                context, "com.example.videodownloader.provider", file
                            )
                        )
                        // The read grant lets the app chosen in the chooser open the content URI.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        context.startActivity(
                            Intent.createChooser(
                                shareIntent, "Share to"
                            )
                        )
                    } catch (th: Throwable) {
                        Toast.makeText(
                            context, context.getString(R.string.all_error), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // Returning true marks the click as handled for every menu id, including ids no branch
            // matches.
            true
        }
        popupMenu.show()
    }
}
