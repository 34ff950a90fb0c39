// Stand-in for the NetEase NIM SDK (no registry serves it): a message of a P2P session.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class IMMessage implements Serializable {

    private final String sessionId;

    /** sessionId: the account of the other side of the session. */
    public IMMessage(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
