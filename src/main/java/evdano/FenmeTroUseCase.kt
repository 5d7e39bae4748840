/*
 * Combines two Observables with combineLatest: story viewers from StoryListSource and renravio
 * users from getRenravioUsers. combineLatest emits nothing until both sources have emitted. After
 * that, every emission from either source reruns TordaRenCombiner on the latest pair. The result
 * is cast because the combiner is typed Any.
 */
package evdano

import app.notifystalked.NotifyStoryRenravioRepository
import app.resource.Resource
import app.stories2.StoryViewerEntity
import app.storyviewer.StoryViewerRepository
import app.transform.Transformer
import io.reactivex.Observable as n_2
import app.storyviewer.StoryListSource

class FenmeTroUseCase(
    val notifyStoryRenravioRepository: NotifyStoryRenravioRepository,
    val storyViewerRepository: StoryViewerRepository
) : Transformer<Void?, n_2<Resource<List<StoryViewerEntity>>>> {

    @Suppress("UNCHECKED_CAST")
    override fun transform(parameters: Void?): n_2<Resource<List<StoryViewerEntity>>> {
        // Combiner type 0 keeps only the story viewers whose userId is among the renravio users.
        return n_2.combineLatest(
            n_2.create(StoryListSource(storyViewerRepository, 0)),
            n_2.create(notifyStoryRenravioRepository::getRenravioUsers),
            TordaRenCombiner(0)
        ) as n_2<Resource<List<StoryViewerEntity>>>
    }
}
