/*
 * Builds the UI configuration for a phone-number login screen shown as a dialog. It sizes the
 * dialog from the screen and derives a vertical step from its height. It creates two custom
 * TextViews, a tip and a tappable alternative-login link, and passes them with colors, texts,
 * protocol entries and resource names to a UnifyUiConfig.Builder. The masked number, slogan, login
 * button and custom link are stacked by multiples of that step, so changing the dialog height
 * moves them all together. Only the link is registered with the caller's listener, and
 * build(context) produces the final config.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

object LoginUiConfigFactory {
    
    /**
     * 创建登录UI配置
     * @param context 上下文
     * @param listener 自定义视图监听器
     * @return UnifyUiConfig 配置对象
     */
    fun createLoginConfig(context: Context, listener: LoginUiHelper.CustomViewListener): UnifyUiConfig {
        // The dialog takes 80% of the screen width and 60% of its height, truncated to whole
        // values, for example 1080×2000 gives 864×1200.
        val dialogWidth = (ScreenUtils.getScreenWidth(context) * 0.8).toInt()
        val dialogHeight = (ScreenUtils.getScreenHeight(context) * 0.6).toInt()
        // Every Y offset below adds this value. Because it is 0, setDialogMode also receives true
        // as its first argument, so changing it changes that flag too.
        val dialogYOffset = 0
        // Passed as the last argument of setDialogMode.
        val dialogMoveDown = false

        // This spaces the content under the navigation bar, whose height of 48 is passed to
        // setNavigationHeight and subtracted first. Integer division truncates the result. For a
        // dialogHeight of 1200, step = 1152 / 10 = 115, so the masked number sits at 2·115+25 =
        // 255, the slogan at 3·115+35 = 380, the login button at 4·115+35 = 495 and the link at
        // 6·115+25 = 715. Keep these multipliers increasing so the elements do not overlap.
        val step = (dialogHeight - 48) / 10

        // 自定义提示文字
        val tipsTv = TextView(context).apply {
            text = "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
            // This adds 3dp of extra space between lines while keeping the line-height multiplier
            // at 1.0.
            setLineSpacing(ScreenUtils.dp2px(3f, context).toFloat(), 1.0f)
            setTextColor(Color.parseColor("#666666"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // 15dp side margins keep the wrapped tip text off the dialog edges, and 5dp sits
                // above it. The tip is added with a null listener, so taps on it are not reported.
                setMargins(
                    ScreenUtils.dp2px(15f, context), 
                    ScreenUtils.dp2px(5f, context), 
                    ScreenUtils.dp2px(15f, context), 
                    0
                )
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }

        // 自定义其他手机登录按钮
        val otherLoginTv = TextView(context).apply {
            text = "其他手机认证"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.parseColor("#3882FF"))
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, 
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Unlike the builder offsets, which are passed as raw numbers, this margin goes
                // through dp2px, because it is a RelativeLayout margin set directly on the view.
                // The value 6·step+25 places the link below the login button's 4·step+35.
                setMargins(0, ScreenUtils.dp2px((dialogYOffset + 6 * step + 25).toFloat(), context), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }

        // 创建配置
        return UnifyUiConfig.Builder()
            .setStatusBarColor(Color.parseColor("#ffffff"))
            .setStatusBarDarkColor(true)
            .setNavigationHeight(48)
            .setNavTitleSize(19)
            .setNavigationTitle("温馨提示")
            .setNavigationIcon("yidun_dialog_close")
            .setNavigationIconGravity(Gravity.RIGHT)
            .setNavigationTitleColor(Color.parseColor("#333333"))
            .setNavTitleBold(false)
            .setNavigationIconMargin(ScreenUtils.dp2px(16.0f, context))
            .setHideLogo(true)
            .setMaskNumberColor(Color.parseColor("#333333"))
            .setMaskNumberSize(26)
            .setMaskNumberTypeface(Typeface.SERIF)
            .setMaskNumberTopYOffset(dialogYOffset + 2 * step + 25)
            .setSloganSize(12)
            .setSloganColor(Color.parseColor("#999999"))
            .setSloganTopYOffset(dialogYOffset + 3 * step + 35)
            .setLoginBtnText("一键认证")
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt")
            .setLoginBtnWidth(200)
            .setLoginBtnHeight(42)
            .setLoginBtnTextSize(15)
            .setLoginBtnTopYOffset(dialogYOffset + 4 * step + 35)
            .setPrivacyTextStart("我已阅读并同意")
            .setPrivacyTextEnd("")
            .setProtocolText("《用户协议》")
            .setProtocolLink("https://agreement.example/xieyi/sdyonghu/index.html?id=331")
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link("https://agreement.example/xieyi/yinsi/index.html?id=331")
            .setPrivacyTextColor(Color.parseColor("#999999"))
            .setPrivacyProtocolColor(Color.parseColor("#3882FF"))
            .setPrivacySize(13)
            .setPrivacyBottomYOffset(24)
            .setPrivacyMarginLeft(30)
            .setPrivacyMarginRight(30)
            .setPrivacyTextMarginLeft(3)
            .setPrivacyTextGravityCenter(true)
            .setPrivacyTextLayoutGravity(Gravity.CENTER)
            .setPrivacyCheckBoxWidth(20)
            .setPrivacyCheckBoxHeight(20)
            .setCheckBoxGravity(Gravity.TOP)
            .setPrivacyState(false)
            .setHidePrivacySmh(false)
            .setCheckedImageName("yidun_dialog_check_cus")
            .setUnCheckedImageName("yidun_dialog_uncheck_cus")
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            .setDialogMode(dialogYOffset == 0, dialogWidth, dialogHeight, 0, 0, dialogMoveDown)
            .setProtocolDialogMode(true)
            .setBackgroundImage("yidun_dialog_bg")
            .setProtocolBackgroundImage("yidun_dialog_bg")
            .setActivityTranslateAnimation("yd_dialog_fade_in", "yd_dialog_fade_out")
            .addCustomView(tipsTv, "tipsTv", 0, null)
            .addCustomView(otherLoginTv,"other_btn",0,listener)
            .build(context)
    }
}
