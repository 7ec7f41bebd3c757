/*
 * Keeps three pieces of state, the current question, the user's choice and the server's result,
 * and both grid adapters redraw from them alone, so every change to them is followed by a notify.
 * View-model LiveData drives the screen: a new question resets the state through showQuestion, a
 * judged answer fills it through showResult, and page, packet and life data go straight to the
 * done panel. The presenter and panel call back through the AnswerCallback methods, and ad-close
 * events arrive only between onStart and onStop, while the fragment is registered on the EventBus.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerIdiomThousandBinding
import com.garrilix.answer.dialog.IdiomGuideDialogFragment
import com.garrilix.answer.dialog.RandomRedPackDialogFragment
import com.garrilix.answer.mvvm.ui.dialog.AnswerBackDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.QuestionsBean
import com.garrilix.answer.view.AnswerDoneView
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnswerCallback
import unnamed.AnswerPresenter
import unnamed.RewardAdRequestBuilder
import unnamed.SettingsStore
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import unnamed.RewardAdCallback

/**
 * The idiom quiz: the idiom of the user's level with its blank, the choices, and the submit button. The server
 * judges the chosen one; the right choice then shows green and a wrong one red, with the explanation, and the
 * button turns to "next", which loads the question the server asks next. Over it the result panel
 * (AnswerDoneView) shows lives, red packets and the way on: straight, after a reward or interstitial ad (whose
 * close is posted as a WithdrawEvent at the panel's ad position), or through the life dialog. Its red icon asks
 * the red-packet dialog, whose video leads to the packets; the guide shows on the first opening, and the
 * back key asks the server's retention dialog.
 */
open class AnswerIdiomThousandFragment : Fragment(), AnswerCallback {
    lateinit var binding: FragmentAnswerIdiomThousandBinding
    lateinit var viewModel: AnswerIdiomThousandViewModel
    private var question: QuestionsBean? = null
    private var choice: String? = null
    private var result: AnswerResultBean? = null
    lateinit var presenter: AnswerPresenter
    lateinit var doneView: AnswerDoneView

