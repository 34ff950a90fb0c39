/*
 * Adds nothing to AppCompatEditText. The two-argument constructor lets layouts inflate it from
 * XML.
 */
package com.fenvaro.jkdservice.ui.activity.drug;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 药品搜索框
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
