/*
 * Plain ArrayAdapter over EMConversation objects with no overrides, so rows show each
 * conversation's toString() and the resource must itself be a TextView.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.hyphenate.chat.EMConversation;

import java.util.List;

public class UnreadAdapter extends ArrayAdapter<EMConversation> {

    public UnreadAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
    }
}
