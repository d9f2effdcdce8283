// Stand-in for ShareSDK (cn.sharesdk.tencent.qq.QQ), a sharing service not rebuilt: the QQ share
// platform, named by its class.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
}
