package com.garrilix.common.bean.qcjb;

/** The phone check passed. */
public class YIDunAuthBean {
}
