package app.resource

/**
 * throwable is null unless given; status alone decides the three checks below.
 */
class Resource<T>(val status: Status, @JvmField val data: T?, val throwable: Throwable? = null) {
    fun isSuccess(): Boolean {
        return status == Status.SUCCESS
    }

    fun isError(): Boolean {
        return status == Status.ERROR
    }

    fun isLoading(): Boolean {
        return status == Status.LOADING
    }
}
