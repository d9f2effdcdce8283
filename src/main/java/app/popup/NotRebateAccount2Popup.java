/*
 * Full-screen download popup for a game. The caller's listener handles the close button, and a tap
 * on the root layout dismisses the popup. When the account result and recharge info are both
 * present, it builds a download task from them, sets the button's label by game type, syncs the
 * button with the task's status through the base class and wires the base class's click handler.
 * Otherwise the button gets a default label and a toast is shown. The base class reports download
 * progress through notifyProgress, which drives the same button.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.download.ADownloadPopWindow;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.common_component.utils.ToastUtils;

/**
 * FileName: NotRebateAccount2Popup
 */

public final class NotRebateAccount2Popup extends ADownloadPopWindow {

    /**
     * The single button whose text, state and click handling the constructor sets and whose
     * progress notifyProgress updates.
     */
    public final DownloadProgressButton downloadProgressButton;
    /**
     * Obtained from the application context, which must implement App.
     */
    public final AppComponent downloadManager;

    public NotRebateAccount2Popup(final Context context,
                                 final View.OnClickListener clickListenter,
                                 RechargeInfoEntity rechargeInfoEntity,
                                 CheckGetAccountResult dataBean) {
        super(context);
        final View contentView = LayoutInflater.from(context).inflate(R.layout
                .pop_not_rebate_account2, null);
        downloadProgressButton = contentView.findViewById(R.id.btn_download);
        final Button closeButton = contentView.findViewById(R.id.btn_close2);
        // Closing is left to the caller's listener, which receives the clicked view.
        closeButton.setOnClickListener(clickListenter);
        downloadManager = ((App) context.getApplicationContext()).getAppComponent();
        LinearLayout relativeLayout = contentView.findViewById(R.id.rl_parent);
        relativeLayout.setOnClickListener(new AccountPopupCloseListener(this));

        setContentView(contentView);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.Animation);

        // If the account result, its data or the recharge info is null, no task is built and no
        // click handler is set; the button gets state 0 and a toast explains.
        if (dataBean==null||dataBean.getData()==null||rechargeInfoEntity==null){
            downloadProgressButton.setCurrentText("下载");
            downloadProgressButton.setState(0);
            ToastUtils.showToast(Toast.LENGTH_SHORT,"暂无法下载，正在安排上架游戏", context.getApplicationContext());
        }else{
            // Only game types 1 and 3 set the label and state here; any other type leaves them as
            // the layout and setUpDownloadStatus set them.
            if (rechargeInfoEntity.getGameType() == 1) {
                downloadProgressButton.setCurrentText("下载");
                downloadProgressButton.setState(0);
            } else if (rechargeInfoEntity.getGameType() == 3) {
                downloadProgressButton.setCurrentText("直接玩");
                downloadProgressButton.setState(8);
            }
            // The download URL comes from the account result, and every other task field comes
            // from the recharge info.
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
        // Each report goes to this popup's one button, with the done and total sizes passed as
        // byte counts.
        notifySignProgress(downloadProgressButton, position, masterPosition, hasDoneSize, fileSize);
    }
}
