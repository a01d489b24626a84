// Stand-in for the crash reporter's deferred analytics proxy: the logger, the breadcrumb source
// (disabled until a real one arrives) and the handlers kept meanwhile.
package crash;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsDeferredProxy {
    public AnalyticsEventLogger eventLogger;
    public volatile BreadcrumbSource breadcrumbSource = new DisabledBreadcrumbSource();
    public final List<BreadcrumbHandler> breadcrumbHandlers = new ArrayList<>();
}
