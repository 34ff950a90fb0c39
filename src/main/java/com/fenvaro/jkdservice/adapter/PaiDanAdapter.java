/*
 * Lists prescriptions for dispatch adjustment: patient name, prescription number, creation time
 * and audit status. Tapping a row opens ChangePDPersonActivity with only the prescription's id,
 * under the key "chufangId".
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.PaiDanBean;
import com.fenvaro.jkdservice.ui.activity.ChangePDPersonActivity;

import java.util.List;

/**
 * 派单调整：点击一行为该处方调整审方人
 */
public class PaiDanAdapter extends BaseQuickAdapter<PaiDanBean.InforListBean, BaseViewHolder> {

    private Context mContext;

    public PaiDanAdapter(int layoutResId, @Nullable List<PaiDanBean.InforListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaiDanBean.InforListBean item) {
        // Each value is a public String field of PaiDanBean.InforListBean, shown as is.
        helper.setText(R.id.tv_name, item.customerName).setText(R.id.tv_number, item.prescriptionNum)
                .setText(R.id.tv_time, item.createdate).setText(R.id.tv_state, item.auditStatusLabel);

        // The listener is replaced on each bind, so a recycled row passes the id of the item it
        // now shows, not a previous one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ChangePDPersonActivity.class);
                intent.putExtra("chufangId", item.prescriptionId);
                mContext.startActivity(intent);
            }
        });
    }
}
