/*
 * Looks up the dashboard's views once, at construction, from a root that is already inflated;
 * inflate builds that root from activity_dashboard. The verify form's views are looked up under
 * the R.id.content child rather than the whole root, so an id outside that subtree comes back null
 * in Content. All fields are final, so the binding keeps the views that existed when it was built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.email.verifierpro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of activity_dashboard: the toolbar icons here, the verify form in content.
 */
public final class ActivityDashboardBinding {
    public final View root;
    public final Content content;
    public final AppCompatImageButton notificationIcon;
    public final AppCompatImageButton settingsIcon;

    public ActivityDashboardBinding(View root) {
        this.root = root;
        // When the layout has no R.id.content view, findViewById returns null and Content's first
        // lookup throws a NullPointerException.
        this.content = new Content(root.findViewById(R.id.content));
        this.notificationIcon = root.findViewById(R.id.notification_icon);
        this.settingsIcon = root.findViewById(R.id.settings_icon);
    }

    public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller has to set root as its
        // content view, which DashboardActivity does straight after.
        return new ActivityDashboardBinding(inflater.inflate(R.layout.activity_dashboard, null, false));
    }

    public static final class Content {
        public final TextInputEditText emailInput;
        public final TextInputLayout emailLayout;
        public final MaterialButton btnVerify;
        public final MaterialButton btnBulkFile;
        public final FrameLayout adContainer;
        public final FrameLayout altAdContainer;

        public Content(View root) {
            this.emailInput = root.findViewById(R.id.email_input);
            this.emailLayout = root.findViewById(R.id.email_layout);
            this.btnVerify = root.findViewById(R.id.btn_verify);
            this.btnBulkFile = root.findViewById(R.id.btn_bulk_file);
            // The two banner slots; AppShellTest counts one child across both after the banner
            // delay.
            this.adContainer = root.findViewById(R.id.adView);
            this.altAdContainer = root.findViewById(R.id.adView1);
        }
    }
}
