/*
 * Background task that writes one CSV per selected option from the bulk verifier's result sets. It
 * posts a saving dialog first and posts the outcome back to the UI thread at the end. Options 0 to
 * 3 map to the deliverable, risky, undeliverable and unknown sets, and each file is named from the
 * activity's file name plus a suffix.
 */
package app.activity.handlers;

import com.email.verifierpro.Activities.BulkVerifierActivity;
import app.export.CsvExporter;

import java.util.HashSet;
import java.util.Iterator;

public final class SaveFilesTask implements Runnable {
    public final BulkVerifierActivity activity;
    public final HashSet selectedOptions;

    public SaveFilesTask(BulkVerifierActivity activity, HashSet selectedOptions) {
        this.activity = activity;
        this.selectedOptions = selectedOptions;
    }

    @Override
    public final void run() {
        BulkVerifierActivity activity = this.activity;
        HashSet selectedOptions = this.selectedOptions;
        // Posted rather than run directly because this task runs on the executor; the dialog may
        // appear after the exports have begun.
        activity.runOnUiThread(new SavingDialogRunner(activity));
        Iterator it = selectedOptions.iterator();
        // Becomes true once any file is written. If every selected set is null or empty, or any
        // export fails, the result reports failure.
        boolean success = false;
        boolean failed = false;
        while (it.hasNext()) {
            // Values outside 0 to 3 match no branch and are skipped without changing either flag.
            int option = ((Integer) it.next()).intValue();
            // Each option is tried on its own, so a failed export is logged and noted, and the loop
            // goes on to the next option.
            try {
                if (option == 0) {
                    HashSet<String> emails = activity.deliverableEmails;
                    if (emails != null && !emails.isEmpty()) {
                        // For example, fileName "list" with option 0 exports under the name "list
                        // deliverable".
                        new CsvExporter(activity, activity.deliverableEmails).exportToCsv(activity.fileName + " deliverable");
                        success = true;
                    }
                }
                if (option == 1) {
                    HashSet<String> emails = activity.riskyEmails;
                    if (emails != null && !emails.isEmpty()) {
                        new CsvExporter(activity, activity.riskyEmails).exportToCsv(activity.fileName + " risky");
                        success = true;
                    }
                }
                if (option == 2) {
                    HashSet<String> emails = activity.undeliverableEmails;
                    if (emails != null && !emails.isEmpty()) {
                        new CsvExporter(activity, activity.undeliverableEmails).exportToCsv(activity.fileName + " undeliverable");
                        success = true;
                    }
                }
                if (option == 3) {
                    HashSet<String> emails = activity.unknownEmails;
                    if (emails != null && !emails.isEmpty()) {
                        new CsvExporter(activity, activity.unknownEmails).exportToCsv(activity.fileName + " unknown");
                        success = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        // Success needs at least one file written and nothing thrown; options {0, 1} with
        // deliverable written and risky empty still report success.
        activity.runOnUiThread(new SaveResultNotifier(activity, success && !failed));
    }
}
