package app.storyviewer

/**
 * Maps a story's viewer response to StoryViewerEntity rows. Its one mapping loop is inlined where it
 * is used (StoryViewerMapper mode 0), so the class carries no members of its own.
 */
class StoryViewerDataSource
