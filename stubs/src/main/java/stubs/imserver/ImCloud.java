package stubs.imserver;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the IM cloud service behind the SDK (not served), in memory: the tokens the app
 * server issued, bans, each user's groups, and the messages waiting for users who are not
 * connected. A message reaches the client connected on this device at once.
 */
public final class ImCloud {
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, Long> BANNED_UNTIL = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> GROUPS = new ConcurrentHashMap<>();
    private static final Map<String, List<RongIMClient.Message>> WAITING = new ConcurrentHashMap<>();
    private static int nextMessageId = 1;
    private static RongIMClient device;

    public static String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, userId);
        return token;
    }

    public static boolean knows(String userId) {
        return TOKENS.containsValue(userId);
    }

    /** The user a token was issued to, unless that user is banned. */
    public static String userOf(String token) {
        String user = TOKENS.get(token);
        return user == null || BANNED_UNTIL.getOrDefault(user, 0L) > System.currentTimeMillis() ? null : user;
    }

    /** Bans the user for that many minutes; a connected user is dropped. */
    public static void ban(String userId, int minutes) {
        BANNED_UNTIL.put(userId, System.currentTimeMillis() + minutes * 60_000L);
        if (device != null && userId.equals(device.userId)) {
            device = null;
            RongIM.getInstance().dropped(RongIM.ConnectionStatusListener.ConnectionStatus.USER_BLOCKED);
        }
    }

    public static boolean unban(String userId) {
        return BANNED_UNTIL.remove(userId) != null;
    }

    public static Set<String> groups(String userId) {
        return GROUPS.computeIfAbsent(userId, user -> new HashSet<>());
    }

    /** The client on this device (null when it disconnects); messages waiting for its user reach it now. */
    public static synchronized void connect(RongIMClient client) {
        device = client;
        if (client != null) {
            for (RongIMClient.Message message : WAITING.getOrDefault(client.userId, new ArrayList<>())) {
                client.store(message, true);
            }
            WAITING.remove(client.userId);
        }
    }

    public static synchronized RongIMClient.Message send(String senderId, RongIMClient.ConversationType type, String targetId,
                                                         RongIMClient.MessageContent content) {
        return new RongIMClient.Message(nextMessageId++, type, targetId, senderId, content);
    }

    /** Hands a message to each recipient: a group's members but its sender, or the target user. */
    public static synchronized void route(RongIMClient.Message message) {
        List<String> recipients = new ArrayList<>();
        if (message.getConversationType() == RongIMClient.ConversationType.GROUP) {
            for (Map.Entry<String, Set<String>> member : GROUPS.entrySet()) {
                if (member.getValue().contains(message.getTargetId()) && !member.getKey().equals(message.getSenderUserId())) {
                    recipients.add(member.getKey());
                }
            }
        } else {
            recipients.add(message.getTargetId());
        }
        for (String recipient : recipients) {
            if (device != null && recipient.equals(device.userId)) {
                device.store(message, true);
            } else {
                WAITING.computeIfAbsent(recipient, user -> new ArrayList<>()).add(message);
            }
        }
    }

    private ImCloud() {
    }
}
