/*
 * Shows one row per simple-login id. Each row gets popupWindowCallback through its view holder for
 * its menu. A tap on a row sends a click-statistics event for the first three rows only, then
 * passes that row's id to loginCallback.
 */
package com.navercorp.nid.login.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.login.databinding.NidSimpleLoginIdItemViewBinding
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.login.ui.viewholder.NidSimpleLoginIdViewHolder
import com.navercorp.nid.nclicks.NidNClicks

internal class NidSimpleLoginRecyclerViewAdapter(
    private val simpleLoginIds: List<NidSimpleLoginId>,
    private val loginCallback: Callback,
    private val popupWindowCallback: NidSimpleMenuPopupWindow.Callback
) : RecyclerView.Adapter<NidSimpleLoginIdViewHolder>() {

    override fun getItemCount(): Int {
        return simpleLoginIds.size
    }

    override fun onBindViewHolder(holder: NidSimpleLoginIdViewHolder, position: Int) {
        val simpleLoginId = simpleLoginIds[position]
        holder.bind(simpleLoginId, popupWindowCallback)
        // The id is also stored as the row view's tag, so code holding only the view can recover
        // its entry.
        holder.itemView.tag = simpleLoginId
        holder.binding.root.setOnClickListener {
            // The position captured at bind time picks the event: rows 0, 1 and 2 send their own
            // event, and row 3 or later sends none but still logs in.
            when (position) {
                0 -> NidNClicks.send("modalsso.ID1")
                1 -> NidNClicks.send("modalsso.ID2")
                2 -> NidNClicks.send("modalsso.ID3")
            }
            loginCallback.onLogin(simpleLoginId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NidSimpleLoginIdViewHolder {
        return NidSimpleLoginIdViewHolder(
            NidSimpleLoginIdItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Lets the screen that owns the list react to a tap on a simple-login id row.
     */
    interface Callback {

        /**
         * 간편로그인 아이디 아이템을 클릭했을 때의 콜백입니다.
         */
        fun onLogin(simpleLoginId: NidSimpleLoginId)
    }
}
