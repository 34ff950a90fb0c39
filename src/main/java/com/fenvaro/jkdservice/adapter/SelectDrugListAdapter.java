package com.fenvaro.jkdservice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.entity.DrugEntity;

import java.util.List;

/**
 * 已选药品（选药页底部弹窗），每行可删除
 */
public class SelectDrugListAdapter extends BaseQuickAdapter<DrugEntity, BaseViewHolder> {

    public SelectDrugListAdapter(int layoutResId, List<DrugEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugEntity item) {
        helper.setText(R.id.tv_ypmc, item.getYpmc())
                .setText(R.id.tv_gg, item.getYpgg() + "  " + item.getSccj())
                .addOnClickListener(R.id.tv_delete);
    }

    /**
     * Called after remove(position), which already took the drug out of the list: rebinds the rows
     * that moved up so their delete buttons report their new positions.
     */
    public void removeData(int position) {
        notifyItemRangeChanged(position, getData().size() - position);
    }
}
