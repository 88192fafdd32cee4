/*
 * Hosts the app's two-page home screen: a ViewPager2 with swiping turned off, kept in step with a
 * bottom navigation bar so that either one moves the other and changes the header title. On
 * creation it reads the stored purchase flag and a remote-config value to decide whether the
 * premium button shows. On Android 13 and later it asks for the notification permission, and it
 * starts a Play in-app update check. A granted permission leads to a delayed welcome notification;
 * a finished update download raises a snackbar that completes the install, and a confirmed
 * immediate update restarts the app from the splash screen. On resume, a true ResponseHome flag,
 * when remote config allows it, triggers one in-app review request.
 */
package com.torteren.number.locator.phonenumbertracker

import android.Manifest
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Dialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RemoteViews
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Setting.AboutAppActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.ViewPagerAdapter
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.NavigationVisibilityListener
import com.torteren.number.locator.phonenumbertracker.Utils.NotificationUtils
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityMainBinding

/**
 * Implements NavigationVisibilityListener so that callers holding it can hide or show the bottom
 * bar and the header through showBottomNavigation and showToolbar.
 */
class MainActivity : BaseActivity(), NavigationVisibilityListener {
    lateinit var binding: ActivityMainBinding
    /**
     * Created in identifyInAppUpdate and null until then, which is why the Install action,
     * onActivityResult and onDestroy check it before use.
     */
    var inAppUpdateManager: AppUpdateManager? = null
    private val TAG: String = "New_Home"
    /**
     * Request code passed to startUpdateFlowForResult and matched in onActivityResult to pick out
     * the result of the immediate update flow.
     */
    var UPDATE_CODE = 1

    /**
     * Matched in onRequestPermissionsResult so that only this request leads to the welcome
     * notification.
     */
    private val NOTIFICATION_PERMISSION_REQUEST_CODE = 123

