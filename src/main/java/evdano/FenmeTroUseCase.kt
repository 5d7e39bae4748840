package evdano

import app.notifystalked.NotifyStoryRenravioRepository
import app.resource.Resource
import app.stories2.StoryViewerEntity
import app.storyviewer.StoryViewerRepository
import app.transform.Transformer
import io.reactivex.Observable
import app.storyviewer.StoryListSource

class FenmeTroUseCase(
    val notifyStoryRenravioRepository: NotifyStoryRenravioRepository,
    val storyViewerRepository: StoryViewerRepository
) : Transformer<Void?, Observable<Resource<List<StoryViewerEntity>>>> {

    /**
     * The cast is needed because the combiner declares Any for its inputs and result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun transform(parameters: Void?): Observable<Resource<List<StoryViewerEntity>>> {
        // Combiner type 0 keeps only the story viewers whose userId is among the renravio users.
        return Observable.combineLatest(
            Observable.create(StoryListSource(storyViewerRepository, 0)),
            Observable.create(notifyStoryRenravioRepository::getRenravioUsers),
            TordaRenCombiner(0)
        ) as Observable<Resource<List<StoryViewerEntity>>>
    }
}
