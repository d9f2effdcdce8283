package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackingHelper;

/**
 * Continue of the "WeChat already linked" tip: reports the choice (2), then unbinds with the auth
 * code and the openid of the refused bind, the first step of binding this account instead.
 */
public final class WechatTipConfirmListener implements View.OnClickListener {
    public final UserInfoActivity activity;
    public final String code;
    public final BindWechatRsult result;

    public WechatTipConfirmListener(UserInfoActivity activity, String code, BindWechatRsult result) {
        this.activity = activity;
        this.code = code;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        //弹窗继续授权按钮点击数
        JSONObject object = new JSONObject();
        TrackingHelper.addCommonProperties(activity, object);
        try {
            object.put("wechat_has_authorize_go_on", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbstractGrowingIO.getInstance().track("wechat_has_authorize_pop_clicks", object);
        LogUtils.d("GrowIO", "个人中心-个人资料-微信已被关联弹窗-点击数");
        activity.mPresenter.cancelAuthorize(code, result.getWechatOAuthOpenid());
        activity.getWechatTipPopup().dismiss();
    }
}
