package app.transform

/** Simple interface marking a class as a data transformer. */
interface Transformer <I, O> {

    /**
     * The input defaults to null, so transform() can be called without an argument.
     */
    fun transform(input: I? = null): O

    /** The name AnalyzeFragment calls the use cases by. */
    fun execute(input: I? = null): O = transform(input)
}
