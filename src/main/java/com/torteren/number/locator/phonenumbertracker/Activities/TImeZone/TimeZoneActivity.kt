/*
 * Shows the user's favorite time zones in a two-column grid. A view model, built from the app
 * database's time zone DAO through a repository and factory, exposes a LiveData list that the
 * activity forwards to the adapter. onCreate inflates the binding before the setup steps run,
 * because they all read binding or adapter.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.TImeZone

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.database.AppDatabase
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.repo.WorldClockRepository
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.viewmodel.WorldClockViewModel
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.viewmodel.WorldClockViewModelFactory
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.FavoriteTimeZonesAdapter
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityTimeZoneBinding

class TimeZoneActivity : BaseActivity() {

    private lateinit var binding: ActivityTimeZoneBinding
    private lateinit var adapter: FavoriteTimeZonesAdapter

    /**
     * viewModels keeps one instance across configuration changes, so this block builds the
     * database-backed repository only when a new view model must be created.
     */
    private val viewModel: WorldClockViewModel by viewModels {
        val database = AppDatabase.getInstance(this)
        val repository = WorldClockRepository(database.timeZoneDao())
        WorldClockViewModelFactory(repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityTimeZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing lets content run under the status and navigation bars, so the root
        // view is padded by the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // setupRecyclerView must run before observeViewModel, since the list observer uses the
        // lateinit adapter.
        setupRecyclerView()
        setupClickListeners()
        observeViewModel()

    }

    private fun setupRecyclerView() {
        adapter = FavoriteTimeZonesAdapter { timeZone ->
        }
        binding.recyler.layoutManager = GridLayoutManager(this, 2)
        binding.recyler.adapter = adapter
    }

    private fun setupClickListeners() {
        binding.ivBackArrow.setOnClickListener { onBackPressed() }
    }

    private fun observeViewModel() {
        // Passing the activity as owner means updates arrive only while it is started, and the
        // observer is removed when it is destroyed.
        viewModel.favoriteTimeZones.observe(this, Observer { timeZones ->
            adapter.submitList(timeZones)
            timeZones.isEmpty()
        })

        viewModel.selectedTimeZone.observe(this, Observer { timeZone ->
            timeZone?.let {
            }
        })
    }

}
