/*
 * Holds the footer row, which the adapter binds with no data.
 */
package app.user.download

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemUserDownloadingGameFooterBinding

class FooterViewHolder(binding: ItemUserDownloadingGameFooterBinding) :
    RecyclerView.ViewHolder(binding.root)
