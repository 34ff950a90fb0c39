package com.fenvaro.jkdservice.ui.view;

/**
 * 问诊消息列表底部的加载更多，与系统消息的相同
 */
public class CustomQuisitonMessageView extends CustomLoadMoreMessageView {
}
