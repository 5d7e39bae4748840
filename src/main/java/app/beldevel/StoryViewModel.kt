package app.beldevel

/**
 * The likers mapper BeldeVelRepository carries; the mapping of a likers response to
 * SelfBeldeVelEntity rows is done in app.stories2.StoryViewerMapper case 3, which only checks
 * that the mapper is there.
 */
class StoryViewModel
