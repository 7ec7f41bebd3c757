package com.garrilix.common.bean;

/** The captcha check passed. */
public class YiDunVerifyBean {
}
