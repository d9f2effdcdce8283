// Stand-in for ShareSDK (cn.sharesdk.wechat.moments.WechatMoments), a sharing service not rebuilt: names the
// WechatMoments share platform.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
