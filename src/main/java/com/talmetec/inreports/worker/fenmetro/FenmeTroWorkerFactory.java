package com.talmetec.inreports.worker.fenmetro;

import garrelor.StoryViewerFriendsUseCase;
import torbetra.TorbeTraHolder;
import app.promo.PromoCardManager;
import app.readtime.LastReadTimeHolder;

import ei.a_2;

/**
 * Numbered fields follow constructor position, not declaration order. secondProvider is the
 * last-read time holder and thirdProvider is the notification time holder.
 */
public final class FenmeTroWorkerFactory implements a_2 {
    public final a_2<StoryViewerFriendsUseCase> firstProvider;
    public final a_2<TorbeTraHolder> thirdProvider;
    public final a_2<LastReadTimeHolder> secondProvider;
    public final a_2<PromoCardManager> fourthProvider;

    public FenmeTroWorkerFactory(a_2<StoryViewerFriendsUseCase> storyViewerFriendsUseCaseProvider, a_2<LastReadTimeHolder> lastReadTimeHolderProvider, a_2<TorbeTraHolder> torbeTraHolderProvider, a_2<PromoCardManager> promoCardManagerProvider) {
        this.firstProvider = storyViewerFriendsUseCaseProvider;
        this.secondProvider = lastReadTimeHolderProvider;
        this.thirdProvider = torbeTraHolderProvider;
        this.fourthProvider = promoCardManagerProvider;
    }

    @Override // ei.a_2
    public Object get() {
        StoryViewerFriendsUseCase storyViewerFriendsUseCase = this.firstProvider.get();
        LastReadTimeHolder lastReadTimeHolder = this.secondProvider.get();
        TorbeTraHolder torbeTraHolder = this.thirdProvider.get();
        PromoCardManager promoCardManager = this.fourthProvider.get();
        return new FenmeTroWorker.FenmeTroWorkerFactory(storyViewerFriendsUseCase, lastReadTimeHolder, torbeTraHolder, promoCardManager);
    }
}
