package com.fenvaro.jkdservice.base;

import android.support.v7.app.AppCompatActivity;

/**
 * BaseActivity 的父类
 */
public class MPermissionsActivity extends AppCompatActivity {
}
