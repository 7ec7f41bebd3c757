package com.garrilix.walk.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A dialog of the home dialog queue whose content is given by a callback: its layout, then the
 * binding of the inflated view once shown. [type] 1 marks a balance animation, which some reward
 * dialogs drop from the queue when they close.
 */
class QueueDialogFragment : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): QueueDialogFragment = QueueDialogFragment()
    }

    interface QueueListener {
        fun onQueueFinish()
    }

    /** The content: its layout and its binding once shown. */
    interface ViewCallback {
        fun getLayout(): Int
        fun bindView(dialog: Dialog, view: View)
    }

    /** The same as [ViewCallback], under the name the animation callback uses. */
    interface DialogCallback {
        fun getLayout(): Int
        fun onDialogShow(dialog: Dialog, view: View)
    }

    var type = 0
        private set
    private var queueListener: QueueListener? = null
    private var viewCallback: ViewCallback? = null

    fun setCallback(listener: QueueListener, type: Int) {
        this.queueListener = listener
        this.type = type
    }

    fun setViewCallback(callback: ViewCallback) {
        viewCallback = callback
    }

    fun setViewCallback(callback: DialogCallback) {
        viewCallback = object : ViewCallback {
            override fun getLayout(): Int = callback.getLayout()
            override fun bindView(dialog: Dialog, view: View) = callback.onDialogShow(dialog, view)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val callback = viewCallback ?: return null
        return inflater.inflate(callback.getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog != null) viewCallback?.bindView(dialog, view)
    }

    /** Closes the dialog; [finished] tells the queue listener that its step is done. */
    fun dismissDialog(finished: Boolean) {
        if (isAdded) dismissAllowingStateLoss()
        if (finished) queueListener?.onQueueFinish()
    }
}
