/*
 * Filters the fragment's profession category list as text changes, hands the matches to its
 * category adapter, and shows the no-data layout when none match. Only onTextChanged acts, and
 * only while that list is non-null.
 */
package com.velvotro.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import com.velvotro.selectsociety.EmployeeTypeHelper
import java.util.Locale

class ProfessionCategorySearchWatcher(private val fragment: SearchOccupationFragment,
                                      private val linNodataFound: LinearLayout) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val charString = s.toString()
        if (fragment.professionCat != null) {
            var filteredList: MutableList<EmployeeTypeHelper> = ArrayList()
            // An empty query skips filtering: the fragment's own list object is cast and given to
            // the adapter, not a copy of it.
            if (charString.isNotEmpty()) {

                // Case-insensitive match of the typed text against each category name
                for (i in 0 until fragment.professionCat?.size!!) {
                    // Both sides are lowercased with the default locale, so typing "ENG" keeps a
                    // name like "Engineer".
                    if (fragment.professionCat?.get(i)?.name?.lowercase(Locale.getDefault())?.contains(charString.lowercase(Locale.getDefault()))!!) {
                        filteredList.add(fragment.professionCat?.get(i)!!)
                    }
                }

            } else {
                filteredList = fragment.professionCat as MutableList<EmployeeTypeHelper>
            }

            fragment.professionCatAdapter!!.updateSearch(filteredList)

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
