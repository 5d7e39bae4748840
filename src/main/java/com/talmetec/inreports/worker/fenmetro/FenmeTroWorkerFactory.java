/*
 * Builds a new FenmeTroWorker.FenmeTroWorkerFactory on each get call, querying its four providers
 * when get runs. They are read in constructor order: story viewer friends, last read time,
 * TorbeTraHolder, then PromoCardManager, which is the argument order the nested factory takes.
 */
package com.talmetec.inreports.worker.fenmetro;

import garrelor.StoryViewerFriendsUseCase;
import torbetra.TorbeTraHolder;
import app.promo.PromoCardManager;
import app.readtime.LastReadTimeHolder;

import javax.inject.Provider;

public final class FenmeTroWorkerFactory implements Provider {
    public final Provider<StoryViewerFriendsUseCase> firstProvider;
    /**
     * Fields are numbered by constructor position, so thirdProvider is the TorbeTraHolder and
     * secondProvider the LastReadTimeHolder, whatever their declaration order here.
     */
    public final Provider<TorbeTraHolder> thirdProvider;
    public final Provider<LastReadTimeHolder> secondProvider;
    public final Provider<PromoCardManager> fourthProvider;

    public FenmeTroWorkerFactory(Provider<StoryViewerFriendsUseCase> storyViewerFriendsUseCaseProvider, Provider<LastReadTimeHolder> lastReadTimeHolderProvider, Provider<TorbeTraHolder> torbeTraHolderProvider, Provider<PromoCardManager> promoCardManagerProvider) {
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
        // Arguments go in the same order in which the constructor received their providers.
        return new FenmeTroWorker.FenmeTroWorkerFactory(storyViewerFriendsUseCase, lastReadTimeHolder, torbeTraHolder, promoCardManager);
    }
}
