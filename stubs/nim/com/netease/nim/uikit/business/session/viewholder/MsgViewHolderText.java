// Stand-in for the NetEase NIM UIKit, whose IM service can't be had here: a one-to-one session screen over the in-memory messages.
package com.netease.nim.uikit.business.session.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;

/** A text message: its text in a bubble, on the left when received, on the right when sent. */
public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView body;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void inflateContentView() {
        body = view.findViewById(android.R.id.text1);
        body.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void bindContentView() {
        body.setText(message.getContent());
        body.setBackgroundResource(isReceivedMessage() ? NimUIKitImpl.getOptions().messageLeftBackground : NimUIKitImpl.getOptions().messageRightBackground);
    }
}
