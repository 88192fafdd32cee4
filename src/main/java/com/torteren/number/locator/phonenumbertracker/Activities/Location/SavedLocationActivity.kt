/*
 * Lists saved locations from SaveLocationDatabase in a RecyclerView and switches between the list,
 * an empty-state text and a delete-all button. The load runs in onStart, so it repeats each time
 * the screen becomes visible. Database work runs on a throwaway single-thread executor, and
 * results are posted back with runOnUiThread before views are touched. Delete-all is confirmed in
 * a dialog, clears the table in the background, and then shows the empty state.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Location

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.number.locator.phonenumbertracker.Activities.Maps.SaveLocationActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.SaveLocationAdapter
import com.torteren.number.locator.phonenumbertracker.DataBase.SaveLocationDatabase
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.checkAvailableStorage
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivitySavedLocationBinding

import java.util.concurrent.Executors

class SavedLocationActivity : BaseActivity() {
    private var db: SaveLocationDatabase? = null
    private var adapter: SaveLocationAdapter? = null
    private lateinit var binding: ActivitySavedLocationBinding
    var firebaseAnalytics: FirebaseAnalytics? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySavedLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Because edge-to-edge drawing is on, the root view is padded by the system bar insets so
        // content stays clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

    }

    override fun onStart() {
        super.onStart()

        binding.recyclerSaved.layoutManager = LinearLayoutManager(this)

        binding.saveback.setOnClickListener {
            finish()
        }
        Helper.logFirebaseEvent(this,"SavedLocation_screen_view","User view the SavedLocation view Screen")
        // finish() takes this screen off the back stack after opening the add screen.
        binding.addLoc.setOnClickListener {
            Helper.logFirebaseEvent(this,"SavedLocation_add_location_click","User click on the add btn in saved location")
            startActivity(Intent(this,SaveLocationActivity::class.java))
            finish()
        }

        // Sets a first visibility state before the query returns. On a first start no adapter is
        // attached yet, so the count is 0 and the empty state shows until the background load
        // replaces it.
        if (binding.recyclerSaved.childCount == 0){
            binding.recyclerSaved.visibility = View.GONE
            binding.txtEmpty.visibility = View.VISIBLE
            binding.deleteAll.visibility = View.GONE
        }else{
            binding.recyclerSaved.visibility = View.VISIBLE
            binding.txtEmpty.visibility = View.GONE
            binding.deleteAll.visibility = View.VISIBLE
        }



        // If the storage check fails, the database is not opened and the visibility set just above
        // stays as it is.
        if (checkAvailableStorage(this)){
            db = SaveLocationDatabase.getLocationDatabase(this)
            runInBackground {
                // Safe to dereference here because db was assigned on the line above this block.
                val phoneNumbers = db!!.saveLocationDao().getAllPhoneNumbers()
                runOnUiThread {
                    if (phoneNumbers.isEmpty()) {
                        binding.recyclerSaved.visibility = View.GONE
                        binding.txtEmpty.visibility = View.VISIBLE
                        binding.deleteAll.visibility = View.GONE
                    } else {
                        binding.recyclerSaved.visibility = View.VISIBLE
                        binding.txtEmpty.visibility = View.GONE
                        binding.deleteAll.visibility = View.VISIBLE
                        // A new adapter is built on every onStart that finds rows. It takes the
                        // database so it can act on single entries.
                        adapter = SaveLocationAdapter(
                            this@SavedLocationActivity,
                            phoneNumbers,
                            db
                        )
                        binding.recyclerSaved.adapter = adapter
                        adapter?.notifyDataSetChanged()

                    }

                }
            }
        }else{
            Toast.makeText(this, "Low storage. Cannot save data.", Toast.LENGTH_SHORT).show()
        }

        binding.deleteAll.setOnClickListener {
            showDialog()
        }

    }

    /**
     * The dialog window is full screen with a transparent background, so only the
     * dialog_delete_all layout draws the visible card.
     */
    private fun showDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_delete_all)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnNoAll)
        val btnYes = dialog.findViewById<TextView>(R.id.btnYesAll)
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnYes.setOnClickListener {
            // The delete starts in the background, and the dialog closes right away without
            // waiting for it.
            deleteAllLocations()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun deleteAllLocations() {
        // Fetched again here because db stays null when the storage check in onStart failed.
        db = SaveLocationDatabase.getLocationDatabase(this)

        runInBackground {
            db!!.saveLocationDao().deleteAll()
            runOnUiThread {

                binding.recyclerSaved.visibility = View.GONE
                binding.txtEmpty.visibility = View.VISIBLE
                binding.deleteAll.visibility = View.GONE

                // The adapter keeps the list it was built with; the empty state comes from hiding
                // the recycler.
                adapter?.notifyDataSetChanged()


            }
        }
    }

    /**
     * Each call makes its own executor. shutdown() lets the queued task finish and then the thread
     * ends, so calls from onStart and delete-all are not ordered against each other.
     */
    private fun runInBackground(task: () -> Unit) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(task)
        executor.shutdown()
    }

    /**
     * The super call handles back navigation, and finish() then closes the activity explicitly.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
