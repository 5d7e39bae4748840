/*
 * The three outcomes a Resource carries; isComplete treats anything but LOADING as done.
 */
package app.resource

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
