/*
 * Sends a complaint as one Rx chain. It checks connectivity, shows loading, compresses each picked
 * image on the io scheduler, uploads the complaint with the compressed files, then reports the
 * reply to the view. The whole chain is added to the base presenter's CompositeDisposable. When
 * disconnected, it shows a connection error and stops before loading appears. Any error from a
 * later stage hides loading and shows the error's message.
 */
package com.valtavan.app.customer.ui.complain;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import id.zelory.compressor.Compressor;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ComplainPresenterImpl<V extends ComplainView> extends BasePresenter<V> implements ComplainPresenter<V> {

    /**
     * Shrinks each image file before upload; supplied through the constructor.
     */
    private Compressor compressor;

    public ComplainPresenterImpl(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable,
                                 Compressor compressor) {
        super(dataManager, schedulerProvider, compositeDisposable);
        this.compressor = compressor;
    }

    @Override
    public void submitComplain(int order_id, long time, int status, String reason, String content, List<String> paths) {

        // Each true emission of isConnected triggers one full compress-and-upload run.
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean connected) {
                        if (!connected) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean connected) {
                        return connected;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean connected) {
                        getView().showLoading();
                    }
                })
                .flatMap(new Function<Boolean, Observable<List<File>>>() {
                    @Override
                    public Observable<List<File>> apply(final Boolean connected) {
                        // compress the picked images before uploading
                        return Observable.fromCallable(new Callable() {
                            @Override
                            public List<File> call() throws IOException {
                                List<File> files = new ArrayList<>();

                                File file = null;
                                // The output keeps input order. An empty path list gives an empty
                                // file list, and the upload still goes ahead.
                                for (int i = 0; i < paths.size(); i++) {
                                    file = new File(paths.get(i));
                                    files.add(compressor.compressToFile(file));
                                }

                                return files;
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .flatMap(new Function<List<File>, Observable<ApiResponse>>() {
                    @Override
                    public Observable<ApiResponse> apply(List<File> files) {
                        // All submit parameters are captured from the outer call. Results are
                        // observed on the main thread, so the view calls below run there.
                        return getDataManager().submitOrderCompletion(order_id, time, status, reason, content, files)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) {
                        getView().hideLoading();

                        // Code 200 shows success, 400 sends the user to quick login, and any other
                        // code shows the server's message in a dialog.
                        switch (response.getCode()) {
                            case 200:
                                getView().showComplainSuccess();
                                break;
                            case 400:
                                getView().openQuickLogin();
                                break;
                            default:
                                getView().showErrorDialog(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Errors from any stage, compression or upload, end up here.
                        getView().hideLoading();
                        getView().showError(e.getMessage());
                    }
                })
        );
    }
}
