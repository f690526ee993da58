package com.valtavan.app.customer.ui.home;

@kotlin.Metadata(d1 = "\0\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u001a\u000e\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003¨\u0006\u0004", d2 = {"getOkHttpClient", "Lcom/tinder/scarlet/WebSocket$Factory;", "client", "Lokhttp3/OkHttpClient;", "app__productRelease"})
public final class WebSocketFactoryKt {
    public static final com.tinder.scarlet.WebSocket.Factory getOkHttpClient(okhttp3.OkHttpClient client) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(client, "client");
        return com.tinder.scarlet.websocket.okhttp.OkHttpClientUtils.newWebSocketFactory(client, com.valtavan.app.customer.utils.AppUtils.server("ws://admin.rental-app.example:2888"));
    }
}
