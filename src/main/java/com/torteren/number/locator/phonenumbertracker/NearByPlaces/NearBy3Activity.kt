/*
 * Shows nine shopping categories, from groceries to convenience stores, in a two-column grid
 * handed to AdapterNearBy3. Each category is a localized label with an icon. onCreate inflates the
 * view binding and pads the root for the system bars. onStart then wires the back button, rebuilds
 * the list and attaches the grid, relying on the binding already being set. Both the on-screen
 * back button and system back go through onBackPressed, which sets the shared App.onAnyAdClick
 * flag to false.
 */
package com.torteren.number.locator.phonenumbertracker.NearByPlaces

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.Adapters.AdapterNearBy3
import com.torteren.number.locator.phonenumbertracker.DataClasses.ModelNearPlaces
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityNearBy3Binding

class NearBy3Activity : AppCompatActivity() {
    private lateinit var binding: ActivityNearBy3Binding
    /**
     * It is rebuilt from scratch in every onStart, so it holds these nine entries each time the
     * screen becomes visible.
     */
    var placesArrayList: ArrayList<ModelNearPlaces>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNearBy3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so edge-to-edge content stays clear of the bars.
        // Returning the insets lets child views handle them too.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onStart() {
        super.onStart()

        binding.btnBack.setOnClickListener { onBackPressed() }

        // Entries appear in the order they are added, filling the grid row by row.
        placesArrayList = ArrayList()
        placesArrayList!!.add(ModelNearPlaces(getString(R.string.groceries), R.drawable.is_glos))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.beauty_supplies), R.drawable.is_beauty))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.car_dealers), R.drawable.is_car))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.home_garden), R.drawable.is_home))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.apparel), R.drawable.is_app))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.shopping_centers), R.drawable.is_shopping))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.electronics), R.drawable.is_electronics))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.sporting_goods), R.drawable.is_sport))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.convenience_store), R.drawable.ic_cons))
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view_places)
        recyclerView.setHasFixedSize(true)

        val numberOfColumns = 2
        // Nine items in two columns give five rows, with the convenience store tile alone on the
        // last row.
        val layoutManager = GridLayoutManager(this, numberOfColumns)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        val adapter = AdapterNearBy3(this, placesArrayList)
        adapter.notifyDataSetChanged()
        recyclerView.adapter = adapter
    }
    override fun onBackPressed() {
        super.onBackPressed()
        App.onAnyAdClick = false
    }
}
