/*
 * On a success with kind 0, casts target to GameListHolder and redraws its adapter; other kinds do
 * nothing.
 */
package gamelist

/**
 * 关注成功：kind 0 刷新 target（GameListHolder）的列表
 */
class FollowClickListener(private val kind: Int, private val target: Any) : () -> Unit {

    override fun invoke() {
        if (kind == 0) {
            (target as GameListHolder).adapter?.notifyDataSetChanged()
        }
    }
}