    /**
     * Draws the idiom's characters; an empty string marks the blank, which shows the server's
     * answer once judged, else the choice, else a question mark. E.g. choosing 马 shows 马 in
     * CHOSEN; a wrong result answering 牛 then shows 牛 in WRONG.
     */
    private val wordAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_answer_word) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val blank = item.isEmpty()
            holder.setText(R.id.word_tv, if (blank) result?.answer ?: choice ?: "？" else item)
            holder.itemView.setBackgroundColor(
                when {
                    !blank -> WHITE
                    result == null -> CHOSEN
                    result!!.isRight -> RIGHT
                    else -> WRONG
                }
            )
        }
    }

    /**
     * Colours each choice: after a result the right answer is RIGHT and the user's other pick
     * WRONG; since the answer is tested first, a correct pick stays RIGHT. Before a result only
     * the pick is CHOSEN.
     */
    private val optionAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_answer_option) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.option_tv, item)
            holder.itemView.setBackgroundColor(
                when {
                    result != null && item == result!!.answer -> RIGHT
                    result != null && item == choice -> WRONG
                    item == choice -> CHOSEN
                    else -> WHITE
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnswerIdiomThousandBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(AnswerIdiomThousandViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding expressions follow the view's lifecycle, not the fragment's, so they stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.wordList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.wordList.adapter = wordAdapter
        binding.optionList.layoutManager = GridLayoutManager(context, 4)
        binding.optionList.adapter = optionAdapter
        optionAdapter.setOnItemClickListener { _, _, position ->
            if (result != null) return@setOnItemClickListener
            choice = optionAdapter.getItem(position)
            optionAdapter.notifyDataSetChanged()
            wordAdapter.notifyDataSetChanged()
        }
        binding.submitButton.setOnClickListener { onSubmit() }
        binding.backImage.setOnClickListener { activity?.onBackPressed() }
        binding.refreshLayout.setOnRefreshListener { viewModel.loadQuestion() }
        // The presenter is made before the panel because the panel takes it.
        presenter = AnswerPresenter(requireActivity(), viewModel, this)
        doneView = AnswerDoneView(requireActivity(), this, presenter)
        doneView.createView(savedInstanceState)
        binding.answerContainer.addView(doneView.rootView)

        viewModel.question.observe(viewLifecycleOwner) { showQuestion(it) }
        viewModel.result.observe(viewLifecycleOwner) { showResult(it) }
        viewModel.page.observe(viewLifecycleOwner) { doneView.updateFromPage(it) }
        // Packet lists and a single packet's reward go to the panel as they arrive.
        viewModel.reds.observe(viewLifecycleOwner) { doneView.showRedPackets(it) }
        viewModel.red.observe(viewLifecycleOwner) { doneView.showRedPacketReward(it) }
        // The life dialog is closed before the panel hears of the new life.
        viewModel.lifeAdded.observe(viewLifecycleOwner) {
            presenter.closeLifeDialog()
            doneView.onLifeAdded(it)
        }
        viewModel.back.observe(viewLifecycleOwner) { showBackDialog(it) }
        // A message ends the loading bar and pull refresh as showQuestion does, so neither stays
        // running when no question arrives.
        viewModel.message.observe(viewLifecycleOwner) {
            binding.loadingBar.visibility = View.GONE
            binding.refreshLayout.finishRefresh()
            ToastHelper.show(it)
        }
        viewModel.loadQuestion()
        // The flag is stored before the guide is shown, so it appears only on the first opening
        // even if it is closed at once.
        if (!SettingsStore.getBoolean(GUIDE_SHOWN)) {
            SettingsStore.putBoolean(GUIDE_SHOWN, true)
            IdiomGuideDialogFragment().show(childFragmentManager, "idiomGuide")
        }
    }

    /** The retention dialog: leaving, the packets, the life video, or home for the sign-in. */
    private fun showBackDialog(bean: AnswerBackBean.Outres) {
        XPopup.Builder(requireActivity()).asCustom(AnswerBackDialog(requireActivity(), bean) {
            // Any key other than the two named ones finishes the activity.
            when (it) {
                "qcj" -> showRedDialog()
                "ksp" -> presenter.showLifeDialog(null)
                else -> activity?.finish()
            }
        }).show()
    }

    private fun onSubmit() {
        // Nothing happens until a question has arrived; after a result the button loads the next
        // question instead of submitting.
        val asked = question ?: return
        when {
            result != null -> viewModel.loadQuestion()
            choice == null -> ToastHelper.show(getString(R.string.answer_choose_first))
            else -> viewModel.submit(asked.id, choice!!)
        }
    }

    open fun showQuestion(bean: QuestionIdiomBean) {
        binding.loadingBar.visibility = View.GONE
        binding.refreshLayout.finishRefresh()
        val asked = bean.questions
        question = asked
        // A new question clears the pick and the result, so the grids and button return to the
        // asking state.
        choice = null
        result = null
        binding.titleText.text = getString(R.string.answer_level, asked.question_num)
        binding.pinyinText.text = asked.pinyin
        binding.explainText.visibility = View.GONE
        binding.submitButton.setText(R.string.answer_submit)
        binding.submitButton.isEnabled = true
        binding.answerContainer.visibility = View.GONE
        doneView.setQuestion(bean)
        // Progress to the next withdraw: ten levels a part.
        val done = (asked.question_num - 1) % 10
        // E.g. level 13 gives (13-1)%10 = 2, shown as 2/10; level 11 starts a new part at 0/10.
        binding.progressBar.max = 10
        binding.progressBar.progress = done
        binding.progressText.text = "$done/10"
        binding.partProgressView.setProgress(done, 10)
        // Without life data the hearts text is blank.
        binding.scoreText.text = bean.live?.lives?.let { "❤ $it" } ?: ""
        wordAdapter.setList(asked.words)
        optionAdapter.setList(asked.options)
    }

    open fun showResult(bean: AnswerResultBean) {
        result = bean
        // Hearts change only when the result carries the user's lives.
        bean.user_live?.let { binding.scoreText.text = "❤ ${it.lives}" }
        // The explanation comes from the question, not the result, and is also put into the
        // panel's analysis text.
        binding.explainText.text = question?.explain
        binding.explainText.visibility = View.VISIBLE
        binding.submitButton.setText(R.string.answer_next)
        optionAdapter.notifyDataSetChanged()
        wordAdapter.notifyDataSetChanged()
        doneView.rootView.findViewById<TextView>(R.id.analyzeTv).text = question?.explain
        binding.answerContainer.visibility = View.VISIBLE
        doneView.showAnswerResult(bean)
    }

    /**
     * Asks the view model for the panel's page data, which returns through the page observer.
     */
    override fun loadNext() = viewModel.loadPage()

    override fun showRedDialog() {
        val dialog = RandomRedPackDialogFragment.newInstance()
        dialog.setListener(object : RandomRedPackDialogFragment.RedPackCallback {
            override fun onOpenClicked() {
                dialog.dismiss()
                // The reward ad is tagged with the red position, so its close event makes
                // onAdClosed reload the packets.
                val request = RewardAdRequestBuilder(requireActivity(), 5000)
                request.setParams(EventPositions.POS_RED_AD, "", "")
                BestInterFullRewardAdPresenter.getInstance(requireActivity()).show(requireActivity(), request, RewardAdCallback(request))
            }

            override fun onCloseClicked() {}
        })
        dialog.showDialog(childFragmentManager, "redPack", getString(R.string.answer_red_title), true)
    }

    /**
     * Hides the panel and asks for the next question, which the question observer then shows.
     */
    override fun nextQuestion() {
        binding.answerContainer.visibility = View.GONE
        viewModel.loadQuestion()
    }

    /**
     * Called through AnswerCallback to lock or free the submit button, which also moves to the
     * next question.
     */
    override fun setNextEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    /** The panel's reward ("next") or interstitial ("revive") ad closed: on to the question. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdClosed(event: WithdrawEvent) {
        // Events with other positions are ignored.
        if (event.position == EventPositions.POS_NEXT_AD || event.position == EventPositions.POS_REVIVE_AD) nextQuestion()
        if (event.position == EventPositions.POS_RED_AD) viewModel.loadReds()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistered before super.onStop, pairing with the register in onStart so ad closes are not
     * heard while stopped.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private companion object {
        /**
         * SettingsStore key of the first-opening guide flag.
         */
        const val GUIDE_SHOWN = "idiom_guide_shown"
        /**
         * Cell backgrounds the two adapters pick from.
         */
        const val WHITE = 0xFFFFFFFF.toInt()
        const val CHOSEN = 0xFFFFE082.toInt()
        const val RIGHT = 0xFF8BC34A.toInt()
        const val WRONG = 0xFFFF5252.toInt()
    }
}
