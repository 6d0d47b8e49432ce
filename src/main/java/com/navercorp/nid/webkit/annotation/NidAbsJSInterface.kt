package com.navercorp.nid.webkit.annotation

/**
 * Marks a method a web page may call through the SDK's JavaScript bridge, under [name].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class NidAbsJSInterface(val name: String)
