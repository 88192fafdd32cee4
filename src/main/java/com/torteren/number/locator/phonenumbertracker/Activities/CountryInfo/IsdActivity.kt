/*
 * Shows a country's area codes in a list, with a country picker and a text filter that waits for
 * typing to pause. On create it shows a loading state, then initAsync waits for the repository
 * cache and, only if it is ready, wires the toolbar, list, picker and search and loads Canada's
 * codes. A country picked in the picker activity updates the header views, clears the search box
 * and reloads the list. areaCodeList holds the full list for the current country, and filtering
 * works on a snapshot of it. loadJob and searchJob each keep one coroutine, cancelled before a new
 * one starts.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Activities.ccp.CcpPickerActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.AreaCodeAdapter
import com.torteren.number.locator.phonenumbertracker.DataClasses.Country1
import com.torteren.number.locator.phonenumbertracker.DataClasses.ModelAreaCode
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Repository.AreaCodeRepository
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityIsdBinding
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class IsdActivity : BaseActivity() {

    private lateinit var binding: ActivityIsdBinding

    /**
     * Stays null until setupRecyclerView runs, so the safe calls below do nothing before then.
     */
    private var adapter: AreaCodeAdapter? = null
    private var countriesList: List<Country1>? = null

    private val preferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }

    /**
     * Full, unfiltered codes of the current country; it is refilled on each load and is the source
     * for every filter.
     */
    private val areaCodeList = arrayListOf<ModelAreaCode>()
    private var prefHelper: MyPrefHelper? = null

    /**
     * Load in progress; it is cancelled when a new country load starts.
     */
    private var loadJob: Job? = null
    /**
     * Pending debounced filter; it is cancelled on each keystroke and on each country load.
     */
    private var searchJob: Job? = null

    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * activity is started. Only RESULT_OK with an intent is handled, and a missing extra shows as
     * an empty string.
     */
    private val ccpLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { intent ->
                val countryName = intent.getStringExtra("COUNTRY_NAME").orEmpty()

                binding.tvCountryName.text = countryName
                binding.tvCountryCode.text = intent.getStringExtra("DIAL_CODE").orEmpty()
                binding.ivFlag.text = intent.getStringExtra("FLAG").orEmpty()
                binding.tvCode.text = intent.getStringExtra("ISO2_CODE").orEmpty()
                // Clearing the box fires onTextChanged, which starts a search job;
                // loadAreaCodesForCountry cancels that job straight away, so the old list is never
                // filtered.
                binding.edIsdCode.setText("")

                loadAreaCodesForCountry(countryName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityIsdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Under edge-to-edge the root view is padded by the system bar insets so content stays
        // clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The loading state is shown before the cache check, so the list stays hidden until a
        // result arrives.
        showLoadingState(true)
        initAsync()
    }

    private fun initAsync() {
        lifecycleScope.launch {
            // If the cache is not ready, no listeners are set, so the in-screen back button,
            // picker and search stay inactive.
            val cacheReady = AreaCodeRepository.ensureCacheReady(applicationContext)
            if (!cacheReady) {
                showLoadingState(false)
                showEmptyState(true)
                return@launch
            }

            App.premiumSubscription = preferences.getBoolean("Purchased", false)
            prefHelper = MyPrefHelper(applicationContext)

            Helper.logFirebaseEvent(
                this@IsdActivity,
                "Isd_code_screen_view",
                "User view the Isd code screen"
            )

            setupToolbar()
            // The adapter is built here, before the first load below calls updateList on it.
            setupRecyclerView()
            setupCCP()
            setupSearch()
            loadAreaCodesForCountry("Canada")
        }
    }

    private fun setupToolbar() {
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerViewIsd.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                this@IsdActivity,
                RecyclerView.VERTICAL,
                false
            )
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        adapter = AreaCodeAdapter(this, arrayListOf())
        binding.recyclerViewIsd.adapter = adapter
    }

    private fun setupCCP() {
        binding.cardCountry.setOnClickListener {
            val intent = Intent(this, CcpPickerActivity::class.java)
            ccpLauncher.launch(intent)
        }
    }

    private fun setupSearch() {
        binding.edIsdCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Each change cancels the pending job, so the filter runs only after 200 ms with no
            // further change; typing "4" then "1" quickly filters only "41".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    // Debounce typing before filtering
                    delay(200)
                    filterAreaCodes(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun loadAreaCodesForCountry(countryName: String) {
        searchJob?.cancel()

        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            showLoadingState(true)

            val freshList = AreaCodeRepository.resolveCountry(countryName)

            // A newer load may cancel this one while resolveCountry runs; this check keeps that
            // stale result from replacing the list.
            if (!isActive) return@launch

            areaCodeList.clear()
            areaCodeList += freshList

            // areaCodeList holds the same item objects as freshList, so the adapter's items start
            // collapsed too.
            areaCodeList.forEach { it.isExpanded = false }

            // The adapter gets its own list, so clearing areaCodeList later does not change what
            // it holds.
            adapter?.updateList(ArrayList(freshList))
            binding.tvAreaCount.text = "${freshList.size} areas"

            showLoadingState(false)
            showEmptyState(freshList.isEmpty())
        }
    }

    /**
     * Runs on the main thread from lifecycleScope; only the matching step moves to a background
     * dispatcher.
     */
    private suspend fun filterAreaCodes(query: String) {
        // For example "  Tor " becomes "tor" and matches any item whose city, province or area
        // code contains it; text that is empty after trimming returns the whole snapshot.
        val searchText = query.trim().lowercase(Locale.getDefault())

        // Filter a snapshot so the source list can change meanwhile
        val currentList = ArrayList(areaCodeList)

        val filtered = withContext(Dispatchers.Default) {
            if (searchText.isEmpty()) {
                currentList
            } else {
                currentList.filter {
                    it.city.lowercase(Locale.getDefault()).contains(searchText) ||
                            it.province.lowercase(Locale.getDefault()).contains(searchText) ||
                            it.areaCode.lowercase(Locale.getDefault()).contains(searchText)
                }
            }
        }

        // The filtered items are shared with areaCodeList, so collapsing them also collapses them
        // in the source list.
        filtered.forEach { it.isExpanded = false }

        adapter?.filterList(ArrayList(filtered))
        binding.tvAreaCount.text = "${filtered.size} areas"

        showEmptyState(filtered.isEmpty())
    }

    /**
     * Passing false only hides the progress bar; the list and empty view are then set by
     * showEmptyState.
     */
    private fun showLoadingState(isLoading: Boolean) {
        binding.root.findViewById<View>(R.id.progressBar)?.visibility =
            if (isLoading) View.VISIBLE else View.GONE

        if (isLoading) {
            binding.recyclerViewIsd.visibility = View.GONE
            binding.layoutEmptyState.visibility = View.GONE
        }
    }

    /**
     * Exactly one of the empty layout and the list is visible after this call.
     */
    private fun showEmptyState(isEmpty: Boolean) {
        binding.layoutEmptyState.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recyclerViewIsd.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    @Deprecated("Use onBackPressedDispatcher instead")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object
}
