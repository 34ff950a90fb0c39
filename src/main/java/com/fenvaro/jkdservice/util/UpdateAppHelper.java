/*
 * Checks a server for a newer build and, if the user agrees, downloads and installs it.
 * checkVersion posts the installed version code and a fixed type of "1" through
 * AllenVersionChecker, parses the reply with Gson, and shows a dialog when the server's version
 * code is higher. Confirming leads through forceUpdate to downloadApk. downloadApk shows a
 * progress dialog and downloads the APK into SD_FOLDER on a worker thread. It then checks the
 * package name and signatures against the installed app and either opens the installer or deletes
 * the file.
 */
package com.fenvaro.jkdservice.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.UpdateBean;
import com.yanzhenjie.permission.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class UpdateAppHelper {

    /**
     * Built from a File plus a String, so it uses the storage path's string form; the downloaded
     * APK lands here as the app name plus .apk.
     */
    public static final String SD_FOLDER = Environment.getExternalStorageDirectory() + "/VersionChecker/";

    public static void checkVersion(final Context context, String url) {
        HttpParams params = new HttpParams();
        // getVersionCode gives 0 when the package can't be looked up, so the server then receives
        // 0.
        params.put("versionCode", getVersionCode(context));
        params.put("type", "1");
        LogUtils.e("versionCode" + getVersionCode(context));
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestMethod(HttpRequestMethod.POST)
                .setRequestParams(params)
                .setRequestUrl(url)
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        LogUtils.e("onRequestVersionSuccess" + result);
                        UpdateBean updateBean = null;
                        try {
                            Gson gson = new Gson();
                            updateBean = gson.fromJson(result, UpdateBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                        // A reply that isn't valid JSON leaves updateBean null, and a reply marked
                        // unsuccessful or without an object is ignored, so no dialog appears in
                        // either case.
                        if (updateBean != null && updateBean.isSuccess()) {
                            final UpdateBean.ObjectBean info = updateBean.getObject();
                            if (info != null) {
                                String versionInfo = info.getVersionCode();
                                int versionCode = 0;
                                try {
                                    // A null or non-numeric server value throws
                                    // NumberFormatException, which is caught below, so nothing is
                                    // shown. With server 105 and installed 104 the dialog appears,
                                    // while 104 against 104 does nothing.
                                    versionCode = Integer.parseInt(versionInfo);
                                    int currentCode = getVersionCode(context);
                                    // 如果版本号大于当前版本则提示升级
                                    if (versionCode > currentCode) {
                                        final String downUrl = info.getDownUrl();
                                        //提示用户版本升级
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setTitle(context.getString(R.string.app_name));
                                        builder.setMessage(info.getRemark());
                                        // The dialog has only a confirm button; forceUpdate passes
                                        // on the url and the fixed name, which becomes the APK
                                        // file name.
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            // 确定升级
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                System.out.println("点击确定");
                                                // 强制升级

                                                forceUpdate(context, "壹点问诊", downUrl, info.getRemark());


                                            }
                                        }).create();
                                        builder.show();
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Returns null on every path; the prompt the user sees is the dialog built
                        // above.
                        return null;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        LogUtils.e("onRequestVersionFailure" + message);
                    }
                })
                .excuteMission(context);
    }

    private static void forceUpdate(Context context, String name, String url, String remark) {
        // 下载apk并跳转到安装页面
        downloadApk(context, url, name);
    }

    // 下载apk
    private static void downloadApk(final Context context, String url, final String appName) {
        // 创建加载进度条对话框

        //加载框
        final ProgressDialog pd = new ProgressDialog(context);
        // Not cancelable, so the user can't dismiss it while the worker thread is still updating
        // its progress.
        pd.setCancelable(false);// 设置不能手动取消下载对话框
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载安装包，请稍后");
        pd.setTitle("版本升级");
        pd.show();// 显示进度对话框
        // The download runs on a new thread because Android does not allow network I/O on the main
        // thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = downloadFile(url, appName, pd);
                    sleep(3000);
                    // Only an APK with this app's package name and the same signatures is handed
                    // to the installer; any other file is deleted.
                    if (matchesAppSignature(context, file)) {
                        installApk(context, file);
                    } else {
                        file.delete();
                    }
                    // 结束掉进度条对话框
                    pd.dismiss();
                } catch (Exception e) {
                    // Any failure, such as no mounted storage, a network error or an unreadable
                    // file, only closes the dialog; nothing is installed and no message is shown.
                    pd.dismiss();

                }
            }
        }.start();

    }

    /**
     * Without mounted external storage this throws IOException, which the catch in downloadApk
     * turns into a closed dialog.
     */
    private static File downloadFile(String url, String appName, ProgressDialog pd) throws Exception {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            // 获取到文件的大小
            int max = conn.getContentLength();
            // The maximum comes from the content length, which is -1 when the server sends none.
            pd.setMax(max);
            InputStream is = conn.getInputStream();

            String name = SD_FOLDER + appName + ".apk";
            File file = new File(name);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // FileOutputStream truncates an existing file, so an earlier download with the same
            // name is overwritten.
            FileOutputStream fos = new FileOutputStream(file);

            BufferedInputStream bis = new BufferedInputStream(is);

            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // Reads up to 1024 bytes at a time and reports the running total; after chunks of
            // 1024, 1024 and 500 bytes the bar shows 2548.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // 获取当前下载量
                pd.setProgress(total);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            throw new IOException("未发现有SD卡");
        }
    }

    // 校验安装包的包名与签名是否与当前应用一致
    private static boolean matchesAppSignature(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // getPackageArchiveInfo returns null for a file it can't parse; a missing or empty
        // signature list or a different package name also fails the check.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element in order, so both
            // must hold the same signatures in the same positions.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 跳转安装apk界面
    private static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // startActivity needs FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.fenvaro.jkdservice.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
    }


    // 获取当前应用的包名
    private static String getPackName(Context context) {
        return context.getPackageName();

    }

    // 获取版本信息
    private static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
