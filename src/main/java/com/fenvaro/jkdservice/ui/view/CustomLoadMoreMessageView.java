/*
 * Reuses CustomLoadMoreView with a fixed end text for message lists.
 */
package com.fenvaro.jkdservice.ui.view;

/**
 * 消息列表底部的加载更多：加载中、加载失败、没有更多消息
 */
public class CustomLoadMoreMessageView extends CustomLoadMoreView {

    public CustomLoadMoreMessageView() {
        super("没有更多消息了");
    }
}
