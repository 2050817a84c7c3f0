// Stand-in for the NetEase NIM SDK, an IM service that can't be had here: it keeps the login and the messages in memory.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.Map;

public class IMMessage {
    private final String sessionId;
    private final String fromAccount;
    private final MsgAttachment attachment;
    private final String content;
    private Map<String, Object> remoteExtension;

    public IMMessage(String sessionId, String fromAccount, MsgAttachment attachment, String content) {
        this.sessionId = sessionId;
        this.fromAccount = fromAccount;
        this.attachment = attachment;
        this.content = content;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    /** The text of a text message (one without an attachment). */
    public String getContent() {
        return content;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
