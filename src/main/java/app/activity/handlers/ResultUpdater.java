/*
 * Runnable whose mode selects both the target type and the work. Mode 0 shows the loaded email
 * count for a BulkVerifierActivity, or a toast and back navigation when nothing was read, and mode
 * 1 shows a spinner on the dashboard. Any other mode finishes setting up a TransportController: it
 * fills in context, config, rate limiter and log transport, and subscribes it to app state
 * changes. It then builds its AppInfo, marks it initialized and hands every queued event to its
 * executor.
 */
package app.activity.handlers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.email.verifierpro.Activities.BulkVerifierActivity;
import com.email.verifierpro.Activities.DashboardActivity;
import com.email.verifierpro.R;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import appstate.AppStateTracker;
import core.CoreApp;
import perfconfig.LogSourceFlag;
import perfconfig.PerfConfig;
import perfmon.LogTransport;
import perfmon.PendingEvent;
import perfmon.PendingEventTask;
import perfmon.Throttle;
import perfmon.TransportController;
import perfutil.Maybe;
import perfutil.Rate;
import proto.AndroidInfo;
import proto.AppInfo;
import protobuf.LiteMessage;

public final class ResultUpdater implements Runnable{
    public final int mode;
    public final Object target;

    public ResultUpdater(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                BulkVerifierActivity activity = (BulkVerifierActivity) target;
                // Null comes from a failed file read in BackgroundTask mode 1, and empty from a
                // readable file with no lines.
                if (activity.emails == null || activity.emails.isEmpty()) {
                    Toast.makeText(activity, "No email on the file", Toast.LENGTH_SHORT).show();
                    activity.onBackPressed();
                } else {
                    activity.binding.contentLayout.setVisibility(View.VISIBLE);
                    activity.binding.detailsLayout.setVisibility(View.VISIBLE);
                    TextView countText = activity.binding.emailCountText;
                    // Short form of the count, e.g. "1.5 k" for 1500
                    long count = activity.emails.size();
                    String readableCount;
                    if (count < 1000L) {
                        readableCount = "" + count;
                    } else {
                        double value = count;
                        // The exponent counts groups of three digits: for 2,500,000 it is
                        // log(2.5e6)/log(1000) ≈ 2.13, truncated to 2, giving 2.5 and 'M', so "2.5
                        // M".
                        int exponent = (int) (Math.log(value) / Math.log(1000.0));
                        // Formatting uses the default locale, so the decimal separator may be a
                        // comma.
                        readableCount = String.format(Locale.getDefault(), "%.1f %c", value / Math.pow(1000.0, exponent),
                                "kMGTPE".charAt(exponent - 1));
                    }
                    // The label is appended with no separator, so any spacing must come from the
                    // emails string.
                    countText.setText(String.format("%s%s", readableCount, activity.getString(R.string.emails)));
                    activity.binding.emailRemaining.setText(String.valueOf(activity.emails.size()));
                    activity.binding.fileNameText.setText(activity.fileName);
                    // totalCount is the number of distinct normalized addresses, not the number of
                    // lines in the file.
                    activity.totalCount = activity.emails.size();
                }
                break;
            }
            case 1: {
                DashboardActivity activity = (DashboardActivity) target;
                if (activity.statusImage != null) {
                    Glide.with(activity).load(R.drawable.spinner02).into(activity.statusImage);
                }
                break;
            }
            default: {
                TransportController controller = (TransportController) target;
                CoreApp coreApp = controller.coreApp;
                // ensureActive runs before coreApp.context is read here, and again further down
                // before options are read.
                coreApp.ensureActive();
                // One expression stores the app context on the controller and takes its package
                // name from it.
                controller.packageName = (controller.context = coreApp.context).getPackageName();
                controller.config = PerfConfig.getInstance();
                Context context = controller.context;
                // Given to the throttle as 100 over 1 minute.
                Rate rate = new Rate(100L, 1L, TimeUnit.MINUTES);
                controller.rateLimiter = new Throttle(context, rate);
                controller.appState = AppStateTracker.getInstance();
                Provider<TransportFactory> transportProvider = controller.transportProvider;
                PerfConfig resolver = controller.config;
                LogSourceFlag flag;
                // The LogSourceFlag singleton is created lazily under the class lock, so
                // concurrent setups share one instance.
                synchronized (LogSourceFlag.class) {
                    if (LogSourceFlag.instance == null) {
                        LogSourceFlag.instance = new LogSourceFlag();
                    }
                    flag = LogSourceFlag.instance;
                }
                // -1 is the fallback when remote config has no fpr_log_source value.
                long logSource = resolver.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
                Map<Long, String> logSources = LogSourceFlag.logSources;
                String logSourceName;
                // A log source id known to the map wins and its name is written to the device
                // cache; otherwise the cached name is used, or "FIREPERF" when nothing is cached.
                if (logSources.containsKey(logSource) && (logSourceName = logSources.get(logSource)) != null) {
                    resolver.deviceCache.setValue("com.google.firebase.perf.LogSourceName", logSourceName);
                } else {
                    Maybe<String> cachedName = resolver.readCachedString(flag);
                    if (cachedName.isPresent()) {
                        logSourceName = cachedName.get();
                    } else {
                        logSourceName = "FIREPERF";
                    }
                }
                controller.transport = new LogTransport(transportProvider, logSourceName);
                AppStateTracker appState = controller.appState;
                // A weak reference lets the subscriber list hold the controller without keeping it
                // reachable.
                WeakReference reference = new WeakReference<>(TransportController.instance);
                synchronized (appState.subscribers) {
                    appState.subscribers.add(reference);
                }
                AppInfo.Builder appInfo = AppInfo.newBuilder();
                controller.appInfo = appInfo;
                CoreApp app1 = controller.coreApp;
                app1.ensureActive();
                String appId = app1.options.appId;
                // Each field write on a builder is preceded by copyOnWrite on that builder.
                appInfo.copyOnWrite();
                AppInfo.setAppId(appInfo.instance, appId);
                LiteMessage.Builder androidInfo = AndroidInfo.newBuilder();
                String packageName = controller.packageName;
                androidInfo.copyOnWrite();
                AndroidInfo.setPackageName((AndroidInfo) androidInfo.instance, packageName);
                androidInfo.copyOnWrite();
                AndroidInfo.applySdkVersion((AndroidInfo) androidInfo.instance);
                Context appContext = controller.context;
                String versionName = "";
                try {
                    // versionName stays empty when the package lookup fails or reports no version
                    // name.
                    String name = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                    if (name != null) {
                        versionName = name;
                    }
                } catch (PackageManager.NameNotFoundException e) {}
                androidInfo.copyOnWrite();
                AndroidInfo.setVersionName((AndroidInfo) androidInfo.instance, versionName);
                appInfo.copyOnWrite();
                AppInfo.setAndroidInfo(appInfo.instance, (AndroidInfo) androidInfo.build());
                // The flag is set before the queue is drained.
                controller.initialized.set(true);
                // Dispatch the events queued before initialization
                while (!controller.pendingEvents.isEmpty()) {
                    PendingEvent poll = controller.pendingEvents.poll();
                    // poll can still return null if the queue empties between the isEmpty check
                    // and the poll, hence the check.
                    if (poll != null) {
                        controller.executor.execute(new PendingEventTask(controller, poll));
                    }
                }
                break;
            }
        }

    }
}
