/*
 * Binds each prescription entry to a row with the customer name, diagnosis, prescription date and
 * head image. Tapping the view button opens WebViewActivity, titled for the prescription detail,
 * on Api.CHUFANG plus the prescription id. Unlike the medicine adapter with a pickup time, these
 * rows have no dispensary time line.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.app.Api;
import com.fenvaro.jkdservice.bean.NoMedicineBean;
import com.fenvaro.jkdservice.ui.activity.WebViewActivity;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

public class NoMedicineAdapter extends BaseQuickAdapter<NoMedicineBean.InforListBean, BaseViewHolder> {

  private Context mContext;

  public NoMedicineAdapter(int layoutResId, @Nullable List<NoMedicineBean.InforListBean> data,
                              Context context) {
    super(layoutResId, data);
    this.mContext = context;
  }

  @Override protected void convert(BaseViewHolder helper,final NoMedicineBean.InforListBean item) {
    helper.setText(R.id.tv_name, item.getCustomerName())
            .setText(R.id.tv_text, item.getDiagnosis())
            .setText(R.id.tv_timer, item.getPrescriptionDate());
    LoadImageUtil.loadPersonalHead(mContext, item.getPhotoImgPath(),
            (ImageView) helper.getView(R.id.image_team_touxiang));

    // The click listener is replaced on every bind and captures this bind's item, so a recycled
    // row opens the prescription it currently shows.
    helper.getView(R.id.tv_See).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        mContext.startActivity(new Intent(mContext,WebViewActivity.class)
                .putExtra("title", "处方详情")
                .putExtra("url", Api.CHUFANG + item.getPrescriptionId()));
      }
    });
  }
}
