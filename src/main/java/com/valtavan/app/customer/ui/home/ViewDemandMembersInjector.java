package com.valtavan.app.customer.ui.home;

public final class ViewDemandMembersInjector implements a.a_2<ViewDemandActivity> {
    private final javax.a.a_2<DemandView<HomeViewDemand>> viewModelProvider;

    public ViewDemandMembersInjector(javax.a.a_2<DemandView<HomeViewDemand>> viewModelProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static a.a_2<ViewDemandActivity> create(javax.a.a_2<DemandView<HomeViewDemand>> viewModelProvider) {
        return new ViewDemandMembersInjector(viewModelProvider);
    }

    @Override
    public void a(ViewDemandActivity viewDemandActivity) {
        if (viewDemandActivity != null) {
            viewDemandActivity.presenter = this.viewModelProvider.b();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
