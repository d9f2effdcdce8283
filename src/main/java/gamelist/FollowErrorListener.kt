/*
 * Prints the throwable's stack trace and ignores a null throwable.
 */
package gamelist

/**
 * 关注失败：只记录异常
 */
class FollowErrorListener : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        e?.printStackTrace()
    }
}
