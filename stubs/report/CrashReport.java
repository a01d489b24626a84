// Stand-in for a crash-report model that ReportEncoder encodes.
package report;

public class CrashReport {
}
