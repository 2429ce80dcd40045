/*
 * Filters the fragment's profession type list as text changes, hands the matches to its type
 * adapter, and shows the no-data layout when none match. Only onTextChanged acts, and only while
 * that list is non-null.
 */
package com.velvotro.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import com.velvotro.selectsociety.EmployeeTypeHelper
import java.util.Locale

class ProfessionTypeSearchWatcher(private val fragment: SearchOccupationFragment,
                                  private val linNodataFound: LinearLayout) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val charString = s.toString()
        if (fragment.professionType != null) {
            var filteredList: MutableList<EmployeeTypeHelper> = ArrayList()
            // Clearing the field restores the full list by passing the fragment's own list object
            // to the adapter, not a copy.
            if (charString.isNotEmpty()) {

                // Case-insensitive match of the typed text against each type name
                for (i in 0 until fragment.professionType?.size!!) {
                    // Substring match after lowercasing both sides, so "nur" keeps a name like
                    // "Senior Nurse".
                    if (fragment.professionType?.get(i)?.name?.lowercase(Locale.getDefault())?.contains(charString.lowercase(Locale.getDefault()))!!) {
                        filteredList.add(fragment.professionType?.get(i)!!)
                    }
                }

            } else {
                filteredList = fragment.professionType as MutableList<EmployeeTypeHelper>
            }

            fragment.professionTypeAdapter!!.updateSearch(filteredList)

            // Zero matches, or an empty source list, makes the no-data layout visible.
            if (filteredList.size > 0) {
                linNodataFound.visibility = View.GONE
            } else {
                linNodataFound.visibility = View.VISIBLE
            }
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

}
