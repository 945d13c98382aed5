package io.rong.imkit;

import android.content.Context;
import android.content.Intent;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;

import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.imserver.ImCloud;

/**
 * IM SDK stand-in (the SDK and its cloud service are not served): connects this device's client
 * with a token that the app server stand-in issued, sends and receives through stubs.imserver.ImCloud,
 * keeps the user's groups. Its chat screens are not rebuilt: the start calls start an intent that
 * names the screen, the conversation type, the target and the title.
 */
public final class RongIM {
    public static final String ACTION_CHAT = "io.rong.imkit.CHAT";

    public interface ConversationBehaviorListener {
        boolean onClickUserPortrait(Context context, RongIMClient.ConversationType type, RongIMClient.UserInfo user);

        boolean onClickMessage(Context context, RongIMClient.Message message);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            DISCONNECTED(0), USER_BLOCKED(1);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        void onReceived(RongIMClient.Message message, int left);
    }

    public interface GetUserInfoProvider {
        RongIMClient.UserInfo getUserInfo(String userId);
    }

    public interface GetFriendsProvider {
        List<RongIMClient.UserInfo> getFriends();
    }

    public interface GetGroupInfoProvider {
        RongIMClient.Group getGroupInfo(String groupId);
    }

    public abstract static class OperationCallback {
        public enum ErrorCode { NOT_CONNECTED, NOT_IN_GROUP }

        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    private static RongIM instance;
    private static final Set<Class<?>> customTypes = new HashSet<>();
    /** Kept for the chat screens, which are not rebuilt. */
    static ConversationBehaviorListener behaviorListener;
    static GetFriendsProvider friendsProvider;
    static GetGroupInfoProvider groupInfoProvider;

    private final RongIMClient client = new RongIMClient();
    private ConnectionStatusListener statusListener;

    public static void init(Context context) {
        if (instance == null) {
            instance = new RongIM();
        }
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        behaviorListener = listener;
    }

    /** Lets messages of the app's own content type be sent; an abstract type can't be. */
    public static void registerMessageType(Class<? extends RongIMClient.MessageContent> type) throws AnnotationNotFoundException {
        if (Modifier.isAbstract(type.getModifiers())) {
            throw new AnnotationNotFoundException(type.getName() + " is abstract");
        }
        customTypes.add(type);
    }

    /** Connects as the user that the token was issued to; an unknown or banned user's token fails. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        String user = ImCloud.userOf(token);
        if (user == null) {
            callback.onError(RongIMClient.ConnectCallback.ErrorCode.TOKEN_INCORRECT);
            return;
        }
        instance.client.userId = user;
        callback.onSuccess(user);
        ImCloud.connect(instance.client);
    }

    /**
     * The cache flag is ignored in this stub, unlike the SDK, which uses it to decide whether user
     * info fetched from the provider is cached.
     */
    public static void setGetUserInfoProvider(GetUserInfoProvider provider, boolean cache) {
        instance.client.userInfoProvider = provider::getUserInfo;
    }

    public static void setGetFriendsProvider(GetFriendsProvider provider) {
        friendsProvider = provider;
    }

    public static void setGetGroupInfoProvider(GetGroupInfoProvider provider) {
        groupInfoProvider = provider;
    }

    public RongIMClient getRongIMClient() {
        return client;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** The cloud dropped the connection. */
    public void dropped(ConnectionStatusListener.ConnectionStatus status) {
        client.userId = null;
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    public void setReceiveMessageListener(OnReceiveMessageListener listener) {
        // The left count is always 0 in this stub, while the SDK passes how many received messages
        // are still waiting to be delivered.
        client.receiver = listener == null ? null : message -> listener.onReceived(message, 0);
    }

    /**
     * keepPush is ignored in this stub, unlike the SDK, where it decides whether push
     * notifications still arrive after disconnecting.
     */
    public void disconnect(boolean keepPush) {
        client.userId = null;
        ImCloud.connect(null);
    }

    public void sendMessage(RongIMClient.ConversationType type, String targetId, RongIMClient.MessageContent content,
                            RongIMClient.SendMessageCallback callback) {
        if (client.userId == null) {
            callback.onError(-1, RongIMClient.SendMessageCallback.ErrorCode.NOT_CONNECTED);
        } else if (!content.getClass().getName().startsWith("io.rong.message.") && !customTypes.contains(content.getClass())) {
            callback.onError(-1, RongIMClient.SendMessageCallback.ErrorCode.UNKNOWN_MESSAGE_TYPE);
        } else {
            RongIMClient.Message message = ImCloud.send(client.userId, type, targetId, content);
            client.store(message, false);
            callback.onSuccess(message.getMessageId());
            ImCloud.route(message);
        }
    }

    public void joinGroup(String groupId, String groupName, OperationCallback callback) {
        if (client.userId == null) {
            callback.onError(OperationCallback.ErrorCode.NOT_CONNECTED);
        } else {
            ImCloud.groups(client.userId).add(groupId);
            callback.onSuccess();
        }
    }

    public void quitGroup(String groupId, OperationCallback callback) {
        if (client.userId == null) {
            callback.onError(OperationCallback.ErrorCode.NOT_CONNECTED);
        } else if (!ImCloud.groups(client.userId).remove(groupId)) {
            callback.onError(OperationCallback.ErrorCode.NOT_IN_GROUP);
        } else {
            callback.onSuccess();
        }
    }

    /** The user's groups become exactly these. */
    public void syncGroup(List<RongIMClient.Group> groups, OperationCallback callback) {
        if (client.userId == null) {
            callback.onError(OperationCallback.ErrorCode.NOT_CONNECTED);
            return;
        }
        Set<String> joined = ImCloud.groups(client.userId);
        joined.clear();
        for (RongIMClient.Group group : groups) {
            joined.add(group.getId());
        }
        callback.onSuccess();
    }

    private static void open(Context context, String screen, RongIMClient.ConversationType type, String targetId, String title) {
        Intent intent = new Intent(ACTION_CHAT).putExtra("screen", screen).putExtra("targetId", targetId).putExtra("title", title);
        if (type != null) {
            intent.putExtra("conversationType", type.getValue());
        }
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        open(context, "conversation", RongIMClient.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        open(context, "conversation", RongIMClient.ConversationType.GROUP, targetId, title);
    }

    public void startDiscussionChat(Context context, String targetId, String title) {
        open(context, "conversation", RongIMClient.ConversationType.DISCUSSION, targetId, title);
    }

    public void startChatroom(Context context, String targetId, String title) {
        open(context, "conversation", RongIMClient.ConversationType.CHATROOM, targetId, title);
    }

    public void startCustomerServiceChat(Context context, String targetId, String title) {
        open(context, "conversation", RongIMClient.ConversationType.CUSTOMER_SERVICE, targetId, title);
    }

    public void startConversationList(Context context) {
        open(context, "conversationList", null, null, null);
    }

    public void startFriendSelect(Context context) {
        open(context, "friendSelect", null, null, null);
    }
}
