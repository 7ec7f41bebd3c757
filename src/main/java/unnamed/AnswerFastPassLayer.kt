package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.u1d63
import com.garrilix.answer.R

/**
 * 答题快速通关
 */
class AnswerFastPassLayer : u1d63 {
    /**
     * Fixed values the guide layer reads.
     */
    override fun ᾙ(): Int {
        return 4
    }

    override fun ᥜ(): Int {
        return 32
    }

    override fun ᢹ(): Int {
        return -15
    }

    override fun Ἃ(): Int {
        return -23
    }

    /**
     * With a null root, the layout's own root layout_ attributes are not applied.
     */
    override fun ᵣ(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_fast_pass, null)
    }
}
