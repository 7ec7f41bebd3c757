package com.garrilix.answer.mvvm.viewmodel

/** The challenge home's view model under the name its page uses. */
typealias AnswerWinHomeViewModel = AnswerHomeViewModel
