// Stands in for cn.sharesdk.wechat.friends.Wechat (ShareSDK, not served by Maven Central): the Wechat sign-in platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
