/*
 * A picker that lists time zones and returns the tapped one to its caller. The search field and
 * RecyclerView are built in code and placed inside binding.main. The list comes from
 * WorldClockViewModel.allTimeZones, which is fed through WorldClockRepository from the Room DAO.
 * Each emission replaces the stored list and reapplies the current query. filter runs on every
 * keystroke and every emission and hands the matches to the adapter, so buildViews must come
 * before the observer starts.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.TImeZone

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.database.AppDatabase
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.repo.WorldClockRepository
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.viewmodel.WorldClockViewModel
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.viewmodel.WorldClockViewModelFactory
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.TimeZoneAdapter
import com.torteren.number.locator.phonenumbertracker.DataClasses.TimeZoneData
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityTimeZoneHistoryBinding
import java.util.Locale

/**
 * Lists every region time zone with a search field. A tapped zone is returned to the caller
 * (WorldTimeActivity) as the extra "timeZoneId". The layout binds only its root, so the search
 * field and the list are built here.
 */
class TimeZoneHistoryActivity : BaseActivity() {

    companion object {
        const val EXTRA_TIME_ZONE_ID = "timeZoneId"
    }

    private lateinit var binding: ActivityTimeZoneHistoryBinding
    private lateinit var adapter: TimeZoneAdapter
    private lateinit var searchField: EditText
    /**
     * This holds the full unfiltered list and is empty until the first emission, so typing before
     * then shows nothing.
     */
    private var allTimeZones: List<TimeZoneData> = emptyList()

    /**
     * The factory lambda runs lazily on first access to viewModel, which happens in onCreate after
     * buildViews.
     */
    private val viewModel: WorldClockViewModel by viewModels {
        val database = AppDatabase.getInstance(this)
        WorldClockViewModelFactory(WorldClockRepository(database.timeZoneDao()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityTimeZoneHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The observer below reads the lateinit searchField and adapter, so this call must come
        // first.
        buildViews()

        viewModel.allTimeZones.observe(this) { timeZones ->
            allTimeZones = timeZones
            // The current query is reapplied, so a refreshed list keeps the user's filter.
            filter(searchField.text?.toString().orEmpty())
        }
    }

    private fun buildViews() {
        val density = resources.displayMetrics.density
        // 16 dp converted to pixels. For example, density 2.75 gives 44 px.
        val padding = (16 * density).toInt()

        val container = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
        }

        searchField = EditText(this).apply {
            hint = "Search time zone"
            isSingleLine = true
            inputType = InputType.TYPE_CLASS_TEXT
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This runs on every edit and filters the whole list synchronously on the main
                    // thread.
                    filter(s?.toString().orEmpty())
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        container.addView(
            searchField,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(padding, padding, padding, padding / 2) }
        )

        adapter = TimeZoneAdapter { timeZone -> returnTimeZone(timeZone) }
        val recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@TimeZoneHistoryActivity)
            adapter = this@TimeZoneHistoryActivity.adapter
        }
        container.addView(
            recyclerView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        )

        // A 0x0 size with all four edges tied to the parent makes the container fill binding.main.
        val params = ConstraintLayout.LayoutParams(0, 0).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        binding.main.addView(container, params)
    }

    private fun filter(query: String) {
        // The query is trimmed and lowercased, and a blank query shows the full list. For example,
        // " Tokyo " becomes "tokyo" and matches a zone whose displayName, country or id (such as
        // "asia/tokyo") contains it.
        val text = query.trim().lowercase(Locale.getDefault())
        val filtered = if (text.isEmpty()) {
            allTimeZones
        } else {
            allTimeZones.filter {
                it.displayName.lowercase(Locale.getDefault()).contains(text) ||
                        it.country.lowercase(Locale.getDefault()).contains(text) ||
                        it.timeZoneId.lowercase(Locale.getDefault()).contains(text)
            }
        }
        // Each call replaces the list the adapter shows with the matches.
        adapter.submitList(filtered)
    }

    private fun returnTimeZone(timeZone: TimeZoneData) {
        // The caller reads the id from EXTRA_TIME_ZONE_ID. Leaving with back sets no result, so
        // the caller gets RESULT_CANCELED.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_TIME_ZONE_ID, timeZone.timeZoneId))
        finish()
    }
}
