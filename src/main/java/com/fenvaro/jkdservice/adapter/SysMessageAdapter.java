/*
 * Binds system message items to rows showing creation time, content and either a read or an unread
 * marker.
 */
package com.fenvaro.jkdservice.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.SysMessageBean;

import java.util.List;

public class SysMessageAdapter extends BaseQuickAdapter<SysMessageBean.InforListBean, BaseViewHolder> {

    public SysMessageAdapter(int layoutResId, @Nullable List<SysMessageBean.InforListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMessageBean.InforListBean item) {

        helper.setText(R.id.tv_message_time, item.createDate).setText(R.id.tv_conetnt, item.content);

        // isRead "1" shows tv_yidu and makes tv_weidu GONE. "0" makes tv_yidu INVISIBLE, keeping
        // its space, and shows tv_weidu. Any other value leaves a recycled row's markers as they
        // were.
        if ("1".equals(item.isRead)) {
            helper.setVisible(R.id.tv_yidu, true).setGone(R.id.tv_weidu, false);
        } else if ("0".equals(item.isRead)) {
            helper.setVisible(R.id.tv_yidu, false).setGone(R.id.tv_weidu, true);
        }

    }
}
