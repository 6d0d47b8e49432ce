/*
 * Top-level string helpers for building requests, seen from Java as static methods of
 * NidRepositoryKt. They keep no state, so each can be called on its own.
 */
@file:JvmName("NidRepositoryKt")

package com.navercorp.nid.login.network.repository

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.SecureRandom

fun getNonceString(length: Int): String {
    val buffer = StringBuffer()
    val random = SecureRandom()
    val d = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9"
    val allCharList = d.split(",")

    for (a in 0 until length) {
        // The split gives 61 one-character entries, with no 0, and nextInt(61) picks each with
        // equal chance. A length of zero or less returns "".
        buffer.append(allCharList[random.nextInt(allCharList.size)])
    }
    return buffer.toString()
}

/**
 * URL-encodes this string, then writes spaces as %20, '*' as %2A and keeps '~' unescaped.
 */
fun String.percentEncode(): String {
    var happyPercent = URLEncoder.encode(this, "UTF-8")
    happyPercent = happyPercent.replace("+", "%20")
    happyPercent = happyPercent.replace("*", "%2A")
    happyPercent = happyPercent.replace("%7E", "~")

    return happyPercent
}

/**
 * Stores the value only when it is neither null nor empty; otherwise any earlier entry for the key
 * stays.
 */
fun MutableMap<String, in String>.putIsNotNullOrEmpty(key: String, value: String?) {
    if (!value.isNullOrEmpty()) this[key] = value
}

fun Map<String, String?>.query(): String {
    var urlEncodedString: String
    val builder = StringBuilder("")
    for ((key, value) in entries) {
        // Null values are dropped, and only the locale value is URL-encoded while others are
        // appended as given. For example, {a=1, b=null, locale=ko KR} gives a=1&locale=ko+KR.
        value ?: continue
        if (builder.isNotEmpty()) {
            builder.append("&")
        }
        if (key.compareTo("locale") == 0) {
            try {
                urlEncodedString = URLEncoder.encode(value, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                urlEncodedString = ""
            }

            builder.append(key + "=" + urlEncodedString)
        } else {
            builder.append(key + "=" + value)
        }
    }

    return builder.toString()
}
