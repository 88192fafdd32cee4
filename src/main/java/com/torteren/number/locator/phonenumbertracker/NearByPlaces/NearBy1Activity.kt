/*
 * Shows four place categories in a two-column grid handed to AdapterNearBy1, each category a
 * localized label paired with an icon. onCreate inflates the view binding and pads the root view
 * for the system bars. onStart relies on that binding already being set: it wires the back button,
 * rebuilds the list and attaches the grid. Every back path through onBackPressed sets the shared
 * App.onAnyAdClick flag to false.
 */
package com.torteren.number.locator.phonenumbertracker.NearByPlaces

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.Adapters.AdapterNearBy1
import com.torteren.number.locator.phonenumbertracker.DataClasses.ModelNearPlaces
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityNearBy1Binding

class NearBy1Activity : AppCompatActivity() {
    private lateinit var binding: ActivityNearBy1Binding
    /**
     * Public and nullable. It gets a fresh list on each onStart, so coming back to this screen
     * never duplicates entries.
     */
    var placesArrayList: ArrayList<ModelNearPlaces>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNearBy1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge on, content would draw under the status and navigation bars. Padding
        // the root by their insets keeps it clear, and returning the insets unconsumed lets child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onStart() {
        super.onStart()

        // The button goes through onBackPressed, so the flag is set to false there and again after
        // that call returns.
        binding.btnBack.setOnClickListener { onBackPressed()
            App.onAnyAdClick = false
        }

        placesArrayList = ArrayList()
        placesArrayList!!.add(ModelNearPlaces(getString(R.string.restaurants), R.drawable.ix_restarent))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.coffee), R.drawable.ix_coffee))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.takeout), R.drawable.ix_takeout))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.delivery), R.drawable.ix_delivery))

        val recyclerView: RecyclerView = findViewById(R.id.recycler_view_places)
        recyclerView.setHasFixedSize(true)

        val numberOfColumns = 2
        // Four items in two columns fill exactly two rows.
        val layoutManager = GridLayoutManager(this, numberOfColumns)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        val adapter = AdapterNearBy1(this, placesArrayList)
        adapter.notifyDataSetChanged()
        recyclerView.adapter = adapter
    }
    override fun onBackPressed() {
        super.onBackPressed()
        App.onAnyAdClick = false
    }
}
