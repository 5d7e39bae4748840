/*
 * Reads ActiveTorvaBexFragment arguments on demand. Id 0 yields the story id string, and any other
 * id yields the viewer list type, each with a fallback when the bundle or key is absent. The
 * fragment comes from a provider at each get(). The FriendshipViewModel is only checked for null,
 * never read.
 */
package app.storyviewer2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewerArgsProvider implements Provider {
  public final int id;
  public final FriendshipViewModel friendshipViewModel;
  public final Provider<ActiveTorvaBexFragment> fragmentProvider;

  public ViewerArgsProvider(FriendshipViewModel friendshipViewModel, Provider provider, int id) {
    this.id = id;
    this.friendshipViewModel = friendshipViewModel;
    this.fragmentProvider = provider;
  }

  @Override
  public Object get() {
    switch (this.id) {
      case 0: {
        FriendshipViewModel friendshipViewModel = this.friendshipViewModel;
        Fragment fragment = fragmentProvider.get();
        Objects.requireNonNull(friendshipViewModel);
        Intrinsics.checkNotNullParameter(fragment, "activeTorvaBexFragment");
        Bundle arguments = fragment.mArguments;
        String storyId = "";
        if (arguments != null) {
          // A missing bundle or key gives an empty story id, so the result is never null.
          String string = arguments.getString("KEY_BUNDLE_STORY_ID", "");
          if (string != null) {
            storyId = string;
          }
        }
        return storyId;
      }
      default: {
        FriendshipViewModel friendshipViewModel = this.friendshipViewModel;
        Fragment fragment = fragmentProvider.get();
        Objects.requireNonNull(friendshipViewModel);
        Intrinsics.checkNotNullParameter(fragment, "activeTorvaBexFragment");
        Bundle arguments = fragment.mArguments;
        // A missing bundle, a missing key or a stored null falls back to ALL_VIEWERS. A stored
        // Serializable of another type throws ClassCastException at this cast.
        ViewerListType listType = (ViewerListType) (arguments == null ? null : arguments.getSerializable("KEY_BUNDLE_VIEWER_LIST_TYPE"));
        return listType == null ? ViewerListType.ALL_VIEWERS : listType;
      }
    }
  }
}
