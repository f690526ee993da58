package com.valtavan.app.customer.ui.home;

import android.util.Log;

import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.data.model.WsMessage;
import com.valtavan.app.customer.data.prefs.PreferencesHelper;

@kotlin.Metadata(d1 = "\0.\n\0\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u001a\u0016\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n\u001a\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\f\u001a\u0006\u0010\u000e\u001a\u00020\u0006\u001a\u000e\u0010\u000f\u001a\u00020\u00062\u0006\u0010\u0010\u001a\u00020\r\"\u000e\u0010\0\u001a\u00020\u0001X\u0082\u0004¢\u0006\u0002\n\0\"2\u0010\u0002\u001a&\u0012\f\u0012\n \u0004*\u0004\u0018\u00010\u00010\u0001 \u0004*\u0012\u0012\f\u0012\n \u0004*\u0004\u0018\u00010\u00010\u0001\u0018\u00010\u00030\u0003X\u0082\u0004¢\u0006\u0002\n\0¨\u0006\u0011", d2 = {"EMPTY", "", "behaviorProcessor", "Lio/reactivex/processors/BehaviorProcessor;", "kotlin.jvm.PlatformType", "launchWebSocket", "", "echoService", "Lcom/valtavan/app/customer/ui/home/EchoService;", "preferencesHelper", "Lcom/valtavan/app/customer/data/prefs/PreferencesHelper;", "observeWSMessage", "Lio/reactivex/Flowable;", "Lcom/valtavan/app/customer/data/network/model/WSMessage;", "resetBehaviorProcessor", "sendWSMessage", "wsMessage", "app__productRelease"})
public final class WebSocketKt {
    private static final Object EMPTY = new Object();
    private static final io.reactivex.processors.BehaviorProcessor<Object> behaviorProcessor = io.reactivex.processors.BehaviorProcessor.createDefault(WebSocketKt.EMPTY);

    public static final io.reactivex.Flowable<WsMessage> observeWSMessage() {
        io.reactivex.Flowable flowable = behaviorProcessor.filter(NotEmptyPredicate.INSTANCE)
                .cast(WsMessage.class);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(flowable, "behaviorProcessor.filter\u2026st(WSMessage::class.java)");
        return flowable;
    }

    public static final void sendWSMessage(WsMessage wsMessage) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wsMessage, "wsMessage");
        behaviorProcessor.onNext(wsMessage);
    }

    public static final void launchWebSocket(HomeWebSocketService echoService, PreferencesHelper preferencesHelper) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(echoService, "echoService");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(preferencesHelper, "preferencesHelper");
        echoService.observeConnection().observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.functions.Consumer<com.tinder.scarlet.Event>() {
            @Override
            public final void accept(com.tinder.scarlet.Event event) {
                String logMessage;
                if (event instanceof com.tinder.scarlet.Event.OnLifecycle.StateChange) {
                    com.tinder.scarlet.Lifecycle.State lifecycleEvent = ((com.tinder.scarlet.Event.OnLifecycle.StateChange) event).getState();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(lifecycleEvent, com.tinder.scarlet.Lifecycle.State.Started.INSTANCE)) {
                        logMessage = "\ud83c\udf1d On Lifecycle Start";
                    } else if ((lifecycleEvent instanceof com.tinder.scarlet.Lifecycle.State.Stopped)) {
                        resetBehaviorProcessor();
                        logMessage = "\ud83c\udf1a On Lifecycle Stop";
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(lifecycleEvent, com.tinder.scarlet.Lifecycle.State.Destroyed.INSTANCE)) {
                        logMessage = "\ud83d\udca5 On Lifecycle Terminate";
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, com.tinder.scarlet.Event.OnLifecycle.Terminate.INSTANCE)) {
                    logMessage = "\ud83d\udca5 On Lifecycle Terminate";
                } else if ((event instanceof com.tinder.scarlet.Event.OnWebSocket.Event)) {
                    com.tinder.scarlet.WebSocket.Event webSocketEvent = ((com.tinder.scarlet.Event.OnWebSocket.Event) event).getEvent();
                    if ((webSocketEvent instanceof com.tinder.scarlet.WebSocket.Event.OnConnectionOpened)) {
                        logMessage = "\ud83d\udef0\ufe0f On WebSocket Connection Opened";
                    } else if ((webSocketEvent instanceof com.tinder.scarlet.WebSocket.Event.OnMessageReceived)) {
                        logMessage = "\ud83d\udef0\ufe0f On WebSocket Message Received";
                    } else if ((webSocketEvent instanceof com.tinder.scarlet.WebSocket.Event.OnConnectionClosing)) {
                        logMessage = "\ud83d\udef0\ufe0f On WebSocket Connection Closing";
                    } else if ((webSocketEvent instanceof com.tinder.scarlet.WebSocket.Event.OnConnectionClosed)) {
                        logMessage = "\ud83d\udef0\ufe0f On WebSocket Connection Closed";
                    } else if ((webSocketEvent instanceof com.tinder.scarlet.WebSocket.Event.OnConnectionFailed)) {
                        logMessage = "\ud83d\udef0\ufe0f On WebSocket Connection Failed";
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, com.tinder.scarlet.Event.OnWebSocket.Terminate.INSTANCE)) {
                    logMessage = "\ud83d\udef0\ufe0f On WebSocket Terminate";
                } else if ((event instanceof com.tinder.scarlet.Event.OnStateChange)) {
                    com.tinder.scarlet.State state = ((com.tinder.scarlet.Event.OnStateChange) event).getState();
                    if ((state instanceof com.tinder.scarlet.State.WaitingToRetry)) {
                        logMessage = "\ud83d\udca4 WaitingToRetry";
                    } else if ((state instanceof com.tinder.scarlet.State.Connecting)) {
                        logMessage = "\u23f3 Connecting";
                    } else if ((state instanceof com.tinder.scarlet.State.Connected)) {
                        // Scarlet announces the opened socket before it is Connected and drops what is sent in between.
                        WsMessage message = new WsMessage();
                        message.setType("login");
                        User user = preferencesHelper.getCurrentUser();
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(user, "preferencesHelper.user");
                        message.setUser("c" + user.getPhone());
                        User user2 = preferencesHelper.getCurrentUser();
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(user2, "preferencesHelper.user");
                        message.setUserId(user2.getUserId());
                        message.setToken(preferencesHelper.getAccessToken());
                        echoService.sendMessage(message);
                        logMessage = "\ud83d\udeeb Connected";
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(state, com.tinder.scarlet.State.Disconnecting.INSTANCE)) {
                        logMessage = "\u23f3 Disconnecting";
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(state, com.tinder.scarlet.State.Disconnected.INSTANCE)) {
                        logMessage = "\ud83d\udeec Disconnected";
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(state, com.tinder.scarlet.State.Destroyed.INSTANCE)) {
                        logMessage = "\ud83d\udca5 Destroyed";
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, com.tinder.scarlet.Event.OnRetry.INSTANCE)) {
                    logMessage = "\u23f0 On Retry";
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                Log.d("zzz", "message = " + logMessage);
            }
        }, ErrorLogger.INSTANCE);
        echoService.observeMessages().observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(WsMessageLogger.INSTANCE, WsErrorLogger.INSTANCE);
    }

    public static final void resetBehaviorProcessor() {
        behaviorProcessor.onNext(EMPTY);
    }

    public static final Object getEMPTY() {
        return EMPTY;
    }
}
