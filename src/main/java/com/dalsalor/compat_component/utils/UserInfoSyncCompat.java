package com.dalsalor.compat_component.utils;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The current user's info for the models that ask for it without their own request: the
 * logged-in user's id with the common query parameters, from getUserInfo.
 */
public final class UserInfoSyncCompat {

    private UserInfoSyncCompat() {
    }

    public static Observable<UserInfoResult> syncUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        return ArmsUtils.obtainAppComponentFromContext(AppParamsUtils.getApplication()).repositoryManager()
                .obtainRetrofitService(CommonService.class).getUserInfo(BasePresenter.addGetParams(map));
    }

    public static Observable<UserInfoResult> requestUserInfo() {
        return syncUserInfo();
    }
}
