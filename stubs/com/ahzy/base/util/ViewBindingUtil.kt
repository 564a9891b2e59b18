// Stand-in for the maker's binding helper: inflates the binding named by a class's generic type
// argument (FooBarBinding -> layout foo_bar) through DataBindingUtil.
package com.ahzy.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, inflater: LayoutInflater, container: ViewGroup?): VB {
        var cls: Class<*>? = owner.javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                    ?.let { return inflate(it as Class<*>, inflater, container) as VB }
            }
            cls = cls.superclass
        }
        throw IllegalStateException("no binding type argument on ${owner.javaClass.name}")
    }

    @JvmStatic
    fun inflate(bindingClass: Class<*>, inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val name = bindingClass.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
        val context = inflater.context
        val layoutId = context.resources.getIdentifier(name, "layout", context.packageName)
        require(layoutId != 0) { "no layout $name for ${bindingClass.name}" }
        return DataBindingUtil.inflate(inflater, layoutId, container, false)
    }
}
