/*
 * Loads the country's area codes through AreaCodeRepository in a coroutine, keeps them in
 * areaCodeList, and gives the adapter copies rather than that list itself. Each keystroke in the
 * search box restarts a delayed job that filters a snapshot of areaCodeList on a background
 * dispatcher and passes the matches to filterList. The count label and the empty view always
 * describe whichever list was handed over last. Only loadAreaCodes changes which items
 * areaCodeList holds, so clearing the query shows the full set again.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.AreaCodeAdapter
import com.torteren.number.locator.phonenumbertracker.DataClasses.ModelAreaCode
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Repository.AreaCodeRepository
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the cities and area codes that assets/area_codes.json holds for the country named by the
 * extra "Countryinfo" (sent by CountryInfoActivity), with a search over city, province and code.
 */
class DetailsActivity : BaseActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var tvCountryName: TextView
    private lateinit var tvAreaCount: TextView
    private lateinit var etSearch: EditText
    /**
     * Nullable, so showLoading and showEmpty reach these views only through safe calls.
     */
    private var emptyState: View? = null
    private var progressBar: View? = null

    private var adapter: AreaCodeAdapter? = null
    /**
     * Holds the full result of the last load; filtering reads copies of it and never adds or
     * removes items.
     */
    private val areaCodeList = arrayListOf<ModelAreaCode>()
    /**
     * The pending search; it is cancelled and replaced on every text change.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_details)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        recyclerView = findViewById(R.id.recyclerViewCountry)
        tvCountryName = findViewById(R.id.officalName)
        tvAreaCount = findViewById(R.id.tv_area_count)
        etSearch = findViewById(R.id.etSearch)
        emptyState = findViewById(R.id.layout_empty_state)
        progressBar = findViewById(R.id.progressBar)
        findViewById<ImageView>(R.id.imageBack).setOnClickListener { finish() }

        // A missing extra becomes an empty string, which is shown and passed to resolveCountry
        // unchanged.
        val countryName = intent.getStringExtra("Countryinfo").orEmpty()
        tvCountryName.text = countryName

        recyclerView.layoutManager = LinearLayoutManager(this)
        // Starts empty and is filled when loadAreaCodes finishes.
        adapter = AreaCodeAdapter(this, arrayListOf())
        recyclerView.adapter = adapter

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Debounce: each change cancels the job still waiting in delay, so only text left
                // unchanged for 200 ms is filtered. For example, typing "abc" quickly runs a
                // single filter, for "abc".
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    delay(200)
                    filterAreaCodes(s?.toString().orEmpty())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Runs after the adapter and the search listener exist, so the loaded list has somewhere
        // to go.
        loadAreaCodes(countryName)
    }

    private fun loadAreaCodes(countryName: String) {
        showLoading(true)
        lifecycleScope.launch {
            // If the cache cannot be prepared, the list is empty and the empty state is shown
            // instead of an error.
            val ready = AreaCodeRepository.ensureCacheReady(applicationContext)
            val list = if (ready) AreaCodeRepository.resolveCountry(countryName) else emptyList()
            areaCodeList.clear()
            areaCodeList += list
            // Every item's isExpanded flag is cleared before the adapter receives the list.
            areaCodeList.forEach { it.isExpanded = false }
            // A new ArrayList, so the adapter never holds the same instance as areaCodeList.
            adapter?.updateList(ArrayList(list))
            tvAreaCount.text = "${list.size} areas"
            // showLoading(false) only hides the progress bar; showEmpty then chooses between the
            // list and the empty view.
            showLoading(false)
            showEmpty(list.isEmpty())
        }
    }

    /**
     * Trims and lower-cases the query, then keeps items whose city, province or area code contains
     * it. For example, " Lon " becomes "lon" and matches the city "London". An empty query returns
     * the whole snapshot.
     */
    private suspend fun filterAreaCodes(query: String) {
        val text = query.trim().lowercase(Locale.getDefault())
        // Copied on the main thread, so the background filter never reads areaCodeList while a
        // load is replacing its contents.
        val current = ArrayList(areaCodeList)
        val filtered = withContext(Dispatchers.Default) {
            if (text.isEmpty()) {
                current
            } else {
                current.filter {
                    it.city.lowercase(Locale.getDefault()).contains(text) ||
                            it.province.lowercase(Locale.getDefault()).contains(text) ||
                            it.areaCode.lowercase(Locale.getDefault()).contains(text)
                }
            }
        }
        // Back on the main thread. These are the same objects that areaCodeList holds, so their
        // flags are reset there as well.
        filtered.forEach { it.isExpanded = false }
        adapter?.filterList(ArrayList(filtered))
        tvAreaCount.text = "${filtered.size} areas"
        showEmpty(filtered.isEmpty())
    }

    /**
     * Passing true hides both the list and the empty view; passing false leaves their visibility
     * for showEmpty to set.
     */
    private fun showLoading(isLoading: Boolean) {
        progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            recyclerView.visibility = View.GONE
            emptyState?.visibility = View.GONE
        }
    }

    private fun showEmpty(isEmpty: Boolean) {
        emptyState?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
