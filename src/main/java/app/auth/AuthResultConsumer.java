/*
 * Handles two kinds of reactive results for an authentication view model, choosing the branch by
 * the kind fixed at construction. Kind 0 receives a Resource carrying user info. On error it
 * clears the stored cookie and user info and shows a retry message. On success it stores a mapped
 * AuthUserInfo, sets the flag state to false and schedules an emission one second later. A new
 * consumer of kind 1 handles that emission and sets the flag state to true, so the two kinds run
 * in that order on the main thread.
 */
package app.auth;

import app.resource.Resource;

import com.talmetec.inreports.data.remote.userinfo.model.UserInfo;

import auth.AuthUserInfo;
import auth.AuthenticationPreferenceController;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AuthResultConsumer implements Consumer<Object> {
    /**
     * Selects the branch in accept: 0 handles the Resource result, and any other value handles the
     * delayed Boolean.
     */
    public final int kind;
    public final AuthViewModel viewModel;

    public AuthResultConsumer(AuthViewModel authViewModel, int i) {
        this.kind = i;
        this.viewModel = authViewModel;
    }

    @Override
    public final void accept(Object item) {
        AuthUserInfo authUserInfo;
        switch (this.kind) {
            case 0:
                AuthViewModel authViewModel = this.viewModel;
                Resource resource = (Resource) item;
                Objects.requireNonNull(authViewModel, "this$0");
                // Error and success are checked separately, so a Resource that reports neither
                // leaves preferences and state untouched.
                if (resource.isError()) {
                    authViewModel.cookiePreferenceController.preferences.remove("KEY_COOKIE");
                    authViewModel.authenticationPreferenceController.preferences.remove("KEY_AUTH_USER_INFO");
                    authViewModel.state.setValue(new AuthActivityViewState(new AuthState.UrlState("Please try again later")));
                }
                if (resource.isSuccess()) {
                    AuthenticationPreferenceController authenticationPreferenceController = authViewModel.authenticationPreferenceController;
                    Object data = resource.data;
                    // A successful Resource must carry data; a null payload throws
                    // NullPointerException here, before anything is stored.
                    Objects.requireNonNull(data);
                    UserInfo userInfo = (UserInfo) data;
                    Boolean falseValue = Boolean.FALSE;
                    // The pk is passed on unchanged, while absent strings below become "", absent
                    // Booleans become false, and a missing account type becomes 0.
                    String pk = userInfo.getPk();
                    String userName = userInfo.getUserName();
                    if (userName == null) {
                        userName = "";
                    }
                    String fullName = userInfo.getFullName();
                    if (fullName == null) {
                        fullName = "";
                    }
                    Boolean isPrivate = userInfo.isPrivate();
                    boolean privateAccount = isPrivate != null && isPrivate.booleanValue();
                    String profilePicUrl = userInfo.getProfilePicUrl();
                    if (profilePicUrl == null) {
                        profilePicUrl = "";
                    }
                    String profilePicId = userInfo.getProfilePicId();
                    if (profilePicId == null) {
                        profilePicId = "";
                    }
                    Boolean isVerified = userInfo.isVerified();
                    boolean verified = isVerified != null && isVerified.booleanValue();
                    Boolean isBusiness = userInfo.isBusiness();
                    boolean business = isBusiness != null && isBusiness.booleanValue();
                    Integer accountType = userInfo.getAccountType();
                    int accountTypeValue = accountType == null ? 0 : accountType.intValue();
                    Boolean hasAnonymousProfilePicture = userInfo.getHasAnonymousProfilePicture();
                    boolean anonymousProfilePicture = hasAnonymousProfilePicture != null && hasAnonymousProfilePicture.booleanValue();
                    // AuthUserInfo fields with no source in UserInfo are filled with false, 0, 0L
                    // or empty strings.
                    authUserInfo = new AuthUserInfo(pk, userName, fullName, privateAccount, profilePicUrl, profilePicId, verified, anonymousProfilePicture, falseValue, business, accountTypeValue, falseValue, 0, falseValue, "", "", 0, 0L);
                    Objects.requireNonNull(authenticationPreferenceController);
                    authenticationPreferenceController.preferences.put("KEY_AUTH_USER_INFO", authUserInfo);
                    authViewModel.state.setValue(new AuthActivityViewState(new AuthState.FlagState(false)));
                    // The delayed TRUE is waited out on the io scheduler and delivered on the main
                    // thread. Its subscription is added to the view model's disposables.
                    authViewModel.disposables.add(Observable.just(Boolean.TRUE).delay(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthResultConsumer(authViewModel, 1)));
                }
                return;
            default:
                AuthViewModel authViewModel2 = this.viewModel;
                // Reached by the delayed emission scheduled above, one second after a successful
                // result, and marks the flag state true.
                Boolean value = (Boolean) item;
                Objects.requireNonNull(authViewModel2, "this$0");
                authViewModel2.state.setValue(new AuthActivityViewState(new AuthState.FlagState(true)));
                return;
        }
    }
}
