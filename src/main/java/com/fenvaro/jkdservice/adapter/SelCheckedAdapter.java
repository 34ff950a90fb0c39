/*
 * Styles the picker rows so that at most one is highlighted. setItemChecked marks a position in
 * mBooleanArray, clears the position marked before and rebinds the list. convert then styles each
 * row from its position's flag and fills in the name from getName. setSize must run before the
 * first bind or check, because it creates the array that both of them read.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;

import java.util.List;

/**
 * The pickers' lists (layout item_ks_first): at most one highlighted row, tracked by position in
 * mBooleanArray; subclasses give each row's name.
 */
public abstract class SelCheckedAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private Context mContext;
    private SparseBooleanArray mBooleanArray;
    private int mLastCheckedPosition = -1;

    public SelCheckedAdapter(int layoutResId, @Nullable List<T> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    protected abstract String getName(T item);

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // A position that was never put reads as false, so every row starts unhighlighted. The
        // flag is keyed by layout position, so it belongs to the row's place in the list rather
        // than to its item.
        if (!mBooleanArray.get(helper.getLayoutPosition())) {
            helper.setVisible(R.id.view_line, false);
            helper.setTextColor(R.id.tv_name, Color.BLACK);
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_app));
        } else {
            helper.setVisible(R.id.view_line, true);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorAccent));
            helper.itemView.setBackgroundColor(Color.WHITE);
        }
        helper.setText(R.id.tv_name, getName(item));
    }

    public void setSize(int size) {
        mBooleanArray = new SparseBooleanArray(size);
    }

    /**
     * For example, checking 3 after 1 sets 3 to true, sets 1 to false and records 3 as the last
     * position. Checking 3 again skips the clearing and only rebinds.
     */
    public void setItemChecked(int position) {
        mBooleanArray.put(position, true);
        if (mLastCheckedPosition > -1 && mLastCheckedPosition != position) {
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
        }
        notifyDataSetChanged();
        mLastCheckedPosition = position;
    }
}
