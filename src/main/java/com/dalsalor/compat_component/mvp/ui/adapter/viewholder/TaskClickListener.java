/*
 * Turns a click on a blind-box task row into a receive event, analytics calls and a
 * TaskReceiveDialog, all inside onNoDoubleClick. With a null callback nothing happens. Otherwise
 * the callback is unwrapped to its BlindBoxTaskListsFragment, and a task with status 0 is only
 * posted on the default EventBus under blind_box_task_receive. Any other status switches on the
 * task's condition: conditions 1 to 13 each call into Analytics. Every condition except 1 and 10
 * then opens a TaskReceiveDialog, including values that have no case; 1 and 10 post the receive
 * event instead.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.util2.Analytics;
import app.ui.callback.ListenerDispatcher;
import tracking.TrackingHelper;

import com.dalsalor.common.utils.PerfectClickListener;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskEntity;
import com.dalsalor.compat_component.mvp.ui.dialog.TaskReceiveDialog;
import com.dalsalor.compat_component.mvp.ui.fragment.BlindBoxTaskListsFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 盲盒任务点击监听
 *
 * 根据不同的任务条件，做不同的点击事件
 */
public final class TaskClickListener extends PerfectClickListener {

    /**
     * This may be null, and clicks are then ignored. When set, it must be a ListenerDispatcher
     * whose target is a BlindBoxTaskListsFragment, or the casts below throw.
     */
    public final BlindBoxTaskViewHolder.TaskCallback callback;
    /**
     * The task whose status, condition, id and requirement decide every branch of the click; it is
     * final, so a row that shows a different task needs a new listener.
     */
    public final BlindBoxTaskEntity task;

