/*
 * Registers a contract with the caller and routes each result to a handler that reads callback
 * only when a result arrives. Results are ignored while callback is null.
 */
package app.export;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public final class ResultLauncher<Input, Result> {
    public final ActivityResultLauncher<Input> launcher;

    public interface ResultCallback<O> {}

    public ResultCallback<Result> callback = null;

    public ResultLauncher(ActivityResultCaller registry, ActivityResultContract contract) {
        this.launcher = registry.registerForActivityResult(contract, new DashboardResultHandler(this));
    }
}
