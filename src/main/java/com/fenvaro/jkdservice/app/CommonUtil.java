/*
 * Runs startup data work: copying a bundled database file out of assets, syncing the drug tables
 * with the server, and caching three drug dictionaries in Hawk. Each network call sends the stored
 * access token through HttpRequest.execute with a MyObserver. A result is applied only when the
 * reply reports success and carries a non-null payload. copyDatabase sets Common.PATH, so it has
 * to run before any code that reads that path.
 */
package com.fenvaro.jkdservice.app;

import android.content.Context;

import com.fenvaro.jkdservice.bean.UpdateDrugBean;
import com.fenvaro.jkdservice.bean.drug.DrugCommonBean;
import com.fenvaro.jkdservice.db.DrugDao;
import com.fenvaro.jkdservice.util.LogUtils;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.ralledor.core.net.retrofit.MyObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 启动时的公共工作：复制本地药品库，同步药品库，加载药品字典
 */
public class CommonUtil {

    /**
     * 把 assets 中的数据库复制到应用的数据库目录（已存在则不复制），并记下其路径 Common.PATH
     */
    public static void copyDatabase(Context context, String name) {
        File db = context.getDatabasePath(name);
        // Recorded before the existence check, so the path is known even when no copy is needed.
        Common.PATH = db.getPath();
        if (db.exists()) {
            return;
        }
        // The databases directory may not exist on a fresh install, and FileOutputStream fails
        // without it.
        db.getParentFile().mkdirs();
        try {
            InputStream in = context.getAssets().open(name);
            OutputStream out = new FileOutputStream(db);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the stream. Only len bytes of each 8192-byte chunk are
            // written, so the last, partial chunk is not padded.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            // Deleting the partial file lets the next call copy again instead of returning early
            // at the exists check.
            db.delete();
            LogUtils.e("copy " + name + " failed: " + e);
        }
    }

    /**
     * 药品频率
     */
    public static void loadPinlv(Context context) {
        load(context, ApiUrl.DRUG_PINLV, "drug_pinlv");
    }

    /**
     * 用法
     */
    public static void loadUsage(Context context) {
        load(context, ApiUrl.DRUG_USAGE, "drug_usage");
    }

    /**
     * 剂量单位
     */
    public static void loadJldw(Context context) {
        load(context, ApiUrl.DRUG_JLDW, "drug_jldw");
    }

    /**
     * 药品库同步：取西药库最后更新时间之后的增删，写入西药、中药库，再清空选药列表，由开处方页按新库重建
     */
    public static void updateDrug(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(context, "token", ""));
        // Only the western table's latest date is sent; the same value bounds the request for both
        // drug kinds.
        map.put("updatedate", DrugDao.queryWestlastDate());
        HttpRequest.execute(new MyObserver<UpdateDrugBean>(context) {
            @Override
            public void onNext(UpdateDrugBean bean) {
                if (bean != null && bean.isSuccess() && bean.getObject() != null) {
                    DrugDao.updateWestDrug(bean.getObject().getXiTypkList());
                    DrugDao.updateZyDrug(bean.getObject().getMedicineList());
                    DrugDao.deleteWestTable();
                    DrugDao.deleteZyTable();
                }
            }
        }, ApiUrl.DRUG_UPDATE, map, new TypeToken<UpdateDrugBean>() {
        }.getType(), context);
    }

    /**
     * Stores the dictionary list under key only on a successful, non-null reply, so a failed
     * request keeps whatever Hawk already held. This relies on Hawk.init having run in
     * MyApplication.onCreate.
     */
    private static void load(Context context, String url, final String key) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(context, "token", ""));
        HttpRequest.execute(new MyObserver<DrugCommonBean>(context) {
            @Override
            public void onNext(DrugCommonBean bean) {
                if (bean != null && bean.isSuccess() && bean.getInforList() != null) {
                    Hawk.put(key, bean.getInforList());
                }
            }
        }, url, map, new TypeToken<DrugCommonBean>() {
        }.getType(), context);
    }
}
