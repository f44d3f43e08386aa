// Stands in for cn.sharesdk.framework.PlatformDb (ShareSDK, not served by Maven Central): the account a
// platform signed in with; here none ever signs in, so it stays empty.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getToken() {
        return null;
    }

    public String getUserId() {
        return null;
    }
}
