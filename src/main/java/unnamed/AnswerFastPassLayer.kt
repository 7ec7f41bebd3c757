/*
 * A guide-overlay component that inflates the fast-pass layer view and places it next to the
 * highlighted target, using a fixed anchor, fit position and x/y offsets of -15 and -23.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

/**
 * 答题快速通关
 */
class AnswerFastPassLayer : Component {
    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getXOffset(): Int {
        return -15
    }

    override fun getYOffset(): Int {
        return -23
    }

    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_fast_pass, null)
    }
}
