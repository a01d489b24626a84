package app.activity.handlers;

import android.widget.Toast;

import com.email.verifierpro.Activities.DashboardActivity;

import flags.FlagController;
import flags.FlagSource;

/**
 * Two-target runner:
 *   mode 0      - DashboardActivity ("Something went wrong" toast)
 *   other modes - FlagSource (passes its flag to both parts of its FlagController)
 */
public final class ErrorToastRunner implements Runnable {
    public final int mode;
    public final Object target;

    public ErrorToastRunner(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 shows a short toast. Other modes pass the same flag to the first part and then to
        // the second.
        switch (this.mode) {
            case 0:
                DashboardActivity activity = (DashboardActivity) this.target;
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                return;
            default:
                FlagSource source = (FlagSource) this.target;
                FlagController controller = source.controller;
                boolean flag = source.flag;
                controller.first.setFlag(flag);
                controller.second.setFlag(flag);
        }
    }
}
