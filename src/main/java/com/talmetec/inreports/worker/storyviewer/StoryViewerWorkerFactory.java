package com.talmetec.inreports.worker.storyviewer;

import app.feed.remote.SelfStoryRepository;
import app.promo.PromoCardManager;
import app.storyviewer.StoryViewerRepository;

import ei.a_2;

/**
 * Numbered fields follow constructor position, not declaration order, so thirdProvider is the
 * promo manager.
 */
public final class StoryViewerWorkerFactory implements a_2 {
    public final a_2<PromoCardManager> thirdProvider;
    public final a_2<SelfStoryRepository> firstProvider;
    public final a_2<StoryViewerRepository> secondProvider;

    public StoryViewerWorkerFactory(a_2<SelfStoryRepository> selfStoryRepositoryProvider, a_2<StoryViewerRepository> storyViewerRepositoryProvider, a_2<PromoCardManager> promoCardManagerProvider) {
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
