/*
 * Returns a game SDK token to the activity that started it, always through setResult with
 * RESULT_OK plus a code extra: 0 with the token as data on success, 1 when gameId is 0 or back is
 * pressed, 1001 with the presenter's message on error. initData reads the gameid extra; if logged
 * in it asks SdkLoginPresenter for the token, whose answer arrives in showGameSdkToken or
 * showMessage. If not logged in it opens LoginActivity and waits for the login_result_type5 event,
 * which repeats the same gameId check.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.SdkLoginModel;
import com.dalsalor.compat_component.mvp.model.entity.GetGameSdkTokenResult;
import com.dalsalor.compat_component.mvp.presenter.SdkLoginPresenter;

import app.contract.GameSdkTokenView;

import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SdkLoginActivity extends BuffBaseActivity<SdkLoginPresenter> implements GameSdkTokenView {
    /**
     * Read once in initData; 0 is both the missing-extra default and the value that ends the flow
     * with code 1.
     */
    public int gameId;

    /**
     * Runs on the main thread when the event bus posts with this tag; the string payload is
     * ignored, and AppParamsUtils.setSdkToke is called before the token request.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_type5")
    private void loginResult(String str) {
        AppParamsUtils.setSdkToke();
        int id = this.gameId;
        if (id != 0) {
            mPresenter.getGameSdkToken(id);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("code", 1);
        intent.putExtra("message", "gameId\u4e3a0");
        // A failure still uses RESULT_OK, so callers must read the code extra to tell outcomes
        // apart.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        this.gameId = getIntent().getIntExtra("gameid", 0);
        if (AppParamsUtils.isLogin()) {
            LogUtils.e("SdkLoginActivity", "gameid:" + this.gameId);
            int id = this.gameId;
            if (id != 0) {
                mPresenter.getGameSdkToken(id);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("code", 1);
            intent.putExtra("message", "gameId\u4e3a0");
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // Not logged in: this activity stays open beneath LoginActivity and sets no result until
        // the tagged event arrives or back is pressed.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("type", 5);
        startActivity(intent);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back key: report the cancellation to the caller
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("code", 1);
            intent.putExtra("message", "\u7528\u6237\u53d6\u6d88");
            setResult(RESULT_OK, intent);
            finish();
        }
        // The key still goes to super.onKeyDown after finish is requested.
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final int getLayoutId(Bundle bundle) {
        return R.layout.activity_sdk_login;
    }

    @Override
    public final void showGameSdkToken(GetGameSdkTokenResult getGameSdkTokenResult) {
        Intent intent = new Intent();
        intent.putExtra("code", 0);
        intent.putExtra("message", "success");
        // Code 0 is the only success code; the token travels in the data extra.
        intent.putExtra("data", getGameSdkTokenResult.getSdkGameToken());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void showMessage(String message) {
        Intent intent = new Intent();
        // Any message the presenter shows ends the flow with code 1001, carrying that text to the
        // caller.
        intent.putExtra("code", 1001);
        intent.putExtra("message", message);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void showEmpty() {
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // Wires the model and the presenter from the app component's repository manager
        mPresenter = new SdkLoginPresenter(new SdkLoginModel(appComponent.repositoryManager()), this);
    }
}
