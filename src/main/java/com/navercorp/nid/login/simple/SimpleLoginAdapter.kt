/*
 * Supplies one RecyclerView row per saved id, and SimpleLoginViewHolder binds each row with the
 * activity and the id-selection callback. Rows bound while NidLoginManager.isLoggedIn() is true
 * and a logout callback was given also receive that callback; otherwise the shorter bind is used.
 */
package com.navercorp.nid.login.simple

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.databinding.NidSimpleLoginIdItemViewBinding

class SimpleLoginAdapter(
    private val activity: Activity,
    private val idList: List<String>,
    private val simpleIdCallback: NidSimpleIdCallback,
    private val logoutEventCallback: LogoutEventCallback?
) : RecyclerView.Adapter<SimpleLoginViewHolder>() {

    override fun getItemCount() = idList.size

    override fun onBindViewHolder(holder: SimpleLoginViewHolder, position: Int) {
        val id = idList[position]

        // Login state is checked on every bind, so rows bound after a login or logout pick the
        // matching bind without rebuilding the adapter.
        if (NidLoginManager.isLoggedIn() && logoutEventCallback != null) {
            holder.bind(activity, id, simpleIdCallback, logoutEventCallback)
        } else {
            holder.bind(activity, id, simpleIdCallback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleLoginViewHolder {
        // Inflating with the parent but attachToParent false gives the row the parent's layout
        // params and leaves attaching the view to RecyclerView.
        val binding = NidSimpleLoginIdItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SimpleLoginViewHolder(binding)
    }

    companion object {
        const val TAG = "SimpleLoginAdapter"
    }
}
