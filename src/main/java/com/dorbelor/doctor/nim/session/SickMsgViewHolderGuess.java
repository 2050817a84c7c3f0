/*
 * Shows a custom chat message as a patient case card, with the chief complaint on one line and
 * name, sex and age on another, read from the message's remote extension map. inflateContentView
 * looks up the views from the layout named in getContentResId, and bindContentView and
 * layoutDirection then use those fields, so inflation has to come first. Tapping the card opens
 * SickDetailActivity with the case id, and the bubble background follows the message direction.
 */
package com.dorbelor.doctor.nim.session;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.ui.main.activity.SickDetailActivity;

import java.util.Map;

/**
 * 自定义消息ViewHolder
 *
 */

public class SickMsgViewHolderGuess extends MsgViewHolderBase {

    private SickAttachment guessAttachment;

    /**
     * sickname shows the chief complaint, and namev shows the combined name, sex and age line.
     */
    private TextView sickname, namev;

    /**
     * Clickable container that gets both the bubble background and the tap handler.
     */
    private View viewClick;

    public SickMsgViewHolderGuess(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        sickname = view.findViewById(R.id.sickname);
        viewClick = view.findViewById(R.id.viewClick);
        namev = view.findViewById(R.id.name);

    }

    /**
     * 绑定内容布局
     */
    @Override
    protected void bindContentView() {
        // Runs before the map check, so the bubble is styled even when the message carries no
        // extension.
        layoutDirection();
        Map<String, Object> map = message.getRemoteExtension();
        if (map == null) {
            // With no extension map, the texts and the click listener are left untouched.
            return;
        }
        // Every key falls back to 0 or an empty string when absent, but a present value of another
        // type makes the cast throw ClassCastException; an id of 0 turns the tap into a no-op.
        final int finalId = map.get("id") != null ? (int) map.get("id") : 0;
        String name = map.get("name") != null ? (String) map.get("name") : "";
        String sex = map.get("sex") != null ? (String) map.get("sex") : "";
        int age = map.get("age") != null ? (int) map.get("age") : 0;
        String chiefComplaint = map.get("chiefComplaint") != null ? (String) map.get("chiefComplaint") : "";
        String dateTime = map.get("datetime") != null ? (String) map.get("datetime") : "";
        sickname.setText(chiefComplaint);
        // Parts are joined with two spaces, so a message lacking name and sex but with age 30
        // shows "    30岁".
        namev.setText(name + "  " + sex + "  " + age + "岁");

        viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against opening details for a card whose extension had no id.
                if (finalId == 0) {
                    return;
                }
                Intent intent = new Intent(context, SickDetailActivity.class);
                intent.putExtra("id", finalId);
                context.startActivity(intent);
            }
        });


    }

    // 根据消息方向设置气泡背景
    private void layoutDirection() {
        // Received messages take the left bubble and sent ones the right, with the same 2dp
        // padding on all sides in both cases.
        if (isReceivedMessage()) {
            viewClick.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            viewClick.setPadding(ScreenUtil.dip2px(2), ScreenUtil.dip2px(2),
                    ScreenUtil.dip2px(2), ScreenUtil.dip2px(2));
        } else {
            viewClick.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            viewClick.setPadding(ScreenUtil.dip2px(2), ScreenUtil.dip2px(2),
                    ScreenUtil.dip2px(2), ScreenUtil.dip2px(2));
        }

    }


    @Override
    protected int getContentResId() {
        return R.layout.sick_paper_scissors;
    }

    protected String getDisplayText() {
        return "病例信息";
    }

}
