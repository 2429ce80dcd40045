/*
 * Shows a two-column grid of occupation entries for the user's society and lets the user narrow it
 * with free text or with a profession category and type. onActivityCreated first draws any list
 * cached in Paper storage, then fetches the category tree and the occupation list over Rx; each
 * result is moved to the UI thread, applied to the views and written back to the cache. listData
 * holds the last usable occupation list, and setSearch filters it by the category and type names
 * picked in two dialogs. Neither dialog opens until the category fetch has filled
 * professionCategoryResponseOrignal, and removing the filter or pulling to refresh rebuilds the
 * grid from listData.
 */
package com.velvotro.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.google.gson.Gson
import com.velvotro.R
import com.velvotro.adapter.EmployeeTypeAdapter
import com.velvotro.adapter.OccupationAdapter
import com.velvotro.network.RestCall
import com.velvotro.network.RestClient
import com.velvotro.networkResponce.OccupationResponse
import com.velvotro.networkResponce.ProfessionCategoryResponse
import com.velvotro.selectsociety.EmployeeTypeHelper
import com.velvotro.spsEditText.SpsEditText
import com.velvotro.utils.PreferenceManager
import com.velvotro.utils.Tools
import com.velvotro.utils.VariableBag
import io.paperdb.Paper
import rx.Subscriber
import rx.schedulers.Schedulers
import java.util.Locale

/**
 * Views are looked up in onCreateView, so the lateinit view fields can be used only after it
 * returns. The listeners set up in onActivityCreated all share the fields below instead of passing
 * values to each other.
 */
class SearchOccupationFragment : Fragment() {

    lateinit var searchOccupationFragTvRemoveFilter: TextView
    lateinit var searchOccupationFragTv_no_data: TextView
    lateinit var searchOccupationFragLyt_removeFilter: LinearLayout
    lateinit var etSearch: EditText
    lateinit var imgClose: ImageView
    lateinit var imgFilter: ImageView
    /**
     * True while the search bar is shown and the filter form is hidden. The filter icon flips it,
     * and remove-filter sets it back to true.
     */
    var flag = true
    var cat = ArrayList<String>()
    lateinit var searchOccupationFragLin_b_form: LinearLayout
    lateinit var searchOccupationFragLinearProfessionCat: LinearLayout
    lateinit var searchOccupationFragTvProfessionCategory: TextView
    lateinit var searchOccupationFragTvProfessiontype: TextView
    lateinit var searchOccupationFragLinProType: LinearLayout
    var occupationAdapter: OccupationAdapter? = null
    /**
     * Holds the cached response read at start, or the last network response whose status is "200"
     * and whose list is not empty. setSearch, remove-filter and restore all rebuild the grid from
     * this full list, so each new filter narrows the complete list rather than the previous
     * result.
     */
    var listData: OccupationResponse? = null
    lateinit var searchOccupationFragSwipe: SwipeRefreshLayout
    /**
     * Holds the position of the last tapped type row. It is reset to 0 and then overwritten on
     * every type tap.
     */
    internal var profeSubSelId: Int = 0
    /**
     * Holds the position of the last tapped category row. The type dialog's Done checks it against
     * zero to choose between its two hint toasts.
     */
    internal var profeSeleId: Int = 0
    /**
     * Holds the id the category adapter reports for the tapped row. Each Done compares it, as a
     * string, with every category's categoryId, which is the same value getProfessionCat stores as
     * each helper's id. For example, a row built from categoryId "12" yields 12, and "12" then
     * finds that category again.
     */
    private var proffCatPos: Int = 0
    /**
     * Used as the id of every type entry built from a category's subCategory list.
     */
    private var empTypePos: Int = 0
    /**
     * Name of the tapped category. It is applied only when Done is pressed. Remove-filter sets it
     * to an empty string, which Done then rejects.
     */
    private var pCat: String? = null
    var pType: String? = null
    private var bType: String? = null
    lateinit var searchOccupationFragRelativeSearchMember: RelativeLayout
    lateinit var searchOccupationFragLin_roort: RelativeLayout
    /**
     * Reassigned each time either dialog opens, so it points at the search box of whichever dialog
     * was opened last.
     */
    var spsEditText: SpsEditText? = null
    /**
     * Client built in onActivityCreated with the user's credentials. initCode dereferences it, so
     * initCode must not run before it is assigned.
     */
    var call: RestCall? = null
    internal var professionTypeAdapter: EmployeeTypeAdapter? = null
    internal var professionCatAdapter: EmployeeTypeAdapter? = null
    /**
     * Set only by a successful network category fetch. The cached category response is never
     * loaded into it, and both dialog openers do nothing while it is null.
     */
    private var professionCategoryResponseOrignal: ProfessionCategoryResponse? = null
    /**
     * One helper per category, named by categoryIndustry and carrying categoryId as its id.
     * Rebuilt on each successful category fetch.
     */
    internal var professionCat: MutableList<EmployeeTypeHelper>? = null
    /**
     * Subcategory names of the confirmed category. Rebuilt as a new list on each category Done and
     * cleared by remove-filter.
     */
    internal var professionType: MutableList<EmployeeTypeHelper>? = null
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    lateinit var searchOccupationFragTvProfessTypeTitle: TextView
    lateinit var searchOccupationFragPs_bar_search: ProgressBar
    lateinit var searchOccupationFragLinNodataFound: LinearLayout

