// Stands in for cn.sharesdk.sina.weibo.SinaWeibo (ShareSDK, not served by Maven Central): the SinaWeibo sign-in platform.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}
