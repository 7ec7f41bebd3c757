/* Stand-in for JetpackMvvm's network state (not served here). */
package me.hgj.jetpackmvvm.network.manager

class NetState(var isSuccess: Boolean = true)
