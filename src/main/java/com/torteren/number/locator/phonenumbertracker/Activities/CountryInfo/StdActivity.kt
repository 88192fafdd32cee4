/*
 * Shows a searchable list of area codes for one country at a time. On create it shows a loading
 * state and waits for AreaCodeRepository to prepare its cache. It then wires the back button,
 * list, country picker and search box, and loads a default country. Choosing a country through
 * CcpPickerActivity clears the search box and reloads the list, while typing filters the loaded
 * list after a short pause. loadJob and searchJob are cancelled before each new load or filter so
 * an older result is dropped instead of overwriting newer state.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Activities.ccp.CcpPickerActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.StdNewAdapter
import com.torteren.number.locator.phonenumbertracker.DataClasses.Country1
import com.torteren.number.locator.phonenumbertracker.DataClasses.ModelAreaCode
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Repository.AreaCodeRepository
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityStdBinding
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StdActivity : BaseActivity() {

    private lateinit var binding: ActivityStdBinding
    /**
     * Holds the full area code list for the current country. It is cleared and refilled on each
     * load, and filtering always starts from a copy of it.
     */
    private val areaCodeList = mutableListOf<ModelAreaCode>()
    private var filteredList = mutableListOf<ModelAreaCode>()
    private var adapter: StdNewAdapter? = null
    private var prefHelper: MyPrefHelper? = null
    private var countriesList: List<Country1>? = null
    private val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    }
    /**
     * Holds the running country load, which is cancelled when another country is chosen.
     */
    private var loadJob: Job? = null
    /**
     * Holds the pending debounced filter, which is cancelled on every keystroke and at the start
     * of every country load.
     */
    private var searchJob: Job? = null

    /**
     * Registered as a field because the Activity Result API requires registration before the
     * activity starts. Only a RESULT_OK result that carries data updates the screen, and any
     * missing extra becomes an empty string.
     */
    private val ccpLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                val name = data.getStringExtra("COUNTRY_NAME").orEmpty()
                binding.tvCountryName.text = name
                binding.tvCountryCode.text = data.getStringExtra("DIAL_CODE").orEmpty()
                binding.ivFlag.text = data.getStringExtra("FLAG").orEmpty()
                binding.tvCode.text = data.getStringExtra("ISO2_CODE").orEmpty()
                // Clearing the text fires onTextChanged and schedules a filter, but the load on
                // the next line cancels that searchJob first.
                binding.edIsdCode.setText("")
                loadAreaCodesForCountry(name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityStdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing puts content behind the system bars, so the root view is padded by
        // their insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Hides the list and the empty view until the cache is ready.
        showLoadingState(true)

        initAsync()
    }

    private fun initAsync() {
        lifecycleScope.launch {
            val cacheOk = AreaCodeRepository.ensureCacheReady(applicationContext)
            // If the cache cannot be prepared, the screen stays on the empty state and no
            // listeners are wired, so search and the country picker do nothing.
            if (!cacheOk) {
                showLoadingState(false)
                showEmptyState(true)
                return@launch
            }

            App.premiumSubscription = preferences.getBoolean("Purchased", false)
            prefHelper = MyPrefHelper(applicationContext)

            Helper.logFirebaseEvent(this@StdActivity, "Std_code_screen_view", "User view the Isd code screen")

            // These calls must run before the first load, because the load pushes its data into
            // the adapter and skips the update while the adapter is null.
            setupToolbar()
            setupRecyclerView()
            setupCCP()
            setupSearch()

            // The header texts are not set here, so they keep their layout values until a country
            // is picked.
            loadAreaCodesForCountry("Canada")
        }
    }

    private fun setupToolbar() {
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupRecyclerView() {
        binding.recyclerViewIsd.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@StdActivity, LinearLayoutManager.VERTICAL, false)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        adapter = StdNewAdapter(this, ArrayList())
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

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchJob?.cancel()
                // Debounce typing before filtering
                searchJob = lifecycleScope.launch {
                    // Fast typing cancels each earlier job, so for example typing "tor" quickly
                    // runs only one filter, for "tor".
                    delay(200)
                    filterAreaCodes(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun loadAreaCodesForCountry(country: String) {
        searchJob?.cancel()
        loadJob?.cancel()

        loadJob = lifecycleScope.launch {
            showLoadingState(true)

            val loaded = AreaCodeRepository.resolveCountry(country)

            // If user switched countries before load finished, ignore result.
            if (!isActive) return@launch

            areaCodeList.clear()
            areaCodeList.addAll(loaded)

            val size = areaCodeList.size
            // Every row starts collapsed after a load.
            for (i in 0 until size) {
                areaCodeList[i].isExpanded = false
            }

            // The adapter gets its own copy, so the later clear and addAll on areaCodeList do not
            // change the list it is showing.
            adapter?.updateList(ArrayList(areaCodeList))
            binding.tvAreaCount.text = "${areaCodeList.size} areas"
            showLoadingState(false)
            showEmptyState(areaCodeList.isEmpty())
        }
    }

    /**
     * Matches the trimmed, lowercased query as a substring of city, province or areaCode. For
     * example, " Ont " becomes "ont" and matches the province "Ontario". The copy of areaCodeList
     * is taken on the main thread before the match runs on Dispatchers.Default, and the views are
     * updated back on the lifecycleScope dispatcher.
     */
    private suspend fun filterAreaCodes(query: String) {
        val searchText = query.trim().lowercase(Locale.getDefault())
        val sourceList = ArrayList(areaCodeList)

        val filtered = withContext(Dispatchers.Default) {
            if (searchText.isEmpty()) {
                // An empty query returns every area code.
                sourceList
            } else {
                sourceList.filterTo(ArrayList()) {
                    it.city.lowercase(Locale.getDefault()).contains(searchText) ||
                            it.province.lowercase(Locale.getDefault()).contains(searchText) ||
                            it.areaCode.lowercase(Locale.getDefault()).contains(searchText)
                }
            }
        }

        // The copies hold the same item objects as areaCodeList, so collapsing them here also
        // collapses them in the full list.
        for (i in filtered.indices) {
            filtered[i].isExpanded = false
        }
        adapter?.filterList(ArrayList(filtered))
        binding.tvAreaCount.text = "${filtered.size} areas"
        showEmptyState(filtered.isEmpty())
    }

    private fun showLoadingState(show: Boolean) {
        // The progress bar is looked up by id and may be absent, in which case nothing happens.
        binding.root.findViewById<View>(R.id.progressBar)?.visibility =
            if (show) View.VISIBLE else View.GONE

        // Passing false does not show the list again, so callers follow it with showEmptyState.
        if (show) {
            binding.recyclerViewIsd.visibility = View.GONE
            binding.layoutEmptyState.visibility = View.GONE
        }
    }

    /**
     * The list and the empty layout are always shown one at a time: exactly one of them is
     * visible.
     */
    private fun showEmptyState(show: Boolean) {
        binding.layoutEmptyState.visibility = if (show) View.VISIBLE else View.GONE
        binding.recyclerViewIsd.visibility = if (show) View.GONE else View.VISIBLE
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object
}
