/*
 * The calls a presenter makes on the home step view over its life: creating it from saved state,
 * reading back its root view and user info, refreshing it on resume or when it is empty, passing
 * home, task and sign-in actions to it, and telling it when its view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo

/** The home step view as its presenter drives it. */
interface HomeStepContract {
    fun createView(bundle: Bundle?)
    fun getRootView(): View?
    fun getUserInfo(): NewHomeMainUserInfo?
    fun onResumeRefresh()
    fun onDestroyView()
    fun onEmptyRefresh()
    fun onHomeAction()
    fun onTaskClick(maintaskBean: MainHeaderTaskBean?)
    fun onSignTask(task: HomeSignTask?)
}
