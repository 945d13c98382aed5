package io.rong.imlib;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * IM SDK stand-in (the SDK and its cloud service are not served): this device's client, keeping the
 * conversations of each user that connected here in memory. stubs.imserver.ImCloud routes messages between users.
 */
public class RongIMClient {
    public enum ConversationType {
        PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The content of a message; each kind adds its own fields. */
    public abstract static class MessageContent {
        private String extra = "";

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    public static class UserInfo {
        private final String userId;
        private final String name;
        private final String portraitUri;

        public UserInfo(String userId, String name, String portraitUri) {
            this.userId = userId;
            this.name = name;
            this.portraitUri = portraitUri;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getPortraitUri() {
            return portraitUri;
        }
    }

    public static class Group {
        private final String id;

        /**
         * Name and portrait are dropped in this stub, unlike the SDK's Group, which keeps them and
         * returns them through getters.
         */
        public Group(String id, String name, String portraitUri) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static class Message {
        private final int messageId;
        private final ConversationType type;
        private final String targetId;
        private final String senderUserId;
        private final MessageContent content;

        public Message(int messageId, ConversationType type, String targetId, String senderUserId, MessageContent content) {
            this.messageId = messageId;
            this.type = type;
            this.targetId = targetId;
            this.senderUserId = senderUserId;
            this.content = content;
        }

        public int getMessageId() {
            return messageId;
        }

        public ConversationType getConversationType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getSenderUserId() {
            return senderUserId;
        }

        public MessageContent getContent() {
            return content;
        }

        /** The name of the content's kind. */
        public String getObjectName() {
            // This stub gives the Java simple class name, unlike the SDK, which reports the object
            // name declared in the content type's MessageTag annotation.
            return content.getClass().getSimpleName();
        }

        public String getExtra() {
            return content.getExtra();
        }
    }

    public abstract static class ConnectCallback {
        public enum ErrorCode { TOKEN_INCORRECT }

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendMessageCallback {
        public enum ErrorCode { NOT_CONNECTED, UNKNOWN_MESSAGE_TYPE }

        public abstract void onSuccess(int messageId);

        public abstract void onError(int messageId, ErrorCode errorCode);

        public abstract void onProgress(int messageId, int percent);
    }

    public abstract static class GetUserInfoCallback {
        public enum ErrorCode { NOT_FOUND }

        public abstract void onSuccess(UserInfo userInfo);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Handed each message that reaches this device. */
    public interface Receiver {
        void onReceived(Message message);
    }

    /** The connected user, or null. */
    public String userId;
    public Receiver receiver;
    public Function<String, UserInfo> userInfoProvider;
    private String lastUser = "";
    private final Map<String, Map<String, List<Message>>> users = new LinkedHashMap<>();
    /** Each user's unread message ids. */
    private final Map<String, Set<Integer>> unread = new LinkedHashMap<>();

    /** The conversations of the user connected last. */
    private Map<String, List<Message>> conversations() {
        if (userId != null) {
            lastUser = userId;
        }
        return users.computeIfAbsent(lastUser, user -> new LinkedHashMap<>());
    }

    private static String key(ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    /** Keeps a message in its conversation; one that reached this user counts as their unread one. */
    public void store(Message message, boolean incoming) {
        String target = incoming && message.getConversationType() != ConversationType.GROUP
                ? message.getSenderUserId() : message.getTargetId();
        List<Message> conversation = conversations().computeIfAbsent(key(message.getConversationType(), target), k -> new ArrayList<>());
        if (!conversation.contains(message)) {
            conversation.add(message);
        }
        if (incoming) {
            unread.computeIfAbsent(lastUser, user -> new HashSet<>()).add(message.getMessageId());
            if (receiver != null) {
                receiver.onReceived(message);
            }
        }
    }

    private int unreadIn(List<Message> conversation) {
        int count = 0;
        for (Message message : conversation) {
            count += unread.getOrDefault(lastUser, Set.of()).contains(message.getMessageId()) ? 1 : 0;
        }
        return count;
    }

    public int getUnreadCount(ConversationType type, String targetId) {
        return unreadIn(conversations().getOrDefault(key(type, targetId), new ArrayList<>()));
    }

    public int getTotalUnreadCount() {
        int count = 0;
        for (List<Message> conversation : conversations().values()) {
            count += unreadIn(conversation);
        }
        return count;
    }

    public boolean clearMessages(ConversationType type, String targetId) {
        List<Message> conversation = conversations().get(key(type, targetId));
        if (conversation != null) {
            conversation.clear();
        }
        return conversation != null;
    }

    public boolean deleteMessages(int[] messageIds) {
        boolean deleted = false;
        for (List<Message> conversation : conversations().values()) {
            for (Iterator<Message> it = conversation.iterator(); it.hasNext(); ) {
                int id = it.next().getMessageId();
                for (int wanted : messageIds) {
                    if (id == wanted) {
                        it.remove();
                        deleted = true;
                    }
                }
            }
        }
        return deleted;
    }

    public boolean removeConversation(ConversationType type, String targetId) {
        return conversations().remove(key(type, targetId)) != null;
    }

    public boolean clearConversations(ConversationType[] types) {
        for (ConversationType type : types) {
            conversations().keySet().removeIf(key -> key.startsWith(type.getValue() + ":"));
        }
        return true;
    }

    /** Answers from the user information provider the app set. */
    public void getUserInfo(String userId, GetUserInfoCallback callback) {
        UserInfo user = userInfoProvider == null ? null : userInfoProvider.apply(userId);
        if (user == null) {
            callback.onError(GetUserInfoCallback.ErrorCode.NOT_FOUND);
        } else {
            callback.onSuccess(user);
        }
    }
}
