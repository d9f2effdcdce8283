// Stand-in for ShareSDK (cn.sharesdk.tencent.qq.QQ), a sharing service not rebuilt: names the
// QQ share platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
