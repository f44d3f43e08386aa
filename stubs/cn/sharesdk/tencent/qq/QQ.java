// Stands in for cn.sharesdk.tencent.qq.QQ (ShareSDK, not served by Maven Central): the QQ sign-in platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
