/*
 * Shows a world clock screen that combines a map of time-zone markers, a horizontal list of
 * favourite zones and a top card with the current time. The view model supplies all zones and
 * favourites as LiveData; favourites feed the adapter, and all zones feed both the map markers and
 * marker-tap lookups. A once-per-second timer rewrites the current time on every listed favourite
 * and on the selected zone, pushing the results back through the adapter and the top card. Leaving
 * the screen goes through one back path that may show an interstitial before finishing, and
 * onDestroy cancels the timer and dismisses the ad dialog.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.TImeZone

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.database.AppDatabase
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.repo.WorldClockRepository
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.viewmodel.WorldClockViewModel
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.viewmodel.WorldClockViewModelFactory
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.FavoriteTimeZonesAdapter
import com.torteren.number.locator.phonenumbertracker.Ads.InterstitialHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.DataClasses.TimeZoneData
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityWorldTimeBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

/**
 * Map callbacks arrive through onMapReady after getMapAsync, so googleMap is only usable from that
 * point on.
 */
class WorldTimeActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityWorldTimeBinding
    private lateinit var adapter: FavoriteTimeZonesAdapter
    private lateinit var googleMap: GoogleMap

    private var adDialog: Dialog? = null
    private lateinit var interHelper: InterstitialHelper
    /**
     * Created in startTimeUpdates and cancelled in onDestroy; without the cancel, ticks would keep
     * posting UI work after the activity is gone.
     */
    private var timer: Timer? = null
    /**
     * Kept as one instance so removeCallbacks can cancel a pending auto-hide before a new one is
     * posted.
     */
    private val hidePopupRunnable = Runnable { hidePopup() }

    val preferences: SharedPreferences by lazy {
        this.getSharedPreferences("MyPref", MODE_PRIVATE)
    }

    /**
     * The factory lambda runs only when the view model is first created, building the repository
     * from the database's DAO at that point.
     */
    private val viewModel: WorldClockViewModel by viewModels {
        val database = AppDatabase.getInstance(this)
        WorldClockViewModelFactory(WorldClockRepository(database.timeZoneDao()))
    }

    companion object {
        /**
         * Request code for the zone picker, matched again in onActivityResult.
         */
        const val REQUEST_SELECT_TIMEZONE = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityWorldTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing puts content under the system bars, so the root view is padded by
        // their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }




        // Full-screen, transparent, title-less dialog that outside touches cannot dismiss but back
        // can; it is handed to InterstitialHelper.
        adDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        adDialog!!.setContentView(R.layout.dialog_ad)
        adDialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        adDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog!!.setCanceledOnTouchOutside(false)
        adDialog!!.setCancelable(true)

        App.premiumSubscription = preferences.getBoolean("Purchased", true)
        interHelper = InterstitialHelper(this, adDialog!!)


        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.mapPhone) as SupportMapFragment

        mapFragment.getMapAsync(this)

        // Order matters: the adapter must exist before observeViewModel and the timer use it,
        // because it is lateinit.
        setupRecyclerView()
        setupClickListeners()
        observeViewModel()

        startTimeUpdates()
        // Shows the device zone first; once a zone is selected and favourites exist, the next
        // timer tick replaces it.
        updateTopCardWithDeviceTime()

        backPressed()
    }

    private fun setupRecyclerView() {
        // Tapping a favourite both records it as selected, so later ticks keep refreshing it, and
        // shows it on the top card right away.
        adapter = FavoriteTimeZonesAdapter { timeZone ->
            viewModel.setSelectedTimeZone(timeZone)
            updateTopCard(timeZone)
        }

        binding.recyler.apply {
            layoutManager = LinearLayoutManager(this@WorldTimeActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@WorldTimeActivity.adapter
        }
    }

    private fun setupClickListeners() {
        binding.ivBackArrow.setOnClickListener {
            backInterstitial()
        }

        binding.textViewAdd.setOnClickListener {
            val intent = Intent(this, TimeZoneHistoryActivity::class.java)
            startActivityForResult(intent, REQUEST_SELECT_TIMEZONE)
        }

        binding.txtView.setOnClickListener {
            val intent = Intent(this, TimeZoneActivity::class.java)
            startActivity(intent)
        }
    }

    private fun observeViewModel() {
        // Each emission replaces the adapter list and hides the favourites container when the list
        // is empty.
        viewModel.favoriteTimeZones.observe(this) { timeZones ->
            adapter.submitList(timeZones)

            if (timeZones.isEmpty()) {
                binding.constraintLayout4.visibility = View.GONE
            } else {
                binding.constraintLayout4.visibility = View.VISIBLE
            }

            if (timeZones.isNotEmpty()) {
                // The scroll is posted so it runs after the RecyclerView has laid out the newly
                // submitted list.
                binding.recyler.post {
                    val layoutManager = binding.recyler.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
            }
        }

        viewModel.selectedTimeZone.observe(this) { }
    }

    private fun updateTopCard(timeZone: TimeZoneData) {
        binding.apply {
            tvTimeZone.text = timeZone.displayName.toString()
            tvCountry.text = timeZone.country.toString()
            tvText.text = timeZone.currentTime
            clock.setTimeZone(timeZone.timeZoneId)
        }
    }

    /**
     * Fires immediately, then every 1000 ms on the Timer's background thread; runOnUiThread moves
     * the work to the main thread, where the adapter and views may be touched.
     */
    private fun startTimeUpdates() {
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    val currentList = adapter.currentList
                    if (currentList.isNotEmpty()) {
                        // Copies each item with a fresh time instead of changing it in place, so
                        // the adapter sees a new list on each tick.
                        val updatedList = currentList.map { timeZone ->
                            val updatedTime = viewModel.getCurrentTimeForTimeZone(timeZone.timeZoneId)
                            timeZone.copy(currentTime = updatedTime)
                        }
                        adapter.submitList(updatedList)

                        // Only runs while the favourites list is non-empty, so with no favourites
                        // the top card keeps whatever it last showed.
                        viewModel.selectedTimeZone.value?.let { selected ->
                            val updatedSelected = selected.copy(
                                currentTime = viewModel.getCurrentTimeForTimeZone(selected.timeZoneId)
                            )
                            updateTopCard(updatedSelected)
                        }
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * The display name uses the standard-time long name (the false argument), and the country
     * field shows the weekday and date instead of a country.
     */
    private fun updateTopCardWithDeviceTime() {
        val deviceTimeZone = TimeZone.getDefault()
        val deviceTimeZoneId = deviceTimeZone.id
        val deviceDisplayName = deviceTimeZone.getDisplayName(false, TimeZone.LONG, Locale.getDefault())
        val calendar = Calendar.getInstance(deviceTimeZone)
        val currentTime = getFormattedTime(calendar)
        val currentDate = getFormattedDate(calendar)
        val currentDay = getFormattedDay(calendar)

        binding.apply {
            tvTimeZone.text = deviceDisplayName
            tvText.text = currentTime
            tvCountry.text = "$currentDay $currentDate"
        }
    }

    private fun getFormattedTime(calendar: Calendar): String {
        // Setting the formatter's zone to the calendar's makes the output reflect that zone rather
        // than the default one; the two helpers below do the same.
        val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        format.timeZone = calendar.timeZone
        return format.format(calendar.time)
    }

    private fun getFormattedDate(calendar: Calendar): String {
        val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        dateFormat.timeZone = calendar.timeZone
        return dateFormat.format(calendar.time)
    }

    private fun getFormattedDay(calendar: Calendar): String {
        val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
        dayFormat.timeZone = calendar.timeZone
        return dayFormat.format(calendar.time)
    }

    /**
     * Enables zoom, scroll, rotate and tilt, then opens a hybrid map centred on (0, 0) at zoom 2.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        googleMap.uiSettings.apply {
            isZoomControlsEnabled = true
            isScrollGesturesEnabled = true
            isRotateGesturesEnabled = true
            isTiltGesturesEnabled = true
        }

        googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), 2f))

        // Built once and reused for every marker on each redraw.
        val customMarker = getCustomMarker()

        // Every emission of all zones clears the map and redraws the full marker set.
        viewModel.allTimeZones.observe(this) { timeZones ->
            addCustomMarkersToMap(timeZones, customMarker)
        }

        // The marker tag holds the zone id; returning true consumes the click, so the map's
        // default marker behaviour does not run.
        googleMap.setOnMarkerClickListener { marker ->
            val timeZoneId = marker.tag as? String
            if (timeZoneId != null) {
                val timeZoneData = viewModel.allTimeZones.value?.find { it.timeZoneId == timeZoneId }
                if (timeZoneData != null) {
                    showTimeZonePopup(timeZoneData, marker.position)
                }
            }
            true
        }
    }

    /**
     * Each call restarts the fade-in from alpha 0 and scale 0.8 and resets the 5-second auto-hide,
     * so tapping another marker keeps the popup open for another full 5 seconds.
     */
    private fun showTimeZonePopup(timeZone: TimeZoneData, position: LatLng) {
        binding.tvPopupTimeZone.text = timeZone.displayName
        binding.tvPopupCountry.text = timeZone.country
        binding.tvPopupTime.text = viewModel.getCurrentTimeForTimeZone(timeZone.timeZoneId)
        binding.tvPopupOffset.text = getTimeZoneOffset(timeZone.timeZoneId)
        binding.tvPopupGmt.text = "GMT ${getGmtOffset(timeZone.timeZoneId)}"

        binding.markerPopup.apply {
            visibility = View.VISIBLE
            alpha = 0f
            scaleX = 0.8f
            scaleY = 0.8f
            animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .start()
        }

        binding.markerPopup.removeCallbacks(hidePopupRunnable)
        binding.markerPopup.postDelayed(hidePopupRunnable, 5000)
    }

    /**
     * Visibility becomes GONE only when the 200 ms animation ends, so onTouchEvent treats the
     * popup as visible until then.
     */
    private fun hidePopup() {
        binding.markerPopup.animate()
            .alpha(0f)
            .scaleX(0.8f)
            .scaleY(0.8f)
            .setDuration(200)
            .withEndAction {
                binding.markerPopup.visibility = View.GONE
            }
            .start()
    }

    private fun getTimeZoneOffset(timeZoneId: String): String {
        val timeZone = TimeZone.getTimeZone(timeZoneId)
        // The offset in effect now is used, so DST counts only while it applies. For example, raw
        // −5 h during DST with 1 h savings gives "-04:00"; raw +5:30 with no DST gives "+05:30".
        val offset = timeZone.getOffset(System.currentTimeMillis())
        // The absolute value is taken before dividing so negative offsets give positive parts,
        // e.g. −16,200,000 ms gives 4 h and 30 min, and the sign is added afterwards.
        val hours = Math.abs(offset) / (1000 * 60 * 60)
        val minutes = (Math.abs(offset) / (1000 * 60)) % 60

        return if (offset >= 0) {
            "+${String.format("%02d:%02d", hours, minutes)}"
        } else {
            "-${String.format("%02d:%02d", hours, minutes)}"
        }
    }

    /**
     * Uses the raw offset, which ignores DST, in whole hours truncated toward zero: +5:30 gives
     * "+05", and −5 h gives "-05" through %03d, which counts the minus sign toward the width.
     */
    private fun getGmtOffset(timeZoneId: String): String {
        val timeZone = TimeZone.getTimeZone(timeZoneId)
        val offset = timeZone.rawOffset / (1000 * 60 * 60)

        return if (offset >= 0) {
            "+${String.format("%02d", offset)}"
        } else {
            String.format("%03d", offset)
        }
    }

    /**
     * Only touches that no child view consumed reach here; a null event is treated as the point
     * (0, 0).
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (binding.markerPopup.visibility == View.VISIBLE) {
            if (!isPointInside(binding.markerPopup, event?.x ?: 0f, event?.y ?: 0f)) {
                hidePopup()
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Bounds are inclusive on all sides and taken from the view's position on screen.
     */
    private fun isPointInside(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        return x >= left && x <= right && y >= top && y <= bottom
    }

    /**
     * Requires a drawable with a positive intrinsic size, because createBitmap rejects zero or
     * negative dimensions; ARGB_8888 keeps the icon's transparency.
     */
    private fun getCustomMarker(): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(this, R.drawable.map_clocj)!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Markers whose location comes back null are skipped, and the anchor puts the horizontal
     * centre, 90% down the icon, on the position.
     */
    private fun addCustomMarkersToMap(timeZones: List<TimeZoneData>, customMarker: BitmapDescriptor) {
        googleMap.clear()

        timeZones.forEach { timeZone ->
            val location = getApproxLocationForTimeZone(timeZone.timeZoneId)
            if (location != null) {
                val marker = googleMap.addMarker(
                    MarkerOptions()
                        .position(location)
                        .icon(customMarker)
                        .title(timeZone.displayName)
                        .snippet(timeZone.country)
                        .anchor(0.5f, 0.9f)
                )

                marker?.tag = timeZone.timeZoneId
            }
        }
    }

    /**
     * Derives a point from the whole-hour raw offset alone, e.g. +3 h gives (21, 45) and −5 h
     * gives (−35, −75); all zones with the same whole-hour offset share one point, and an unknown
     * id resolves to GMT, giving (0, 0).
     */
    private fun getApproxLocationForTimeZone(timeZoneId: String): LatLng? {
        return try {
            val timeZone = TimeZone.getTimeZone(timeZoneId)
            val offsetInMillis = timeZone.rawOffset
            val offsetInHours = offsetInMillis / (1000 * 60 * 60)
            val latitude = offsetInHours * 7.0
            val longitude = offsetInHours * 15.0
            LatLng(latitude, longitude)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The picker returns a "timeZoneId" extra; it is added only if all zones have already loaded
     * and contain that id, and the list is scrolled to its first item 100 ms after the add.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_SELECT_TIMEZONE && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("timeZoneId")?.let { timeZoneId ->
                val timeZoneData = viewModel.allTimeZones.value?.find { it.timeZoneId == timeZoneId }
                timeZoneData?.let {
                    viewModel.addToFavorites(it)
                    binding.recyler.postDelayed({
                        val layoutManager = binding.recyler.layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }, 100)                }
            }
        }
    }

    /**
     * An ad is attempted only when there is internet, the user is not premium, the remote "show"
     * flag is set and enough time has passed since SplashActivity.timerPrevious. For example, with
     * that stamp 10,000 ms ago and a 30,000 ms delay, 10,000 < 30,000, so the screen finishes
     * without an ad. Both branches end in finish(), the ad branch through its callback.
     */
    private fun backInterstitial() {
        val remoteKeyEnabled = Remote_Config.inter_back_world_time_zone_sc.key
        val adsEnabled = RemoteConfigRepository.getBooleanFromSec(remoteKeyEnabled, "show")
        val adKey = RemoteConfigRepository.getKeyFromSec(remoteKeyEnabled, "inter_id")

        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - SplashActivity.timerPrevious
        val initialDelay = RemoteConfigRepository.getLong("full_screen_ad_time", 0L)

        if (Helper.internet(this) && elapsedTime >= initialDelay && !App.premiumSubscription && adsEnabled) {
            interHelper.loadInterstitial(adKey, "Interstitial_back_world_time") {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Registered as enabled, so the system back action and the on-screen arrow both go through
     * backInterstitial.
     */
    private fun backPressed() {
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backInterstitial()
                }
            })
    }

    /**
     * Dismissing a dialog that is still showing avoids leaving its window attached to a destroyed
     * activity, and the timer cancel stops further ticks.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (adDialog?.isShowing == true) adDialog?.dismiss()
        timer?.cancel()
    }
}
