// Stand-in for the performance rate limiter: holds its context and rate.
package perfmon;

import android.content.Context;

import perfutil.Rate;

public final class Throttle {
    public final Context context;
    public final Rate rate;

    public Throttle(Context context, Rate rate) {
        this.context = context;
        this.rate = rate;
    }
}
