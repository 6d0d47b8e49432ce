package com.nhn.android.obvarel.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void amountsAreReadBackFromTheFormattedTextAndNamesLoseTheirBlanks() {
        EditNumber amount = new EditNumber(context);
        amount.setText("1,234.50");
        assertEquals(1234.0, amount.getDoubleValue(), 0);
        amount.setDecimalEnable(true);
        assertEquals(1234.5, amount.getDoubleValue(), 0);
        amount.setText("");
        assertEquals(0, amount.getIntValue());

        EditText name = new EditText(context);
        name.setFilters(new InputFilter[] {new WhitespaceFilter()});
        name.setText(" card  fee ");
        assertEquals("cardfee", name.getText().toString());
    }

    @Test
    public void aTapReachesTheItemUnderItAndScrollingStopsAtTheEnds() {
        HorizontalListView list = new HorizontalListView(context);
        String[] names = new String[30];
        Arrays.fill(names, "category");
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        int[] clicked = {-1};
        list.setOnItemClickListener((parent, view, position, id) -> clicked[0] = position);
        layout(list);

        View second = list.getChildAt(1);
        tap(list, second.getLeft() + 1);
        assertEquals(1, clicked[0]);

        list.scrollRelativeTo(1_000_000);
        layout(list);
        assertEquals(320, list.getChildAt(29).getRight());
        list.scrollRelativeTo(-1_000_000);
        layout(list);
        assertEquals(0, list.getChildAt(0).getLeft());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 320, view.getMeasuredHeight());
    }

    private static void tap(View view, int x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }
}
