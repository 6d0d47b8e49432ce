/*
 * Vertical list of simple-login entries: each constructor sets a linear layout manager and a
 * decoration that puts 10 dp below every item except the last. Callers supply the adapter through
 * setAdapter. Both constructors repeat the same setup, so a change to one must be copied to the
 * other.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.navercorp.nid.login.databinding.NidSimpleLoginRecyclerViewBinding
import com.navercorp.nid.login.ui.adapter.NidSimpleLoginRecyclerViewAdapter
import com.navercorp.nid.utils.DimensionUtil

internal class NidSimpleLoginRecyclerView : LinearLayout {
    private val binding = NidSimpleLoginRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setAdapter(adapter: NidSimpleLoginRecyclerViewAdapter) {
        binding.recyclerView.adapter = adapter
    }

    constructor(context: Context?) : super(context) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Called for each item during layout; with no adapter set, the item keeps no extra
            // offset.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = parent.adapter
                if (adapter == null) {
                    return
                }

                // With 3 items, positions 0 and 1 get the 10 dp gap and position 2 gets none; a
                // view whose position is NO_POSITION (-1) also gets the gap unless the adapter is
                // empty.
                if (parent.getChildAdapterPosition(view) != adapter.itemCount - 1) {
                    // Rect offsets are in pixels, so the 10 dp gap goes through dpToPx.
                    outRect.bottom = DimensionUtil.dpToPx(10f)
                }
            }
        })
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Same layout manager and decoration as the one-argument constructor.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = parent.adapter
                if (adapter == null) {
                    return
                }

                if (parent.getChildAdapterPosition(view) != adapter.itemCount - 1) {
                    outRect.bottom = DimensionUtil.dpToPx(10f)
                }
            }
        })
    }
}
