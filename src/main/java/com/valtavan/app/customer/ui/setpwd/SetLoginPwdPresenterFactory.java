package com.valtavan.app.customer.ui.setpwd;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

/**
 * Builds a presenter from the three providers, then runs the members injector on it before
 * returning it.
 */
public final class SetLoginPwdPresenterFactory<V extends SetLoginPwdView> implements a.a.b_2 {
    private final a.a_2<SetLoginPwdPresenterImpl<V>> membersInjector;
    private final javax.a.a_2<DataManager> dataManagerProvider;
    private final javax.a.a_2<SchedulerProvider> schedulerProvider;
    private final javax.a.a_2<io.a.b.a_2> compositeDisposableProvider;

    public SetLoginPwdPresenterFactory(
            a.a_2<SetLoginPwdPresenterImpl<V>> membersInjector,
            javax.a.a_2<DataManager> dataManagerProvider,
            javax.a.a_2<SchedulerProvider> schedulerProvider,
            javax.a.a_2<io.a.b.a_2> compositeDisposableProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider fails
        // later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends SetLoginPwdView> a.a.b_2<SetLoginPwdPresenterImpl<V>> create(
            a.a_2<SetLoginPwdPresenterImpl<V>> membersInjector,
            javax.a.a_2<DataManager> dataManagerProvider,
            javax.a.a_2<SchedulerProvider> schedulerProvider,
            javax.a.a_2<io.a.b.a_2> compositeDisposableProvider) {
        return new SetLoginPwdPresenterFactory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Each call constructs a new presenter and reads all three providers again. Any sharing
     * depends on how the caller keeps the result.
     */
    public  SetLoginPwdPresenterImpl<V> get() {
        return a.a.c_2.a(
                membersInjector,
                new SetLoginPwdPresenterImpl<V>(
                        dataManagerProvider.b(),
                        schedulerProvider.b(),
                        compositeDisposableProvider.b()));
    }

    @Override
    public Object b() {
        return this.get();
    }
}
