package com.garrilix.common.bean;

/**
 * The server's answer that carries nothing beyond its code and message.
 */
public class BaseRequestModel {
    public int code;
    public String msg;
}
