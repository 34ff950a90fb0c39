/*
 * Connects a LoginActivity's views to its fields and sends clicks on the register button, the
 * login button and the image next to the code field to the activity's onWidgetClick. The
 * constructor looks up each view by id under a root view and stores it in the activity. It also
 * keeps the three clickable views so that unbind can detach their listeners. unbind then clears
 * the activity's fields and those listeners, and a second call throws because the target is
 * already cleared.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    private LoginActivity target;
    /**
     * Kept only so unbind can remove the click listener it set; the activity's own field is
     * cleared separately.
     */
    private View btRegistView;
    private View btLoginView;
    private View imageYzmView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the window's decor view, so every bound id must be in the activity's own view
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw, with the field name in the message, when the id is absent or the
        // view has another type, so binding fails at once rather than leaving a null field.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_regist, "field 'mBtRegist' and method 'onWidgetClick'");
        target.mBtRegist = Utils.castView(view, R.id.bt_regist, "field 'mBtRegist'", Button.class);
        btRegistView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call
        // onWidgetClick twice for one press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onWidgetClick'");
        target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", Button.class);
        btLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
        target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_login_agreement, "field 'cb_agreement'", CheckBox.class);
        target.tv_agreement_context = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement_context, "field 'tv_agreement_context'", TextView.class);
        target.mBox = Utils.findRequiredViewAsType(source, R.id.et_box, "field 'mBox'", LinearLayout.class);
        target.mEyYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'mEyYzm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.image_yzm, "field 'mImageYzm' and method 'onWidgetClick'");
        target.mImageYzm = Utils.castView(view, R.id.image_yzm, "field 'mImageYzm'", ImageView.class);
        imageYzmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so unbind runs at most once even if a later step throws.
        this.target = null;

        target.mEtPhone = null;
        target.mEtPassword = null;
        target.mBtRegist = null;
        target.mBtLogin = null;
        target.cb_agreement = null;
        target.tv_agreement_context = null;
        target.mBox = null;
        target.mEyYzm = null;
        target.mImageYzm = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        btRegistView.setOnClickListener(null);
        btRegistView = null;
        btLoginView.setOnClickListener(null);
        btLoginView = null;
        imageYzmView.setOnClickListener(null);
        imageYzmView = null;
    }
}
