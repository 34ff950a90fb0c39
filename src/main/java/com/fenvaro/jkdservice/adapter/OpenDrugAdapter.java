/*
 * Binds each drug entry to an editable prescription row: a row number, the drug name and spec,
 * three spinners whose choices come from lists stored in Hawk under drug_jldw, drug_usage and
 * drug_pinlv, and four text fields. Each spinner selection and each keystroke is written back into
 * a DrugEntity taken from the adapter's own data, so that list holds the prescription as it is
 * being edited. Because rows are recycled, a bind detaches the text watchers an earlier bind
 * installed, found through each field's tag, before it sets new text and listeners.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.drug.DrugCommonBean;
import com.fenvaro.jkdservice.bean.entity.DrugEntity;

import java.util.List;

public class OpenDrugAdapter extends BaseQuickAdapter<DrugEntity, BaseViewHolder> {

  private Context mContext;
  /**
   * Each field holds only the adapter most recently created. Within one bind, mSpinnerAdapter is
   * overwritten by the usage spinner's adapter.
   */
  private SpinnerAdapter mSpinnerAdapter,mPinlvSpinnerAdapter;

  public OpenDrugAdapter(int layoutResId, @Nullable List<DrugEntity> data, Context context) {
    super(layoutResId, data);
    this.mContext = context;
  }

  @Override protected void convert(BaseViewHolder helper, final DrugEntity item) {
    // A recycled row's spec field still writes to the entry it showed before; that goes first.
    ((EditText) helper.getView(R.id.tv_gg)).removeTextChangedListener((TextWatcher) helper.getView(R.id.tv_gg).getTag());
    // The number shown is the raw layout position, and it is converted to a string by appending an
    // empty string.
    helper.setText(R.id.tv_number, helper.getLayoutPosition() + "")
        .setText(R.id.tv_ypmc, item.getYpmc())
        .setText(R.id.tv_gg, item.getYpgg());

    // A row at layout position 0 gets only its text: no spinner choices and no watchers, so
    // nothing typed there is stored.
    if (helper.getLayoutPosition() <= 0) {
      return;
    }

    // Edits go to the entry one before the layout position, while the labels above came from item.
    // Example: layout position 3 writes into getData().get(2).
    final DrugEntity drugEntity = getData().get(helper.getLayoutPosition() - 1);

    //剂量单位
    AppCompatSpinner jldw = helper.getView(R.id.tv_jldw);
    // Read again on every bind, so each list has to be stored under its key before any row above
    // position 0 binds.
    List<DrugCommonBean.InforListBean> drugJldw = Hawk.get("drug_jldw");
    String[] jldwLabels = new String[drugJldw.size()];
    for (int a = 0; a < drugJldw.size(); a++) {
      jldwLabels[a] = drugJldw.get(a).getLabel();
    }
    // Labels and codes are built from the same list in the same order, so one spinner position
    // indexes both. Picking the third label stores the third entry's value.
    final String[] stringJldwCode = new String[drugJldw.size()];
    for (int a = 0; a < drugJldw.size(); a++) {
      stringJldwCode[a] = drugJldw.get(a).getValue();
    }
    mSpinnerAdapter = new SpinnerAdapter(mContext, jldwLabels);
    jldw.setAdapter(mSpinnerAdapter);
    jldw.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The stored value is the code at the selected index, not the label the user sees.
        drugEntity.setJldw(stringJldwCode[position]);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    //用法
    AppCompatSpinner usage = helper.getView(R.id.sp_usage);
    List<DrugCommonBean.InforListBean> drugUsage = Hawk.get("drug_usage");
    String[] usageLabels = new String[drugUsage.size()];
    for (int a = 0; a < drugUsage.size(); a++) {
      usageLabels[a] = drugUsage.get(a).getLabel();
    }
    final String[] stringUsageCode = new String[drugUsage.size()];
    for (int a = 0; a < drugUsage.size(); a++) {
      stringUsageCode[a] = drugUsage.get(a).getValue();
    }
    // Same label and code pairing as the dose unit spinner. A selection stores the usage code
    // through setYf.
    mSpinnerAdapter = new SpinnerAdapter(mContext, usageLabels);
    usage.setAdapter(mSpinnerAdapter);
    usage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        drugEntity.setYf(stringUsageCode[position]);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    //频率
    AppCompatSpinner pinlv = helper.getView(R.id.sp_pinlv);
    List<DrugCommonBean.InforListBean> drugPinlv = Hawk.get("drug_pinlv");
    String[] pinlvLabels = new String[drugPinlv.size()];
    for (int a = 0; a < drugPinlv.size(); a++) {
      pinlvLabels[a] = drugPinlv.get(a).getLabel();
    }
    final String[] stringPinLvCode = new String[drugPinlv.size()];
    for (int a = 0; a < drugPinlv.size(); a++) {
      stringPinLvCode[a] = drugPinlv.get(a).getValue();
    }
    // Same pairing for frequency. A selection stores the code through setPl.
    mPinlvSpinnerAdapter = new SpinnerAdapter(mContext, pinlvLabels);
    pinlv.setAdapter(mPinlvSpinnerAdapter);
    pinlv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        drugEntity.setPl(stringPinLvCode[position]);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    // Each watcher stores the whole current text as a string with no parsing or check, so any
    // input, including an empty field, is kept as is.
    watch((EditText) helper.getView(R.id.tv_jl), new TextChangedAdapter() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        drugEntity.setJl(s.toString());
      }
    });

    // tv_gg's text was set above while it had no watcher, so the bind itself writes nothing into
    // the entry and only later typing updates the spec.
    watch((EditText) helper.getView(R.id.tv_gg), new TextChangedAdapter() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        drugEntity.setYpgg(s.toString());
      }
    });

    watch((EditText) helper.getView(R.id.tv_day), new TextChangedAdapter() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        drugEntity.setDay(s.toString());
      }
    });

    watch((EditText) helper.getView(R.id.tv_shuliang), new TextChangedAdapter() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        drugEntity.setNumber(s.toString());
      }
    });
  }

  /** Puts this bind's watcher on a field in place of the one an earlier bind of the row left. */
  private static void watch(EditText field, TextWatcher watcher) {
    // The tag still holds the watcher from this view's last bind. Removing it first keeps one
    // field from writing into two entries once the row is recycled.
    field.removeTextChangedListener((TextWatcher) field.getTag());
    // The tag is set before the watcher is added so that the next bind of this view can find and
    // remove exactly this watcher.
    field.setTag(watcher);
    field.addTextChangedListener(watcher);
  }
}