    /**
     * Opened on first access; onCreate reads the Purchased flag from it, which defaults to false
     * when absent.
     */
    val preferences: SharedPreferences by lazy {
        val prefsFile = "MyPref"
        getSharedPreferences(prefsFile, Context.MODE_PRIVATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets on the left, top and right only. The bottom inset
        // becomes the nav bar's margin instead, so the bar sits above the system navigation
        // without the whole layout being padded.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)

            val navParams = binding.navView.layoutParams as ViewGroup.MarginLayoutParams
            navParams.bottomMargin = insets.systemWindowInsetBottom
            binding.navView.layoutParams = navParams

            // Consuming the insets stops them reaching child views, which could otherwise pad
            // again for the same bars.
            insets.consumeSystemWindowInsets()
        }
        val navView: BottomNavigationView = binding.navView
        val viewpager = binding.viewpager
        // Stored in App so that the premium state is available through it without reading
        // preferences again.
        App.premiumSubscription = preferences.getBoolean("Purchased",false)
        val key = Remote_Config.enable_Premium.key
// show value from 'show'
        val show = RemoteConfigRepository.getBooleanFromSec(key,"show")

        Log.d(TAG, "onCreateShow: "+show)
        // The premium button shows only for a non-premium user while the remote flag is on;
        // premiumPurchase is hidden in both branches.
        if (!App.premiumSubscription && show){
            binding.premium.visibility  = View.VISIBLE
            binding.premiumPurchase.visibility  = View.GONE
        }else{
            binding.premium.visibility  = View.GONE
            binding.premiumPurchase.visibility  = View.GONE
        }
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so below
        // that no request is made and the welcome notification path is not entered from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestNotificationPermission()
            }
        }
        // Resets the global ad-click flag each time the home screen is created.
        App.onAnyAdClick = false
        binding.setting.setOnClickListener {
            Helper.logFirebaseEvent(this, "Home_setting_click", "User clicks setting on the home screen.")
            val intent = Intent(this, AboutAppActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing AboutAppActivity and drops activities
            // above it; the finish call that follows takes this home screen off the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
        binding.premium.setOnClickListener {
            val intent = Intent(this, PremiumActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)

        }
        binding.premiumPurchase.setOnClickListener {
            Toast.makeText(this, "You are our premium User", Toast.LENGTH_SHORT).show()
        }
        binding.textView48.text = resources.getString(R.string.welcome_user) // Set initial title
        // Starts the update check at creation. The install listener it registers is removed in
        // onActivityResult after a confirmed update and in onDestroy.
        identifyInAppUpdate()

        // With swiping off, pages change only through the bottom bar or through code that sets
        // currentItem.
        viewpager.isUserInputEnabled = false
        viewpager.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)

        // Keeps the nav selection and the header title matched to the page whenever the page
        // changes, including changes made in code.
        viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        navView.selectedItemId = R.id.navigation_home
                        binding.textView48.text = resources.getString(R.string.welcome_user)
                    }
                    1 -> {
                        navView.selectedItemId = R.id.navigation_notifications
                        binding.textView48.text = resources.getString(R.string.explore_more)
                    }
                }
                // Recolours the icons from the bar's current selection. A position other than 0 or
                // 1 leaves the selection and the title unchanged but still recolours.
                updateBottomNavIcons(navView.selectedItemId)
            }
        })

        // Returning true marks the tapped item as selected; returning false for any other id
        // leaves the selection as it was.
        navView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    viewpager.currentItem = 0
                    binding.textView48.text = resources.getString(R.string.welcome_user)
                    updateBottomNavIcons(R.id.navigation_home)
                    true
                }
                R.id.navigation_notifications -> {
                    viewpager.currentItem = 1
                    binding.textView48.text = resources.getString(R.string.explore_more)
                    updateBottomNavIcons(R.id.navigation_notifications)
                    true
                }
                else -> false
            }
        }

        // Set initial state of the icons and the current fragment
        viewpager.currentItem = 0 // Start on the home page
        // Colours the icons for the home item on first display.
        updateBottomNavIcons(R.id.navigation_home)
    }
    /**
     * Tints the bar in two ways: a checked/unchecked ColorStateList for icons and labels, then a
     * direct tint on each icon drawable chosen by selectedItemId. Example: with
     * navigation_notifications selected, that icon gets color_text and the home icon gets
     * Gray_color.
     */
    private fun updateBottomNavIcons(selectedItemId: Int) {
        val menu = binding.navView.menu

        // States are matched in order, so the checked entry must stay before the negated entry,
        // which matches every unchecked item.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                ContextCompat.getColor(this, R.color.color_text),
                ContextCompat.getColor(this, R.color.Gray_color)
            )
        )
        binding.navView.itemIconTintList = colorStateList
        binding.navView.setItemTextColor(colorStateList)

        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            var drawable = menuItem.icon

            // mutate gives this drawable its own state, so tinting one icon does not change other
            // users of the same resource; a null icon stays null and is skipped by the tint call.
            drawable = drawable?.mutate()?.let { DrawableCompat.wrap(it) }

            val color = if (menuItem.itemId == selectedItemId) {
                ContextCompat.getColor(this, R.color.color_text)
            } else {
                ContextCompat.getColor(this, R.color.Gray_color)
            }

            drawable?.setTint(color)
            menuItem.icon = drawable
        }
    }

    private fun showNotificationPermissionDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.notification_dialog)
        dialog.setCancelable(false)

        val window = dialog.window
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val yes = dialog.findViewById<TextView>(R.id.YesBtnNoti)
        yes.setOnClickListener{
            dialog.dismiss()
            requestNotificationPermission()
        }
        dialog.show()
    }



    /**
     * The answer arrives in onRequestPermissionsResult under NOTIFICATION_PERMISSION_REQUEST_CODE.
     */
    private fun requestNotificationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(POST_NOTIFICATIONS),
            NOTIFICATION_PERMISSION_REQUEST_CODE
        )
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            // An empty result array, which Android returns when the request is interrupted, is
            // treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCustomNotification()
                Toast.makeText(this, "Notification permission granted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Notification permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Fetches update info asynchronously. The full-screen flow starts only when an update is
     * available and the IMMEDIATE type is allowed, and its result comes back to onActivityResult
     * under UPDATE_CODE. A failed info request is only logged.
     */
    private fun identifyInAppUpdate() {
        Log.e(TAG, "checkInAppUpdate: ")
        inAppUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = inAppUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val availableVersionCode = appUpdateInfo.availableVersionCode()
            Log.e(TAG, "availableVersionCode: $availableVersionCode")
            Log.e(TAG, "currentAppVersion: 90")

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    inAppUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this@MainActivity,
                        UPDATE_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                    Log.e(TAG, "checkInAppUpdate: " + e.localizedMessage)
                }
            }
        }.addOnFailureListener { e: Exception ->
            Log.e(
                TAG,
                "onFailure: " + e.localizedMessage
            )
        }
        // Registered whether or not an update was found, so install state changes reach
        // installUpdatedListener.
        inAppUpdateManager!!.registerListener(installUpdatedListener)
    }

    /**
     * Reacts only to the DOWNLOADED status by offering the install through popUpdate; other
     * statuses are ignored.
     */
    private val installUpdatedListener =
        InstallStateUpdatedListener { installState: InstallState ->
            run {
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    popUpdate()
                }
            }
        }

    /**
     * The indefinite snackbar stays until the user acts or it is replaced. Install calls
     * completeUpdate to apply the downloaded update.
     */
    private fun popUpdate() {
        val snackbar = Snackbar.make(
            findViewById(android.R.id.content),
            "New app version downloaded. Do you want to install it now?",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(
            "Install"
        ) {
            if (inAppUpdateManager != null) {
                inAppUpdateManager!!.completeUpdate()
            }
        }
        snackbar.setTextColor(Color.parseColor("#FF0000"))
        snackbar.show()
    }

    /**
     * The review is requested at most once per set flag: ResponseHome is cleared as soon as the
     * request starts, before its result, so a failed request is not retried on the next resume.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onStart: " + ResponseHome)
        if (RemoteConfigRepository.getBoolean(Remote_Config.show_inapp.key)) {
            if (ResponseHome) {
                requestInAppReview()
                ResponseHome = false
            }
        }

    }
    /**
     * Companion values are shared by all instances and outlive any one activity, so they survive
     * the activity being recreated.
     */
    companion object {
        var ResponseHome: Boolean = false
        var isNotify: Boolean=false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // lets check result of this update request.
        if (requestCode == UPDATE_CODE) {
            // Only a confirmed result unregisters the listener and restarts; a cancelled or failed
            // flow leaves the activity running.
            if (resultCode == RESULT_OK) {
                if (inAppUpdateManager != null) {
                    inAppUpdateManager!!.unregisterListener(installUpdatedListener)
                }
                restart()
            }
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK drops the existing task, so the app starts fresh from the splash
     * screen.
     */
    private fun restart() {
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Unregisters the install listener so the update manager stops calling back into this
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (inAppUpdateManager != null) {
            inAppUpdateManager!!.unregisterListener(installUpdatedListener)
        }
    }

    /**
     * Reached only after the permission is granted. It returns without posting when notifications
     * are off for the app (opening the settings screen instead) or when default_channel_id is
     * missing or blocked. Otherwise it builds a silent, auto-cancelling notification that reopens
     * MainActivity and posts it after 500 ms.
     */
    private fun showCustomNotification() {
        Log.d(TAG, "showCustomNotification: Attempting to show notification")

        // Create notification channel
        NotificationUtils.createNotificationChannel(this)

        val notificationManagerCompat = NotificationManagerCompat.from(this)



        // Check if notifications are enabled
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            Log.w(TAG, "showCustomNotification: Notifications are disabled for the app")
            promptForNotificationSettings()
            return
        }

        // Check notification channel importance
        val channel = notificationManagerCompat.getNotificationChannel("default_channel_id")
        // For either a missing or a blocked channel, the channel set-up is called again, but no
        // notification is posted on this call.
        if (channel == null || channel.importance == NotificationManager.IMPORTANCE_NONE) {
            Log.w(TAG, "showCustomNotification: Notification channel is missing or set to IMPORTANCE_NONE")
            NotificationUtils.createNotificationChannel(this)
            return
        }
        Log.d(TAG, "showCustomNotification: Channel importance is ${channel.importance}")

        // Intent to open app on notification tap
        val intent = Intent(this, MainActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12. UPDATE_CURRENT with
        // request code 0 reuses one PendingIntent across repeated calls and refreshes its extras.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Build notification with text content
        val notificationBuilder = NotificationCompat.Builder(this, "default_channel_id")
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle("Welcome to Phone Tracker")
            .setContentText("Track any phone number now!")
            .setPriority( NotificationCompat.PRIORITY_LOW)
            .setSilent(true) // Suppress sound/vibration
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // Custom RemoteViews layout; the plain notification is used if this fails
        try {
            // If building or setting the custom layout throws, the builder keeps the plain title
            // and text set above.
            val customView = RemoteViews(packageName, R.layout.custom_notification)
            customView.setTextViewText(R.id.notification_body, "Track any phone number now!")

            notificationBuilder.setCustomContentView(customView)
            Log.d(TAG, "showCustomNotification: RemoteViews set successfully")
        } catch (e: Exception) {
            Log.e(TAG, "showCustomNotification: Failed to set RemoteViews, using fallback notification", e)
        }

        // Built before the delay, so the posted notification holds the content set at this point.
        val notification = notificationBuilder.build()

        // Delay notification post
        Handler(Looper.getMainLooper()).postDelayed({
            // Check activity state before posting
            if (!isFinishing && !isDestroyed) {
                // The permission is checked again at post time because it can be revoked during
                // the delay. The fixed ID 1001 makes a repeat call replace the earlier
                // notification instead of adding a second one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.d(TAG, "showCustomNotification: Posting notification with ID 1001")
                        notificationManagerCompat.notify(1001, notification)
                    } else {
                        Log.w(TAG, "showCustomNotification: POST_NOTIFICATIONS permission not granted")
                    }
                } else {
                    Log.d(TAG, "showCustomNotification: Posting notification with ID 1001 (pre-TIRAMISU)")
                    notificationManagerCompat.notify(1001, notification)
                }
            } else {
                Log.w(TAG, "showCustomNotification: Activity is finishing or destroyed, skipping notification")
            }
        }, 500) // 500ms delay
    }

    /**
     * Opens the system notification settings for this package; nothing here runs the notification
     * again after the user returns.
     */
    private fun promptForNotificationSettings() {
        Log.d(TAG, "promptForNotificationSettings: Prompting user to enable notifications")
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
        startActivity(intent)
    }
    /**
     * GONE takes the bar out of layout, not only out of view.
     */
    override fun showBottomNavigation(show: Boolean) {
        binding.navView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showToolbar(show: Boolean) {
        binding.header.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Runs Play's two-step review: request a ReviewInfo, then launch the flow with it. A
     * successful flow result does not say whether the user left a rating; in that case the flag is
     * cleared again.
     */
    private fun requestInAppReview() {
        val reviewManager = ReviewManagerFactory.create(this)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { reviewTask ->
                    if (reviewTask.isSuccessful) {
                        Log.d(TAG, "In-app review flow completed successfully")
                        ResponseHome = false
                    } else {
                        Log.e(TAG, "In-app review flow failed: ${reviewTask.exception?.localizedMessage}")
                    }
                }
            } else {
                // There was an error in requesting the review flow.
                Log.e(TAG, "Failed to request in-app review: ${task.exception?.localizedMessage}")
            }
        }
    }



}
