// Stand-in for the ad SDK's loader: ads are not rebuilt, a banner slot shows a plain "Ad" placeholder.
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdLoader {
    public final Context context;

    public AdLoader(Context context) {
        this.context = context;
    }

    // Replaces whatever the container held with a grey 50dp "Ad" label.
    public void loadBanner(String unitId, FrameLayout container, String type) {
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setTextColor(Color.DKGRAY);
        container.removeAllViews();
        container.addView(placeholder, FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (50 * context.getResources().getDisplayMetrics().density));
    }

    // Interstitials are not shown by the stand-in.
    public void loadInterstitial(String unitId, Activity activity) {
    }

    public void showInterstitial(String unitId, Activity activity) {
    }
}
