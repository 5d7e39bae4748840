/*
 * Folds values arriving through the RxJava Consumer into the MySecretDetailViewModel's viewState
 * LiveData, one field per mode: 0 friendship response, 1 subscription flag, 2 profile viewer info,
 * any other value user info. Each branch reads the current state, builds a copy with only that
 * field replaced, and sets it back, so the other fields are kept.
 */
package app.ui.home;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import app.resource.Resource;

public final class StateObserver implements Consumer {
    public final int mode;
    public final MySecretDetailViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                MySecretDetailViewModel viewModel = this.viewModel;
                // Modes 0, 2 and default cast obj to Resource; a value of another type throws
                // ClassCastException.
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                MySecretDetailViewState s = viewModel.getViewState();
                // The new resource sits in the second slot, friendshipResponseResource.
                // LiveData.setValue must run on the main thread, so this consumer has to be called
                // there.
                viewModel.viewState.setValue(s.copy(s.mySecretUserEntity, it, s.userInfo, s.profileViewerInfo, s.getViewedMyStoriesViewStateListResource(), s.blockedMeExpanded, s.profileViewExpanded, s.hasSubscription));
                return;
            case 1:
                MySecretDetailViewModel viewModel2 = this.viewModel;
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                MutableLiveData<MySecretDetailViewState> viewState = viewModel2.viewState;
                MySecretDetailViewState viewState2 = viewModel2.getViewState();
                // A null Boolean fails this check with NullPointerException before unboxing;
                // otherwise booleanValue becomes hasSubscription.
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                viewState.setValue(viewState2.copy(viewState2.mySecretUserEntity, viewState2.friendshipResponseResource, viewState2.userInfo, viewState2.profileViewerInfo, viewState2.getViewedMyStoriesViewStateListResource(), viewState2.blockedMeExpanded, viewState2.profileViewExpanded, it2.booleanValue()));
                return;
            case 2:
                MySecretDetailViewModel viewModel3 = this.viewModel;
                Resource it3 = (Resource) obj;
                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                MySecretDetailViewState s3 = viewModel3.getViewState();
                // Here the resource goes in the fourth slot, profileViewerInfo; copy's arguments
                // are positional, so a shifted slot would overwrite a different field.
                viewModel3.viewState.setValue(s3.copy(s3.mySecretUserEntity, s3.friendshipResponseResource, s3.userInfo, it3, s3.getViewedMyStoriesViewStateListResource(), s3.blockedMeExpanded, s3.profileViewExpanded, s3.hasSubscription));
                return;
            // Any mode other than 0, 1 and 2 ends here and replaces userInfo, the third argument.
            default:
                MySecretDetailViewModel viewModel4 = this.viewModel;
                Resource it4 = (Resource) obj;
                Intrinsics.checkNotNullParameter(viewModel4, "this$0");
                MySecretDetailViewState s4 = viewModel4.getViewState();
                viewModel4.viewState.setValue(s4.copy(s4.mySecretUserEntity, s4.friendshipResponseResource, it4, s4.profileViewerInfo, s4.getViewedMyStoriesViewStateListResource(), s4.blockedMeExpanded, s4.profileViewExpanded, s4.hasSubscription));
                return;
        }
    }

    /**
     * i2 is stored as mode without a range check; any value outside 0 to 2 takes the userInfo
     * branch.
     */
    public StateObserver(MySecretDetailViewModel viewModel, int i2) {
        this.mode = i2;
        this.viewModel = viewModel;
    }
}
