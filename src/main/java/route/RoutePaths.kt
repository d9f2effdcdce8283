package route

/**
 * ARouter paths of screens opened by path from shared click code.
 */
object RoutePaths {

    /** The lottery page, home of the task list (ARouter$$Group$$lottery_compat, key_launch_task). */
    const val TASK_PAGE = "/lottery_compat/main"
}
