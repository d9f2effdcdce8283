/*
 * Registered for type "6": it only fills mAdParams through BaseAction and returns that code,
 * starting no activity.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;

import java.util.HashMap;

public class ChargeAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> hashMap) {
        super.parseIntent(hashMap);

        Intent intent = new Intent();
    }

    @Override
    public String getIndex() {
        return AdvertAction.Charge;
    }
}
