package com.dalsalor.common.jssdk;

import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.common.utils.LogUtils;

public class ContactCustomerServiceEvent extends Event {
    @Override
    public String execute(String param) {
        LogUtils.e("xxx", param);
        ActivityNavigator.openCustomerService(getContext(), 20, null, "购买月卡" , true);
        return null;
    }
}
