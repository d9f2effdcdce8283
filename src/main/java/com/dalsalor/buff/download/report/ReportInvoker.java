/*
 * Wraps one of three deferred actions as a Kotlin Function0, so it can be passed wherever a
 * no-argument callback returning Unit is expected. kind picks the action and fixes the types that
 * target and argument must have. 0 forwards a DownLoadEvent to ReportCenter, 1 marks a game list
 * entry as reserved and sends a follow request, and every other value posts a rebate record from a
 * CommitRebateActivity. A mismatched pair fails with ClassCastException only when invoke runs, not
 * at construction.
 */
package com.dalsalor.buff.download.report;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.buff.mvp.ui.click.compat.ClickCompat;
import com.dalsalor.common.event.DownLoadEvent;
import com.dalsalor.common.utils.DownloadStatus;
import com.dalsalor.common_component.utils.bridge.GameNotifyBridge;
import com.dalsalor.compat_component.mvp.presenter.CommitRebatePresenter;
import com.dalsalor.compat_component.mvp.presenter.RebateErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RebateSuccessConsumer;
import com.dalsalor.compat_component.mvp.ui.activity.CommitRebateActivity;
import com.dalsalor.compat_component.utils.PostParamsUtils;
import com.dalsalor.data_component.entity.CommitRebateEntity;
import com.dalsalor.data_component.entity.DownloadTaskEntity;

import gamelist.FollowClickListener;
import gamelist.FollowErrorListener;
import gamelist.GameListHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public final class ReportInvoker implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ReportInvoker(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Unit invoke() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Returns the Unit produced by the static ReportCenter helper, so this branch does
                // no work of its own.
                return ReportCenter.reportDownLoadEvent((ReportCenter) target, (DownLoadEvent) argument);
            case 1: {
                GameListHolder holder = (GameListHolder) target;
                DownloadTaskEntity task = (DownloadTaskEntity) argument;
                // The status is set before the refresh so the redrawn list already shows the
                // reserved state.
                task.setStatus(DownloadStatus.ORDERED);
                RecyclerView.Adapter adapter = holder.adapter;
                // A holder with no adapter skips the refresh but still marks the game and sends
                // the follow request.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                GameNotifyBridge.INSTANCE.markGameReserved(task.getClassifygameId());
                ClickCompat.requestFollow(task.getClassifygameId(), new FollowClickListener(0, holder), new FollowErrorListener());
                return Unit.INSTANCE;
            }
            default: {
                CommitRebateActivity activity = (CommitRebateActivity) target;
                CommitRebateEntity entity = (CommitRebateEntity) argument;
                CommitRebatePresenter presenter = activity.mPresenter;
                int pfGameId = activity.gameId;
                int classifyGameId = activity.classifyGameId;
                HashMap map = new HashMap<>();
                // platformid is a fixed value; pfgameid and classifyGameid come from the activity,
                // and the account, server and role name come from the submitted entity.
                map.put("platformid", 6);
                map.put("classifyGameid", classifyGameId);
                map.put("pfgameid", pfGameId);
                map.put("fanAccount", entity.getAccount());
                map.put("server", entity.getServer());
                map.put("roleName", entity.getRoleName());
                // The request runs on the io scheduler and delivers results on the main thread.
                // RetryWithDelay(2, 0) resubscribes after errors with no delay, so the presenter's
                // error consumer sees only a failure that outlasts the retries.
                presenter.mModel.postAddWelfareRecord(PostParamsUtils.buildPostBody(map))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .retryWhen(new RetryWithDelay(2, 0))
                        .subscribe(new RebateSuccessConsumer(presenter), new RebateErrorConsumer(presenter));
                return Unit.INSTANCE;
            }
        }
    }
}
