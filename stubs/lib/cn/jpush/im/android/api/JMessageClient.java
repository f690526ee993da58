// Stand-in for JMessage (cn.jpush.im.android.api, JiGuang's IM SDK, not served by Maven; its IM
// server and native JCore can't be had): an in-memory IM in this process.
// - login(user, password) logs the user in, registering it first if the IM doesn't know it yet (the
//   app never registers: it logs in with the name it derives from its own user id). The password
//   is not checked. BasicCallback answers code 0 on the main thread.
// - Text messages come from deliverTextMessage, the stand-in's own entry for tests and runs, and
//   from sendMessage, which delivers the logged-in user's message the same way. Each lands in the conversation of its receiver with its sender, unread. A message to the
//   logged-in user raises a MessageEvent at once; messages to a logged-out user wait and are
//   raised as one OfflineMessageEvent per conversation at that user's next login.
// - Events reach each registered receiver as the SDK delivers them, by reflection: its public
//   one-argument onEvent(E) runs on the thread that raises the event, onEventMainThread(E) on the
//   main thread.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class JMessageClient {

    /** The users the IM knows, by user name. */
    private static final Map<String, UserInfo> users = new HashMap<>();
    /** Each user's conversations, by the other user's name. */
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** The messages that came while their user was logged out, by user and conversation. */
    private static final Map<String, Map<Conversation, List<Message>>> offline = new HashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();

    private static boolean debugMode;
    private static Context context;
    private static UserInfo myInfo;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        JMessageClient.context = context.getApplicationContext();
    }

    public static void login(String userName, String password, BasicCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<Conversation, List<Message>> waiting;
            synchronized (JMessageClient.class) {
                myInfo = user(userName);
                waiting = offline.remove(userName);
            }
            callback.gotResult(0, "Success");
            if (waiting != null) {
                for (Map.Entry<Conversation, List<Message>> entry : waiting.entrySet()) {
                    raise(new OfflineMessageEvent(entry.getKey(), entry.getValue()));
                }
            }
        });
    }

    public static synchronized void logout() {
        myInfo = null;
    }

    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    /** 0 while nobody is logged in. */
    public static synchronized int getAllUnReadMsgCount() {
        int count = 0;
        if (myInfo != null) {
            for (Conversation conversation : conversations.getOrDefault(myInfo.getUserName(),
                    new HashMap<>()).values()) {
                count += conversation.getUnReadMsgCnt();
            }
        }
        return count;
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * The stand-in's own entry for tests and runs (not the SDK's): makes the IM know a user, or
     * gives a known one this nickname, and returns it.
     */
    public static synchronized UserInfo addUser(String userName, String nickname) {
        UserInfo known = users.get(userName);
        UserInfo user = new UserInfo(known != null ? known.getUserID() : users.size() + 1, userName,
                nickname);
        users.put(userName, user);
        return user;
    }

    /**
     * The stand-in's own entry for tests and runs (not the SDK's): a text message from user
     * fromUserName to user toUserName (either is made known if it isn't); see the top of the file.
     */
    public static void deliverTextMessage(String fromUserName, String toUserName, String text) {
        Message message;
        synchronized (JMessageClient.class) {
            UserInfo from = user(fromUserName);
            user(toUserName);
            Conversation conversation = conversation(toUserName, fromUserName);
            message = new Message(from, new TextContent(text));
            conversation.receive(message);
            if (myInfo == null || !myInfo.getUserName().equals(toUserName)) {
                offline.computeIfAbsent(toUserName, k -> new LinkedHashMap<>())
                        .computeIfAbsent(conversation, k -> new ArrayList<>()).add(message);
                return;
            }
        }
        raise(new MessageEvent(message));
    }

    /** Sends a message made by Conversation.createSendTextMessage, at once. */
    public static void sendMessage(Message message) {
        // This runs on the calling thread and finishes before it returns, unlike the SDK, which
        // sends through its server and answers later. The receiver gets a new Message with a null
        // target, not this one.
        deliverTextMessage(message.getFromUser().getUserName(), message.getTargetID(),
                message.getContent().getText());
    }

    /** The logged-in user's conversation with that user; null if it has none. appKey is not used here. */
    public static synchronized Conversation getSingleConversation(String userName, String appKey) {
        return myInfo == null ? null
                : conversations.getOrDefault(myInfo.getUserName(), new HashMap<>()).get(userName);
    }

    /** The logged-in user's conversations, oldest first; empty while nobody is logged in. */
    public static synchronized List<Conversation> getConversationList() {
        return myInfo == null ? new ArrayList<>()
                : new ArrayList<>(conversations.getOrDefault(myInfo.getUserName(),
                        new HashMap<>()).values());
    }

    /** The stand-in's own, for Conversation.createSingleConversation. */
    public static synchronized Conversation conversationWith(String userName) {
        return myInfo == null ? null : conversation(myInfo.getUserName(), userName);
    }

    /** User owner's conversation with user target, made if there is none. */
    private static Conversation conversation(String owner, String target) {
        return conversations.computeIfAbsent(owner, k -> new LinkedHashMap<>())
                .computeIfAbsent(target, k -> new Conversation(user(target)));
    }

    private static UserInfo user(String userName) {
        UserInfo user = users.get(userName);
        return user != null ? user : addUser(userName, null);
    }

    /** Gives the event to each registered receiver's onEvent and onEventMainThread that take it. */
    private static void raise(Object event) {
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getMethods()) {
                if (method.getParameterCount() != 1
                        || !method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                if (method.getName().equals("onEvent")) {
                    invoke(method, receiver, event);
                } else if (method.getName().equals("onEventMainThread")) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        invoke(method, receiver, event);
                    } else {
                        new Handler(Looper.getMainLooper())
                                .post(() -> invoke(method, receiver, event));
                    }
                }
            }
        }
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
