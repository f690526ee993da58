package com.valtavan.app.customer.ui.home;

import android.util.Log;

@kotlin.Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n¢\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "e", "", "kotlin.jvm.PlatformType", "accept"})
final class ErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
    }

    @Override
    public final void accept(Throwable e) {
        timber.log.Timber.e(e);
        Log.d("zzz", "error = " + e.getMessage());
    }
}
