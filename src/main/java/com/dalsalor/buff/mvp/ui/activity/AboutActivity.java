/*
 * Shows the About screen: it sets up the title bar and version label, opens the privacy policy or
 * service agreement in WebQueActivity, and starts a version check when tapped. The check shows a
 * loading state through UpdateUtils before the request goes out. The view callbacks showVersion
 * and showError both close that state through dismissLoading. showVersion then either toasts that
 * the app is current or opens an UpdateDialog.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.AboutComponentBuilder;
import com.dalsalor.buff.di.module.AboutModule;
import com.dalsalor.buff.app.config.AppUrls;
import com.dalsalor.buff.app.utils.ToastMessages;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.UpdateUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.AboutContract;
import com.dalsalor.buff.mvp.model.entity.VersionResult;
import com.dalsalor.buff.mvp.presenter.AboutPresenter;
import com.dalsalor.buff.mvp.ui.dialog.UpdateDialog;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.a.a.a_2;

public class AboutActivity extends BuffBaseActivity<AboutPresenter> implements AboutContract.AboutView {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_version)
    TextView tv_version;

    int clickCount = 0;

    @Override
    public void a(@NonNull a_2 appComponent) {
        // Builds the component from the given app component plus an AboutModule holding this
        // activity, then injects this activity, so injected fields are filled before any click
        // handler can use them.
        AboutComponentBuilder.builder().appComponent(appComponent).aboutModule(new AboutModule(this)).build().inject(this);
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, -1);


        titleLayout.setTitleText(getResources().getString(R.string.about_top_title));

        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            // Neither right-side title action does anything on this screen; only back is handled.
            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });

        // Prefixes the version name with "V", so a version name of 2.0 shows as V2.0.
        tv_version.setText("V" + WindowAlphaUtils.getVersionName());
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        // Returns the activity_about layout resource whatever the saved state.
        return R.layout.activity_about;
    }

    @OnClick({R.id.right_icon, R.id.rl_out1, R.id.tv_self, R.id.tv_service})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The right icon and the rl_out1 row fall through to the same version check.
        switch (view.getId()) {
            case R.id.right_icon:
            case R.id.rl_out1:
                //检查版本更新
                UpdateUtils.checkUpdate(this, ToastMessages.CHECKING_VERSION, this);
                // The loading state is started first so it is visible while the request runs; it
                // is closed again only through dismissLoading.
                aK.checkVersion();
                break;
            case R.id.tv_self:
                // Both policy entries open WebQueActivity, passing the page heading as "title" and
                // the address from AppUrls as "url".
                Intent intent=new Intent(AboutActivity.this,WebQueActivity.class);
                intent.putExtra("title","隐私政策");
                intent.putExtra("url", AppUrls.privacyPolicyUrl);
                startActivity(intent);
                break;
            case R.id.tv_service:
                Intent intent2=new Intent(AboutActivity.this,WebQueActivity.class);
                intent2.putExtra("title","服务协议");
                intent2.putExtra("url", AppUrls.serviceAgreementUrl);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void showError(String error) {
        dismissLoading();
    }

    @Override
    public void b_(@NonNull String error) {

    }

    @Override
    public void showVersion(VersionResult.Version version) {
        dismissLoading();
        // A null version means there is no newer release, so only a toast is shown and no dialog
        // opens.
        if (version == null) {
            ToastUtils.showToast(getApplicationContext(), "已经是最新版本");
            return;
        }
        // The dialog uses the MyDialog style and an empty listener; VdsAgent is told about it only
        // after show().
        UpdateDialog dialog = new UpdateDialog(this, R.style.MyDialog, version, new UpdateDialog.UpdateDialogListener() {
        });
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }

    //取消对话框加载状态
    private void dismissLoading() {
        // Any exception from closing the loading state is printed and swallowed, so showError and
        // showVersion still run to the end.
        try {
            UpdateUtils.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
