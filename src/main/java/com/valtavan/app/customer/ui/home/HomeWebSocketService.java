/*
 * Scarlet web socket service that sends WsMessage objects and exposes incoming messages and
 * connection lifecycle events as RxJava Flowable streams.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.data.model.WsMessage;

public interface HomeWebSocketService {

    @com.tinder.scarlet.ws.Send
    void sendMessage(WsMessage wsMessage);

    @com.tinder.scarlet.ws.Receive
    io.reactivex.Flowable<WsMessage> observeMessages();

    @com.tinder.scarlet.ws.Receive
    io.reactivex.Flowable<com.tinder.scarlet.Event> observeConnection();
}
