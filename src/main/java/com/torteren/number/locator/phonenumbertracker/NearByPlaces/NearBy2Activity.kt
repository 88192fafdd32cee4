/*
 * Shows nine leisure place categories, such as parks, gyms, museums and libraries, in a two-column
 * grid handed to AdapterNearBy2. Each category is a localized label with an icon. onCreate
 * inflates the view binding and pads the root for the system bars. onStart uses that binding, so
 * it depends on onCreate running first; it wires the back button, rebuilds the list and attaches
 * the grid.
 */
package com.torteren.number.locator.phonenumbertracker.NearByPlaces

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.Adapters.AdapterNearBy2
import com.torteren.number.locator.phonenumbertracker.DataClasses.ModelNearPlaces
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityNearBy2Binding

class NearBy2Activity : AppCompatActivity() {
    private lateinit var binding: ActivityNearBy2Binding
    /**
     * It gets a new list on every onStart, so returning from another screen rebuilds the nine
     * entries rather than adding to the old ones.
     */
    var placesArrayList: ArrayList<ModelNearPlaces>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNearBy2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge lets content extend under the system bars. Padding the root by their insets
        // keeps the grid and back button clear, and the returned insets still reach the child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onStart() {
        super.onStart()

        binding.btnBack.setOnClickListener { onBackPressed() }

        // The list was just assigned, so the first add can assert non-null. The order of the adds
        // is the order the grid shows them in, left to right and then top to bottom.
        placesArrayList = ArrayList()
        placesArrayList!!.add(ModelNearPlaces(getString(R.string.parks), R.drawable.ix_park))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.gyms), R.drawable.ix_gym))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.art), R.drawable.ix_art))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.attractions), R.drawable.ix_attraction))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.nightlife), R.drawable.ix_nightfall))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.live_music), R.drawable.ix_musicn))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.movies), R.drawable.ix_movie))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.museums), R.drawable.ix_musum))
        placesArrayList?.add(ModelNearPlaces(getString(R.string.libraries), R.drawable.ix_library))
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view_places)
        // Lets RecyclerView skip re-measuring itself when item content changes.
        recyclerView.setHasFixedSize(true)

        val numberOfColumns = 2
        // Nine items over two columns give five rows, and the last row holds only the libraries
        // tile on the left.
        val layoutManager = GridLayoutManager(this, numberOfColumns)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        val adapter = AdapterNearBy2(this, placesArrayList)
        adapter.notifyDataSetChanged()
        recyclerView.adapter = adapter

    }
    /**
     * Both the back button and the system back key pass through here, so both call
     * App.onAnyAdClick = false.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        App.onAnyAdClick = false
    }
}
