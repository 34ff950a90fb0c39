/*
 * Binds each prescription entry to a row with the customer name, diagnosis, prescription date and
 * head image. The pickup-time line is shown only when the entry has a dispensary time. Tapping the
 * view button opens WebViewActivity on Api.CHUFANG plus the prescription id.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.app.Api;
import com.fenvaro.jkdservice.bean.NoMedicineBean;
import com.fenvaro.jkdservice.ui.activity.WebViewActivity;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

public class HasMedicineAdapter extends BaseQuickAdapter<NoMedicineBean.InforListBean, BaseViewHolder> {

  @BindView(R.id.medicine_timer) TextView mMedicineTimer;
  private Context mContext;

  public HasMedicineAdapter(int layoutResId, @Nullable List<NoMedicineBean.InforListBean> data,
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

    // Both empty and null hide the line, and the "".equals call comes first so a null value gives
    // false instead of throwing. The hide branch matters for recycled rows: without it, a row that
    // once showed a time would keep it visible for an entry that has none.
    if ("".equals(item.getDispensaryTime()) || item.getDispensaryTime() == null) {
      helper.setVisible(R.id.medicine_timer,false);
    }else {
      helper.setVisible(R.id.medicine_timer,true);
      helper.setText(R.id.medicine_timer,"取药时间：" + item.getDispensaryTime());
    }

    helper.getView(R.id.tv_See).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The prescription id is appended straight to Api.CHUFANG with no separator, so the
        // constant has to end exactly where the id should begin.
        mContext.startActivity(new Intent(mContext,WebViewActivity.class)
                .putExtra("title", "处方详情")
                .putExtra("url", Api.CHUFANG + item.getPrescriptionId()));
      }
    });
  }
}
