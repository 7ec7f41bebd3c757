package unnamed

import android.app.Activity
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.webview.WebActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * The result panel's requests: opening a red packet, the lives page, the out-of-lives dialog with its free energy
 * (from the server), and going on to the next question once lives are back.
 */
class AnswerPresenter(
    private val activity: Activity,
    private val viewModel: AnswerIdiomThousandViewModel,
    private val callback: AnswerCallback
) {
    private var lifeDialog: BasePopupView? = null

    fun reportRed(index: String) = viewModel.openRed(index)

    fun openUrl(url: String?) = WebActivity.start(activity, url, "", false)

    fun showLifeDialog(live: LiveBean?) {
        lifeDialog = XPopup.Builder(activity).asCustom(EnergyOverDialog(activity) { viewModel.freeEnergy() })
        lifeDialog?.show()
    }

    /** The free energy came: the life dialog goes. */
    fun closeLifeDialog() {
        lifeDialog?.dismiss()
    }

    fun onLifeAdFinished() = callback.nextQuestion()
}
