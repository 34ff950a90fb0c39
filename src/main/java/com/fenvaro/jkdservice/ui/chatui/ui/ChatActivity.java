/*
 * Shows one conversation with a member from the chat SDK and sends text to it. initView reads the
 * member's id, name and head picture from the intent and builds the adapter. initData then
 * registers a message listener and loads the history, so the adapter exists before any refresh.
 * Every refresh reloads the whole conversation and scrolls to the newest message, both after a
 * send and when the listener fires. onDestroy removes the listener.
 */
package com.fenvaro.jkdservice.ui.chatui.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.ui.chatui.ChatHelper;
import com.fenvaro.jkdservice.util.LoadImageUtil;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ralledor.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 与一位会员聊天：extras userId（会员的环信账号）、userName、headUrl
 */
public class ChatActivity extends BaseActivity {

    /**
     * Static handle to the open chat screen. It is cleared on destroy only if it still points at
     * this activity, so an older screen closing does not clear a newer one.
     */
    public static ChatActivity activityInstance;

    private String mUserId;
    private EditText mEtContent;
    private RecyclerView mRvChat;
    private BaseQuickAdapter<EMMessage, BaseViewHolder> mAdapter;

    private EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Refresh touches views, so it is posted to the UI thread instead of running on the
            // callback's thread. Any received batch triggers a reload, even one from another
            // member.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activityInstance = this;
        mUserId = getIntent().getStringExtra("userId");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("userName"));
        LoadImageUtil.loadPersonalHead(this, getIntent().getStringExtra("headUrl"),
                (ImageView) findViewById(R.id.iv_chat_head));
        findViewById(R.id.icon_back).setOnClickListener(this);
        findViewById(R.id.bt_chat_send).setOnClickListener(this);
        mEtContent = findViewById(R.id.et_chat_content);
        mRvChat = findViewById(R.id.rv_chat);
        mAdapter = new BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_chat_message, new ArrayList<EMMessage>()) {
            @Override
            protected void convert(BaseViewHolder helper, EMMessage item) {
                // Names come from ChatHelper, so a sender with no saved name shows as its id.
                helper.setText(R.id.tv_chat_name, ChatHelper.getInstance().getUserName(item.getFrom()))
                        .setText(R.id.tv_chat_text, item.getText());
                // 对方的消息靠左，自己的靠右
                ((LinearLayout) helper.itemView).setGravity(mUserId.equals(item.getFrom()) ? Gravity.START : Gravity.END);
            }
        };
        mRvChat.setLayoutManager(new LinearLayoutManager(this));
        mRvChat.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        refresh();
    }

    private void refresh() {
        // The messages are copied into a new list, so the adapter never holds the list the SDK
        // returned.
        mAdapter.setNewData(new ArrayList<>(EMClient.getInstance().chatManager().getConversation(mUserId).getAllMessages()));
        // Scrolling to the last index shows the newest message; an empty conversation is skipped
        // because position -1 does not exist.
        if (mAdapter.getItemCount() > 0) {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.bt_chat_send:
                String text = mEtContent.getText().toString().trim();
                // Input is trimmed, so whitespace-only text sends nothing.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // A text message is addressed to mUserId; the box is then cleared and the list
                // reloaded from the conversation.
                EMClient.getInstance().chatManager().sendMessage(EMMessage.createTextMessage(mUserId, text));
                mEtContent.setText("");
                refresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }
}
