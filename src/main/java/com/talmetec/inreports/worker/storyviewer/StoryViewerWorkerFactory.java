/*
 * Builds a new StoryViewerWorker.StoryViewerWorkerFactory on each get call from three providers
 * queried when get runs. The arguments are the self story repository, the story viewer repository
 * and the PromoCardManager, in that order.
 */
package com.talmetec.inreports.worker.storyviewer;

import app.feed.remote.SelfStoryRepository;
import app.promo.PromoCardManager;
import app.storyviewer.StoryViewerRepository;

import javax.inject.Provider;

public final class StoryViewerWorkerFactory implements Provider {
    /**
     * Although declared first, this field holds the third constructor argument; fields are
     * numbered by constructor position, not by declaration order.
     */
    public final Provider<PromoCardManager> thirdProvider;
    public final Provider<SelfStoryRepository> firstProvider;
    public final Provider<StoryViewerRepository> secondProvider;

    public StoryViewerWorkerFactory(Provider<SelfStoryRepository> selfStoryRepositoryProvider, Provider<StoryViewerRepository> storyViewerRepositoryProvider, Provider<PromoCardManager> promoCardManagerProvider) {
        this.firstProvider = selfStoryRepositoryProvider;
        this.secondProvider = storyViewerRepositoryProvider;
        this.thirdProvider = promoCardManagerProvider;
    }

    @Override // ei.a_2
    public Object get() {
        SelfStoryRepository selfStoryRepository = this.firstProvider.get();
        StoryViewerRepository storyViewerRepository = this.secondProvider.get();
        PromoCardManager promoCardManager = this.thirdProvider.get();
        return new StoryViewerWorker.StoryViewerWorkerFactory(selfStoryRepository, storyViewerRepository, promoCardManager);
    }
}
