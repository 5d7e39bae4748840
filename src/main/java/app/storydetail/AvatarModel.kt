package app.storydetail

class AvatarModel {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The type has no fields, so every instance equals every other.
    return other is AvatarModel
  }

  // The story item is always absent, so it cannot be hashed
  override fun hashCode(): Int = throw NullPointerException()

  override fun toString(): String =
    "MySecretDetailViewedMyStoryItemViewState(storyItem=null, storyViewerEntity=null)"
}
