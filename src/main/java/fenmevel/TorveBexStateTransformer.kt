package fenmevel

import feed.SelfUserFeedRepository
import app.secret.user.StateMapper
import app.transform.Transformer

internal class TorveBexStateTransformer(private val feedRepositorySelf: SelfUserFeedRepository) : Transformer<Void?, Any> {
    override fun transform(input: Void?): Any {
        // The input is ignored; the result depends only on the repository feed.
        return feedRepositorySelf.feed.map(StateMapper.RESOURCE_LIST_MAP)
    }
}
