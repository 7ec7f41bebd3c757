package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import unnamed.ApiClient
import unnamed.Callbacks

/** The idiom quiz's data from the server: the question asked, the judgement of a choice, and refusals. */
class AnswerIdiomThousandViewModel : ViewModel() {
    private val api = ApiClient()
    val question = MutableLiveData<QuestionIdiomBean>()
    val result = MutableLiveData<AnswerResultBean>()
    /** The message of a refused or failed request. */
    val message = MutableLiveData<String>()

    fun loadQuestion() {
        api.quizQuestion(Callbacks({ question.value = it }, { message.value = it }))
    }

    fun submit(questionId: Int, choice: String) {
        api.quizAnswer(questionId, choice, Callbacks({ result.value = it }, { message.value = it }))
    }

    override fun onCleared() {
        api.release()
    }
}
