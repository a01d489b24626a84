// Stand-in for the performance rate value: count events per duration of unit.
package perfutil;

import java.util.concurrent.TimeUnit;

public final class Rate {
    public final long count;
    public final long duration;
    public final TimeUnit unit;

    public Rate(long count, long duration, TimeUnit unit) {
        this.count = count;
        this.duration = duration;
        this.unit = unit;
    }
}
