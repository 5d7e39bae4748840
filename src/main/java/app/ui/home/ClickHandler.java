/*
 * Turns a click on the secret detail screen into one action, picked by the mode fixed at
 * construction. The actions are going back, flipping the blocked-me or profile-view expansion flag
 * in the view model's state, or opening the TorviLio dialog. The other two open the stored user's
 * profile or block that user. Every branch reads the fragment and its MySecretDetailViewModel at
 * click time, so it acts on whatever state they hold then.
 */
package app.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.n_2;

import app.secret.user.User;
import app.secret.user.UserDaoHolder;
import app.userprofile.UserProfileFragment;
import app.util.AppUtils;

import java.util.Objects;

import localdata.LocalDataRepository;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 goes back, 1 and 2 flip expansion flags, 3 and 4 open the dialog, 5 opens the profile, any
     * other value blocks the user.
     */
    public final int mode;
    public final MySecretDetailFragment fragment;

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                MySecretDetailFragment fragment = this.fragment;
                MySecretDetailFragment.Companion companion = MySecretDetailFragment.Companion;
                w.e_2.e(fragment, "this$0");
                fragment.goBack();
                return;
            case 1:
                MySecretDetailFragment fragment2 = this.fragment;
                MySecretDetailFragment.Companion companion2 = MySecretDetailFragment.Companion;
                w.e_2.e(fragment2, "this$0");
                MySecretDetailViewModel viewModel = (MySecretDetailViewModel) fragment2.getViewModel();
                MySecretDetailViewState viewState = viewModel.getViewState();
                // In the mask 223 (binary 11011111) only bit 5 is clear, matching the sixth
                // argument, the flipped blockedMeExpanded; the nulls and falses in other slots are
                // placeholders, and those fields keep viewState's values.
                viewModel.viewStateLiveData.j(MySecretDetailViewState.copy$default(viewState, null, null, null, null, null, !viewState.blockedMeExpanded, false, false, 223));
                return;
            case 2:
                MySecretDetailFragment fragment3 = this.fragment;
                MySecretDetailFragment.Companion companion3 = MySecretDetailFragment.Companion;
                w.e_2.e(fragment3, "this$0");
                MySecretDetailViewModel viewModel2 = (MySecretDetailViewModel) fragment3.getViewModel();
                MySecretDetailViewState viewState2 = viewModel2.getViewState();
                // In the mask 191 (binary 10111111) only bit 6 is clear, matching the seventh
                // argument, the flipped profileViewExpanded; every other field is kept from
                // viewState2.
                viewModel2.viewStateLiveData.j(MySecretDetailViewState.copy$default(viewState2, null, null, null, null, null, false, !viewState2.profileViewExpanded, false, 191));
                return;
            case 3:
            // Modes 3 and 4 fall through to one shared action.
            case 4:
                MySecretDetailFragment fragment4 = this.fragment;
                MySecretDetailFragment.Companion companion4 = MySecretDetailFragment.Companion;
                w.e_2.e(fragment4, "this$0");
                fragment4.openTorviLioDialog();
                return;
            case 5:
                MySecretDetailFragment fragment5 = this.fragment;
                MySecretDetailFragment.Companion companion5 = MySecretDetailFragment.Companion;
                w.e_2.e(fragment5, "this$0");
                User user = ((MySecretDetailViewModel) fragment5.getViewModel()).mySecretUserEntity;
                // A null mySecretUserEntity goes to w.e_2.l with the field name, then throw null
                // raises NullPointerException if that call returns.
                if (user != null) {
                    String userId = user.userId;
                    n_2 userProfileFragment = new UserProfileFragment();
                    Bundle bundle = new Bundle();
                    // The bundle carries only the user id, under KEY_BUNDLE_USER_ID, and is handed
                    // to the new fragment through o0 before navigation.
                    bundle.putString("KEY_BUNDLE_USER_ID", userId);
                    userProfileFragment.o0(bundle);
                    fragment5.navigateToFragment(userProfileFragment);
                    return;
                } else {
                    w.e_2.l("mySecretUserEntity");
                    throw null;
                }
            // Any mode outside 0 to 5, negatives included, lands here and blocks the stored user
            // before leaving the screen.
            default:
                MySecretDetailFragment fragment6 = this.fragment;
                MySecretDetailFragment.Companion companion6 = MySecretDetailFragment.Companion;
                w.e_2.e(fragment6, "this$0");
                MySecretDetailViewModel viewModel3 = (MySecretDetailViewModel) fragment6.getViewModel();
                gh.b_2 disposables = viewModel3.disposables;
                LocalDataRepository localDataRepository = viewModel3.mySecretRepository;
                User user2 = viewModel3.mySecretUserEntity;
                if (user2 != null) {
                    // These checks throw NullPointerException on a null repository or holder
                    // before any DAO call is made.
                    Objects.requireNonNull(localDataRepository);
                    UserDaoHolder userDaoHolder = localDataRepository.userDaoHolder;
                    Objects.requireNonNull(userDaoHolder);
                    // blockUser gets the user's id and true; the call passes through
                    // AppUtils.applySchedulers and l(), and AppUtils.addTo adds the result to the
                    // view model's disposables.
                    AppUtils.addTo(disposables, AppUtils.applySchedulers(userDaoHolder.userDao.blockUser(user2.userId, true)).l());
                    // goBack runs in the same click, right after the block call is set up.
                    fragment6.goBack();
                    return;
                }
                w.e_2.l("mySecretUserEntity");
                throw null;
        }
    }

    /**
     * mode is stored as given with no range check, so an unexpected value takes the default block
     * branch.
     */
    public ClickHandler(MySecretDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
