/*
 * Subscribes a FollowersStatsConsumer, built from the view model and load-more flag, to the given
 * observable and registers the subscription with the disposable container.
 */
package analyze;

import dh.n_2;

import app.util.AppUtils;

import gh.b_2;

public final class FollowerSubscriptions {

    public static void subscribe(final AnalyzeViewModel viewModel, final int isLoadMore, final n_2 observable, final String userId, final b_2 compositeDisposable) {

        AppUtils.addDisposable(compositeDisposable, observable.y(new FollowersStatsConsumer(viewModel, isLoadMore),
                lh.a_2.e, lh.a_2.c, lh.a_2.d));
    }
}
