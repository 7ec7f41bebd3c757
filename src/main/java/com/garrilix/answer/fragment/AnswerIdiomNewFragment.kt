package com.garrilix.answer.fragment

import androidx.fragment.app.Fragment

/** The idiom quiz page (the answering itself is the quiz's; the wallets only open it). */
class AnswerIdiomNewFragment : Fragment()
