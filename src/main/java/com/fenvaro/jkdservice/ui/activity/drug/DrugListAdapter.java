/*
 * Binds drugs into rows that show the name, the spec with the maker, and a letter header. The
 * header appears only on the first row of each initial-letter group, and getPositionForSection
 * finds that row by scanning mList, so mList must be in the displayed order.
 */
package com.fenvaro.jkdservice.ui.activity.drug;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.entity.DrugEntity;

import java.util.List;

/**
 * 选药列表：每组首行显示其拼音首字母
 */
public class DrugListAdapter extends BaseQuickAdapter<DrugEntity, BaseViewHolder> {

    private List<DrugEntity> mList;

    public DrugListAdapter(int layoutResId, List<DrugEntity> data, Context context) {
        super(layoutResId, data);
        this.mList = data;
    }

    public void updateList(List<DrugEntity> list) {
        this.mList = list;
    }

    /**
     * The index of the first drug whose letters start with section, or -1 when none does.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugEntity item) {
        char section = item.getLetters().charAt(0);
        helper.setText(R.id.tv_letter, String.valueOf(section))
                .setText(R.id.tv_ypmc, item.getYpmc())
                .setText(R.id.tv_gg, item.getYpgg() + "  " + item.getSccj());
        // The header shows only when this row's position equals the first index with the same
        // initial. For example, with letters C, D, D the lookup for D returns 1, so the row at 2
        // hides its header. Letters must be non-empty, because charAt(0) is read.
        helper.getView(R.id.tv_letter).setVisibility(
                helper.getLayoutPosition() == getPositionForSection(section) ? View.VISIBLE : View.GONE);
    }
}
