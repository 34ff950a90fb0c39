/*
 * Follows a doctor from the sign tab of the home screen, through a member's card, into the chat
 * with that member. A message from the member is put into the chat client before the chat opens,
 * so the screen must show it on start. The test then sends a reply and checks three things: the
 * reply is listed after the message, the input is cleared, and the sent message is addressed to
 * the member id.
 */
package com.fenvaro.jkdservice.ui.chatui.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.testutil.Home;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.MainActivity;
import com.fenvaro.jkdservice.ui.activity.sign.SignInfoActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void theMemberCardsChatShowsTheConversationAndSendsATextMessage() {
        MainActivity home = Home.open(R.id.tv_tab_sign);
        RecyclerView members = home.findViewById(R.id.rv_sign_app);
        // The member list fills once the backend reply has come. Its first child is then clicked
        // as this member's row.
        Ui.waitUntil(() -> Home.texts(members, R.id.tv_name).contains("王秀英"));
        members.getChildAt(0).performClick();
        // The card is built from the intent the home started.
        SignInfoActivity card = Robolectric.buildActivity(SignInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Received before the chat opens, so the message must already be in the conversation when
        // the screen loads it.
        EMClient.getInstance().chatManager().receiveTextMessage("c1", "医生，我早上头晕");

        card.findViewById(R.id.chat).performClick();
        Intent intent = shadowOf(card).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("王秀英", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView messages = chat.findViewById(R.id.rv_chat);
        Home.shows(messages, R.id.tv_chat_text, "医生，我早上头晕");

        EditText input = chat.findViewById(R.id.et_chat_content);
        input.setText("按时服药，明天复测血压");
        chat.findViewById(R.id.bt_chat_send).performClick();
        Home.shows(messages, R.id.tv_chat_text, "医生，我早上头晕", "按时服药，明天复测血压");
        assertEquals("", input.getText().toString());
        // Index 1 is the reply, after the received message at index 0.
        List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation("c1").getAllMessages();
        assertEquals("c1", sent.get(1).getTo());
        // The first name line belongs to the member's message.
        assertEquals("王秀英", Home.texts(messages, R.id.tv_chat_name).get(0));
    }
}
