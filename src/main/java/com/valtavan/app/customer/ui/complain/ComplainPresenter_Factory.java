/*
 * Builds ComplainPresenterImpl instances for injection. Each get pulls a data manager, scheduler
 * provider, composite disposable and compressor from their providers. It then constructs the
 * presenter and runs the members injector on it. The static create method only wraps the
 * constructor.
 */
package com.valtavan.app.customer.ui.complain;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import id.zelory.compressor.Compressor;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ComplainPresenter_Factory<V extends ComplainView> implements Factory {

    /**
     * Runs on each new presenter after construction to fill any injected fields.
     */
    private final MembersInjector<ComplainPresenterImpl<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<Compressor> compressorProvider;

    public ComplainPresenter_Factory(MembersInjector<ComplainPresenterImpl<V>> membersInjector,
                                                                          Provider<DataManager> dataManagerProvider,
                                                                          Provider<SchedulerProvider> schedulerProvider,
                                                                          Provider<CompositeDisposable> compositeDisposableProvider,
                                                                          Provider<Compressor> compressorProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider is stored
        // and fails only when get dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
        assert compressorProvider != null;
        this.compressorProvider = compressorProvider;
    }

    public static <V extends ComplainView> Factory<ComplainPresenterImpl<V>> create(MembersInjector<ComplainPresenterImpl<V>> membersInjector,
                                                                                     Provider<DataManager> dataManagerProvider,
                                                                                     Provider<SchedulerProvider> schedulerProvider,
                                                                                     Provider<CompositeDisposable> compositeDisposableProvider,
                                                                                     Provider<Compressor> compressorProvider) {
        return new ComplainPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider, compressorProvider);
    }

    @Override
    public ComplainPresenterImpl<V> get() {
        // No caching: every call builds a new presenter with fresh values from each provider.
        return newComplainPresenter();
    }

    public ComplainPresenterImpl<V> newComplainPresenter() {
        // injectMembers injects into the given instance and returns that same instance.
        return MembersInjectors.injectMembers(
                membersInjector, new ComplainPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), compressorProvider.get()));
    }
}
