package app.activity.handlers;

import android.widget.Toast;

import com.email.verifierpro.Activities.DashboardActivity;

/**
 * Two-target runner:
 *   mode 0      - DashboardActivity ("Something went wrong" toast)
 *   other modes - a9.g (passes its flag to both parts of its a9.c_2)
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
        // Mode 0 shows a short toast. Other modes pass the same flag to c and then to d.
        switch (this.mode) {
            case 0:
                DashboardActivity activity = (DashboardActivity) this.target;
                Toast.makeText(activity, "Something went wrong", 0).show();
                return;
            default:
                a9.g source = (a9.g) this.target;
                a9.c_2 controller = source.A;
                boolean flag = source.F;
                controller.c.a(flag);
                controller.d.a(flag);
        }
    }
}
