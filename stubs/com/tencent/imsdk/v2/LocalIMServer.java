// Stand-in for the Tencent IM cloud behind the IM SDK (com.tencent.imsdk:imsdk-plus, not served): an in-memory server
// on this machine. It keeps every user's one-to-one conversations (messages, unread counts, pins), user profiles and
// group (live room) members, and hands what another user sends to the SDK client of this process (V2TIMManager)
// when that client is logged in as the receiver.
// Other users act through the public methods below (tests call them; a run may seed them from a JSON file named by
// the system property "imsdk.local.seed"):
//   {"users":[{"userID":"u1","nickName":"Li","faceUrl":"","selfSignature":""}],
//    "groups":[{"groupID":"g1","members":["u1"]}],
//    "messages":[{"from":"u1","to":"u2","text":"hi"},
//                {"from":"u1","to":"u2","data":"","description":"","extension":"{\"type\":\"wait\"}"},
//                {"from":"u1","group":"g1","text":"hello room"}]}
package com.tencent.imsdk.v2;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class LocalIMServer {
    public static final String SEED_PROPERTY = "imsdk.local.seed";

    private static LocalIMServer instance;

    /** One conversation as its owner sees it. */
    static final class Conv {
        final String id;
        final String peerID;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        boolean pinned;
        long orderKey;

        Conv(String peerID) {
            this.peerID = peerID;
            this.id = "c2c_" + peerID;
        }
    }

    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** owner user ID -> conversation ID -> conversation */
    private final Map<String, Map<String, Conv>> conversations = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> groups = new HashMap<>();
    private long msgSeq;
    private long orderSeq;

    private LocalIMServer() {
    }

    public static synchronized LocalIMServer getInstance() {
        if (instance == null) {
            instance = new LocalIMServer();
            String seed = System.getProperty(SEED_PROPERTY);
            if (seed != null && !seed.isEmpty()) {
                try {
                    instance.loadSeed(new File(seed));
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read IM seed " + seed, e);
                }
            }
        }
        return instance;
    }

    public synchronized void setUserProfile(String userID, String nickName, String faceUrl, String selfSignature) {
        V2TIMUserFullInfo info = profile(userID);
        info.nickName = nickName;
        info.faceUrl = faceUrl;
        info.selfSignature = selfSignature;
    }

    /** Another user sends a text message to receiverID. */
    public V2TIMMessage sendC2CTextMessage(String senderID, String receiverID, String text) {
        V2TIMMessage m = newMessage(senderID);
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem(text);
        return postC2C(m, receiverID);
    }

    /** Another user sends a custom message to receiverID. */
    public V2TIMMessage sendC2CCustomMessage(String senderID, String receiverID, byte[] data, String description, byte[] extension) {
        V2TIMMessage m = newMessage(senderID);
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        // The description passed here is dropped by this stub's V2TIMCustomElem, which keeps only
        // data and extension, unlike the Tencent IM SDK, whose custom element also returns its
        // description.
        m.customElem = new V2TIMCustomElem(data, description, extension);
        return postC2C(m, receiverID);
    }

    /** Another user enters a group; members logged in here are told. */
    public void joinGroup(String userID, String groupID) {
        boolean added;
        synchronized (this) {
            added = groupMembers(groupID).add(userID);
        }
        if (added) {
            List<V2TIMGroupMemberInfo> entered = new ArrayList<>();
            entered.add(memberInfo(userID));
            notifyGroupMembers(groupID, userID, client -> client.deliverMemberEnter(groupID, entered));
        }
    }

    /** Another user sends a text message to a group (joining it first if needed). */
    public V2TIMMessage sendGroupTextMessage(String senderID, String groupID, String text) {
        joinGroup(senderID, groupID);
        V2TIMMessage m = newMessage(senderID);
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem(text);
        return postGroup(m, groupID);
    }

    /** Another user sends a custom message to a group (joining it first if needed). */
    public V2TIMMessage sendGroupCustomMessage(String senderID, String groupID, byte[] data) {
        joinGroup(senderID, groupID);
        V2TIMMessage m = newMessage(senderID);
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        // Group custom messages always carry no description or extension in this stub, while the
        // Tencent IM SDK carries both to group members as it does for one-to-one messages.
        m.customElem = new V2TIMCustomElem(data, null, null);
        return postGroup(m, groupID);
    }

    public void loadSeed(File file) throws IOException {
        Seed seed;
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        }
        if (seed == null) {
            return;
        }
        if (seed.users != null) {
            for (Seed.User u : seed.users) {
                setUserProfile(u.userID, u.nickName, u.faceUrl, u.selfSignature);
            }
        }
        if (seed.groups != null) {
            for (Seed.Group g : seed.groups) {
                if (g.members != null) {
                    for (String member : g.members) {
                        joinGroup(member, g.groupID);
                    }
                }
            }
        }
        if (seed.messages != null) {
            for (Seed.Message m : seed.messages) {
                boolean custom = m.text == null;
                if (m.group != null) {
                    if (custom) {
                        sendGroupCustomMessage(m.from, m.group, bytes(m.data));
                    } else {
                        sendGroupTextMessage(m.from, m.group, m.text);
                    }
                } else if (custom) {
                    sendC2CCustomMessage(m.from, m.to, bytes(m.data), m.description, bytes(m.extension));
                } else {
                    sendC2CTextMessage(m.from, m.to, m.text);
                }
            }
        }
    }

    // ---- used by the SDK client of this process ----

    synchronized V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
            profiles.put(userID, info);
        }
        return info;
    }

    synchronized V2TIMMessage newMessage(String senderID) {
        V2TIMUserFullInfo info = profile(senderID);
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = senderID + "-" + System.currentTimeMillis() + "-" + (++msgSeq);
        m.timestamp = now();
        m.sender = senderID;
        m.nickName = info.nickName;
        m.faceUrl = info.faceUrl;
        return m;
    }

    /** Stores the message for both sides and hands the receiver's copy to the local client. */
    V2TIMMessage postC2C(V2TIMMessage base, String receiverID) {
        base.userID = receiverID;
        V2TIMMessage senderCopy;
        V2TIMMessage receiverCopy;
        boolean receiverIsNew;
        synchronized (this) {
            senderCopy = base.copyFor(base.sender);
            receiverCopy = base.copyFor(receiverID);
            Conv senderConv = conv(base.sender, receiverID, true);
            senderConv.messages.add(senderCopy);
            senderConv.orderKey = ++orderSeq;
            receiverIsNew = conv(receiverID, base.sender, false) == null;
            Conv receiverConv = conv(receiverID, base.sender, true);
            receiverConv.messages.add(receiverCopy);
            receiverConv.orderKey = ++orderSeq;
            if (!receiverID.equals(base.sender)) {
                receiverConv.unread++;
            }
        }
        V2TIMManager client = V2TIMManager.getInstance();
        if (client.isLoggedInAs(receiverID)) {
            client.deliverNewMessage(receiverCopy);
            client.deliverConversationChanged(conversation(receiverID, "c2c_" + base.sender), receiverIsNew);
        }
        return senderCopy;
    }

    /** Hands a group message to every member logged in here except the sender. */
    V2TIMMessage postGroup(V2TIMMessage base, String groupID) {
        base.groupID = groupID;
        V2TIMMessage senderCopy = base.copyFor(base.sender);
        // Group messages are only handed to the local client and are never stored in this stub, so
        // groups have no history, no unread count and no conversation entry, unlike the Tencent IM
        // cloud, which keeps group conversations in the list.
        notifyGroupMembers(groupID, base.sender, client -> client.deliverNewMessage(base.copyFor(client.getLoginUser())));
        return senderCopy;
    }

    synchronized boolean isGroupMember(String groupID, String userID) {
        LinkedHashSet<String> members = groups.get(groupID);
        return members != null && members.contains(userID);
    }

    /** Adds userID; returns false when already a member. */
    synchronized boolean addMember(String groupID, String userID) {
        return groupMembers(groupID).add(userID);
    }

    synchronized boolean removeMember(String groupID, String userID) {
        LinkedHashSet<String> members = groups.get(groupID);
        return members != null && members.remove(userID);
    }

    synchronized List<V2TIMGroupMemberInfo> members(String groupID) {
        List<V2TIMGroupMemberInfo> list = new ArrayList<>();
        LinkedHashSet<String> members = groups.get(groupID);
        if (members != null) {
            for (String userID : members) {
                list.add(memberInfo(userID));
            }
        }
        return list;
    }

    synchronized V2TIMGroupMemberInfo memberInfo(String userID) {
        V2TIMUserFullInfo info = profile(userID);
        V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo();
        member.userID = userID;
        member.nickName = info.nickName;
        member.faceUrl = info.faceUrl;
        return member;
    }

    /** ownerID's conversations, pinned first, then newest first. */
    synchronized List<V2TIMConversation> conversations(String ownerID) {
        List<Conv> list = new ArrayList<>(convs(ownerID).values());
        Collections.sort(list, (a, b) -> {
            if (a.pinned != b.pinned) {
                return a.pinned ? -1 : 1;
            }
            return Long.compare(b.orderKey, a.orderKey);
        });
        List<V2TIMConversation> result = new ArrayList<>();
        for (Conv conv : list) {
            result.add(snapshot(conv));
        }
        return result;
    }

    synchronized V2TIMConversation conversation(String ownerID, String conversationID) {
        Conv conv = convs(ownerID).get(conversationID);
        return conv == null ? null : snapshot(conv);
    }

    synchronized long totalUnread(String ownerID) {
        long total = 0;
        for (Conv conv : convs(ownerID).values()) {
            total += conv.unread;
        }
        return total;
    }

    synchronized boolean pin(String ownerID, String conversationID, boolean pinned) {
        Conv conv = convs(ownerID).get(conversationID);
        if (conv == null) {
            return false;
        }
        conv.pinned = pinned;
        return true;
    }

    synchronized boolean delete(String ownerID, String conversationID) {
        return convs(ownerID).remove(conversationID) != null;
    }

    synchronized boolean clear(String ownerID, String peerID) {
        Conv conv = conv(ownerID, peerID, false);
        if (conv == null) {
            return false;
        }
        conv.messages.clear();
        conv.unread = 0;
        return true;
    }

    /** ownerID reads the chat with peerID; the peer's copies of its messages become peer-read. */
    synchronized boolean markRead(String ownerID, String peerID) {
        Conv conv = conv(ownerID, peerID, false);
        if (conv == null) {
            return false;
        }
        conv.unread = 0;
        Conv peerConv = conv(peerID, ownerID, false);
        if (peerConv != null) {
            for (V2TIMMessage m : peerConv.messages) {
                if (m.self) {
                    m.peerRead = true;
                }
            }
        }
        return true;
    }

    /** Up to count messages older than lastMsg (all newest when null), newest first. */
    synchronized List<V2TIMMessage> history(String ownerID, String peerID, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> result = new ArrayList<>();
        Conv conv = conv(ownerID, peerID, false);
        if (conv == null) {
            return result;
        }
        int end = conv.messages.size();
        if (lastMsg != null) {
            for (int i = 0; i < conv.messages.size(); i++) {
                if (conv.messages.get(i).msgID.equals(lastMsg.msgID)) {
                    end = i;
                    break;
                }
            }
        }
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(conv.messages.get(i));
        }
        return result;
    }

    private interface ClientAction {
        void run(V2TIMManager client);
    }

    private void notifyGroupMembers(String groupID, String exceptUserID, ClientAction action) {
        V2TIMManager client = V2TIMManager.getInstance();
        String user = client.getLoginUser();
        if (user != null && !user.equals(exceptUserID) && isGroupMember(groupID, user)) {
            action.run(client);
        }
    }

    private LinkedHashSet<String> groupMembers(String groupID) {
        LinkedHashSet<String> members = groups.get(groupID);
        if (members == null) {
            members = new LinkedHashSet<>();
            groups.put(groupID, members);
        }
        return members;
    }

    private Map<String, Conv> convs(String ownerID) {
        Map<String, Conv> map = conversations.get(ownerID);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(ownerID, map);
        }
        return map;
    }

    private Conv conv(String ownerID, String peerID, boolean create) {
        Map<String, Conv> map = convs(ownerID);
        Conv conv = map.get("c2c_" + peerID);
        if (conv == null && create) {
            conv = new Conv(peerID);
            map.put(conv.id, conv);
        }
        return conv;
    }

    private V2TIMConversation snapshot(Conv conv) {
        V2TIMUserFullInfo peer = profile(conv.peerID);
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = conv.id;
        // Every snapshot is a one-to-one conversation with no group ID in this stub, while the
        // Tencent IM SDK also lists group conversations of type V2TIM_GROUP.
        c.type = V2TIMConversation.V2TIM_C2C;
        c.userID = conv.peerID;
        c.showName = peer.nickName == null || peer.nickName.isEmpty() ? conv.peerID : peer.nickName;
        c.faceUrl = peer.faceUrl;
        c.unreadCount = conv.unread;
        c.pinned = conv.pinned;
        c.lastMessage = conv.messages.isEmpty() ? null : conv.messages.get(conv.messages.size() - 1);
        c.orderKey = conv.orderKey;
        return c;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static byte[] bytes(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    private static final class Seed {
        List<User> users;
        List<Group> groups;
        List<Message> messages;

        static final class User {
            String userID;
            String nickName;
            String faceUrl;
            String selfSignature;
        }

        static final class Group {
            String groupID;
            List<String> members;
        }

        static final class Message {
            String from;
            String to;
            String group;
            String text;
            String data;
            String description;
            String extension;
        }
    }
}
