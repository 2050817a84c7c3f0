// Stand-in for the NetEase NIM SDK, an IM service that can't be had here: it keeps the login and the messages in memory.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    public static IMMessage createCustomMessage(String sessionId, MsgAttachment attachment) {
        return new IMMessage(sessionId, NIMClient.getService(AuthService.class).getAccount(), attachment, null);
    }

    public static IMMessage createTextMessage(String sessionId, String text) {
        return new IMMessage(sessionId, NIMClient.getService(AuthService.class).getAccount(), null, text);
    }
}
