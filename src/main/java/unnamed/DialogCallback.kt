package unnamed

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean

/**
 * What the home step view and its presenter ask of the page that hosts them (the home step fragment):
 * the dialogs and pages they cannot open themselves.
 */
interface DialogCallback {
    fun showWithdrawMoneyDialog(withdrawInfo: HomeWithdrawMoneyInfo?)
    fun showHelpDialog()
    fun showRandomTxRewardDialog()
    fun showNineLottery()
    fun showRtaDialog(bean: MainHeaderTaskBean?)
    fun showNewerSignInDialog(bean: NewerSevenSignInBean?, showWithdraw: Boolean)
    fun onRewardGold(gold: String)
    fun onSignReward(gold: String, state: Boolean)
    fun openInnerSplash()
    fun openCcyPage()
    fun openMessageAuth(taskId: String?, status: String?)
    fun requestReward(taskId: String, status: String)
    fun onFloatClick()
    fun onThousandsClick()
    fun showSignDialog(signData: SignInDataHomeBean?, fromClick: Boolean)
    fun onHomeAction()
    fun onTaskClick(taskBean: MainHeaderTaskBean?)
    fun onRequestRefresh()
    fun onNotify()

    /** A sign-in (sign true) or data-flow reward: the sign result dialog. */
    fun showGoldReward(gold: String, sign: Boolean) = onSignReward(gold, sign)

    /** Gold just received: the gold dialog. */
    fun showGold(gold: String) = onRewardGold(gold)
}
