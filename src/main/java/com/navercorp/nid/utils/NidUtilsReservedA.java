/*
 * Declares an empty final class with no fields or methods.
 */
package com.navercorp.nid.utils;

public final class NidUtilsReservedA {
}
