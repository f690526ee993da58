/*
 * Dagger members injector that sets ViewDemandActivity's presenter field by calling the provider
 * once for each injection.
 */
package com.valtavan.app.customer.ui.home;

public final class ViewDemandMembersInjector implements dagger.MembersInjector<ViewDemandActivity> {
    private final javax.inject.Provider<DemandView<HomeViewDemand>> presenterProvider;

    public ViewDemandMembersInjector(javax.inject.Provider<DemandView<HomeViewDemand>> presenterProvider) {
        // The check only runs when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<ViewDemandActivity> create(javax.inject.Provider<DemandView<HomeViewDemand>> presenterProvider) {
        return new ViewDemandMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ViewDemandActivity viewDemandActivity) {
        // A null activity throws NullPointerException instead of being silently skipped.
        if (viewDemandActivity != null) {
            viewDemandActivity.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
