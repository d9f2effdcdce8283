package route

/**
 * ARouter paths of screens opened by path from shared click code.
 */
object RoutePaths {

    /**
     * The blind-box home of an activity (ARouter$$Group$$lottery_compat): extra actId; its get-props
     * button, or key_launch_task at once, opens the activity's task screen.
     */
    const val TASK_PAGE = "/lottery_compat/main"
}
