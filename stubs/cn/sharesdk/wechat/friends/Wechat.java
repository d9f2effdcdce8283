// Stand-in for ShareSDK (cn.sharesdk.wechat.friends.Wechat), a sharing service not rebuilt: the Wechat share
// platform, named by its class.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
}
