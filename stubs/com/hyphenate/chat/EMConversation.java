// Stand-in for the Hyphenate IM SDK (no registry serves it): the messages exchanged with one
// user, oldest first.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {

    private final String username;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String username) {
        this.username = username;
    }

    void addMessage(EMMessage message) {
        messages.add(message);
    }

    public String conversationId() {
        return username;
    }

    public List<EMMessage> getAllMessages() {
        return Collections.unmodifiableList(messages);
    }
}
