// Stand-in for the NetEase NIM SDK, an IM service that can't be had here: it keeps the login and the messages in memory.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MsgService {
    /** The messages of each pair of accounts in the order sent; the pair that had the latest message comes last. */
    private final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();

    public void sendMessage(IMMessage message) {
        String pair = pair(message.getFromAccount(), message.getSessionId());
        List<IMMessage> messages = messages(pair);
        sessions.remove(pair);
        sessions.put(pair, messages);
        messages.add(message);
    }

    /** The logged-in account's session with this account: both sides' messages in the order sent. */
    public List<IMMessage> getMessages(String sessionId) {
        return messages(pair(NIMClient.getService(AuthService.class).getAccount(), sessionId));
    }

    /** The last message of each session of the logged-in account, newest first. */
    public List<IMMessage> queryRecentContacts() {
        String account = NIMClient.getService(AuthService.class).getAccount();
        List<IMMessage> recent = new ArrayList<>();
        for (List<IMMessage> messages : sessions.values()) {
            IMMessage last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
            if (last != null && (Objects.equals(last.getFromAccount(), account) || Objects.equals(last.getSessionId(), account))) {
                recent.add(last);
            }
        }
        Collections.reverse(recent);
        return recent;
    }

    private List<IMMessage> messages(String pair) {
        List<IMMessage> messages = sessions.get(pair);
        if (messages == null) {
            messages = new ArrayList<>();
            sessions.put(pair, messages);
        }
        return messages;
    }

    private static String pair(String a, String b) {
        return String.valueOf(a).compareTo(b) < 0 ? a + "/" + b : b + "/" + a;
    }
}
