/*
 * Runs a draw dialog whose nine cells start as placeholders and are replaced by the server's cells
 * when a draw answers. The result field carries the state: 0 before a draw, then 1 or 2 once the
 * light lands, and the start button draws and, after a result, closes. Light frames are posted on
 * a main-thread handler; dismissing clears them and reports the result to the listeners set and on
 * the EventBus.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.adapter.NineLotteryGridAdapter
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.LotteryDrawBean
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import unnamed.ApiClient
import unnamed.CloseDialogFragmentEvent
import unnamed.RequestCallback

/**
 * The nine-grid cash lottery: "抽奖" asks the server for a draw, the light runs round the ring of cells
 * and stops on the cell the server drew. Closing reports the result: 1 a cash prize, 2 a gold prize,
 * 0 no draw; CloseDialogFragmentEvent carries this dialog's [tag] and the result.
 */
class NineLotteryFragment : DialogFragment() {
    interface ResultListener {
        fun onLotteryResult(result: Int)
    }

    /** The lottery's end, under each name the home tab listens with. */
    interface LotteryListener : ResultListener {
        /**
         * Defaults let a listener override only the callbacks it needs; all three are called on
         * dismiss.
         */
        override fun onLotteryResult(type: Int) {}
        fun onResult(step: Int) {}
        fun onDismiss() {}
    }

    interface OnCloseListener {
        fun onClose(type: Int)
    }

    companion object {
        const val tag = "NineLotteryFragment"
        /** The outer ring in the order the light runs. */
        private val RING = intArrayOf(0, 1, 2, 5, 8, 7, 6, 3)

        /**
         * Of the arguments stored, this class reads only go_type, whose values above 1 title the
         * dialog as a continued draw.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(type: Int, goType: Int, isContinue: Boolean = false) = NineLotteryFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putInt("go_type", goType)
                putBoolean("is_continue", isContinue)
            }
        }
    }

    /**
     * Both setters write this one field, so the listener set last is the only one called.
     */
    private var resultListener: ResultListener? = null
    private var closeListener: OnCloseListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private val cells = ArrayList<LotteryData>()
    private var adapter: NineLotteryGridAdapter? = null
    private var result = 0
    private var spinning = false

    fun setOnLotteryListener(listener: ResultListener) {
        resultListener = listener
    }

    fun setLotteryListener(listener: LotteryListener) {
        resultListener = listener
    }

    fun setOnCloseListener(listener: OnCloseListener) {
        closeListener = listener
    }

    fun show(manager: FragmentManager?) {
        manager ?: return
        show(manager, tag)
    }

    fun showDialog(manager: FragmentManager?) = show(manager)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_nine_lottery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nine placeholders, the centre (index 4) marked start, fill the grid until a draw brings
        // the server's cells.
        repeat(9) { cells.add(LotteryData().apply { type = if (it == 4) "start" else "gold" }) }
        adapter = NineLotteryGridAdapter(requireContext(), cells)
        view.findViewById<GridView>(R.id.lottery_grid).adapter = adapter
        val goType = arguments?.getInt("go_type") ?: 1
        view.findViewById<TextView>(R.id.lottery_title).text = if (goType > 1) "继续抽奖" else "现金抽奖"
        view.findViewById<TextView>(R.id.lottery_start).setOnClickListener { draw() }
        view.findViewById<TextView>(R.id.lottery_close).setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun draw() {
        if (spinning) return
        // After a landing the button reads 收下, so a second tap closes instead of drawing again.
        if (result != 0) {
            dismissAllowingStateLoss()
            return
        }
        spinning = true
        ApiClient().lotteryDraw(RequestCallback({ bean -> spin(bean) }, {
            // A failed request frees the button for another try.
            spinning = false
            ToastHelper.show(it.msg ?: "抽奖失败")
        }))
    }

    /** Two laps of the ring, then on to the drawn cell. */
    private fun spin(bean: LotteryDrawBean?) {
        if (bean == null || view == null) return
        cells.clear()
        cells.addAll(bean.cells)
        // The centre or any index off the ring gives -1, coerced to ring slot 0.
        val target = RING.indexOf(bean.index).coerceAtLeast(0)
        // E.g. drawn cell 8 is slot 4, so steps = 8*2+4 = 20: frames 0..20 every 60 ms, the last
        // at 1200 ms lighting RING[20%8] = 8.
        val steps = RING.size * 2 + target
        for (step in 0..steps) {
            handler.postDelayed({
                // One cell is lit per frame: the one whose grid index is the ring slot for that
                // step.
                cells.forEachIndexed { i, cell -> cell.select = i == RING[step % RING.size] }
                adapter?.notifyDataSetChanged()
                if (step == steps) land(bean.cells[bean.index])
            }, step * 60L)
        }
    }

    private fun land(prize: LotteryData) {
        spinning = false
        val money = prize.type == "money"
        // The result is set before the view check, so a close after the view is gone still reports
        // the prize kind.
        result = if (money) 1 else 2
        val root = view ?: return
        root.findViewById<TextView>(R.id.lottery_result).text =
            if (money) "恭喜抽中${prize.amount}元现金" else "恭喜抽中${prize.amount.toInt()}金币"
        root.findViewById<TextView>(R.id.lottery_start).text = "收下"
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pending frames are removed so none touches the cells or calls land after closing.
        handler.removeCallbacksAndMessages(null)
        resultListener?.onLotteryResult(result)
        (resultListener as? LotteryListener)?.run {
            onResult(result)
            onDismiss()
        }
        closeListener?.onClose(result)
        // The event gets null for no draw, otherwise "1" or "2".
        EventBus.getDefault().post(CloseDialogFragmentEvent(Companion.tag, if (result == 0) null else result.toString()))
    }
}