    lateinit var imgIcon: ImageView

    lateinit var preferenceManager: PreferenceManager

    lateinit var searchOccupationFragRecy_data: RecyclerView

    lateinit var searchOccupationFragTvProfessionCatTitle: TextView

    /**
     * Inflates the layout, binds every view used later, and labels the title, hint and empty-state
     * texts with strings that preferenceManager looks up by JSON key.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View = inflater.inflate(R.layout.fragment_search_occupation, container, false)
        ButterKnife.bind(this, v)
        preferenceManager = PreferenceManager(requireActivity())

        searchOccupationFragTvProfessionCatTitle = v.findViewById(R.id.searchOccupationFragTvProfessionCatTitle)
        searchOccupationFragTvProfessTypeTitle = v.findViewById(R.id.searchOccupationFragTvProfessTypeTitle)
        searchOccupationFragTvRemoveFilter = v.findViewById(R.id.searchOccupationFragTvRemoveFilter)
        searchOccupationFragTv_no_data = v.findViewById(R.id.searchOccupationFragTv_no_data)
        searchOccupationFragLin_b_form=v.findViewById(R.id.searchOccupationFragLin_b_form)
        searchOccupationFragRecy_data=v.findViewById(R.id.searchOccupationFragRecy_data)
        searchOccupationFragLinNodataFound=v.findViewById(R.id.searchOccupationFragLinNodataFound)
        searchOccupationFragLin_roort=v.findViewById(R.id.searchOccupationFragLin_roort)
        searchOccupationFragPs_bar_search=v.findViewById(R.id.searchOccupationFragPs_bar_search)
        etSearch=v.findViewById(R.id.etSearch)
        imgClose=v.findViewById(R.id.imgClose)
        imgFilter=v.findViewById(R.id.imgFilter)
        imgIcon=v.findViewById(R.id.imgIcon)

        etSearch.hint=preferenceManager.getJSONKeyStringObject("search")
        searchOccupationFragTvProfessionCatTitle.text=preferenceManager.getJSONKeyStringObject("profession_category")
        searchOccupationFragTvProfessTypeTitle.text=preferenceManager.getJSONKeyStringObject("profession_type")
        searchOccupationFragTvRemoveFilter.text=preferenceManager.getJSONKeyStringObject("remove_filter")
        searchOccupationFragTv_no_data.text=preferenceManager.getJSONKeyStringObject("no_data")

        searchOccupationFragLinProType=v.findViewById(R.id.searchOccupationFragLinProType)
        searchOccupationFragSwipe=v.findViewById(R.id.searchOccupationFragSwipe)

        imgFilter.visibility=View.VISIBLE

        searchOccupationFragLinearProfessionCat=v.findViewById(R.id.searchOccupationFragLinearProfessionCat)
        searchOccupationFragTvProfessionCategory=v.findViewById(R.id.searchOccupationFragTvProfessionCategory)
        searchOccupationFragTvProfessiontype=v.findViewById(R.id.searchOccupationFragTvProfessiontype)

        searchOccupationFragRelativeSearchMember=v.findViewById(R.id.searchOccupationFragRelativeSearchMember)

        searchOccupationFragLyt_removeFilter=v.findViewById(R.id.searchOccupationFragLyt_removeFilter)
        // Paper must be initialised before the Paper.book() reads in onActivityCreated, which run
        // after this method returns.
        Paper.init(activity)
        return v
    }

    /**
     * Sets up the whole screen. It shows the cached data, starts both network fetches and attaches
     * every listener. The order matters: call must exist before initCode runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts in a loading state with only the progress bar visible, until either the cache or
        // the network fills the grid.
        searchOccupationFragLin_b_form.visibility=View.GONE
        searchOccupationFragRecy_data.visibility=View.GONE
        searchOccupationFragRelativeSearchMember.visibility=View.GONE
        searchOccupationFragLinNodataFound.visibility=View.GONE
        searchOccupationFragPs_bar_search.visibility=View.VISIBLE
        // This client carries the stored base URL, API key and user id, plus a value that
        // Tools.getCurrentPassword derives from the society id, the user id and the stored mobile
        // number. initCode uses this client, while getProfessionCat builds its own with the common
        // URL and main key instead.
        call = RestClient.createService(
                RestCall::class.java, preferenceManager.baseUrl,
                preferenceManager.apiKey, preferenceManager.registeredUserId,
                Tools.getCurrentPassword(
                        preferenceManager.societyId,
                        preferenceManager.registeredUserId, preferenceManager.getKeyValueString(
                        VariableBag.USER_Mobile
                )))

        // Two columns per row for the occupation grid.
        searchOccupationFragRecy_data.layoutManager = GridLayoutManager(activity,2)
        Tools.displayImage(context,imgIcon,preferenceManager.noDataIcon)

        // A failing cache read is only logged. listData then stays null and the progress bar
        // remains until initCode answers.
        try {
            listData = Paper.book().read<OccupationResponse?>("occupation", null)
        }catch (e:Exception){
            Log.e("###","onActivityCreated: "+e.localizedMessage)
        }


        // The cached list is drawn only when it holds at least one entry. An existing adapter is
        // reused through update rather than replaced.
        if (listData != null) {
            if (listData!!.occupation!=null) {
                if (listData!!.occupation.size > 0) {

                    if (occupationAdapter != null) {
                        occupationAdapter!!.update(listData!!.occupation)
                    }
                    else {
                        occupationAdapter = OccupationAdapter(activity, listData!!.occupation)
                        searchOccupationFragRecy_data.adapter = occupationAdapter
                    }

                    searchOccupationFragRecy_data.visibility = View.VISIBLE
                    searchOccupationFragSwipe.visibility = View.VISIBLE
                    searchOccupationFragRelativeSearchMember.visibility = View.VISIBLE
                    searchOccupationFragLinNodataFound.visibility = View.GONE
                    searchOccupationFragPs_bar_search.visibility = View.GONE
                }
            }
        }


        // The cached category response only decides the Boolean passed to getProfessionCat. The
        // fetch runs in both branches, and the dialogs wait for its network result.
        val response = Paper.book().read<ProfessionCategoryResponse>("professionCategoryResponse")
        if (response != null && response.category != null && response.category.size > 0) {
            getProfessionCat(false)
        }
        else {
            getProfessionCat(true)
        }

        // Runs even when the cache was shown, so the fresh server list replaces the cached one
        // once it arrives.
        initCode()

        etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            // The adapter receives the no-data layout, the grid and the swipe layout so it can
            // switch their visibility after filtering. i2 is the number of characters just
            // inserted. Typing shows the close icon, while any edit that inserts nothing, such as
            // a deletion or a clear, hides it. Before any adapter exists, text changes filter
            // nothing.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (occupationAdapter != null) {
                    imgClose.visibility=View.VISIBLE
                    occupationAdapter!!.search(
                        charSequence,
                        searchOccupationFragLinNodataFound,
                        searchOccupationFragRecy_data,
                        searchOccupationFragSwipe
                    )
                }
                if (i2 < 1) {
                    imgClose.visibility=View.GONE

                }
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        // Clearing the text fires the watcher above with an empty sequence, which passes an empty
        // query to the adapter's search.
        imgClose.setOnClickListener { v ->
            etSearch.text.clear()
            imgClose.visibility=View.GONE
        }


        // Swaps the search bar and the filter form. flag records which of the two is currently
        // shown.
        imgFilter.setOnClickListener { v ->
            flag = if (flag) {
                searchOccupationFragRelativeSearchMember.visibility = View.GONE
                searchOccupationFragLin_b_form.visibility = View.VISIBLE
                false
            } else {
                searchOccupationFragLin_b_form.visibility = View.GONE
                searchOccupationFragRelativeSearchMember.visibility = View.VISIBLE
                true
            }
        }

        // Resets every filter: it clears the search text, both chosen names and the type list,
        // then shows the full listData again. Swipe-to-refresh reuses this reset through
        // performClick.
        searchOccupationFragLyt_removeFilter.setOnClickListener {
            searchOccupationFragLin_b_form.visibility = View.GONE
            searchOccupationFragRelativeSearchMember.visibility = View.VISIBLE
            flag = true
            etSearch.text.clear()
            searchOccupationFragTvProfessionCategory.text = ""
            searchOccupationFragTvProfessiontype.text = ""
            pCat = ""
            pType = ""
            professionType?.clear()
            if (listData != null) {
                if (listData!!.occupation != null) {
                    if (listData!!.occupation.size > 0) {


                        if (occupationAdapter != null) {
                            occupationAdapter!!.update(listData!!.occupation)
                        } else {
                            occupationAdapter = OccupationAdapter(activity, listData!!.occupation)
                            searchOccupationFragRecy_data.adapter = occupationAdapter
                        }

                        searchOccupationFragRecy_data.visibility = View.VISIBLE
                        searchOccupationFragSwipe.visibility = View.VISIBLE
                        searchOccupationFragLinNodataFound.visibility = View.GONE
                        searchOccupationFragPs_bar_search.visibility = View.GONE
                    }
                }
            }
        }

        // Opens the category picker. The dialog is built fresh on each tap from
        // select_area_dialog, and the tapped name is kept in pCat until Done.
        searchOccupationFragLinearProfessionCat.setOnClickListener {
            if (professionCategoryResponseOrignal != null) {
                val dialog = Dialog(requireActivity())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.select_area_dialog)
                val rvProfessionCat = dialog.findViewById<RecyclerView>(R.id.area_list_rv)
                val btDone = dialog.findViewById<Button>(R.id.done_btn)
                val btcancel = dialog.findViewById<Button>(R.id.cancel_bt)
                val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
                btDone.text = preferenceManager.getJSONKeyStringObject("done")
                btcancel.text=preferenceManager.getJSONKeyStringObject("cancel")

                val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                val linNodataFound=dialog.findViewById<LinearLayout>(R.id.linNodataFound)
                val imgArea=dialog.findViewById<ImageView>(R.id.no_area_found_tv)
                val tv_no_area_title=dialog.findViewById<TextView>(R.id.tv_title_no_data)
                tv_no_area_title.text=preferenceManager.getJSONKeyStringObject("no_data")
                Tools.displayImage(activity,imgArea,preferenceManager.noDataIcon)
                rvProfessionCat.layoutManager = layoutManager
                rvProfessionCat.itemAnimator = DefaultItemAnimator()
                etSearch.hint=preferenceManager.getJSONKeyStringObject("search_profession")

                // The dialog cannot be closed with Back or an outside tap, so only Done or Cancel
                // closes it. Cancel keeps whatever pCat and proffCatPos the taps set.
                dialog.setCancelable(false)
                spsEditText = dialog.findViewById(R.id.spEditText)
                spsEditText?.SetHint(preferenceManager.getJSONKeyStringObject("search_profession"))
                spsEditText?.SetUses(false, true)
                // Done requires a non-empty pCat. It shows the name in the filter form, reveals
                // the type row, then filters the grid and builds the type list.
                btDone.setOnClickListener {
                    if (pCat != null) {
                        if (pCat!!.isNotEmpty()) {
                            searchOccupationFragTvProfessionCategory.text = "" + pCat!!
                            dialog.dismiss()
                            searchOccupationFragLinProType.visibility = View.VISIBLE
                            searchOccupationFragTvProfessiontype.visibility = View.VISIBLE
                            Tools.hideSoftKeyboard(requireActivity())
                            // Warn and stop when a VPN connection is detected
                            if (Tools.vpn(context)) {
                                val alertDialog = AlertDialog.Builder(requireActivity())
                                alertDialog.setMessage(
                                    preferenceManager.getJSONKeyStringObject("something_went_wrong_please_try_again_later"))
                                // The button handler is empty, so pressing it only closes the
                                // alert. The picker has already been dismissed and the grid stays
                                // unfiltered.
                                alertDialog.setPositiveButton(preferenceManager.getJSONKeyStringObject("retry")) { dialog, which -> }

                                alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                                alertDialog.show()
                            }

                            else {
                                // Finds the category whose categoryId matches proffCatPos and
                                // filters by its categoryIndustry with no type. For example, with
                                // proffCatPos 12 the category with id 12 is chosen, and every
                                // occupation in it is shown whatever its subcategory. The loop
                                // stops at the first match.
                                if (professionCategoryResponseOrignal!!.category.size > 0) {
                                    for (i in 0 until professionCategoryResponseOrignal!!.category.size) {
                                        if (professionCategoryResponseOrignal!!.category[i].categoryId.toString()
                                                .equals(proffCatPos.toString(), ignoreCase = true)
                                        ) {
                                            setSearch(
                                                professionCategoryResponseOrignal!!.category[i].categoryIndustry, ""
                                            )
                                            break
                                        }
                                    }
                                }
                                dialog.dismiss()
                                searchOccupationFragLinProType.visibility = View.VISIBLE
                                searchOccupationFragTvProfessiontype.visibility = View.VISIBLE
                                // On a success status, professionType is rebuilt from the
                                // subcategory names of the matching category, so the type dialog
                                // offers only types of the category just confirmed. On any other
                                // status, the list is left empty and the server message is shown.
                                if (professionCategoryResponseOrignal!!.status.equals(
                                        VariableBag.SUCCESS_CODE,
                                        ignoreCase = true
                                    )
                                ) {

                                    professionType = ArrayList()
                                    professionType!!.clear()
                                    if (professionCategoryResponseOrignal!!.category.size > 0) {
                                        for (i in 0 until professionCategoryResponseOrignal!!.category.size) {
                                            if (professionCategoryResponseOrignal!!.category[i].categoryId.toString()
                                                    .equals(proffCatPos.toString(), ignoreCase = true)
                                            ) {
                                                for (j in 0 until professionCategoryResponseOrignal!!.category[i].subCategory.size) {
                                                    professionType!!.add(
                                                        EmployeeTypeHelper(
                                                            professionCategoryResponseOrignal!!.category[i].subCategory[j].categoryName,
                                                            empTypePos,
                                                            false
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }

                                } else {
                                    professionType = ArrayList()
                                    professionType!!.clear()
                                    Tools.toast(
                                        context,
                                        professionCategoryResponseOrignal!!.message,
                                        1
                                    )
                                }
                            }
                        } else {
                            Tools.toast(
                                context, preferenceManager
                                    .getJSONKeyStringObject("select_your_profession"), 1
                            )
                        }
                    } else {
                        Tools.toast(
                            context, preferenceManager
                                .getJSONKeyStringObject("select_your_profession"), 1
                        )
                    }
                }

                btcancel.setOnClickListener {
                    dialog.dismiss()
                }

                dialog.show()
                // A new adapter is created on every opening from professionCat, with -1 and the
                // category currently shown, so the last confirmed category can be marked. No
                // adapter is set while professionCat is still null.
                if (professionCat != null) {
                    professionCatAdapter = EmployeeTypeAdapter(
                        requireActivity(),
                        professionCat,
                        -1,
                        searchOccupationFragTvProfessionCategory.text.toString()
                    )
                    // A tap records the name, the id and the position, and clears the type name
                    // and text so that a type from an earlier category does not stay selected.
                    professionCatAdapter!!.setOnItemClickListener { view, pos, id ->
                        pCat = view
                        proffCatPos = id
                        searchOccupationFragTvProfessiontype.text = ""
                        pType = ""
                        profeSeleId = 0
                        professionCatAdapter!!.selectedItem(view)
                        Tools.log("## pca", view)
                        Tools.log("## pca", pCat)
                        Tools.log("## proCatPo", proffCatPos.toString())
                        profeSeleId = pos
                        Tools.hideSoftKeyboard(requireActivity())
                    }

                    rvProfessionCat.adapter = professionCatAdapter
                }
                // Filters the category rows by case-insensitive substring match in the default
                // locale. For example, "ret" keeps "Retail". The no-data layout is shown when
                // nothing matches.
                if (spsEditText != null) {
                    spsEditText!!.setOnChangeTextListener { ->
                        val str = spsEditText?.GetText()

                        var catList: MutableList<EmployeeTypeHelper> = ArrayList()
                        if (professionCat != null) {
                            if (str!!.isNotEmpty()) {
                                for (i in 0 until professionCat!!.size) {
                                    if (professionCat!![i].name.lowercase(Locale.getDefault()).contains(
                                            str.lowercase(
                                                Locale.getDefault()
                                            )
                                        )
                                    ) {
                                        catList.add(professionCat!![i])
                                    }
                                }
                            } else {
                                // An empty query passes the full list itself back to the adapter
                                // instead of a copy.
                                catList = professionCat!!
                            }
                            professionCatAdapter!!.updateSearch(catList)

                            if (catList.size > 0) {
                                linNodataFound.visibility = View.GONE
                            } else {
                                linNodataFound.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                etSearch.addTextChangedListener(ProfessionCategorySearchWatcher(this@SearchOccupationFragment, linNodataFound))
            }
        }

        // Opens the type picker. It mirrors the category dialog but lists professionType, which
        // stays empty until a category has been confirmed with Done.
        searchOccupationFragLinProType.setOnClickListener {
            if (professionCategoryResponseOrignal != null) {
                val dialog = Dialog(requireActivity())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.select_area_dialog)
                val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
                val rvProfessionType = dialog.findViewById<RecyclerView>(R.id.area_list_rv)
                val btDone = dialog.findViewById<Button>(R.id.done_btn)
                val btcancel = dialog.findViewById<Button>(R.id.cancel_bt)
                val linNodataFound=dialog.findViewById<LinearLayout>(R.id.linNodataFound)
                val imgArea=dialog.findViewById<ImageView>(R.id.no_area_found_tv)
                val tv_no_area_title=dialog.findViewById<TextView>(R.id.tv_title_no_data)


                btDone.text = preferenceManager.getJSONKeyStringObject("done")
                btcancel.text=preferenceManager.getJSONKeyStringObject("cancel")
                tv_no_area_title.text=preferenceManager.getJSONKeyStringObject("no_data")
                Tools.displayImage(activity,imgArea,preferenceManager.noDataIcon)
                val layoutManager =
                        LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

                rvProfessionType.layoutManager = layoutManager
                rvProfessionType.itemAnimator = DefaultItemAnimator()
                etSearch.hint=preferenceManager.getJSONKeyStringObject("search_profession_type")
                dialog.setCancelable(false)
                spsEditText = dialog.findViewById(R.id.spEditText)
                spsEditText!!.SetHint(preferenceManager.getJSONKeyStringObject("search_profession_type"))
                spsEditText!!.SetUses(false, true)
                // Done requires a non-empty pType. It shows the name, then filters by the category
                // that proffCatPos points to together with this type, so both names must match for
                // a row to stay.
                btDone.setOnClickListener {
                    if (pType != null) {
                        if (pType!!.isNotEmpty()) {
                            dialog.dismiss()
                            searchOccupationFragTvProfessiontype.text = "" + pType!!
                            Tools.hideSoftKeyboard(requireActivity())
                            // Warn when a VPN connection is detected; filtering still runs
                            if (Tools.vpn(context)) {
                                val alertDialog = AlertDialog.Builder(requireActivity())
                                alertDialog.setMessage(
                                    preferenceManager.getJSONKeyStringObject("something_went_wrong_please_try_again_later"))
                                alertDialog.setPositiveButton(preferenceManager.getJSONKeyStringObject("retry")) { dialog, which -> }

                                alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                                alertDialog.show()
                            }

                            // Same lookup as the category Done, but pType is passed as the
                            // subcategory name. For example, category id 12 with type "Grocery"
                            // keeps only the occupations of that category whose subcategory is
                            // "Grocery", compared ignoring case.
                            if (professionCategoryResponseOrignal!!.category.size > 0) {
                                for (i in 0 until professionCategoryResponseOrignal!!.category.size) {
                                    if (professionCategoryResponseOrignal!!.category[i].categoryId.toString()
                                            .equals(proffCatPos.toString(), ignoreCase = true)
                                    ) {
                                        setSearch(
                                            professionCategoryResponseOrignal!!.category[i].categoryIndustry,
                                            pType!!
                                        )
                                        break
                                    }
                                }
                            }
                        } else {
                            // When no type is chosen, a non-zero profeSeleId yields the "select
                            // type" hint, and zero yields the hint to pick a category first.
                            if (profeSeleId != 0) {
                                Tools.toast(
                                    context, preferenceManager
                                        .getJSONKeyStringObject("select_your_profession_type"),
                                    1
                                )
                            } else {
                                Tools.toast(
                                    context,
                                    preferenceManager.getJSONKeyStringObject("please_first_select_profession_category"),
                                    1
                                )
                            }
                        }
                    } else {
                        if (profeSeleId != 0) {
                            Tools.toast(
                                context, preferenceManager
                                    .getJSONKeyStringObject("select_your_profession_type"), 1
                            )
                        } else {
                            Tools.toast(
                                context,
                                preferenceManager.getJSONKeyStringObject("please_first_select_profession_category"),
                                1
                            )
                        }
                    }
                }

                btcancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()

                // The adapter is built from professionType with the type currently shown. Without
                // a list, the RecyclerView gets no adapter and shows no rows.
                if (professionType != null) {
                    professionTypeAdapter = EmployeeTypeAdapter(
                        requireActivity(),
                        professionType,
                        -1,
                        searchOccupationFragTvProfessiontype.text.toString()
                    )
                    // Records the tapped type name and its position. The name is applied to the
                    // grid only when Done is pressed.
                    professionTypeAdapter!!.setOnItemClickListener { view, pos, id ->
                        pType = view
                        professionTypeAdapter!!.selectedItem(view)
                        profeSubSelId = 0
                        profeSubSelId = pos
                        Tools.hideSoftKeyboard(requireActivity())
                    }

                    rvProfessionType.adapter = professionTypeAdapter
                }
                // Same case-insensitive substring filter as the category dialog, applied to
                // professionType.
                if (spsEditText != null) {
                    spsEditText!!.setOnChangeTextListener { ->
                        val str = spsEditText?.GetText()

                        var catList: MutableList<EmployeeTypeHelper> = ArrayList()
                        if (professionType != null) {
                            if (str!!.isNotEmpty()) {
                                for (i in 0 until professionType!!.size) {
                                    if (professionType!![i].name.lowercase(Locale.getDefault()).contains(
                                            str.lowercase(
                                                Locale.getDefault()
                                            )
                                        )
                                    ) {
                                        catList.add(professionType!![i])
                                    }
                                }
                            } else {
                                catList = professionType!!
                            }
                            professionTypeAdapter!!.updateSearch(catList)

                            if (catList.size > 0) {
                                linNodataFound.visibility = View.GONE
                            } else {
                                linNodataFound.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                etSearch.addTextChangedListener(ProfessionTypeSearchWatcher(this@SearchOccupationFragment, linNodataFound))
            }
        }


        // Refresh first resets all filters through remove-filter, then clears the search text,
        // then reloads the list from the server. initCode ends the spinner in both its success and
        // error callbacks.
        searchOccupationFragSwipe.setOnRefreshListener {
            searchOccupationFragSwipe.isRefreshing = true

            if(searchOccupationFragLyt_removeFilter!=null){
                searchOccupationFragLyt_removeFilter.performClick()
            }
            etSearch.text.clear()

            initCode()

        }

        // Any change of scroll state hides the soft keyboard, so the keyboard closes once the user
        // starts scrolling the grid.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Tools.hideSoftKeyboard(activity!!, searchOccupationFragLin_roort)
            }
        }
        searchOccupationFragRecy_data.addOnScrollListener(scrollListener)


    }


    /**
     * Fetches the category tree with the common URL and main key rather than the user-specific
     * client. On success it fills professionCategoryResponseOrignal and professionCat, and it
     * caches the response whatever its status. The Boolean parameter is not read in the body.
     */
    private  fun getProfessionCat(b: Boolean) {
        val call = RestClient.createService(
                RestCall::class.java, VariableBag.COMMON_URL,
                VariableBag.MAIN_KEY
        )
        // Work runs on the io scheduler and results arrive on a new thread, so every callback
        // touches views only through runOnUiThread.
        call!!.getProfessionCat(
                "getCatgory", preferenceManager.societyId,
                preferenceManager.languageId
        )
                .subscribeOn(Schedulers.io())

                .observeOn(Schedulers.newThread())

                .subscribe(object : Subscriber<ProfessionCategoryResponse>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        // Results that arrive while the fragment is not visible are dropped
                        // entirely, including the cache write in onNext.
                        if (isVisible) {
                            activity!!.runOnUiThread {
                                searchOccupationFragTv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"))
                                Tools.toast(
                                    activity, preferenceManager.getJSONKeyStringObject(
                                        "no_internet_connection"
                                    ), VariableBag.ERROR
                                )
                            }
                        }
                    }

                    override fun onNext(professionCategoryResponse: ProfessionCategoryResponse) {
                        if (isVisible) {
                            activity!!.runOnUiThread {
                                val gson = Gson()
                                val json = gson.toJson(professionCategoryResponse)
                                if (professionCategoryResponse.status.equals(
                                        VariableBag
                                                .SUCCESS_CODE, ignoreCase = true
                                    )
                                ) {

                                    professionCategoryResponseOrignal =
                                        professionCategoryResponse

                                    // Each category becomes a helper with its categoryIndustry as
                                    // the name and categoryId parsed by Integer.valueOf as the id.
                                    // That id is what proffCatPos is later compared against.
                                    professionCat =
                                        java.util.ArrayList()
                                    professionCat!!.clear()
                                    if (professionCategoryResponse.category.size > 0) {
                                        for (i in 0 until professionCategoryResponse.category.size) {
                                            professionCat!!.add(
                                                EmployeeTypeHelper(
                                                    professionCategoryResponse.category[i].categoryIndustry,
                                                    Integer.valueOf(professionCategoryResponse.category[i].categoryId),
                                                    false
                                                )
                                            )
                                        }
                                    }
                                    Tools.log("### professionCat :", professionCat!!.size.toString() + "")

                                    // When a category name is already shown in the filter form,
                                    // the type list is rebuilt for it here. The match is by
                                    // categoryIndustry text ignoring case, not by id.
                                    if (searchOccupationFragTvProfessionCategory.text.toString().isNotEmpty()) {
                                        if (searchOccupationFragTvProfessionCategory.text.toString()
                                                .trim { it <= ' ' }.isNotEmpty()
                                        ) {
                                            professionType!!.clear()
                                            if (professionCategoryResponseOrignal!!.category.size > 0) {
                                                for (i in 0 until professionCategoryResponseOrignal!!.category.size) {
                                                    if (professionCategoryResponseOrignal!!.category[i].categoryIndustry.equals(
                                                            searchOccupationFragTvProfessionCategory.text.toString(),
                                                            ignoreCase = true
                                                        )
                                                    ) {
                                                        for (j in 0 until professionCategoryResponseOrignal!!.category[i].subCategory.size) {
                                                            professionType!!.add(
                                                                EmployeeTypeHelper(
                                                                    professionCategoryResponseOrignal!!.category[i].subCategory[j].categoryName,
                                                                    empTypePos, false
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    Tools.log("### professionType:", professionType.toString())

                                } else {
                                    searchOccupationFragTv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"))
                                    Tools.toast(
                                        activity,
                                        professionCategoryResponse.message,
                                        1
                                    )
                                }
                                // The response is cached for any status, and only the non-empty
                                // check at start decides whether the cache is used.
                                Paper.book().write("professionCategoryResponse", professionCategoryResponse)
                            }
                        }
                    }
                })
    }

    /**
     * Loads the occupation list with the user-specific client. A response with status "200" and a
     * non-empty list replaces listData and fills the grid, while any other response or error shows
     * the no-data view.
     */
    private fun initCode() {

        call!!.getOccupationList(
                "searchBusiness",
                preferenceManager.societyId, preferenceManager.registeredUserId,
                preferenceManager.unitId, preferenceManager.languageId
        )
                .subscribeOn(Schedulers.io())

                .observeOn(Schedulers.newThread())

                .subscribe(object : Subscriber<OccupationResponse>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {
                        if (isVisible) {
                            activity!!.runOnUiThread {
                                Tools.toast(
                                    activity,
                                    preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                                    VariableBag.ERROR
                                )

                                // On error, the spinner stops and every list view is hidden in
                                // favour of the no-data layout. listData keeps its previous value.
                                searchOccupationFragSwipe.isRefreshing = false
                                searchOccupationFragLin_b_form.visibility=View.GONE
                                searchOccupationFragRecy_data.visibility= View.GONE
                                searchOccupationFragSwipe.visibility = View.GONE
                                searchOccupationFragRelativeSearchMember.visibility = View.GONE
                                searchOccupationFragLinNodataFound.visibility = View.VISIBLE
                                searchOccupationFragTv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"))
                                searchOccupationFragPs_bar_search.visibility = View.GONE
                            }
                        }
                    }

                    override fun onNext(t: OccupationResponse) {
                        if (isVisible) {
                            activity!!.runOnUiThread {
                                val gson = Gson()
                                val json = gson.toJson(t)
                                searchOccupationFragSwipe.isRefreshing = false


                                // The status must equal "200" exactly and the list must not be
                                // empty. Only then is listData replaced.
                                if (t.status.equals("200") && t.occupation.size > 0) {
                                    listData = t
                                    if (occupationAdapter != null) {
                                        occupationAdapter!!.update(t.occupation)
                                    } else {
                                        occupationAdapter = OccupationAdapter(activity, t.occupation)
                                        searchOccupationFragRecy_data.adapter = occupationAdapter
                                    }
                                    searchOccupationFragRecy_data.visibility = View.VISIBLE
                                    searchOccupationFragSwipe.visibility = View.VISIBLE

                                    // An open filter form stays in place. The search bar is shown
                                    // only when the form is hidden, which keeps the two in step
                                    // with flag.
                                    if(searchOccupationFragLin_b_form.visibility==View.VISIBLE){
                                        searchOccupationFragRelativeSearchMember.visibility=View.GONE
                                    }else {
                                        searchOccupationFragRelativeSearchMember.visibility = View.VISIBLE
                                    }
                                    searchOccupationFragLinNodataFound.visibility = View.GONE
                                    searchOccupationFragPs_bar_search.visibility = View.GONE

                                } else {

                                    // A non-"200" status or an empty list hides the grid, the
                                    // search bar and the filter form, leaving only the no-data
                                    // layout.
                                    searchOccupationFragLin_b_form.visibility=View.GONE
                                    searchOccupationFragRecy_data.visibility= View.GONE
                                    searchOccupationFragSwipe.visibility = View.GONE
                                    searchOccupationFragRelativeSearchMember.visibility = View.GONE
                                    searchOccupationFragLinNodataFound.visibility = View.VISIBLE
                                    searchOccupationFragPs_bar_search.visibility = View.GONE

                                }
                                // Cached even when the status is not "200". At the next start it
                                // is shown only if its list is non-empty.
                                Paper.book().write("occupation", t)

                            }
                        }
                    }
                })

    }

   /**
    * Puts the grid back to the full listData and hides the no-data and progress views. The adapter
    * is updated only when both the adapter and listData exist.
    */
   private fun restore() {
        searchOccupationFragRecy_data.visibility= View.VISIBLE
        searchOccupationFragSwipe.visibility = View.VISIBLE
        searchOccupationFragRelativeSearchMember.visibility = View.VISIBLE
        searchOccupationFragLinNodataFound.visibility = View.GONE
        searchOccupationFragPs_bar_search.visibility = View.GONE
        if(occupationAdapter!=null && listData!=null){
            occupationAdapter!!.update(listData!!.occupation)
        }
    }

    /**
     * Filters listData by category name and, when given, subcategory name, then updates the
     * adapter or shows the no-data layout. An empty subcategory, or "Select Business Type", keeps
     * every occupation in the category.
     */
    private fun setSearch(catName: String, subCatName: String) {
        Tools.log("%c ", catName)
        Tools.log("%s ", subCatName)
        // An empty category or the placeholder "Select Business" means no filter, and the else
        // branch shows the full list.
        if (catName.isNotEmpty() && catName != "Select Business") {
            val list = ArrayList<OccupationResponse.Occupation>()
            // While listData is not loaded, nothing matches and the no-data view shows.
            for (c in listData?.occupation ?: emptyList<OccupationResponse.Occupation>()) {
                // The category compares with equals ignoring case. The subcategory compares after
                // lowercasing both sides in the default locale, so for example "Grocery" matches
                // "GROCERY".
                if (catName.equals(c.businessCategories, ignoreCase = true)) {
                    if (subCatName.isNotEmpty() && subCatName != "Select Business Type") {
                        if (subCatName.lowercase(Locale.getDefault()) == c.businessCategoriesSub
                                .lowercase(Locale.getDefault())
                        ) {
                            list.add(c)
                        }
                    } else {
                        list.add(c)
                    }
                }
            }

            // At least one match shows the grid with the filtered list. No match hides the grid
            // and the swipe layout and shows the no-data layout, leaving the adapter's earlier
            // rows untouched.
            if (list.size > 0) {
                searchOccupationFragRecy_data.visibility = View.VISIBLE
                searchOccupationFragSwipe.visibility = View.VISIBLE
                searchOccupationFragLinNodataFound.visibility = View.GONE
                searchOccupationFragPs_bar_search.visibility = View.GONE
                if (occupationAdapter != null) {
                    occupationAdapter!!.update(list)
                }
            } else {
                searchOccupationFragRecy_data.visibility= View.GONE
                searchOccupationFragSwipe.visibility = View.GONE
                searchOccupationFragLinNodataFound.visibility = View.VISIBLE
                searchOccupationFragPs_bar_search.visibility = View.GONE
            }
        } else {
            // Without a category, the adapter is reset to the full listData.
            searchOccupationFragRecy_data.visibility = View.VISIBLE
            searchOccupationFragSwipe.visibility = View.VISIBLE
            searchOccupationFragLinNodataFound.visibility = View.GONE
            searchOccupationFragPs_bar_search.visibility = View.GONE
            if (occupationAdapter != null) {
                occupationAdapter!!.update(listData!!.occupation)
            }
        }
    }

    /**
     * Each return to the screen clears the search text. Through the watcher this also clears the
     * adapter's text filter, and the close icon is hidden.
     */
    override fun onResume() {
        super.onResume()
        etSearch.text.clear()
        imgClose.visibility=View.GONE
    }
}
