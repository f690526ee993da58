package com.valtavan.app.customer.ui.home;

import android.util.Log;

import com.valtavan.app.customer.data.model.WsMessage;

@kotlin.Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n¢\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "json", "Lcom/valtavan/app/customer/data/network/model/WSMessage;", "kotlin.jvm.PlatformType", "accept"})
final class WsMessageLogger<T> implements io.reactivex.functions.Consumer<WsMessage> {
    public static final WsMessageLogger INSTANCE = new WsMessageLogger();

    WsMessageLogger() {
    }

    @Override
    public final void accept(WsMessage message) {
        Log.d("zzz", "aaa = " + message.toString());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "json");
        WebSocketKt.sendWSMessage(message);
    }
}
