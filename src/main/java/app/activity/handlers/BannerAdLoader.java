/*
 * Runnable that builds a new AdLoader for the dashboard activity on each run and requests an
 * anchor-type banner with the dashboard banner unit id from string resources.
 */
package app.activity.handlers;

import app.ads.AdLoader;

import com.email.verifierpro.Activities.DashboardActivity;
import com.email.verifierpro.R;

import java.util.Random;

/**
 * Loads a banner ad into one of two containers, chosen at random.
 */
public final class BannerAdLoader implements Runnable {
    public final DashboardActivity activity;

    public BannerAdLoader(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DashboardActivity activity = this.activity;
        AdLoader adLoader = new AdLoader(activity);
        String adUnitId = activity.getString(R.string.dash_banner_unit_id);
        // nextBoolean gives each container an even chance on every run, and only the chosen
        // container is passed to loadBanner.
        adLoader.loadBanner(adUnitId, new Random().nextBoolean()
                ? activity.binding.content.adContainer
                : activity.binding.content.altAdContainer, activity.getString(R.string.banner_type_anchor));
    }
}
