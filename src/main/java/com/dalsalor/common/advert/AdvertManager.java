/*
 * Dispatches an advert parameter map to the action registered for its "type" value. A lazily
 * created singleton holds one instance of each action in a map keyed by the AdvertAction codes.
 * Repeated calls therefore reuse the same objects and overwrite their mAdParams. excute checks the
 * map, looks up the type and calls parseIntent, which both parses the parameters and starts the
 * target screen.
 */
package com.dalsalor.common.advert;

import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.common.advert.Action.AdvertAction;
import com.dalsalor.common.advert.Action.ChargeAction;
import com.dalsalor.common.advert.Action.GameDetailAction;
import com.dalsalor.common.advert.Action.HomeAction;
import com.dalsalor.common.advert.Action.HomeModelAction;
import com.dalsalor.common.advert.Action.UrlAction;
import com.dalsalor.common.advert.Action.UserAction;
import com.dalsalor.common.advert.Action.WelfareAction;

import java.util.HashMap;

public class AdvertManager {

    private HashMap<String,AdvertAction> DELEGATE;

    private AdvertManager() {
        DELEGATE = new HashMap<>();
        init();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when Holder is first loaded on the first getInstance
     * call, and class initialization makes that thread-safe.
     */
    private static class Holder {
        private static AdvertManager INSTANCE = new AdvertManager();
    }

    public static AdvertManager getInstance() {
        return Holder.INSTANCE;
    }

    private void init(){
        DELEGATE.put(AdvertAction.URL, new UrlAction());
        DELEGATE.put(AdvertAction.HomeModel, new HomeModelAction());
        DELEGATE.put(AdvertAction.GameDetail, new GameDetailAction());
        DELEGATE.put(AdvertAction.Home, new HomeAction());
        DELEGATE.put(AdvertAction.User, new UserAction());
        DELEGATE.put(AdvertAction.Charge, new ChargeAction());
        DELEGATE.put(AdvertAction.Welfare, new WelfareAction());
    }

    /**
     * Null or empty maps and a missing or empty "type" return early. An unregistered type such as
     * "8" is only logged as "null".
     */
    public void excute(HashMap<String,String> hashMap){
        if (hashMap == null || hashMap.size() == 0){
            return;
        }

        String type = hashMap.get("type");

        if (TextUtils.isEmpty(type)){
            Log.e("xxx","return");
            return;
        }

        AdvertAction advertAction = DELEGATE.get(type);
        Log.e("xxx",advertAction == null ? "null" : advertAction.getIndex());

        if (advertAction != null){
            advertAction.parseIntent(hashMap);
        }
    }
}
