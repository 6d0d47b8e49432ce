/*
 * Empty final class with no members or state; it cannot be subclassed.
 */
package com.navercorp.nid.login.normal;

public final class FourthNormalLoginStub {}
