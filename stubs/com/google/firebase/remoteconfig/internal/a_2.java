// Stand-in for the remote-config fetch handler; a_3 is its fetch response.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    public static final class a_3 {
    }
}
