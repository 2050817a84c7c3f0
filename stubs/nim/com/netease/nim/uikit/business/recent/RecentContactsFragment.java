// Stand-in for the NetEase NIM UIKit, whose IM service can't be had here: a one-to-one session screen over the in-memory messages.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/** The logged-in account's sessions, newest first: the peer and the last message; a tap opens the session. */
public class RecentContactsFragment extends Fragment {
    private final List<IMMessage> recent = new ArrayList<>();
    private ArrayAdapter<IMMessage> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new ArrayAdapter<IMMessage>(inflater.getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, recent) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                IMMessage message = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(peer(message));
                ((TextView) view.findViewById(android.R.id.text2)).setText(message.getAttachment() == null ? message.getContent() : "[自定义消息]");
                return view;
            }
        };
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NimUIKit.startP2PSession(getContext(), peer(recent.get(position)));
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded only on resume, so a message that arrives while the fragment is
        // showing appears only after the next resume; the UIKit's fragment observes recent-contact
        // changes and updates as they happen.
        recent.clear();
        recent.addAll(NIMClient.getService(MsgService.class).queryRecentContacts());
        adapter.notifyDataSetChanged();
    }

    private static String peer(IMMessage message) {
        String account = NIMClient.getService(AuthService.class).getAccount();
        return message.getSessionId().equals(account) ? message.getFromAccount() : message.getSessionId();
    }
}
