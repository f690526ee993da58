// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2, not served by Maven): asks Android
// for runtime permissions. On each trigger it checks the permissions; if all are granted it emits
// true at once, otherwise a headless fragment requests the missing ones and emits whether all were
// granted when onRequestPermissionsResult answers.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once: whether all the permissions are granted, after asking for the missing ones. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.just(TAG).compose(ensure(permissions));
    }

    /** For each item upstream, asks as request(..) does and emits the answer. */
    public <T> ObservableTransformer<T, Boolean> ensure(String... permissions) {
        // The library throws IllegalArgumentException when no permission is passed. Here an empty
        // list finds nothing missing, so each trigger emits true.
        return upstream -> upstream.flatMap(trigger -> requestMissing(permissions));
    }

    private Observable<Boolean> requestMissing(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        return Observable.create(emitter -> fragment().request(missing.toArray(new String[0]), emitter));
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** A fragment without a view that makes the requests and receives their answers. */
    public static class PermissionsFragment extends Fragment {

        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            int requestCode = nextRequestCode++;
            pending.put(requestCode, emitter);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            // An empty answer means the request was cancelled.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
