package fenmevel

import feed.SelfUserFeedRepository
import mappers.ModelMapper
import app.transform.Transformer

internal class TorveBexModelTransformer(private val feedRepositorySelf: SelfUserFeedRepository) : Transformer<Void?, Any> {
    override fun transform(input: Void?): Any {
        // The input is ignored; the result depends only on the repository feed.
        return feedRepositorySelf.feed.map(ModelMapper.THREE)
    }
}
