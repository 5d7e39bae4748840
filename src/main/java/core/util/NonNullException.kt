package core.util

/** Exception to be used when you expect something to be non-null but it was null. */
open class NonNullException : NullPointerException {
    /**
     * Leaves the detail message null when no message is supplied.
     */
    constructor()

    /** @param message The detail message for this Exception. */
    constructor(message: String) : super(message)
}
