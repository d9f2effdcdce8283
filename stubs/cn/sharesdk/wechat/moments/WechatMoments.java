// Stand-in for ShareSDK (cn.sharesdk.wechat.moments.WechatMoments), a sharing service
// not rebuilt: the WechatMoments share platform, named by its class.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
}
