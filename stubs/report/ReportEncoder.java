// Stand-in for a report encoder: a report as text.
package report;

public final class ReportEncoder {
    public static final ReportEncoder INSTANCE = new ReportEncoder();

    public String encode(CrashReport report) {
        return String.valueOf(report);
    }
}
