package com.garrilix.mvvm.base

/** BaseDbFragment under the name the answer module's pages extend. */
typealias BaseVmDbFragment<VM, DB> = BaseDbFragment<VM, DB>
