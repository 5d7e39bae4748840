/*
 * Lazily builds one of two objects from nine positional providers and hands it out through the
 * Provider interface. A kind of 0 yields a FriendshipViewModel, and any other kind yields a
 * FriendshipListRepository. Each get() call creates a new instance and calls get() on all nine
 * providers in argument order. The fields are filled in the constructor, and the object is ready
 * as soon as it is constructed.
 */
package app.data.sources;

import app.api.InstagramApiHolder;
import app.follow.FollowRepository;
import app.followaction.FollowUnfollowActionRepository;
import fetchedtime.FetchedTimeHolder;
import app.friendship5.FollowerMapper;
import app.friendship5.PritaVikController;
import app.friendship5.FollowingMapper;
import app.friendship5.FriendshipListRepository;
import app.beldevel.BeldeVelRepository;
import app.profileviewer.data.ProfileViewerRepository;
import app.storyviewer.StoryViewerRepository;
import app.stories.StoryRefreshAction;
import authentication.AuthenticationPreferenceController;
import followlist.FollowListRepository;
import garrelor.StoryViewerFriendsUseCase;
import localdata.LocalDataRepository;
import providers.Provider;
import search.SearchUserRepository;

public final class ServiceFactory implements Provider {
   /**
    * The meaning of each positional slot depends on kind. A provider that supplies the wrong type
    * makes get() throw ClassCastException at the cast.
    */
   public final Provider first;
   public final Provider second;
   public final Provider third;
   public final Provider fourth;
   public final Provider fifth;
   public final Provider sixth;
   public final Provider seventh;
   public final Provider eighth;
   public final Provider ninth;
   // 0 builds a FriendshipViewModel, any other value a FriendshipListRepository.
   public final int kind;

   @Override
   public Object get() {
      // Only 0 is tested, so 1 and every other value fall through to the repository branch.
      switch (this.kind) {
         case 0:
            // The second and third slots must both supply a BeldeVelRepository.
            return new FriendshipViewModel((StoryRefreshAction)this.first.get(), (BeldeVelRepository)this.second.get(), (BeldeVelRepository)this.third.get(), (SearchUserRepository)this.fourth.get(), (StoryViewerFriendsUseCase)this.fifth.get(), (StoryViewerRepository)this.sixth.get(), (FriendshipListRepository)this.seventh.get(), (ProfileViewerRepository)this.eighth.get(), (LocalDataRepository)this.ninth.get());
         default:
            // Here the slots are read as time holder, auth preferences, follow action repository,
            // the PritaVik controller, follow list repository, follow repository, the two mappers
            // and the API holder, in that order.
            return new FriendshipListRepository((FetchedTimeHolder)this.first.get(), (AuthenticationPreferenceController)this.second.get(), (FollowUnfollowActionRepository)this.third.get(), (PritaVikController)this.fourth.get(), (FollowListRepository)this.fifth.get(), (FollowRepository)this.sixth.get(), (FollowerMapper)this.seventh.get(), (FollowingMapper)this.eighth.get(), (InstagramApiHolder)this.ninth.get());
      }
   }

   public ServiceFactory(final Provider first, final Provider second, final Provider third, final Provider fourth, final Provider fifth, final Provider sixth, final Provider seventh, final Provider eighth, final Provider ninth, final int kind) {
      this.kind = kind;
      // Both branches store the same nine providers, so the stored state does not depend on
      // whether kind is 1. Only get() reads kind, and there it compares against 0.
      if (kind != 1) {
         this.first = first;
         this.second = second;
         this.third = third;
         this.fourth = fourth;
         this.fifth = fifth;
         this.sixth = sixth;
         this.seventh = seventh;
         this.eighth = eighth;
         this.ninth = ninth;
         return;
      }
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
      this.ninth = ninth;
   }
}
