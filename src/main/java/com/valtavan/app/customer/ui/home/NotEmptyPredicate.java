package com.valtavan.app.customer.ui.home;

@f.l(a = "\0\u000e\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n¢\u0006\u0002\b\u0004", b = {"<anonymous>", "", "v", "", "test"})
final class NotEmptyPredicate<T> implements io.a.d.g_2<Object> {
    public static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate();

    NotEmptyPredicate() {
    }

    @Override
    public final boolean a(Object v) {
        f.e.b.j.b(v, "v");
        return !f.e.b.j.a(v, WebSocketKt.getEMPTY());
    }
}