    /**
     * Neither argument is checked here; a null task only fails once a click with a non-null
     * callback reaches task.getStatus().
     */
    public TaskClickListener(BlindBoxTaskViewHolder.TaskCallback callback, BlindBoxTaskEntity task) {
        this.callback = callback;
        this.task = task;
    }
    @Override
    public final void onNoDoubleClick(View view) {
        // Without a callback there is no fragment to get a context from, so the whole click is
        // skipped.
        if (callback != null) {
            // The fragment is resolved before the status check, so even a status-0 click needs a
            // valid callback; it supplies the Context for tracking and for the dialog.
            BlindBoxTaskListsFragment fragment = (BlindBoxTaskListsFragment) ((ListenerDispatcher) callback).getTarget();
            // Status 0 only posts the task under blind_box_task_receive and returns before any
            // tracking or dialog; for example, status 0 with condition 3 logs nothing.
            if (task.getStatus() == 0) {
                EventBus.getDefault().post(task, "blind_box_task_receive");
                return;
            }
            // 条件 1 和 10 直接发送领取事件，不弹出领取弹窗
            boolean showDialog = true;
            // showDialog starts true, so a condition with no case of its own, such as 14, skips
            // tracking and still opens the dialog.
            switch (task.getCondition()) {
                case 1: {
                    // The post sits outside the try below, which guards only the building and
                    // sending of the analytics payload.
                    EventBus.getDefault().post(task, "blind_box_task_receive");
                    showDialog = false;
                    Context context = fragment.getContext();
                    // The numeric id is sent as text: task id 42 becomes "task_id": "42" in the
                    // payload.
                    String taskId = String.valueOf(task.getTaskId());
                    JSONObject object = new JSONObject();
                    // Common properties are added to the payload first and task_id after; any
                    // Exception thrown in the block is printed and swallowed, so a tracking
                    // failure doesn't stop the code after the switch.
                    try {
                        TrackingHelper.addCommonProperties(context, object);
                        object.put("task_id", taskId);
                        // trackEvent takes an event key, a display label and the payload; each
                        // condition uses its own key and label pair.
                        Analytics.trackEvent("bilndbox_signin_button_click",
                                "\u76f2\u76d2-\u7acb\u5373\u7b7e\u5230-\u6309\u94ae\u70b9\u51fb\u6570",
                                object);
                    } catch (Exception e) {
                        // If the exception comes before trackEvent runs, no event is sent for this
                        // click.
                        e.printStackTrace();
                    }
                    break;
                }
                // Cases 2 to 8 repeat the tracking pattern of case 1 with their own key and label,
                // but they don't post, and they leave showDialog true so the dialog opens after
                // the switch.
                case 2: {
                    Context context = fragment.getContext();
                    String taskId = String.valueOf(task.getTaskId());
                    JSONObject object = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, object);
                        object.put("task_id", taskId);
                        Analytics.trackEvent("blindbox_dailyanswers_finish_click",
                                "\u76f2\u76d2-\u6bcf\u65e5\u7b54\u9898-\u53bb\u5b8c\u6210\u70b9\u51fb\u6570",
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 3: {
                    Context context = fragment.getContext();
                    String taskId = String.valueOf(task.getTaskId());
                    JSONObject object = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, object);
                        object.put("task_id", taskId);
                        Analytics.trackEvent("bilndbox_startgame_finish_click",
                                "\u76f2\u76d2-\u5f00\u542f\u6e38\u620f-\u53bb\u5b8c\u6210\u70b9\u51fb\u6570",
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 4: {
                    Context context = fragment.getContext();
                    String taskId = String.valueOf(task.getTaskId());
                    JSONObject object = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, object);
                        object.put("task_id", taskId);
                        Analytics.trackEvent("blindbox_firstcharge_finish_click",
                                "\u76f2\u76d2-\u5f53\u65e5\u9996\u5145-\u53bb\u5b8c\u6210\u70b9\u51fb\u6570",
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 5: {
                    Context context = fragment.getContext();
                    String taskId = String.valueOf(task.getTaskId());
                    JSONObject object = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, object);
                        object.put("task_id", taskId);
                        Analytics.trackEvent("blindbox_Usedvoucher_finish_click",
                                "\u76f2\u76d2-\u6d88\u8017\u4ee3\u91d1\u5238-\u53bb\u5b8c\u6210\u70b9\u51fb\u6570",
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 6: {
                    Context context = fragment.getContext();
                    String taskId = String.valueOf(task.getTaskId());
                    JSONObject object = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, object);
                        object.put("task_id", taskId);
                        Analytics.trackEvent("blindbox_bindaccount_finish_click",
                                "\u76f2\u76d2-\u8d26\u53f7\u7ed1\u5b9a-\u53bb\u5b8c\u6210\u70b9\u51fb\u6570",
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 7: {
                    Context context = fragment.getContext();
                    String taskId = String.valueOf(task.getTaskId());
                    JSONObject object = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, object);
                        object.put("task_id", taskId);
                        Analytics.trackEvent("blindbox_paymthcard_finish_click",
                                "\u76f2\u76d2-\u8d2d\u4e70\u6708\u5361-\u53bb\u5b8c\u6210\u70b9\u51fb\u6570",
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 8: {
                    Context context = fragment.getContext();
                    String taskId = String.valueOf(task.getTaskId());
                    JSONObject object = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, object);
                        object.put("task_id", taskId);
                        Analytics.trackEvent("blindbox_downgame_finish_click",
                                "\u76f2\u76d2-\u4e0b\u8f7d\u6e38\u620f-\u53bb\u5b8c\u6210\u70b9\u51fb\u6570",
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 9:
                    // Conditions 9 and 12 delegate to trackBlindboxPaidFinishClick with the task id and
                    // requirement instead of building a payload here.
                    Analytics.trackBlindboxPaidFinishClick(fragment.getContext(), String.valueOf(task.getTaskId()), task.getRequirement());
                    break;
                // Behaves like condition 1: the receive event is posted, the dialog is suppressed,
                // and the click is tracked under its own key.
                case 10: {
                    EventBus.getDefault().post(task, "blind_box_task_receive");
                    showDialog = false;
                    Context context = fragment.getContext();
                    String taskId = String.valueOf(task.getTaskId());
                    JSONObject object = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, object);
                        object.put("task_id", taskId);
                        Analytics.trackEvent("blindbox_VIPKF_finish_click",
                                "\u76f2\u76d2-vip\u5ba2\u670d-\u53bb\u5b8c\u6210\u70b9\u51fb\u6570",
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Adds the requirement under PayAmount; for example, id 42 with requirement "30"
                // sends task_id "42" and PayAmount "30" besides the common properties. A null
                // requirement leaves PayAmount out, because JSONObject.put with a null value
                // removes the key.
                case 11: {
                    Context context = fragment.getContext();
                    String taskId = String.valueOf(task.getTaskId());
                    String requirement = task.getRequirement();
                    JSONObject object = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, object);
                        object.put("task_id", taskId);
                        object.put("PayAmount", requirement);
                        Analytics.trackEvent("blindbox_daily_paidtasks_finish_click",
                                "\u76f2\u76d2-\u6bcf\u65e5\u5b9e\u4ed8-\u53bb\u5b8c\u6210\u70b9\u51fb\u6570",
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Uses the same delegation as condition 9, then opens the dialog.
                case 12:
                    Analytics.trackBlindboxPaidFinishClick(fragment.getContext(), String.valueOf(task.getTaskId()), task.getRequirement());
                    break;
                // Works like condition 11, except the requirement goes under game_amount.
                case 13: {
                    Context context = fragment.getContext();
                    String taskId = String.valueOf(task.getTaskId());
                    String requirement = task.getRequirement();
                    JSONObject object = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, object);
                        object.put("task_id", taskId);
                        object.put("game_amount", requirement);
                        Analytics.trackEvent("blindbox_apptgame_finish_click",
                                "\u76f2\u76d2-\u9884\u7ea6\u6e38\u620f-\u53bb\u5b8c\u6210\u70b9\u51fb\u6570",
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
            if (showDialog) {
                // requireContext throws IllegalStateException when the fragment is detached,
                // whereas the getContext calls in the tracking cases return null in that state.
                Dialog dialog = new TaskReceiveDialog(fragment.requireContext(), task);
                dialog.show();
                VdsAgent.showDialog(dialog);
            }
        }
    }
}
