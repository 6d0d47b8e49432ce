package com.nhn.android.obvarel.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An amount field. Its text is a number as the screens write it ("1,234" or "1,234.50"); the getters read it
 * back as a number. Without decimals enabled, the value is the whole part.
 */
public class EditNumber extends AppCompatEditText {

    private boolean decimalEnable;

    public EditNumber(Context context) {
        super(context);
    }

    public EditNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDecimalEnable(boolean decimalEnable) {
        this.decimalEnable = decimalEnable;
    }

    /** The amount in the field; 0 when it is empty or not a number. */
    public double getDoubleValue() {
        String text = getText() == null ? "" : getText().toString().replace(",", "").trim();
        if (text.isEmpty()) {
            return 0;
        }
        try {
            double value = Double.parseDouble(text);
            return decimalEnable ? value : (long) value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getIntValue() {
        return (int) getDoubleValue();
    }
}
