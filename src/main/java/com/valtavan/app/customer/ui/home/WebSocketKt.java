package com.valtavan.app.customer.ui.home;

import android.util.Log;

import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.data.network.model.WSMessage;
import com.valtavan.app.customer.data.prefs.PreferencesHelper;

@f.l(a = "\0.\n\0\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u001a\u0016\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n\u001a\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\f\u001a\u0006\u0010\u000e\u001a\u00020\u0006\u001a\u000e\u0010\u000f\u001a\u00020\u00062\u0006\u0010\u0010\u001a\u00020\r\"\u000e\u0010\0\u001a\u00020\u0001X\u0082\u0004¢\u0006\u0002\n\0\"2\u0010\u0002\u001a&\u0012\f\u0012\n \u0004*\u0004\u0018\u00010\u00010\u0001 \u0004*\u0012\u0012\f\u0012\n \u0004*\u0004\u0018\u00010\u00010\u0001\u0018\u00010\u00030\u0003X\u0082\u0004¢\u0006\u0002\n\0¨\u0006\u0011", b = {"EMPTY", "", "behaviorProcessor", "Lio/reactivex/processors/BehaviorProcessor;", "kotlin.jvm.PlatformType", "launchWebSocket", "", "echoService", "Lcom/valtavan/app/customer/ui/home/EchoService;", "preferencesHelper", "Lcom/valtavan/app/customer/data/prefs/PreferencesHelper;", "observeWSMessage", "Lio/reactivex/Flowable;", "Lcom/valtavan/app/customer/data/network/model/WSMessage;", "resetBehaviorProcessor", "sendWSMessage", "wsMessage", "app__productRelease"})
public final class WebSocketKt {
    private static final Object EMPTY = new Object();
    private static final io.a.h.a_2<Object> behaviorProcessor = io.a.h.a_2.b(WebSocketKt.EMPTY);

    public static final io.a.d_2<WSMessage> observeWSMessage() {
        io.a.d_2 flowable = behaviorProcessor.a((io.a.d.g_2) NotEmptyPredicate.INSTANCE)
                .a(WSMessage.class);
        f.e.b.j.a(flowable, "behaviorProcessor.filter\u2026st(WSMessage::class.java)");
        return flowable;
    }

    public static final void sendWSMessage(WSMessage wsMessage) {
        f.e.b.j.b(wsMessage, "wsMessage");
        behaviorProcessor.b_(wsMessage);
    }

