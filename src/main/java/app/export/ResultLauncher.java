package app.export;

import contracts.ResultContract;

public final class ResultLauncher<Input, Result> {
    public final androidx.activity.result.d_2<Input> launcher;

    public interface ResultCallback<O> {}

    public ResultCallback<Result> callback = null;

    public ResultLauncher(androidx.activity.result.c_2 registry, ResultContract contract) {
        // Passes itself rather than its callback, so a callback set after registration is still
        // seen when a result arrives.
        this.launcher = registry.s(contract, new DashboardResultHandler(this));
    }
}
