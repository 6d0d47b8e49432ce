/*
 * Interface for creating a non-null NidWebViewDelegate from a given Context.
 */
package com.navercorp.nid.webkit;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import webview.NidWebViewDelegate;

public interface NidWebViewFactory {
    @NotNull
    NidWebViewDelegate create(@NotNull Context context);
}
