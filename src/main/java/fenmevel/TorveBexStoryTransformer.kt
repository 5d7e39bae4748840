package fenmevel

import feed.SelfUserFeedRepository
import app.renravio.BrinoNexMapper
import app.transform.Transformer

internal class TorveBexStoryTransformer(private val feedRepositorySelf: SelfUserFeedRepository) : Transformer<Void?, Any> {
    override fun transform(input: Void?): Any {
        // The input is ignored; the result depends only on the repository feed.
        return feedRepositorySelf.feed.map(BrinoNexMapper.MAP_STATES)
    }
}
