package gamelist

import androidx.recyclerview.widget.RecyclerView

/**
 * 游戏列表：列表的 adapter，预约/关注后用来刷新列表
 */
class GameListHolder(@JvmField val adapter: RecyclerView.Adapter<*>?)
