package app.contract;

import com.jess.arms.mvp.IView;

/**
 * 盲盒任务列表页（每日任务 / 限时任务）。
 */
public interface BlindBoxTaskListsView extends IView {
}
