/* Stand-in for JetpackMvvm's view-model extension (not served here): the class of a page's view model. */
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/** The first type argument of [obj]'s generic superclass: the view model class of a page. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM = (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
