/*
 * Supplies the reward-animation dialog for the queued dialog: type 1 picks the gold layout and any
 * other type the red packet layout. When the dialog shows, the gold and money text on the user
 * info is locked and a one-shot Lottie animation plays. Playback also posts a gold or red packet
 * animation event carrying the amount. A dark mask with a rounded hole over the matching home item
 * is drawn as the background. The animation ending or being cancelled dismisses the dialog and
 * unlocks the text. Both the playback and the mask are deferred with post, so they run after the
 * view is laid out.
 */
package com.garrilix.walk.home.fragment

import android.animation.Animator
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.event.GoldAnimationEvent
import com.garrilix.common.event.RedPacketAnimationEvent
import com.garrilix.walk.R
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.dialog.QueueDialogFragment.DialogCallback
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityHelper
import unnamed.DebugLogger
import unnamed.DensityUtils

internal class NewHomeStepDialogCallback(
    private val type: Int,
    private val fragment: NewHomeStepFragment,
    private val gDialog: QueueDialogFragment,
    private val amount: Double
) : DialogCallback {

    override fun getLayout(): Int {
        return if (type == 1) R.layout.dialog_animation_gold else R.layout.dialog_animation_redpacket
    }

    override fun onDialogShow(dialog: Dialog, view: View) {
        // Any null step in the chain silently skips the lock. The same chain is unlocked in
        // onAnimationEnd and onAnimationCancel, so the text stays locked only while the animation
        // runs.
        NewHomeStepFragment.getPresenter(fragment)?.getStepView()?.getUserInfo()?.data?.lockGoldText = true
        NewHomeStepFragment.getPresenter(fragment)?.getStepView()?.getUserInfo()?.data?.lockMoneyText = true
        EventBus.getDefault().post(HomeGuideEvent(10000))
        val animationView = view.findViewById<LottieAnimationView>(R.id.animationView)
        // Playing once lets onAnimationEnd fire, and that is what closes the dialog and releases
        // the locks.
        animationView.loop(false)
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                gDialog.dismissDialog(true)
                NewHomeStepFragment.getPresenter(fragment)?.getStepView()?.getUserInfo()?.data?.lockGoldText = false
                NewHomeStepFragment.getPresenter(fragment)?.getStepView()?.getUserInfo()?.data?.lockMoneyText = false
            }

            override fun onAnimationCancel(animation: Animator) {
                gDialog.dismissDialog(true)
                NewHomeStepFragment.getPresenter(fragment)?.getStepView()?.getUserInfo()?.data?.lockGoldText = false
                NewHomeStepFragment.getPresenter(fragment)?.getStepView()?.getUserInfo()?.data?.lockMoneyText = false
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        // Posting waits until the view has been attached and laid out before playback starts.
        animationView.post {
            playRewardAnimation(animationView, type, amount)
        }
        // Posted so that root.width and root.height are measured. Before layout both are 0, and
        // the size check below would skip the mask.
        view.post {
            applyMaskBackground(view, type, gDialog)
        }
    }

    companion object {
        // Dark overlay with a rounded hole cut out over the gold or red packet item
        private fun applyMaskBackground(root: View, type: Int, gDialog: QueueDialogFragment) {
            try {
                val height = root.height
                val width = root.width
                // A zero width or height leaves the existing background untouched.
                if (height > 0 && width > 0) {
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // The overlay is black at alpha 0xCC, which is 204 of 255 or about 80% opaque.
                    canvas.drawColor(Color.parseColor("#CC000000"))
                    val paint = Paint()
                    val radius = DensityUtils.dpToPx(22f)
                    // DST_OUT erases the bitmap wherever this paint draws, so the rounded rect
                    // below becomes a transparent hole in the overlay.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    // The hole takes the rect the item binder holds for the gold or the red packet
                    // item, with 22dp corner radii on both axes.
                    if (type == 1) {
                        canvas.drawRoundRect(NewMainStepItemViewBinder.getGoldRect(), radius, radius, paint)
                    } else {
                        canvas.drawRoundRect(NewMainStepItemViewBinder.getRedPacketRect(), radius, radius, paint)
                    }
                    // The masked bitmap becomes the root's background, so the dialog's content
                    // draws on top of the overlay.
                    root.setBackgroundDrawable(BitmapDrawable(bitmap))
                }
            } catch (t: Throwable) {
                // Any failure, for example the bitmap allocation, closes the dialog instead of
                // showing it unmasked. This call passes false, unlike the other dismiss calls.
                gDialog.dismissDialog(false)
            }
        }

        private fun playRewardAnimation(animationView: LottieAnimationView, type: Int, amount: Double) {
            DebugLogger.log("刷新首页999", "")
            animationView.playAnimation()
            ActivityHelper.update(ActivityHelper.getCurrent())
            if (type == 1) {
                // Type 1 posts the gold event and any other type the red packet event, each with
                // the amount, 0.0 and 2000L.
                EventBus.getDefault().post(GoldAnimationEvent(amount, 0.0, 2000L))
            } else {
                EventBus.getDefault().post(RedPacketAnimationEvent(amount, 0.0, 2000L))
            }
        }
    }
}
