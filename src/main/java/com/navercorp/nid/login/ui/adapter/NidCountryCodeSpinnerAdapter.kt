/*
 * Supplies a spinner with two looks for one list of country codes. The closed spinner shows only
 * the dialing code. Each dropdown row shows the country name and code, with a check icon and a
 * highlighted background when that entry's isSelected flag is set. Both views are inflated fresh
 * on every call from countryCodes by position, and convertView is never reused. The same list is
 * handed to ArrayAdapter, so the superclass count matches these positions.
 */
package com.navercorp.nid.login.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.compat.ResourceCompat
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidDropdownItemLayoutBinding
import com.navercorp.nid.login.databinding.NidSpinnerItemOptionBinding
import com.navercorp.nid.login.domain.vo.NidCountryCode

/**
 *  국가 번호 선택 스피너 어댑터
 */
internal class NidCountryCodeSpinnerAdapter(
    private val appContext: Context,
    private val countryCodes: List<NidCountryCode>
) : ArrayAdapter<NidCountryCode>(
    appContext,
    android.R.layout.simple_spinner_dropdown_item,
    R.id.code,
    countryCodes,
) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return NidDropdownItemLayoutBinding.inflate(
            LayoutInflater.from(appContext),
            parent,
            false,
        ).apply {
            val countryCode = countryCodes[position]
            country.text = countryCode.country
            code.text = countryCode.code

            // The highlight follows the item's own isSelected flag, not the spinner's selected
            // position, so a row changes look only after that flag is updated on the list entry.
            if (countryCode.isSelected) {
                iconSelect.visibility = View.VISIBLE
                root.background = ResourceCompat.getDrawable(
                    root.context,
                    R.drawable.nid_dropdown_item_selected_background
                )
            } else {
                // INVISIBLE rather than GONE keeps the icon's space reserved, so the row layout
                // does not shift between selected and unselected entries.
                iconSelect.visibility = View.INVISIBLE
                root.background = ResourceCompat.getDrawable(
                    root.context,
                    R.drawable.nid_dropdown_item_background
                )
            }
        }.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return NidSpinnerItemOptionBinding.inflate(
            LayoutInflater.from(appContext),
            parent,
            false,
        ).apply {
            // The closed spinner shows only the code, for example the code text alone without the
            // country name.
            text.text = countryCodes[position].code
        }.root
    }
}
