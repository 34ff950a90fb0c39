package com.fenvaro.jkdservice.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {

    /** The login and the password recovery send this digest: 32 lower-case hex digits, zero-padded. */
    @Test
    public void md5IsLowerCaseHexOfThePassword() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StringUtil.getMd5Value("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", StringUtil.getMd5Value(""));
    }
}
