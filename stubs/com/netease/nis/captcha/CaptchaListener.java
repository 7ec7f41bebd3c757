/* Stand-in for the NetEase YiDun captcha SDK: the listener of a captcha (see Captcha). */
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
