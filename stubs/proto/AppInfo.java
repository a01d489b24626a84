// Stand-in for the performance protocol's application-info message.
package proto;

import protobuf.LiteMessage;

public final class AppInfo extends LiteMessage {
    public String appId;
    public AndroidInfo androidInfo;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Takes null, where a protobuf-lite generated setter throws a NullPointerException.
     */
    public static void setAppId(AppInfo message, String appId) {
        message.appId = appId;
    }

    public static void setAndroidInfo(AppInfo message, AndroidInfo androidInfo) {
        message.androidInfo = androidInfo;
    }

    public static final class Builder extends LiteMessage.Builder<AppInfo> {
        Builder() {
            super(new AppInfo());
        }
    }
}
