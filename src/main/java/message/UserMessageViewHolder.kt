package message

import androidx.recyclerview.widget.RecyclerView
import app.binding2.UserCardBaseBinding

/**
 * One message row of the message centre (avatar, title, time, content, unread dot).
 */
class UserMessageViewHolder(val binding: UserCardBaseBinding) : RecyclerView.ViewHolder(binding.root)
