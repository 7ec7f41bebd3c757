package unnamed

import com.garrilix.common.bean.ccy.RuleBean

/** What the cash-withdraw screen (UserWalletView) asks of its host. */
interface WalletViewCallback {
    fun showRuleDialog(ruleBean: RuleBean)
    fun openRuleUrl(url: String?)
    fun showAd()
}
