// Stand-in for the NetEase NIM UIKit, whose IM service can't be had here: a one-to-one session screen over the in-memory messages.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class P2PMessageActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(account);
        TextView title = new TextView(this);
        title.setText(account);
        title.setTextSize(18);
        title.setPadding(32, 32, 32, 32);
        final RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads MsgService's own list for this pair, so sendMessage appends straight
        // into it; only sends from this screen notify the adapter, whereas the UIKit's session
        // screen shows incoming messages as they arrive.
        final List<IMMessage> messages = NIMClient.getService(MsgService.class).getMessages(account);
        final BaseMultiItemFetchLoadAdapter adapter = new BaseMultiItemFetchLoadAdapter(messages);
        list.setAdapter(adapter);
        final EditText text = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text.length() == 0) {
                    return;
                }
                NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(account, text.getText().toString()));
                text.setText("");
                adapter.notifyItemInserted(messages.size() - 1);
                list.scrollToPosition(messages.size() - 1);
            }
        });
        LinearLayout input = new LinearLayout(this);
        input.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        input.addView(send);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(input);
        setContentView(root);
    }
}
