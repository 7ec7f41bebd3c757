package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.NewHomeMainUserInfo;
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean;
import com.google.gson.JsonObject;

import java.util.List;

import unnamed.Settings;

/**
 * The server's home data: the app config, the user's figures for the header, the head tasks, and the
 * rows of the task list, each a JSON object whose "kind" names its row type (single, double, image,
 * single_image, lottery, tool, video, atm, list, divider, title).
 */
public class HomeData {
    public Settings config;
    public NewHomeMainUserInfo.NewHomeMainUserInfoDataBean user_info;
    public List<MainHeaderTaskBean> head_tasks;
    public List<JsonObject> rows;
    /** The new user's seven-day sign-in, when the user has one. */
    public NewerSevenSignInBean seven_sign_in;
}
