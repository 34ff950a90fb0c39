/*
 * Lists the herbal drugs of a prescription, each with an editable quantity. Every edit is written
 * straight into the row's DrugEntity, so the data list itself holds the entered numbers. The
 * watcher kept in the EditText's tag lets the next bind of that view detach it.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.entity.DrugEntity;

import java.util.List;

/**
 * 中药处方行：药名、规格，数量由医生填写
 */
public class OpenDrugZyAdapter extends BaseQuickAdapter<DrugEntity, BaseViewHolder> {

    public OpenDrugZyAdapter(int layoutResId, @Nullable List<DrugEntity> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DrugEntity item) {
        helper.setText(R.id.tv_number, helper.getLayoutPosition() + "")
                .setText(R.id.tv_ypmc, item.getYpmc())
                .setText(R.id.tv_gg, item.getYpgg());
        // A recycled row still carries the watcher of the drug it showed before; drop it first.
        EditText number = helper.getView(R.id.et_number);
        if (number.getTag() instanceof TextChangedAdapter) {
            number.removeTextChangedListener((TextChangedAdapter) number.getTag());
        }
        // The text is set before the new watcher is attached and after the old one is removed. So
        // filling the field neither fires this watcher nor writes this drug's number into the drug
        // the row showed earlier.
        number.setText(item.getNumber());
        TextChangedAdapter watcher = new TextChangedAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setNumber(s.toString());
            }
        };
        number.addTextChangedListener(watcher);
        number.setTag(watcher);
    }
}
