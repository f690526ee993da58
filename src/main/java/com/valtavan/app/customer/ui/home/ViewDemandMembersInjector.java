package com.valtavan.app.customer.ui.home;

public final class ViewDemandMembersInjector implements dagger.MembersInjector<ViewDemandActivity> {
    private final javax.inject.Provider<DemandView<HomeViewDemand>> viewModelProvider;

    public ViewDemandMembersInjector(javax.inject.Provider<DemandView<HomeViewDemand>> viewModelProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static dagger.MembersInjector<ViewDemandActivity> create(javax.inject.Provider<DemandView<HomeViewDemand>> viewModelProvider) {
        return new ViewDemandMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ViewDemandActivity viewDemandActivity) {
        if (viewDemandActivity != null) {
            viewDemandActivity.presenter = this.viewModelProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
