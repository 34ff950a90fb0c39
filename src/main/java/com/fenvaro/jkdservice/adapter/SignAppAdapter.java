/*
 * Binds each SignBean.InforListBean item to a list row through BaseQuickAdapter's convert
 * callback. Each row gets a sex icon with a matching age text color, name, age, phone number, a
 * signing-status label and an avatar. Tapping the row opens SignInfoActivity with the whole item.
 * The Context given to the constructor is used for resource colors, image loading and starting
 * that activity.
 */
package com.fenvaro.jkdservice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.SignBean;
import com.fenvaro.jkdservice.ui.activity.sign.SignInfoActivity;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

public class SignAppAdapter extends BaseQuickAdapter<SignBean.InforListBean, BaseViewHolder> {

    /**
     * Used for color resources, avatar loading and startActivity, so it must be a Context able to
     * launch activities.
     */
    private Context mContext;

    public SignAppAdapter(int layoutResId, @Nullable List<SignBean.InforListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, final SignBean.InforListBean item) {

        // Only sex "1" gets nan_icon and teal age text (rgb 32,211,179). Any other value,
        // including null, falls to nv_icon and the pink-red rgb 255,123,123.
        if ("1".equals(item.sex)) {
            helper.setImageResource(R.id.iv_sex, R.drawable.nan_icon);
            helper.setTextColor(R.id.tv_age, Color.rgb(32, 211, 179));
        } else {
            helper.setImageResource(R.id.iv_sex, R.drawable.nv_icon);
            helper.setTextColor(R.id.tv_age, Color.rgb(255, 123, 123));
        }

        // tv_sign_type is filled with the tel field.
        helper.setText(R.id.tv_name, item.name).setText(R.id.tv_age, item.age).setText(R.id.tv_sign_type, item.tel);

        // Only states "0" and "1" set the status text and color. Any other value leaves whatever a
        // recycled holder last showed.
        if ("0".equals(item.signState)) {
            helper.setText(R.id.tv_sign_time, "未签约");
            helper.setTextColor(R.id.tv_sign_time, mContext.getResources().getColor(R.color.public_red_color_FE463C));
        } else if ("1".equals(item.signState)) {
            helper.setText(R.id.tv_sign_time, "已签约");
            helper.setTextColor(R.id.tv_sign_time, mContext.getResources().getColor(R.color.public_mormal_green_00CE49));
        }

        ImageView imageView = helper.getView(R.id.circleImageView);
        LoadImageUtil.loadPersonalHead(mContext, item.photoImgPath, imageView);

        // A fresh listener is set on every bind, so a recycled row opens the item it currently
        // shows. The item goes in as extra "bean", which needs it to be Serializable or
        // Parcelable.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SignInfoActivity.class);
                intent.putExtra("bean", item);
                mContext.startActivity(intent);

            }
        });

    }
}
