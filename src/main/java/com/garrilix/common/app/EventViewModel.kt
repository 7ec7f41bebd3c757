package com.garrilix.common.app

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** App-wide events that pages observe: a reward video was watched to its end. */
class EventViewModel {
    val rewardVideoFinishEvent = EventLiveData<Boolean>()
}

/** A LiveData of events that a fragment observes while its view lives. */
class EventLiveData<T> : MutableLiveData<T>() {
    fun observeInFragment(fragment: Fragment, observer: Observer<T>) = observe(fragment.viewLifecycleOwner, observer)
}

val eventViewModel = EventViewModel()
