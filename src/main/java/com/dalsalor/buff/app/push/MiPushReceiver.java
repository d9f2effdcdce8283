/*
 * Receives MiPush SDK callbacks and turns them into app actions and saved push state. The three
 * message callbacks store the latest content in fields, along with the first non-empty value among
 * topic, alias and user account. A notification click parses the JSON content into PushInfo with
 * Gson and starts an activity chosen by actionType. An arrived notification with actionType 50
 * posts its reply content on EventBus. Command and registration results write regId, alias, topic
 * and accept-time values into the same fields, but only when the result code is 0.
 */
package com.dalsalor.buff.app.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsalor.buff.mvp.model.entity.PushInfo;
import com.dalsalor.buff.mvp.model.entity.PushMessageResult;
import com.dalsalor.buff.mvp.ui.activity.AccBindFanActivity;
import com.dalsalor.buff.mvp.ui.activity.BuyRecordDetailActivity;
import com.dalsalor.buff.mvp.ui.activity.GameCollectionTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.InfoTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.JoinRebateInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.activity.MessageActivity;
import com.dalsalor.buff.mvp.ui.activity.PropTradeDetailsActivity;
import com.dalsalor.buff.mvp.ui.activity.RebateListActivity;
import com.dalsalor.buff.mvp.ui.activity.RechargeRecordActivity;
import com.dalsalor.buff.mvp.ui.activity.SellRecordDetailActivity;
import com.dalsalor.buff.mvp.ui.activity.SingleInfoTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.VoucherListActivity;
import com.dalsalor.buff.mvp.ui.activity.WebActivity;
import com.dalsalor.common.utils.LogUtils;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.simple.eventbus.EventBus;

public class MiPushReceiver extends PushMessageReceiver {
    /**
     * Written by both onCommandResult and onReceiveRegisterResult, from the first argument of a
     * successful register command.
     */
    private String mRegId;
    /**
     * With mEndTime, holds the first two arguments of a successful accept-time command; either is
     * null when the argument list is too short.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Shared by incoming messages and by alias command results, so it holds whichever of them
     * wrote last.
     */
    private String mAlias;
    private String mTopic;
    private String mUserAccount;
    /**
     * Raw content of the most recent message from any of the three message callbacks, stored
     * before any parsing.
     */
    private String mMessage;
    private String mReason;
    private String mCommand;

    private long mResultCode = -1;

