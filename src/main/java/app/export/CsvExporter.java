/*
 * Writes a set of strings to a new .csv file in a fixed subfolder of shared storage, one string
 * per line. exportToCsv checks that external storage is mounted, picks the folder by Android
 * version, finds a file name not yet used there, and only then opens a FileWriter on it. The
 * constructor supplies the context used to look up the folder and the set that gets written.
 */
package app.export;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

public final class CsvExporter {
    public Context context;
    public HashSet<String> emails;
    public FileWriter writer;

    public void exportToCsv(String startQuery) throws IOException {
        String[] data = null;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File destDir = null;
            // From API 30 the folder sits under the public Downloads directory. Earlier versions
            // cut the first app-specific external files path at its first "Android" segment, which
            // leaves the storage root that the folder name is added to.
            if (Build.VERSION.SDK_INT >= 30) {
                destDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/EmailVerifierPro");
            } else {
                destDir = new File(ContextCompat.getExternalFilesDirs(this.context.getApplicationContext(), null)[0].getPath().split("Android")[0]
                        + "/EmailVerifierPro");
            }

            try {
                File fileToEdit = null;
                int counter = 0;
                int i = 0;
                if (!destDir.exists()) {
                    if (destDir.mkdirs()) {
                        fileToEdit = new File(destDir.getAbsolutePath() + File.separator + startQuery + ".csv");
                        // Tries startQuery.csv, then startQuery1.csv, startQuery2.csv and so on.
                        // If the first two exist, i reaches 2 and startQuery2.csv is used.
                        while (fileToEdit.exists()) {
                            counter = ++i;
                            fileToEdit = new File(destDir.getAbsolutePath() + File.separator + startQuery + i + ".csv");
                        }
                        data = new String[]{"" + fileToEdit.getPath(), "" + startQuery + counter};
                    }
                } else {
                    fileToEdit = new File(destDir.getAbsolutePath() + File.separator + startQuery + ".csv");
                    while (fileToEdit.exists()) {
                        counter = ++i;
                        fileToEdit = new File(destDir.getAbsolutePath() + File.separator + startQuery + i + ".csv");
                    }
                    data = new String[]{"" + fileToEdit.getPath(), "" + startQuery + counter};
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.writer = new FileWriter(data[0]);
        try {
            Iterator it = this.emails.iterator();
            while (it.hasNext()) {
                // Lines come in the HashSet's iteration order, which HashSet does not define.
                this.writer.write(((String) it.next()) + "\n");
            }
        } finally {
            this.writer.close();
        }
    }

    public CsvExporter(Context context, HashSet<String> emails) {
        this.context = context;
        this.emails = emails;
    }
}
