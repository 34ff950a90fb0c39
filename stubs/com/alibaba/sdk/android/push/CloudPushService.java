// Stand-in for the Alibaba push SDK (no registry serves it): registers this device for pushes
// under an id that stays the same across starts (kept in SharedPreferences).
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CloudPushService {

    private String deviceId;

    public void register(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("cloud_push_stand_in", Context.MODE_PRIVATE);
        deviceId = prefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", deviceId).apply();
        }
    }

    /** The id given at registration; null before it. */
    public String getDeviceId() {
        return deviceId;
    }
}
