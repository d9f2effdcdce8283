/*
 * Contract shared by every advert action: AdvertManager looks an action up by its type code and
 * hands it the raw parameter map through parseIntent, while getIndex reports a code for logging.
 */
package com.dalsalor.common.advert.Action;

import java.util.HashMap;

public interface AdvertAction {


    /**
     * 1:url
     * 2:homemodel
     * 3:gamedetail
     * 4:home
     * 5:user
     * 6:charge
     * 7:welfare
     */

    public static final String URL = "1";

    public static final String HomeModel  = "2";

    public static final String GameDetail  = "3";

    public static final String Home  = "4";

    public static final String User  = "5";

    public static final String Charge  = "6";

    public static final String Welfare  = "7";

    /**
     * AdvertManager registers no action for "8", so a map of this type is ignored.
     */
    public static final String Spring  = "8";

    public void parseIntent(HashMap<String, String> hashMap);

    public String getIndex();
}
