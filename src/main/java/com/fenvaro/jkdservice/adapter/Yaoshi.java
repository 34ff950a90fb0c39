/*
 * Binds prescription audit items to rows with customer name, creation date, prescription number,
 * audit status label and head icon. It then colors the status text and picks a status icon by
 * comparing that label.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.YaoShiWaitBean;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

public class Yaoshi extends BaseQuickAdapter<YaoShiWaitBean.InforListBean, BaseViewHolder> {

    private Context context;

    public Yaoshi(int layoutResId, @Nullable List<YaoShiWaitBean.InforListBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YaoShiWaitBean.InforListBean item) {

        helper.setText(R.id.tv_name,item.customerName).setText(R.id.tv_time,item.createdate)
                .setText(R.id.tv_number,item.prescriptionNum).setText(R.id.tv_state,item.auditStatusLabel);

        // The head image comes from headicon, while the other row adapters here use photoImgPath.
        ImageView imageView = (ImageView) helper.getView(R.id.image_icon);
        LoadImageUtil.loadPersonalHead(context,item.headicon,imageView);

        // Status is matched on the display label itself rather than a code. "已审核" (audited) is
        // shown green, "驳回" (rejected) red, and "待审核" (awaiting audit) in tab_select. Any other
        // label keeps the recycled row's previous color and icon.
        if("已审核".equals(item.auditStatusLabel)){
            helper.setTextColor(R.id.tv_state, context.getResources().getColor(R.color.public_mormal_green_00CE49));
            helper.setImageResource(R.id.image_state,R.mipmap.shenhetongguo_icon);
        }else if("驳回".equals(item.auditStatusLabel)){
            helper.setTextColor(R.id.tv_state, context.getResources().getColor(R.color.public_red_color_FE463C));
            helper.setImageResource(R.id.image_state,R.mipmap.bohui_icon);
        } else if("待审核".equals(item.auditStatusLabel)){
            helper.setTextColor(R.id.tv_state, context.getResources().getColor(R.color.tab_select));
            helper.setImageResource(R.id.image_state,R.mipmap.daishenhe_icon);
        }
    }
}
