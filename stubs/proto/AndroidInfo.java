// Stand-in for the performance protocol's Android-info message.
package proto;

import android.os.Build;

import protobuf.LiteMessage;

public final class AndroidInfo extends LiteMessage {
    public String packageName;
    public int sdkVersion;
    public String versionName;

    public static LiteMessage.Builder<AndroidInfo> newBuilder() {
        return new LiteMessage.Builder<>(new AndroidInfo());
    }

    /**
     * Stores null as given, unlike protobuf-lite generated setters, which throw on null.
     */
    public static void setPackageName(AndroidInfo message, String packageName) {
        message.packageName = packageName;
    }

    public static void applySdkVersion(AndroidInfo message) {
        message.sdkVersion = Build.VERSION.SDK_INT;
    }

    public static void setVersionName(AndroidInfo message, String versionName) {
        message.versionName = versionName;
    }
}
