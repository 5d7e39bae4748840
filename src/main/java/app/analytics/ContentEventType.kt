/*
 * Lists the two kinds of content event, selected content and custom.
 */
package app.analytics

enum class ContentEventType {
    SELECT_CONTENT,
    CUSTOM;
}
