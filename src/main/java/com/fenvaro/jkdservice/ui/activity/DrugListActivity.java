/*
 * Shows a pinyin-sorted drug list that the user can filter and pick from, and returns the picked
 * drugs to the caller. initView reads the drug type and the earlier picks from the intent and
 * wires the side letter bar to the list. initData then loads and sorts the table on a worker
 * thread and posts it back through runOnUI, while each text change runs filterData on the loaded
 * list. A tap adds a drug to selectDrug unless a matching one is already there, raises the counter
 * and flies a ball to the count badge. The bottom bar opens a popup for reviewing, deleting or
 * clearing picks, and the confirm button hands selectDrug back as the result.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.ralledor.core.base.BaseActivity;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.SelectDrugListAdapter;
import com.fenvaro.jkdservice.adapter.TextChangedAdapter;
import com.fenvaro.jkdservice.bean.entity.DrugEntity;
import com.fenvaro.jkdservice.db.DrugDao;
import com.fenvaro.jkdservice.ui.activity.drug.ClearEditText;
import com.fenvaro.jkdservice.ui.activity.drug.DrugListAdapter;
import com.fenvaro.jkdservice.ui.activity.drug.PinyinComparator;
import com.fenvaro.jkdservice.ui.activity.drug.SideBar;
import com.fenvaro.jkdservice.ui.view.CartEvaluator;
import com.fenvaro.jkdservice.ui.view.CommonPopupWindow;
import com.fenvaro.jkdservice.util.LogUtils;
import com.fenvaro.jkdservice.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrugListActivity extends BaseActivity implements View.OnClickListener {
  private static final String TAG = "DrugListActivity";
  @BindView(R.id.icon_back)
  ImageView mIconBack;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.filter_edit)
  ClearEditText mClearEditText;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.dialog)
  TextView dialog;
  @BindView(R.id.sideBar)
  SideBar sideBar;
  @BindView(R.id.tv_drug_number)
  TextView mTvDrugNumber;
  @BindView(R.id.tv_count)
  TextView mTvCount;
  @BindView(R.id.tv_sure)
  TextView mTvSure;
  @BindView(R.id.ll_bottom)
  RelativeLayout mLLBottom;
  private DrugListAdapter mDrugListAdapter;
  private SelectDrugListAdapter mSelectDrugListAdapter;
  /**
   * Full list the filter works from; it stays empty until runOnUI replaces it with the loaded
   * table, so typing before loading finishes shows no rows.
   */
  private ArrayList<DrugEntity> sourceDataList = new ArrayList<>();
  private PinyinComparator pinyinComparator;
  private String mDrugType;
  private ViewGroup mRootView;
  private CommonPopupWindow popupWindow;
  private RecyclerView mRvDrugList;
  /**
   * Count of picked drugs shown in both text views; it is kept by hand alongside selectDrug,
   * rising on each add, falling on each popup delete and set to 0 on clear.
   */
  private int drugNumber = 0;
  /**
   * Picked drugs; initView replaces this with the list from the intent's "drugList" extra, and the
   * same key carries it back on confirm.
   */
  private ArrayList<DrugEntity> selectDrug = new ArrayList<>();

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_drug_list;
  }

  /**
   * Read by the side-bar listener, which is registered before this is assigned but only runs on a
   * later touch, after initView has finished.
   */
  LinearLayoutManager manager;

  @Override
  protected void initView(Bundle savedInstanceState) {
    mTvTitle.setText("选药");
    mIconBack.setVisibility(View.VISIBLE);
    mRootView = (ViewGroup) this.getWindow().getDecorView();
    // mDrugType decides which table initData loads and is stamped onto each drug that gets added.
    mDrugType = getIntent().getStringExtra("drugType");
    selectDrug = getIntent().getParcelableArrayListExtra("drugList");
    // drugNumber starts at the size of the list passed in, so 3 carried-over drugs show 3 before
    // any tap.
    if (selectDrug.size() > 0) {
      drugNumber = selectDrug.size();
    }
    mTvDrugNumber.setText("已添加" + drugNumber + "种药物");
    mTvCount.setText(drugNumber + "");
    pinyinComparator = new PinyinComparator();
    sideBar.setTextView(dialog);
    //设置右侧触摸监听
    sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

      @Override
      public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = mDrugListAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
          manager.scrollToPositionWithOffset(position, 0);
        }

      }
    });
    manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(manager);
    //初始化Adapter，数据为空
    mDrugListAdapter = new DrugListAdapter(R.layout.item_drug, sourceDataList, this);
    //设置适配器
    mRecyclerView.setAdapter(mDrugListAdapter);
  }

  @Override
  protected void initData() {
    Log.e(",,,,,,", "");
    // Loading and sorting run off the main thread on a list of their own. sourceDataList, which the
    // filter reads, and the adapter are set only through runOnUI.
    new Thread() {
      @Override
      public void run() {
        super.run();
        ArrayList<DrugEntity> drugList;
        // Only the exact string "1" selects getZYTable; any other value, including a missing
        // extra, loads getWestTable.
        if ("1".equals(mDrugType)) {
          drugList = DrugDao.getZYTable();

        } else {
          drugList = DrugDao.getWestTable();
        }
        //对source数组中的数据按照A~Z进行排序
        //排序
        Collections.sort(drugList, pinyinComparator);
        //初始化Adapter
        runOnUI(drugList);
      }
    }.start();
    //设置文本框变化监听
    mClearEditText.addTextChangedListener(new TextChangedAdapter() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        filterData(s.toString());
      }
    });
    //添加选择数据
    mDrugListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<DrugEntity> data = adapter.getData();
        DrugEntity drugEntity = data.get(position);
        boolean isAdded = false;
        for (int i = 0; i < selectDrug.size(); i++) {
          String ypmc = selectDrug.get(i).getYpmc();
          String ypgg = selectDrug.get(i).getYpgg();
          String sccj = selectDrug.get(i).getSccj();
          // A drug counts as already added when its getYpmc, getSccj and getYpgg all equal those
          // of some picked entry; the same getYpmc with a different getYpgg is added as a separate
          // pick.
          if (drugEntity.getYpmc().equals(ypmc) && drugEntity.getSccj().equals(sccj) && drugEntity.getYpgg().equals(ypgg)) {
            isAdded = true;
            break;
          }
        }
        if (isAdded) {
          ToastUtils.showShort("已添过加此药物");
        } else {
          drugNumber += 1;
          drugEntity.setDrugType(mDrugType);
          selectDrug.add(drugEntity);
          mTvDrugNumber.setText("已添加" + drugNumber + "种药物");
          mTvCount.setText(drugNumber + "");
          // The ball starts from the tapped row's view, so its position and size come from that
          // laid-out item.
          playAnim(view);
        }


      }
    });
  }

  /**
   * 小球展开动画
   *
   * @param view
   */
  private void playAnim(View view) {
    int[] startLocation = new int[2];         //起始位置
    view.getLocationInWindow(startLocation);

    int[] countLocation = new int[2];
    mTvCount.getLocationInWindow(countLocation);

    //以下是贝塞尔曲线
    PointF startPoint = new PointF();   //起始点
    PointF endPoint = new PointF();   //结束点
    PointF controlPoint = new PointF();   //控制点

    startPoint.x = startLocation[0];
    startPoint.y = startLocation[1];
    // Centres the ball, which is sized like the row, on the badge: with the badge at (600, 1800)
    // sized 40x40 and a 100x60 row, the end point is 600+20-50=570, 1800+20-30=1790.
    endPoint.x = countLocation[0] + mTvCount.getWidth() / 2 - view.getWidth() / 2;
    endPoint.y = countLocation[1] + mTvCount.getHeight() / 2 - view.getHeight() / 2;
    // The control point takes the end x and the start y and is handed to CartEvaluator, which
    // shapes the path between the two points.
    controlPoint.x = endPoint.x;
    controlPoint.y = startPoint.y;

    //动态创建小球（每次加入购物车时都新添一个，常理也应如此）
    final ImageView imageView = new ImageView(this);
    // Each tap adds its own ball to the decor view, so quick taps animate independently; layout
    // params exist only after addView, which is why the sizing comes after it.
    mRootView.addView(imageView);
    imageView.setImageResource(R.drawable.add);/*添加 小球图片*/
    imageView.getLayoutParams().width = view.getMeasuredWidth();
    imageView.getLayoutParams().height = view.getMeasuredHeight();
    //开始执行动画
    ValueAnimator valueAnimator = ValueAnimator.ofObject(new CartEvaluator(controlPoint), startPoint, endPoint);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        PointF pointF = (PointF) animation.getAnimatedValue();
        // Window coordinates from getLocationInWindow are applied as X/Y inside the decor view,
        // which spans the window.
        imageView.setX(pointF.x);
        imageView.setY(pointF.y);
      }
    });

    valueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        //动画结束时的处理
        super.onAnimationEnd(animation);
        // The ball is removed before the badge bounce starts, so each ball lives only for the 800
        // ms flight.
        mRootView.removeView(imageView); //移出小球

        //做一个回弹效果的结束动画
        AnimatorSet animatorSet = new AnimatorSet();
        // The badge scales from 1.0 to 1.2 and back on both axes together over 400 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mTvCount, "scaleX", 1.0F, 1.2f, 1.0F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mTvCount, "scaleY", 1.0F, 1.2f, 1.0F);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.setDuration(400);
        animatorSet.start();
      }
    });
    valueAnimator.setDuration(800);
    valueAnimator.start();
  }

  private void runOnUI(final ArrayList<DrugEntity> drugs) {
    runOnUiThread(new Runnable() {
      public void run() {
        // This runs on the main thread, so the field swap and the adapter update happen on the
        // same thread where filterData reads them.
        sourceDataList = drugs;
        mDrugListAdapter.setNewData(drugs);
        mDrugListAdapter.updateList(drugs);
      }
    });
  }

  /**
   * 根据输入框中的值来过滤数据并更新RecyclerView
   *
   * @param filterStr
   */
  private void filterData(String filterStr) {
    // Start time for the duration logged at the end.
    long currentTime = SystemClock.elapsedRealtime();
    List<DrugEntity> filterDataList = new ArrayList<>();
    if (TextUtils.isEmpty(filterStr)) {
      // An empty filter reuses sourceDataList itself rather than a copy, so the sort below
      // reorders the source list in place.
      filterDataList = sourceDataList;
    } else {
      filterDataList.clear();
      for (DrugEntity drug : sourceDataList) {
        //区别汉字的第一个字母
        String name = drug.getYpmc();
        // Only the first character's pinyin is checked, so a query that goes past the first
        // syllable can match only through the plain name.
        String firstPinyin = Pinyin.toPinyin(name.toCharArray()[0]);
        int nameIndex = drug.getYpmc().indexOf(filterStr.toString());
        // The prefix test is tried on the pinyin as returned, lower-cased and upper-cased, so an
        // all-lower or all-upper query matches: a first pinyin "ZHANG" matches "zh" through the
        // lower-cased form.
        boolean pinyinMatches = ((firstPinyin.startsWith(filterStr.toString())) || (firstPinyin.toLowerCase().startsWith(filterStr
                .toString()))
                || (firstPinyin.toUpperCase().startsWith(filterStr.toString())));
        // A drug stays if the query appears anywhere in its name or the pinyin test passes.
        if (nameIndex != -1 || pinyinMatches) {
          filterDataList.add(drug);
        }
      }
    }

    //根据a-z进行排序
    Collections.sort(filterDataList, pinyinComparator);
    // The adapter gets the same list through setNewData and then updateList, in the same order
    // runOnUI uses.
    mDrugListAdapter.setNewData(filterDataList);
    mDrugListAdapter.updateList(filterDataList);
    long totalTime = SystemClock.elapsedRealtime() - currentTime;
    Log.e(TAG, "拼音转码执行时间：：" + totalTime + "毫秒");
  }

  @Override
  @OnClick({R.id.ll_bottom, R.id.tv_sure, R.id.icon_back})
  public void onWidgetClick(View view) {
    super.onWidgetClick(view);
    switch (view.getId()) {
      case R.id.ll_bottom:
        showUpPop(mLLBottom);
        break;
      case R.id.tv_sure:
        Intent intent = new Intent();
        // Returns the whole selectDrug with RESULT_OK, under the same "drugList" key the caller
        // passed in.
        intent.putParcelableArrayListExtra("drugList", selectDrug);
        setResult(RESULT_OK, intent);
        finish();
        break;
      case R.id.icon_back:
        // Back leaves without setting a result, so picks made here are not returned.
        finish();
        break;
    }
  }

  /**
   * 药品去重
   */
  private void removeRepeat() {
    ArrayList<DrugEntity> distinctDrugs = new ArrayList<>();
    for (DrugEntity drug : selectDrug) {
      if (!distinctDrugs.contains(drug)) {
        distinctDrugs.add(drug);
      }
    }
    selectDrug.clear();
    selectDrug.addAll(distinctDrugs);
    LogUtils.e(distinctDrugs.toString());
  }

  public void showUpPop(View view) {
    // Taps are ignored while a popup is showing; otherwise a new popup, and with it a new list
    // adapter, is built on every open.
    if (popupWindow != null && popupWindow.isShowing()) return;
    popupWindow = new CommonPopupWindow.Builder(this)
            .setView(R.layout.popup_drug_list)
            .setAnimationStyle(R.style.AnimDown)
            .setWidthAndHeight(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT)
            .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
              @Override
              public void getChildView(View view, int layoutResId) {
                //清空列表
                ((TextView) view.findViewById(R.id.tv_clear)).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    // Clearing dismisses the popup, zeroes the counter and empties selectDrug in
                    // place, then hands that empty list to the adapter.
                    popupWindow.dismiss();
                    drugNumber = 0;
                    mTvDrugNumber.setText("已添加" + drugNumber + "种药物");
                    mTvCount.setText(drugNumber + "");
                    selectDrug.clear();
                    mSelectDrugListAdapter.setNewData(selectDrug);
                  }
                });

                // mRvDrugList must be assigned before initSelectDrugAdapter runs, since that
                // method sets its layout manager and adapter.
                mRvDrugList = ((RecyclerView) view.findViewById(R.id.rv_drug_list));
                initSelectDrugAdapter();
              }
            })
            .create();
    // The negative y offset, the popup's reported height plus the bar's measured height, lifts the
    // popup from below the bar to above it; heights of 300 and 120 give -420.
    popupWindow.showAsDropDown(view, 0, -(popupWindow.getHeight() + view.getMeasuredHeight()));
  }

  private void initSelectDrugAdapter() {
    //创建适配器
    mSelectDrugListAdapter = new SelectDrugListAdapter(R.layout.item_select_drug_list, selectDrug);
    //设置适配器
    mRvDrugList.setLayoutManager(new LinearLayoutManager(this));
    mRvDrugList.setAdapter(mSelectDrugListAdapter);
    mSelectDrugListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_delete) {
          mSelectDrugListAdapter.remove(position);
          mSelectDrugListAdapter.removeData(position);
          // Each delete lowers drugNumber by one and refreshes both labels.
          drugNumber--;
          mTvDrugNumber.setText("已添加" + drugNumber + "种药物");
          mTvCount.setText(drugNumber + "");
        }

      }
    });
  }

}
