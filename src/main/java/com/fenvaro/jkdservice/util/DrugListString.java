/*
 * Serializes data into JSON strings with org.json. A drug list becomes a JSON array of objects
 * with fixed keys. Message text becomes a text message object, and one overload adds an at block
 * naming one phone number. Every method is static and builds fresh objects per call, so no state
 * is shared.
 */
package com.fenvaro.jkdservice.util;

import android.text.TextUtils;

import com.fenvaro.jkdservice.bean.entity.DrugEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处方 数据集处理
 */
public class DrugListString {

    /**
     * Returns "[]" for an empty list, while a null list throws NullPointerException at size(). A
     * field whose getter returns null is left out of that entry, since put with a null value
     * removes the key.
     */
    public static String drugListStr(List<DrugEntity> drugEntityList) {
        JSONArray jsonarray = new JSONArray();
        try {
            for (int i = 0; i < drugEntityList.size(); i++) {
                JSONObject jsonobj = new JSONObject();
                DrugEntity drugEntity = drugEntityList.get(i);
                jsonobj.put("daysNum", drugEntity.getDay());//天数
                //剂量单位
                jsonobj.put("doseUnit", drugEntity.getJldw());
                jsonobj.put("drugType", drugEntity.getDrugType());
                //频率
                jsonobj.put("frequency", drugEntity.getPl());
                //生产厂家
                jsonobj.put("manufacturer", drugEntity.getSccj());
                //规格
                jsonobj.put("specification", drugEntity.getYpgg());
                //单位
                jsonobj.put("unit", drugEntity.getYpdw());
                //用法
                jsonobj.put("usage", drugEntity.getYf());
                //药品计量
                jsonobj.put("ypjl", drugEntity.getJl());
                //药品名称
                jsonobj.put("ypmc", drugEntity.getYpmc());
                //药品数量
                jsonobj.put("ypsl", drugEntity.getNumber());
                //药品序号
                jsonobj.put("ypxh", drugEntity.getYpxh());
                jsonarray.put(jsonobj);
            }
        } catch (JSONException e) {
            // If a put throws, the loop stops and the array built so far is returned, without the
            // entry in progress.
            e.printStackTrace();
        }
        return jsonarray.toString();
    }

    /**
     * Only null and "" count as empty; a string of spaces returns false.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.equals("");
    }

    /**
     * 发送普通通知 消息
     **/
    public static String messageStr(String content) {

        if (TextUtils.isEmpty(content)) {
            throw new IllegalArgumentException("message should not be blank");
        }
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("msgtype", "text");//公共消息类型字段
            JSONObject jsonobjcontent = new JSONObject();
            jsonobjcontent.put("content", content);
            // The content object is stored in its string form rather than nested, so "hi" yields
            // {"msgtype":"text","text":"{\"content\":\"hi\"}"}.
            jsonobj.put("text", jsonobjcontent.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonobj.toString();
    }

    /**
     * 发送@用户 消息
     **/
    public static String messageStr(String content, String atPhoneNumber) {

        if (TextUtils.isEmpty(content)) {
            throw new IllegalArgumentException("message should not be blank");
        }
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("msgtype", "text");//公共消息类型字段
            JSONObject jsonobjcontent = new JSONObject();
            jsonobjcontent.put("content", content);
            jsonobj.put("text", jsonobjcontent.toString());
            // Unlike text, the at block is a real nested object. Its atMobiles array holds exactly
            // the one given number, and isAtAll is always false.
            JSONArray jsonarray = new JSONArray();
            jsonarray.put(atPhoneNumber);
            JSONObject jsonobjat = new JSONObject();
            jsonobjat.put("atMobiles", jsonarray);
            jsonobjat.put("isAtAll", false);
            jsonobj.put("at", jsonobjat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonobj.toString();
    }
}
