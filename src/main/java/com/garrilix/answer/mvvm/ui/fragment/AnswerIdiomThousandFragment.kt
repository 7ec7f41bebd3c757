package com.garrilix.answer.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerIdiomThousandBinding
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.QuestionsBean
import com.garrilix.common.helper.ToastHelper

/**
 * The idiom quiz: the idiom of the user's level with its blank, the choices, and the submit button. The server
 * judges the chosen one; the right choice then shows green and a wrong one red, with the explanation, and the
 * button turns to "next", which loads the question the server asks next.
 */
open class AnswerIdiomThousandFragment : Fragment() {
    lateinit var binding: FragmentAnswerIdiomThousandBinding
    lateinit var viewModel: AnswerIdiomThousandViewModel
    private var question: QuestionsBean? = null
    private var choice: String? = null
    private var result: AnswerResultBean? = null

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
        binding.backImage.setOnClickListener { activity?.finish() }
        binding.refreshLayout.setOnRefreshListener { viewModel.loadQuestion() }

        viewModel.question.observe(viewLifecycleOwner) { showQuestion(it) }
        viewModel.result.observe(viewLifecycleOwner) { showResult(it) }
        viewModel.message.observe(viewLifecycleOwner) {
            binding.loadingBar.visibility = View.GONE
            binding.refreshLayout.finishRefresh()
            ToastHelper.show(it)
        }
        viewModel.loadQuestion()
    }

    private fun onSubmit() {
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
        choice = null
        result = null
        binding.titleText.text = getString(R.string.answer_level, asked.question_num)
        binding.pinyinText.text = asked.pinyin
        binding.explainText.visibility = View.GONE
        binding.submitButton.setText(R.string.answer_submit)
        // Progress to the next withdraw: ten levels a part.
        val done = (asked.question_num - 1) % 10
        binding.progressBar.max = 10
        binding.progressBar.progress = done
        binding.progressText.text = "$done/10"
        binding.partProgressView.setProgress(done, 10)
        binding.scoreText.text = bean.live?.lives?.let { "❤ $it" } ?: ""
        wordAdapter.setList(asked.words)
        optionAdapter.setList(asked.options)
    }

    open fun showResult(bean: AnswerResultBean) {
        result = bean
        bean.user_live?.let { binding.scoreText.text = "❤ ${it.lives}" }
        binding.explainText.text = question?.explain
        binding.explainText.visibility = View.VISIBLE
        binding.submitButton.setText(R.string.answer_next)
        optionAdapter.notifyDataSetChanged()
        wordAdapter.notifyDataSetChanged()
    }

    private companion object {
        const val WHITE = 0xFFFFFFFF.toInt()
        const val CHOSEN = 0xFFFFE082.toInt()
        const val RIGHT = 0xFF8BC34A.toInt()
        const val WRONG = 0xFFFF5252.toInt()
    }
}
