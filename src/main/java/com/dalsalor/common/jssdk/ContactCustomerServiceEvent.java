/*
 * Ignores param apart from logging it, opens customer service with the event's context and a fixed
 * label string, and always returns null.
 */
package com.dalsalor.common.jssdk;

import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.common.utils.LogUtils;

public class ContactCustomerServiceEvent extends Event {
    @Override
    public String execute(String param) {
        LogUtils.e("xxx", param);
        CustomerServiceUtils.openCustomerService(getContext(), null, true, "购买月卡");
        return null;
    }
}
