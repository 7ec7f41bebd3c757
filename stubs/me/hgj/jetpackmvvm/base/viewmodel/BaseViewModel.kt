/* Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry here serves: the view models' base. */
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
