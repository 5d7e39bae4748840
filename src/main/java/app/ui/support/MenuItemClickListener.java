/*
 * Handles taps on the insights menu, with one listener per entry and the entry's position fixed at
 * construction. onClick picks a destination fragment by that position and asks the owning fragment
 * to navigate to it. It then reports a select-content analytics event whose event_name names the
 * entry. Positions 3 and 4 open the same popular-content fragment and differ only in the
 * PopularType put in its arguments.
 */
package app.ui.support;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEventWrapper;
import app.analytics.ContentEventType;
import app.analytics.InReportsAnalytics;
import besttime.BestSharingTimeFragment;
import app.click.BaseFragment;
import rennotec.RennoTecFragment;
import app.popular.PopularFragment;
import app.popular.PopularType;
import app.dalnoTec.DalnoTecFragment;
import app.ui.listeners.TopTorvaBexFragment;

public final class MenuItemClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 4 map to fixed screens, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int index;
    /**
     * This fragment performs the navigation; each branch calls navigateToFragment on it through
     * its BaseFragment type.
     */
    public final InsightsFragment owner;

    /**
     * The fragment comes first and the index second. The index is stored as given, with no range
     * check.
     */
    public MenuItemClickListener(InsightsFragment insightsFragment, int i) {
        this.index = i;
        this.owner = insightsFragment;
    }

    /**
     * Each branch returns right after reporting, so one tap produces one navigation and one event.
     */
    @Override
    public final void onClick(View view) {
        // Every branch shares one event type, and only the event_name parameter tells the entries
        // apart.
        ContentEventType contentEventType = ContentEventType.SELECT_CONTENT;
        switch (this.index) {
            case 0: {
                BaseFragment insightsFragment = this.owner;
                int i = InsightsFragment.DEFAULT_TAB;
                // Reporting comes after navigation, so if navigateToFragment throws, no event is
                // reported for the tap.
                insightsFragment.navigateToFragment(new DalnoTecFragment());
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, 1);
                // Every branch sends item_id as the string "true" next to its own event_name.
                analyticsEvent.params.put("event_name", "top_likers_clicked");
                analyticsEvent.params.put("item_id", "true");
                AnalyticsEventWrapper analyticsEventWrapper = new AnalyticsEventWrapper(contentEventType, "", analyticsEvent, null);
                InReportsAnalytics inReportsAnalytics = InReportsAnalytics.INSTANCE;
                InReportsAnalytics.report(analyticsEventWrapper);
                return;
            }
            case 1: {
                BaseFragment insightsFragment = this.owner;
                int i = InsightsFragment.DEFAULT_TAB;
                insightsFragment.navigateToFragment(new TopTorvaBexFragment());
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, 1);
                analyticsEvent.params.put("event_name", "top_story_viewers_clicked");
                analyticsEvent.params.put("item_id", "true");
                AnalyticsEventWrapper analyticsEventWrapper = new AnalyticsEventWrapper(contentEventType, "", analyticsEvent, null);
                InReportsAnalytics inReportsAnalytics = InReportsAnalytics.INSTANCE;
                InReportsAnalytics.report(analyticsEventWrapper);
                return;
            }
            case 2: {
                BaseFragment insightsFragment = this.owner;
                int i = InsightsFragment.DEFAULT_TAB;
                insightsFragment.navigateToFragment(new RennoTecFragment());
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, 1);
                analyticsEvent.params.put("event_name", "ghost_followers_clicked");
                analyticsEvent.params.put("item_id", "true");
                AnalyticsEventWrapper analyticsEventWrapper = new AnalyticsEventWrapper(contentEventType, "", analyticsEvent, null);
                InReportsAnalytics inReportsAnalytics = InReportsAnalytics.INSTANCE;
                InReportsAnalytics.report(analyticsEventWrapper);
                return;
            }
            case 3: {
                BaseFragment insightsFragment = this.owner;
                int i = InsightsFragment.DEFAULT_TAB;
                PopularType popularType = PopularType.POPULAR_MOST_LIKED;
                // The type travels in the fragment's argument Bundle under
                // KEY_BUNDLE_POPULAR_TYPE. The fragment must read that same key, and arguments are
                // kept when the fragment is recreated.
                Fragment popularFragment = new PopularFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_BUNDLE_POPULAR_TYPE", popularType);
                // Arguments are set before navigation, so the fragment already holds them when it
                // is shown.
                popularFragment.setArguments(bundle);
                insightsFragment.navigateToFragment(popularFragment);
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, 1);
                analyticsEvent.params.put("event_name", "best_photo_clicked");
                analyticsEvent.params.put("item_id", "true");
                AnalyticsEventWrapper analyticsEventWrapper = new AnalyticsEventWrapper(contentEventType, "", analyticsEvent, null);
                InReportsAnalytics inReportsAnalytics = InReportsAnalytics.INSTANCE;
                InReportsAnalytics.report(analyticsEventWrapper);
                return;
            }
            case 4: {
                BaseFragment insightsFragment = this.owner;
                int i = InsightsFragment.DEFAULT_TAB;
                PopularType popularType = PopularType.POPULAR_MOST_VIEWED_VIDEOS;
                // Same path as the previous branch; only POPULAR_MOST_VIEWED_VIDEOS and the event
                // name differ.
                Fragment popularFragment = new PopularFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_BUNDLE_POPULAR_TYPE", popularType);
                popularFragment.setArguments(bundle);
                insightsFragment.navigateToFragment(popularFragment);
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, 1);
                analyticsEvent.params.put("event_name", "best_video_clicked");
                analyticsEvent.params.put("item_id", "true");
                AnalyticsEventWrapper analyticsEventWrapper = new AnalyticsEventWrapper(contentEventType, "", analyticsEvent, null);
                InReportsAnalytics inReportsAnalytics = InReportsAnalytics.INSTANCE;
                InReportsAnalytics.report(analyticsEventWrapper);
                return;
            }
            default: {
                BaseFragment insightsFragment = this.owner;
                int i = InsightsFragment.DEFAULT_TAB;
                // Reached by index 5 and by any other index outside 0 to 4.
                insightsFragment.navigateToFragment(new BestSharingTimeFragment());
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, 1);
                analyticsEvent.params.put("event_name", "sharing_time_post_clicked");
                analyticsEvent.params.put("item_id", "true");
                AnalyticsEventWrapper analyticsEventWrapper = new AnalyticsEventWrapper(contentEventType, "", analyticsEvent, null);
                InReportsAnalytics inReportsAnalytics = InReportsAnalytics.INSTANCE;
                InReportsAnalytics.report(analyticsEventWrapper);
                return;
            }
        }
    }
}
