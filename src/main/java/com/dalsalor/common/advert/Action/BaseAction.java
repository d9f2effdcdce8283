/*
 * Turns the raw advert parameter map into an AdParams held in mAdParams, which each subclass reads
 * after calling super.parseIntent; it starts no activity itself.
 */
package com.dalsalor.common.advert.Action;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.HashMap;

public class BaseAction implements AdvertAction {

    /**
     * Replaced on every parseIntent call and null after a null or empty map, so subclasses check
     * it before use.
     */
    protected AdParams mAdParams;

    @Override
    public void parseIntent(final HashMap<String, String> hashMap) {

        // A null or empty map clears the previous parameters rather than leaving the last advert's
        // values in place.
        if (hashMap == null || hashMap.size() == 0) {
            mAdParams = null;
            return;
        }

        mAdParams = new AdParams();
        // Each key is copied with missing or empty values turned into "", so no getter returns
        // null after a non-empty map.
        mAdParams.setContent(TextUtils.isEmpty(hashMap.get("content")) ? "" : hashMap.get("content"));
        mAdParams.setKey(TextUtils.isEmpty(hashMap.get("key")) ? "" : hashMap.get("key"));
        mAdParams.setPlatformid(TextUtils.isEmpty(hashMap.get("platformid")) ? "" : hashMap.get("platformid"));
        mAdParams.setCategoryid(TextUtils.isEmpty(hashMap.get("categoryid")) ? "" : hashMap.get("categoryid"));
        mAdParams.setOpentime(TextUtils.isEmpty(hashMap.get("opentime")) ? "" : hashMap.get("opentime"));
        mAdParams.setClassifygameid(TextUtils.isEmpty(hashMap.get("classifygameid")) ? "" : hashMap.get("classifygameid"));
        mAdParams.setGametab(TextUtils.isEmpty(hashMap.get("gametab")) ? "" : hashMap.get("gametab"));
        mAdParams.setSubjectType(TextUtils.isEmpty(hashMap.get("subjectType")) ? "" : hashMap.get("subjectType"));
        // Only url is decoded with URLDecoder: for example, "a%3Fb%3D1" becomes "a?b=1" and "+"
        // becomes a space. This one-argument form uses the platform default charset.
        mAdParams.setUrl(URLDecoder.decode(TextUtils.isEmpty(hashMap.get("url")) ? "" : hashMap.get("url")));
        mAdParams.setGamename(TextUtils.isEmpty(hashMap.get("gamename")) ? "" : hashMap.get("gamename"));
        mAdParams.setGameicon(TextUtils.isEmpty(hashMap.get("gameicon")) ? "" : hashMap.get("gameicon"));
        mAdParams.setType(TextUtils.isEmpty(hashMap.get("type")) ? "" :hashMap.get("type"));
        mAdParams.setLink_id(TextUtils.isEmpty(hashMap.get("link_id")) ? "" : hashMap.get("link_id"));

        mAdParams.setArttype(TextUtils.isEmpty(hashMap.get("arttype")) ? "" : hashMap.get("arttype"));
        mAdParams.setFrienduid(TextUtils.isEmpty(hashMap.get("frienduid")) ? "" : hashMap.get("frienduid"));
        mAdParams.setStyle(TextUtils.isEmpty(hashMap.get("style")) ? "" : hashMap.get("style"));
        mAdParams.setName(TextUtils.isEmpty(hashMap.get("name")) ? "" : hashMap.get("name"));

        mAdParams.setWelfareid(TextUtils.isEmpty(hashMap.get("welfareid")) ? "" :hashMap.get("welfareid"));
    }

    @Override
    public String getIndex() {
        // Every shown subclass overrides this; AdvertManager only logs the value.
        return "-1";
    }
}
