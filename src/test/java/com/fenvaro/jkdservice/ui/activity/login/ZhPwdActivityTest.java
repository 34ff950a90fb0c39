/*
 * Tests the two-page password reset: the first page sends and verifies an SMS code for a phone,
 * and the second sets and confirms the new password. A login with the new password must then
 * succeed. Each page's field checks are tested in the order they fire, against a backend that is
 * reset before each test.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import static com.fenvaro.jkdservice.testutil.Forms.tapForToast;
import static com.fenvaro.jkdservice.testutil.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.ui.activity.MainActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZhPwdActivityTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void aDoctorSetsANewPasswordWithAnSmsCode() {
        ZhPwdActivity first = Robolectric.buildActivity(ZhPwdActivity.class).setup().get();
        type(first, R.id.et_phone, Session.DOCTOR);
        assertEquals("验证码已发送", tapForToast(first, R.id.tv_yzm));
        // Sending disables the code button. The code itself is read from the backend's SMS log.
        assertFalse(first.findViewById(R.id.tv_yzm).isEnabled());
        type(first, R.id.et_code, BackendServer.lastSmsCode(Session.DOCTOR));
        assertEquals("验证成功", tapForToast(first, R.id.bt_commit));
        Intent next = Session.next(first);
        // The verified phone is passed to the second page as the "phone" extra, and the first page
        // finishes.
        assertEquals(Session.DOCTOR, next.getStringExtra("phone"));
        assertTrue(first.isFinishing());

        ZhpwdTActivity second = Robolectric.buildActivity(ZhpwdTActivity.class, next).setup().get();
        type(second, R.id.et_pwd, "654321");
        type(second, R.id.et_pwd_t, "654321");
        assertEquals("密码修改成功", tapForToast(second, R.id.bt_commit));
        assertTrue(second.isFinishing());

        // The new password works for a normal login, which lands on the main screen.
        assertEquals(MainActivity.class.getName(), Session.login(Session.DOCTOR, "654321").getComponent().getClassName());
    }

    @Test
    public void eachPageChecksItsFields() {
        ZhPwdActivity first = Robolectric.buildActivity(ZhPwdActivity.class).setup().get();
        assertEquals("请输入手机号", tapForToast(first, R.id.tv_yzm));
        type(first, R.id.et_phone, Session.DOCTOR);
        assertEquals("请输入验证码", tapForToast(first, R.id.bt_commit));

        Intent intent = new Intent().putExtra("phone", Session.DOCTOR);
        // The second page is built straight from an intent that carries only the phone extra.
        ZhpwdTActivity second = Robolectric.buildActivity(ZhpwdTActivity.class, intent).setup().get();
        assertEquals("请输入新密码", tapForToast(second, R.id.bt_commit));
        type(second, R.id.et_pwd, "654321");
        assertEquals("请确认新密码", tapForToast(second, R.id.bt_commit));
        type(second, R.id.et_pwd_t, "654322");
        // Passwords that differ in one digit must be refused, and the page stays open.
        assertEquals("两次输入的密码不一致", tapForToast(second, R.id.bt_commit));
        assertFalse(second.isFinishing());
    }
}
