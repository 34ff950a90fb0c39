// Stand-in for the Hyphenate IM SDK (no registry serves it): a text message between two users.
package com.hyphenate.chat;

public class EMMessage {

    private final String from;
    private final String to;
    private final String text;
    private final long time = System.currentTimeMillis();

    EMMessage(String from, String to, String text) {
        this.from = from;
        this.to = to;
        this.text = text;
    }

    /** A message from the logged-in user to that user, to hand to EMChatManager.sendMessage. */
    public static EMMessage createTextMessage(String to, String text) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, text);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }
}
