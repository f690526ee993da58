/*
 * Dagger members injector that fills SetLoginPwdActivity's presenter field with whatever its
 * provider returns, calling the provider once per injection.
 */
package com.valtavan.app.customer.ui.setpwd;

public final class SetLoginPwdActivityMembersInjector implements dagger.MembersInjector<SetLoginPwdActivity> {
    private final javax.inject.Provider<SetLoginPwdPresenter<SetLoginPwdView>> presenterProvider;

    public SetLoginPwdActivityMembersInjector(
            javax.inject.Provider<SetLoginPwdPresenter<SetLoginPwdView>> presenterProvider) {
        assert presenterProvider !=null;
        this.presenterProvider =presenterProvider;
    }

    public static dagger.MembersInjector<SetLoginPwdActivity> create(
            javax.inject.Provider<SetLoginPwdPresenter<SetLoginPwdView>> presenterProvider) {
        return new SetLoginPwdActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SetLoginPwdActivity activity) {
        // A null activity throws before the provider is asked for anything.
        if (activity ==null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }else {
            // The presenter field is package-private, so this assignment compiles only from the
            // activity's own package.
            activity.presenter = presenterProvider.get();
        }
    }
}
