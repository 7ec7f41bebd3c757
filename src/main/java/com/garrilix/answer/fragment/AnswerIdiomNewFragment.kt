package com.garrilix.answer.fragment

import com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment

/** The idiom quiz as opened from the home tab and the wallet, in a page of its own: the same question screen. */
class AnswerIdiomNewFragment : AnswerIdiomThousandFragment()
