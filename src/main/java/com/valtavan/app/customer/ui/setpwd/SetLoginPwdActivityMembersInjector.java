package com.valtavan.app.customer.ui.setpwd;

/**
 * Supplies the activity's presenter from the provider. This must run before anything on the
 * activity uses presenter.
 */
public final class SetLoginPwdActivityMembersInjector implements a.a_2<SetLoginPwdActivity> {
    private final javax.a.a_2<SetLoginPwdPresenter<SetLoginPwdView>> presenterProvider;

    public SetLoginPwdActivityMembersInjector(
            javax.a.a_2<SetLoginPwdPresenter<SetLoginPwdView>> presenterProvider) {
        assert presenterProvider !=null;
        this.presenterProvider =presenterProvider;
    }

    public static a.a_2<SetLoginPwdActivity> create(
            javax.a.a_2<SetLoginPwdPresenter<SetLoginPwdView>> presenterProvider) {
        return new SetLoginPwdActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(SetLoginPwdActivity activity) {
        // A null activity is rejected with an exception, not ignored.
        if (activity ==null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }else {
            activity.presenter = presenterProvider.b();
        }
    }
}