    /**
     * 接收透传消息，记录消息内容及其 topic、alias 或 userAccount
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        LogUtils.d("MiPushReceiver-onReceivePassThroughMessage", miPushMessage.toString());
        mMessage = miPushMessage.getContent();

        // Only one identifier is stored per message, in the order topic, alias, user account; the
        // other fields keep older values. For example, a message with both a topic and an alias
        // updates only mTopic.
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }
    }

    /**
     * 用户点击推送消息触发回调
     * 解析消息内容，根据 actionType 打开对应页面
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        // Passes the click to VdsAgent before any logging or parsing happens here.
        VdsAgent.onXiaoMiMessageClick(this, context, miPushMessage);
        LogUtils.d("MiPushReceiver-onNotificationMessageClicked", miPushMessage.toString());
        mMessage = miPushMessage.getContent();

        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }

        // Gson returns null for null or empty content, which the next check handles; malformed
        // JSON throws JsonSyntaxException, which this method does not catch.
        PushInfo pushInfo = new Gson().fromJson(miPushMessage.getContent(), PushInfo.class);
        LogUtils.d("MiPushReceiver-PushInfo", String.valueOf(pushInfo));
        LogUtils.d("MiPushReceiver-getContent", miPushMessage.getContent());
        // Without an actionType no page opens; only the field updates above take effect. Action
        // types not matched below (for example 5, 20 or 50) also open nothing.
        if (pushInfo==null || pushInfo.getActionType() == null) return;
        // Types 10 through 19 open the game page for args.classifygameid. Types 11 to 15 also
        // choose the starting tab by its label, so 12 selects 福利. Types 10 and 16 to 19 send no
        // tab extra.
        if (pushInfo.getActionType() >= 10 && pushInfo.getActionType() < 20) {
            Intent nIntent = new Intent(context, GameInfoActivity.class);
            nIntent.putExtra("gameId", pushInfo.getArgs().getClassifygameid());
            if (pushInfo.getActionType() == 11) {
                nIntent.putExtra("gameTab", "推荐");
            } else if (pushInfo.getActionType()  == 12) {
                nIntent.putExtra("gameTab", "福利");
            } else if (pushInfo.getActionType()  == 13) {
                nIntent.putExtra("gameTab", "VIP");
            } else if (pushInfo.getActionType()  == 14) {
                nIntent.putExtra("gameTab", "礼包");
            } else if (pushInfo.getActionType()  == 15) {
                nIntent.putExtra("gameTab", "开服");
            }
            LogUtils.d("MiPushReceiver-gameId", pushInfo.getArgs().getClassifygameid());
            // The callback's context is not an Activity, so every branch adds
            // FLAG_ACTIVITY_NEW_TASK before startActivity.
            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(nIntent);
        } else if (pushInfo.getActionType()  == 0) {
            Intent nIntent = new Intent(context, MainActivity.class);
            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(nIntent);
        } else if (pushInfo.getActionType()  == 1) {
            Intent nIntent = new Intent(context, WebActivity.class);
            nIntent.putExtra("url", pushInfo.getArgs().getUrl());
            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(nIntent);
        } else if (pushInfo.getActionType()  == 2) {
            // Implicit intent with no component set, so the system resolves the target from the
            // parsed URI.
            Intent nIntent = new Intent();
            nIntent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(pushInfo.getArgs().getUrl());
            nIntent.setData(content_url);
            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(nIntent);
        } else if (pushInfo.getActionType()  == 3) {
            Intent nIntent = new Intent(context, MessageActivity.class);
            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Tells MessageActivity that it was opened from a push, using the int 1.
            nIntent.putExtra("isPush", 1);
            context.startActivity(nIntent);
        } else if (pushInfo.getActionType()  == 4) {
            // Type 4 picks a topic screen by args.type: 1 opens the single topic, 2 and 4 share
            // InfoTopicActivity, and 3 opens the collection topic. Any other type opens nothing.
            // The id is always sent as a String extra.
            if (pushInfo.getArgs().getType() == 1) {
                Intent nIntent = new Intent(context, SingleInfoTopicActivity.class);
                nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                nIntent.putExtra("id", "" + pushInfo.getArgs().getId());
                context.startActivity(nIntent);
            } else if (pushInfo.getArgs().getType() == 2 || pushInfo.getArgs().getType() == 4) {
                Intent nIntent = new Intent(context, InfoTopicActivity.class);
                nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                nIntent.putExtra("id", "" + pushInfo.getArgs().getId());
                context.startActivity(nIntent);
            } else if (pushInfo.getArgs().getType() == 3) {
                Intent nIntent = new Intent(context, GameCollectionTopicActivity.class);
                nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                nIntent.putExtra("id", "" + pushInfo.getArgs().getId());
                context.startActivity(nIntent);
            }
        } else if (pushInfo.getActionType()  == 21) {
            Intent nIntent = new Intent(context, VoucherListActivity.class);
            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(nIntent);
        } else if (pushInfo.getActionType()  == 22) {
            Intent nIntent = new Intent(context, RechargeRecordActivity.class);
            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(nIntent);
        } else if (pushInfo.getActionType()  == 23) {
            Intent nIntent = new Intent(context, RebateListActivity.class);
            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(nIntent);
        } else if (pushInfo.getActionType()  == 30) {
            Intent nIntent = new Intent(context, PropTradeDetailsActivity.class);
            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            nIntent.putExtra("orderId", pushInfo.getArgs().getOrderid());
            context.startActivity(nIntent);
        } else if (pushInfo.getActionType()  == 40) {
            Intent nIntent = new Intent(context, SellRecordDetailActivity.class);
            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Unlike type 4, the id is sent with the type that getId returns rather than as a
            // String, so the receiving activity must read it as that type.
            nIntent.putExtra("id", pushInfo.getArgs().getId());
            context.startActivity(nIntent);
        } else if (pushInfo.getActionType()  == 41) {
            Intent nIntent = new Intent(context, BuyRecordDetailActivity.class);
            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            nIntent.putExtra("id", pushInfo.getArgs().getId());
            context.startActivity(nIntent);
        } else if (pushInfo.getActionType()  == 24) {
            Intent nIntent = new Intent(context, JoinRebateInfoActivity.class);
            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The extra keeps the key "id" but carries args.applyResultId instead.
            nIntent.putExtra("id", pushInfo.getArgs().getApplyResultId());
            context.startActivity(nIntent);
        } else if (pushInfo.getActionType()  == 60) {
            Intent nIntent = new Intent(context, AccBindFanActivity.class);
            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(nIntent);
        }
    }

    /**
     * 通知消息到达时的回调
     * actionType 为 50 时，将回复结果通过 EventBus 发出
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        VdsAgent.onXiaoMiMessageArrived(this, context, miPushMessage);
        LogUtils.d("MiPushReceiver-onNotificationMessageArrived", miPushMessage.toString());
        mMessage = miPushMessage.getContent();
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }
        // On arrival no page opens; type 50 is the only actionType that does anything beyond
        // recording the fields.
        PushInfo pushInfo = new Gson().fromJson(miPushMessage.getContent(), PushInfo.class);
        if (pushInfo != null && pushInfo.getActionType() != null && pushInfo.getActionType() == 50) {
            PushMessageResult pushMessageResult = pushInfo.getArgs().getContent();
            // Subscribers must register for the tag "push_reply_result" to receive this object.
            EventBus.getDefault().post(pushMessageResult, "push_reply_result");
        }
    }

    /**
     * 命令执行结果的回调，成功时记录对应的命令参数
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        LogUtils.d("MiPushReceiver-onCommandResult", miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // A null or short argument list gives null instead of throwing. For example, accept-time
        // with one argument sets mEndTime to null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch changes state only on result code 0, so a failed command keeps the earlier
        // value.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    /**
     * 注册结果的回调，注册成功时记录 regId
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        LogUtils.d("MiPushReceiver-onReceiveRegisterResult", miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Repeats the register branch of onCommandResult, so whichever callback runs last sets
        // mRegId.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
                LogUtils.d("MiPushReceiver-onReceiveRegisterResult: mRegId--", mRegId);
            }
        }
    }
}
