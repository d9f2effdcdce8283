/*
 * Full-screen popup that offers to get an account or download the game. The get-account and close
 * buttons go to the caller's listener, and the root layout gets a
 * NotRebateAccountPopupCloseListener for this popup. When the account result and recharge info are
 * present, it builds a download task, labels the button by game type, syncs the button with the
 * task's status through the base class and sets the base class's click handler. Otherwise it shows
 * a default label and a toast. Progress reports from the base class drive the same button.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.download.ADownloadPopWindow;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.common_component.utils.ToastUtils;

public final class NotRebateAccountPopup extends ADownloadPopWindow {

    public final AppComponent downloadManager;

    public final DownloadProgressButton downloadProgressButton;

    public NotRebateAccountPopup(final Context context,
                                 final View.OnClickListener clickListenter,
                                 RechargeInfoEntity rechargeInfoEntity,
                                 CheckGetAccountResult dataBean) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout
                .pop_not_rebate_account, null);
        // The application context must implement App, or this cast throws
        // ClassCastException.
        downloadManager = ((App) context.getApplicationContext()).getAppComponent();
        LogUtils.d("","=================================");

        final Button tryButton = contentView.findViewById(R.id.btn_get_account);
        downloadProgressButton = contentView.findViewById(R.id.btn_download);
        final Button closeButton = contentView.findViewById(R.id.btn_close);
        // Both buttons share the caller's listener, which receives the clicked view and so must
        // tell get-account from close.
        tryButton.setOnClickListener(clickListenter);
        closeButton.setOnClickListener(clickListenter);
        RelativeLayout relativeLayout = contentView.findViewById(R.id.rl_parent);
        relativeLayout.setOnClickListener(new NotRebateAccountPopupCloseListener(this));

        setContentView(contentView);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.Animation);
        // With the account result, its data or the recharge info null, no task is built and no
        // click handler is attached; the button is left in state 0 and a toast is shown.
        if (dataBean==null||dataBean.getData()==null||rechargeInfoEntity==null){
            downloadProgressButton.setCurrentText("下载");
            downloadProgressButton.setState(0);
            ToastUtils.showToast(Toast.LENGTH_SHORT,"暂无法下载，正在安排上架游戏", context.getApplicationContext());
        }else{
            // Game types other than 1 and 3 skip both branches, leaving the label and state to the
            // layout and setUpDownloadStatus.
            if (rechargeInfoEntity.getGameType() == 1) {
                downloadProgressButton.setCurrentText("下载");
                downloadProgressButton.setState(0);
            } else if (rechargeInfoEntity.getGameType() == 3) {
                downloadProgressButton.setCurrentText("直接玩");
                downloadProgressButton.setState(8);
            }
            // Only the download URL comes from the account result; the platform, game ids, icon
            // and names come from the recharge info.
            DownloadTaskEntity bean = getBean(
                    rechargeInfoEntity.getPlatformId(), rechargeInfoEntity.getPfgameId(),
                    dataBean.getData().getGamedownloadUrl(), rechargeInfoEntity.getGameicon(),
                    rechargeInfoEntity.getGamename(), rechargeInfoEntity.getRealGamename(),
                    rechargeInfoEntity.getSuffixGamename()
            );
            setUpDownloadStatus(downloadProgressButton, bean);
            downloadProgressButton.setOnClickListener(getOnClickListener(bean));
        }
    }

    @Override
    public final boolean canDrawProgress() {
        return true;
    }

    @Override
    public final void growinIo(DownloadTaskEntity bean, int type, String way) {

    }

    @Override
    public final void notifyProgress(int position, int masterPosition, long hasDoneSize, long fileSize, int progress) {
        // Progress goes to the one download button, with the done and total sizes as byte counts.
        notifySignProgress(this.downloadProgressButton, position, masterPosition, hasDoneSize, fileSize);
    }
}
