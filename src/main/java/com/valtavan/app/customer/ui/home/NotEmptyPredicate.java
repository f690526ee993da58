package com.valtavan.app.customer.ui.home;

@kotlin.Metadata(d1 = "\0\u000e\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n¢\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "v", "", "test"})
final class NotEmptyPredicate<T> implements io.reactivex.functions.Predicate<Object> {
    public static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate();

    NotEmptyPredicate() {
    }

    @Override
    public final boolean test(Object v) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(v, "v");
        return !kotlin.jvm.internal.Intrinsics.areEqual(v, WebSocketKt.getEMPTY());
    }
}
