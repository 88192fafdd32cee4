/*
 * Shows a fixed catalogue of landmarks as a two-column grid on a screen that has only a back
 * button. onCreate inflates the view binding and pads the root view by the system-bar insets, so
 * content stays clear of the bars in edge-to-edge mode. onStart then builds the landmark list and
 * hands it to FamousPlacesAdapter, wires the back button, looks up the shimmer and card views,
 * creates the preference helper and logs an analytics event.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.FamousPlacesAdapter
import com.torteren.number.locator.phonenumbertracker.DataClasses.FamousPlace
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityFamousPlacesBinding

/**
 * Screen listing landmarks; all setup beyond layout and insets happens in onStart rather than
 * onCreate.
 */
class FamousPlacesActivity : BaseActivity() {
    private lateinit var binding : ActivityFamousPlacesBinding
    private lateinit var adapter : FamousPlacesAdapter
    lateinit var myPreferences: MyPreferences
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private lateinit var container: MaterialCardView
    private lateinit var prefHelper: MyPrefHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding= ActivityFamousPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The listener pads the view by the bar sizes and returns the insets unchanged, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Runs on every start, including a return from the background, so the list and adapter are
     * rebuilt and the event is logged again each time.
     */
    override fun onStart() {
        super.onStart()

       intilitizeRecyclerView()
        clickListner()
        // These views are found by id on the inflated layout rather than through the binding.
        shimmerFrameLayout = findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        container = findViewById<MaterialCardView>(R.id.native_container)

        prefHelper = MyPrefHelper(applicationContext)

        // Sends one analytics event per start of this screen, with a fixed event name and
        // description.
        Helper.logFirebaseEvent(this,"FamousPlaces_screen_view","User view the Famous Places screen")


    }



    /**
     * Routing through onBackPressedDispatcher lets any registered back callbacks run before the
     * default finish.
     */
    private fun clickListner(){
       binding.btnBack.setOnClickListener {
           onBackPressedDispatcher.onBackPressed()
       }
    }

    private fun intilitizeRecyclerView(){
        // A span count of 2 fills rows left to right, so the 25 entries below give 13 rows with a
        // single item in the last one.
        binding.famPlacesrecyclerView.layoutManager= GridLayoutManager(this,2)
        val placeList = ArrayList<FamousPlace>()

        // Each entry pairs a display name and a drawable with two decimal values; insertion order
        // is the grid order.
        placeList.add(FamousPlace("Chinese Wall",R.drawable.item1,40.4319,116.5704))
        placeList.add(FamousPlace("Big Ben",R.drawable.bean,51.5007,-0.1246))
        placeList.add(FamousPlace("Burj Al Arab",R.drawable.burjarab,25.1413,55.1852))
        placeList.add(FamousPlace("Pisa Tower",R.drawable.pissa,43.7230,10.3966))
        placeList.add(FamousPlace("Eiffel Tower",R.drawable.eiffeltower,48.8588,2.2944))
        placeList.add(FamousPlace("Pyramids Of Giza",R.drawable.gizza,29.9792,31.1342))
        placeList.add(FamousPlace("Taj Mahal",R.drawable.taj,27.1751,78.0421))
        placeList.add(FamousPlace("Colosseum",R.drawable.colosseumro,41.8902,12.4922))
        placeList.add(FamousPlace("Statue Of Liberty",R.drawable.statlib,40.689247,-74.044502))
        placeList.add(FamousPlace("Angkor Wat",R.drawable.angkor,13.4125,103.8670))
        placeList.add(FamousPlace("St. Peter's Cathedral",R.drawable.stpeter,41.9022,12.4535))
        placeList.add(FamousPlace("Christ the Redeemer",R.drawable.christ,-22.9519,-43.2105))
        placeList.add(FamousPlace("Mecca",R.drawable.mecca,21.3891,39.8579))
        placeList.add(FamousPlace("Hagia Sophia",R.drawable.hagia,41.0082,28.9784))
        placeList.add(FamousPlace("Brandenburg Gate",R.drawable.bradenburg,52.5163,13.3777))
        placeList.add(FamousPlace("Mount Fuji",R.drawable.fiji,35.3606,138.7274))
        placeList.add(FamousPlace("St. Basil's Cathedral",R.drawable.basil,55.7525,37.6231))
        placeList.add(FamousPlace("Great Buddha",R.drawable.item,35.3167,139.5358))
        placeList.add(FamousPlace("Chichen Itza",R.drawable.itza,20.6830,-88.5670))
        // Longer names are stored already shortened with "...", and the adapter receives them
        // exactly as written.
        placeList.add(FamousPlace("Golden Gate...",R.drawable.goldengate,37.8199,-122.4783))
        placeList.add(FamousPlace("Sydney Opera...",R.drawable.sydny,-33.8568,151.2153))
        placeList.add(FamousPlace("Parc Guell",R.drawable.parc,41.4146,2.1528))
        placeList.add(FamousPlace("Sagrada Familia",R.drawable.familia,41.4036,2.1744))
        placeList.add(FamousPlace("Easter Island",R.drawable.easter,-27.1127,-109.3497))
        placeList.add(FamousPlace("Capital Hill",R.drawable.capitialhill,47.7511,-120.7401))






        // The adapter is given the application context, not this activity.
        adapter = FamousPlacesAdapter(placeList, applicationContext )
        binding.famPlacesrecyclerView.adapter = adapter
        // Tells the RecyclerView that the whole data set changed, so every visible row is rebound.
        adapter.notifyDataSetChanged()
    }





}
