/*
 * Adds 10 dp of space below every row of the simple login list except the last, judged against the
 * adapter's current item count.
 */
package com.navercorp.nid.login.simple

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleLoginItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // With no adapter, the offsets from super stay zero. With 3 items, positions 0 and 1 get
        // 10 dp (30 px at density 3) and position 2 gets none.
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        val itemCount = adapter.itemCount

        // Bottom spacing for every item except the last
        if (position != itemCount - 1) {
            outRect.bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                view.context.resources.displayMetrics
            ).toInt()
        }
    }
}
