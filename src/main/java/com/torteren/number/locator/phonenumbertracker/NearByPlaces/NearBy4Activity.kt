/*
 * Shows a two-column grid of service categories (hotels, ATMs, car wash, hospitals and so on),
 * each a localized label with an icon. onCreate inflates the view binding and pads the root view
 * by the system bar insets. onStart rebuilds the category list and attaches a new
 * AdapterNearByPlaces to the RecyclerView every time the activity becomes visible. Leaving through
 * the back path clears the shared App.onAnyAdClick flag.
 */
package com.torteren.number.locator.phonenumbertracker.NearByPlaces

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.Adapters.AdapterNearByPlaces
import com.torteren.number.locator.phonenumbertracker.DataClasses.ModelNearPlaces
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityNearBy4Binding

class NearBy4Activity : AppCompatActivity() {
    private lateinit var binding: ActivityNearBy4Binding
    /**
     * Assigned a new list on every onStart, so each label is resolved by getString in the locale
     * current at that moment.
     */
    var placesArrayList: ArrayList<ModelNearPlaces>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNearBy4Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // enableEdgeToEdge lets content draw under the status and navigation bars, so the root
        // view is padded by their insets to keep the grid and back button clear of them; the
        // insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onStart() {
        super.onStart()

        // The on-screen back button goes through the same onBackPressed override as system back,
        // so both paths reset the ad flag.
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // Starting from an empty list on each onStart keeps entries from doubling when the user
        // returns to this screen; insertion order is display order.
        placesArrayList = ArrayList<ModelNearPlaces>()

        placesArrayList!!.add(
            ModelNearPlaces(
                getString(R.string.hotels),
                R.drawable.ih_hostal
            )
        )
        placesArrayList!!.add(ModelNearPlaces(getString(R.string.atms), R.drawable.ih_atm))
        placesArrayList!!.add(
            ModelNearPlaces(
                getString(R.string.beauty_salons),
                R.drawable.ih_salon
            )
        )
        placesArrayList!!.add(
            ModelNearPlaces(
                getString(R.string.car_rental),
                R.drawable.ih_rent
            )
        )
        placesArrayList!!.add(
            ModelNearPlaces(
                getString(R.string.car_wash),
                R.drawable.ih_wash
            )
        )
        placesArrayList!!.add(
            ModelNearPlaces(
                getString(R.string.dry_cleaning),
                R.drawable.ih_dry
            )
        )
        placesArrayList!!.add(
            ModelNearPlaces(
                getString(R.string.gas_stations),
                R.drawable.ih_gas
            )
        )
        placesArrayList!!.add(
            ModelNearPlaces(
                getString(R.string.hospitals),
                R.drawable.ih_hospitl
            )
        )
        placesArrayList!!.add(
            ModelNearPlaces(
                getString(R.string.mail_shipping),
                R.drawable.ih_mail
            )
        )
        placesArrayList!!.add(
            ModelNearPlaces(
                getString(R.string.parking),
                R.drawable.ih_parking
            )
        )
        placesArrayList!!.add(
            ModelNearPlaces(
                getString(R.string.pharmacies),
                R.drawable.ih_parking
            )
        )

        var recyclerView = findViewById<RecyclerView>(R.id.recycler_view_places)
        // Item changes never resize the RecyclerView itself, so layout passes can skip measuring
        // it.
        recyclerView.setHasFixedSize(true)
        // Two spans in a vertical grid: the 11 entries fill 6 rows, and the last row holds only
        // pharmacies (index 10, column 0).
        val linearLayoutManager =
            GridLayoutManager(this, 2)
        linearLayoutManager.orientation = GridLayoutManager.VERTICAL
        recyclerView.setLayoutManager(linearLayoutManager)

        val departmentAdapter =
            AdapterNearByPlaces(this, placesArrayList)
        departmentAdapter.notifyDataSetChanged()
        recyclerView.setAdapter(departmentAdapter)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed has already started finishing the activity.
        App.onAnyAdClick = false
    }
}
