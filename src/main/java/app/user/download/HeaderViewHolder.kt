/*
 * Holds the header row binding, whose action view the adapter wires to a click listener.
 */
package app.user.download

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemUserDownloadingGameHeaderBinding

class HeaderViewHolder(val binding: ItemUserDownloadingGameHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {

    }
}
