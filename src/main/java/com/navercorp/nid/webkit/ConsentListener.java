/*
 * Two no-argument callbacks: one for accepted consent and one for cancel.
 */
package com.navercorp.nid.webkit;

public interface ConsentListener {
    void onAccepted();
    void onCancel();
}