    public static final void launchWebSocket(EchoService echoService, PreferencesHelper preferencesHelper) {
        f.e.b.j.b(echoService, "echoService");
        f.e.b.j.b(preferencesHelper, "preferencesHelper");
        echoService.observeConnection().a(io.a.i.a_2.b()).a((io.a.d.d_2) new io.a.d.d_2<com.tinder.scarlet.b_2>() {
            @Override
            public final void a(com.tinder.scarlet.b_2 event) {
                String logMessage;
                if (event instanceof com.tinder.scarlet.b_2.a_2.a_3) {
                    com.tinder.scarlet.c_2.a_2 lifecycleEvent = ((com.tinder.scarlet.b_2.a_2.a_3) event).a();
                    if (f.e.b.j.a(lifecycleEvent, com.tinder.scarlet.c_2.a_2.b_2.a)) {
                        logMessage = "\ud83c\udf1d On Lifecycle Start";
                    } else if ((lifecycleEvent instanceof com.tinder.scarlet.c_2.a_2.c_3)) {
                        resetBehaviorProcessor();
                        logMessage = "\ud83c\udf1a On Lifecycle Stop";
                    } else if (f.e.b.j.a(lifecycleEvent, com.tinder.scarlet.c_2.a_2.a_3.a)) {
                        logMessage = "\ud83d\udca5 On Lifecycle Terminate";
                    } else {
                        throw new f.m();
                    }
                } else if (f.e.b.j.a(event, com.tinder.scarlet.b_2.a_2.b_3.a)) {
                    logMessage = "\ud83d\udca5 On Lifecycle Terminate";
                } else if ((event instanceof com.tinder.scarlet.b_2.d_2.a_2)) {
                    com.valtavan.app.customer.ui.home.WebSocket.a_2 webSocketEvent = ((com.tinder.scarlet.b_2.d_2.a_2) event).a();
                    if ((webSocketEvent instanceof com.valtavan.app.customer.ui.home.WebSocket.a_2.d_2)) {
                        WSMessage message = new WSMessage();
                        message.setType("login");
                        User user = preferencesHelper.getUser();
                        f.e.b.j.a(user, "preferencesHelper.user");
                        message.setUser("c" + user.getPhone());
                        User user2 = preferencesHelper.getUser();
                        f.e.b.j.a(user2, "preferencesHelper.user");
                        message.setUserId(user2.getUserId());
                        message.setToken(preferencesHelper.getToken());
                        echoService.sendMessage(message);
                        logMessage = "\ud83d\udef0\ufe0f On WebSocket Connection Opened";
                    } else if ((webSocketEvent instanceof com.valtavan.app.customer.ui.home.WebSocket.a_2.e_2)) {
                        logMessage = "\ud83d\udef0\ufe0f On WebSocket Message Received";
                    } else if ((webSocketEvent instanceof com.valtavan.app.customer.ui.home.WebSocket.a_2.b_2)) {
                        logMessage = "\ud83d\udef0\ufe0f On WebSocket Connection Closing";
                    } else if ((webSocketEvent instanceof com.valtavan.app.customer.ui.home.WebSocket.a_2.a_3)) {
                        logMessage = "\ud83d\udef0\ufe0f On WebSocket Connection Closed";
                    } else if ((webSocketEvent instanceof com.valtavan.app.customer.ui.home.WebSocket.a_2.c_2)) {
                        logMessage = "\ud83d\udef0\ufe0f On WebSocket Connection Failed";
                    } else {
                        throw new f.m();
                    }
                } else if (f.e.b.j.a(event, com.tinder.scarlet.b_2.d_2.b_3.a)) {
                    logMessage = "\ud83d\udef0\ufe0f On WebSocket Terminate";
                } else if ((event instanceof com.tinder.scarlet.b_2.c_2)) {
                    com.tinder.scarlet.i_2 state = ((com.tinder.scarlet.b_2.c_2) event).a();
                    if ((state instanceof com.tinder.scarlet.i_2.f_2)) {
                        logMessage = "\ud83d\udca4 WaitingToRetry";
                    } else if ((state instanceof com.tinder.scarlet.i_2.b_2)) {
                        logMessage = "\u23f3 Connecting";
                    } else if ((state instanceof com.tinder.scarlet.i_2.a_2)) {
                        logMessage = "\ud83d\udeeb Connected";
                    } else if (f.e.b.j.a(state, com.tinder.scarlet.i_2.e_2.a)) {
                        logMessage = "\u23f3 Disconnecting";
                    } else if (f.e.b.j.a(state, com.tinder.scarlet.i_2.d_2.a)) {
                        logMessage = "\ud83d\udeec Disconnected";
                    } else if (f.e.b.j.a(state, com.tinder.scarlet.i_2.c_2.a)) {
                        logMessage = "\ud83d\udca5 Destroyed";
                    } else {
                        throw new f.m();
                    }
                } else if (f.e.b.j.a(event, com.tinder.scarlet.b_2.b_3.a)) {
                    logMessage = "\u23f0 On Retry";
                } else {
                    throw new f.m();
                }
                Log.d("zzz", "message = " + logMessage);
            }
        }, (io.a.d.d_2) ErrorLogger.INSTANCE);
        echoService.observeMessages().a(io.a.i.a_2.b()).a((io.a.d.d_2) WsMessageLogger.INSTANCE, (io.a.d.d_2) WsErrorLogger.INSTANCE);
    }

    public static final void resetBehaviorProcessor() {
        behaviorProcessor.b_(EMPTY);
    }

    public static final Object getEMPTY() {
        return EMPTY;
    }
}
