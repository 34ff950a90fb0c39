// Stand-in for the Hyphenate IM SDK (no registry serves it): conversations kept in memory.
// receiveTextMessage is the one way in for an incoming message (a test or a push calls it).
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    /** Conversations already live in memory; nothing is stored elsewhere to load. */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversation with that user, empty when nothing was sent or received yet. */
    public EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).addMessage(message);
    }

    /**
     * A text message from that user reaches the logged-in user: it is kept in the conversation
     * with the sender and every message listener hears it. Returns null, delivering nothing,
     * when no user is logged in.
     */
    public EMMessage receiveTextMessage(String from, String text) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            return null;
        }
        EMMessage message = new EMMessage(from, me, text);
        getConversation(from).addMessage(message);
        List<EMMessage> received = Collections.singletonList(message);
        for (EMMessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessageReceived(received);
        }
        return message;
    }
}
