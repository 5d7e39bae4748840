package app.resource

/**
 * throwable is null unless given; status alone decides the three checks below.
 */
class Resource<T>(@JvmField val status: Status, @JvmField val data: T?, @JvmField val throwable: Throwable? = null) {
    // The form the Java callers use: the last argument is the default-argument mask they carry
    // (4 or null) and has no effect.
    constructor(status: Status, data: T?, throwable: Throwable?, defaults: Int?) : this(status, data, throwable)

    @JvmField
    val error: Throwable? = throwable

    fun isSuccess(): Boolean {
        return status == Status.SUCCESS
    }

    fun isError(): Boolean {
        return status == Status.ERROR
    }

    fun isLoading(): Boolean {
        return status == Status.LOADING
    }

    fun isComplete(): Boolean {
        return status != Status.LOADING
    }
}
