/*
 * Empty class; it declares no fields or methods.
 */
package com.naver.login.core.util;

public class ImageUtil {
}
