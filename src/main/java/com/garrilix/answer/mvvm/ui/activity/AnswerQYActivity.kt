package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment

/** The challenge's answering screen (for enrolled users): the idiom quiz. */
class AnswerQYActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content, AnswerIdiomThousandFragment()).commitNow()
        }
    }

    /** The back key asks the quiz's retention dialog first. */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.content) as? AnswerIdiomThousandFragment)?.viewModel?.loadBack()
            ?: super.onBackPressed()
    }
}
