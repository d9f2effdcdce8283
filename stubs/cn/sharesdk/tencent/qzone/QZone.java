// Stand-in for ShareSDK (cn.sharesdk.tencent.qzone.QZone), a sharing service not rebuilt: the QZone share
// platform, named by its class.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
}
