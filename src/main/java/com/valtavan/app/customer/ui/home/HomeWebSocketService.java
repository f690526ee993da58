package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.data.model.WsMessage;

/**
 * Socket contract: sends WsMessage and exposes incoming messages and connection state as streams.
 */
public interface HomeWebSocketService {

    @com.tinder.scarlet.g.b_2
    void sendMessage(WsMessage wsMessage);

    @com.tinder.scarlet.g.a_2
    io.a.d_2<WsMessage> observeMessages();

    @com.tinder.scarlet.g.a_2
    io.a.d_2<com.tinder.scarlet.b_2> observeConnection();
}
