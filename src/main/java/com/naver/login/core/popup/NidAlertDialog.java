/*
 * Alert dialog subclass constructed with a null context, plus an empty Builder class and a
 * button-alignment enum.
 */
package com.naver.login.core.popup;

import androidx.appcompat.app.AlertDialog;

public class NidAlertDialog extends AlertDialog {

    protected NidAlertDialog() {
        super(null);
    }


    public static class Builder {

        public class ClickListener {
        }
    }


    public enum ButtonAlign {
        Horizontal,
        Vertical
    }

}
