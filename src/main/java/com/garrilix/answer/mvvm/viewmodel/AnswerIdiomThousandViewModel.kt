/*
 * Each public method starts one request on the shared client and passes it two callbacks. The
 * first puts the answer into that method's own LiveData. The second puts the refusal text into
 * message, which all seven requests share, so an observer of message cannot tell which call it
 * came from. Calling the same method again replaces the earlier value once the new answer comes.
 * onCleared releases the client when the view model ends.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.ccy.AnswerPageBean
import com.garrilix.common.bean.ccy.AnswerRedBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import unnamed.ApiClient
import unnamed.Callbacks

/**
 * The idiom quiz's data from the server: the question asked, the judgement of a choice, the result panel's
 * counters and red packets, the free energy, and refusals.
 */
class AnswerIdiomThousandViewModel : ViewModel() {
    private val api = ApiClient()
    val question = MutableLiveData<QuestionIdiomBean>()
    val result = MutableLiveData<AnswerResultBean>()
    val page = MutableLiveData<AnswerPageBean>()
    val reds = MutableLiveData<List<AnswerRedBean>>()
    val red = MutableLiveData<RedPackageBean>()
    val lifeAdded = MutableLiveData<LiveBean>()
    val back = MutableLiveData<com.garrilix.common.bean.qcjb.AnswerBackBean.Outres>()
    /** The message of a refused or failed request. */
    val message = MutableLiveData<String>()

    fun loadQuestion() {
        api.quizQuestion(Callbacks({ question.value = it }, { message.value = it }))
    }

    /**
     * The judgement of choice for question questionId arrives in result, and a refusal arrives in
     * message.
     */
    fun submit(questionId: Int, choice: String) {
        api.quizAnswer(questionId, choice, Callbacks({ result.value = it }, { message.value = it }))
    }

    fun loadPage() {
        api.quizPage(Callbacks({ page.value = it }, { message.value = it }))
    }

    fun loadReds() {
        api.quizReds(Callbacks({ reds.value = it }, { message.value = it }))
    }

    fun openRed(index: String) {
        api.quizOpenRed(index, Callbacks({ red.value = it }, { message.value = it }))
    }

    fun freeEnergy() {
        api.quizFreeEnergy(Callbacks({ lifeAdded.value = it }, { message.value = it }))
    }

    fun loadBack() {
        api.quizBack(Callbacks({ back.value = it }, { message.value = it }))
    }

    /**
     * Runs once, as the view model is discarded, so the client's release follows its owner's end.
     */
    override fun onCleared() {
        api.release()
    }
}
