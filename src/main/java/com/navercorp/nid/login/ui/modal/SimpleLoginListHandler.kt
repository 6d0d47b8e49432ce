/*
 * Returns a callback that binds the simple-login ids to the recycler view, or switches the
 * activity to the LOGIN modal when the list is empty; a null list throws.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.ui.adapter.NidSimpleLoginRecyclerViewAdapter

/**
 * 간편 로그인 목록을 보여준다. 목록이 비어 있으면 일반 로그인 화면으로 전환한다.
 *
 * @param simpleModalView [NidSimpleLoginModalView]
 */
fun SimpleLoginListHandler(simpleModalView: NidSimpleLoginModalView): (List<NidSimpleLoginId>?) -> Unit = { list ->
    if (list!!.isNotEmpty()) {
        val adapter = NidSimpleLoginRecyclerViewAdapter(
            list,
            simpleModalView.loginCallback,
            simpleModalView.popupWindowCallback
        )
        simpleModalView.binding.recyclerView.adapter = adapter
        // A one-entry list shows the spacer view; two or more entries hide it.
        if (list.size == 1) {
            simpleModalView.binding.space.visibility = View.VISIBLE
        } else {
            simpleModalView.binding.space.visibility = View.GONE
        }
    } else {
        simpleModalView.activityViewModel.onTransaction(NidModalViewType.LOGIN)
    }
}
