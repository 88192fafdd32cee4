/*
 * Reads a photo path and three caption strings from the intent. It decodes the photo at a reduced
 * size, turned upright according to EXIF, and shows it under the captions. After layout it renders
 * consSS into a bitmap and writes it as a JPEG on an IO coroutine, keeping the result in
 * savedFile. The share button reuses that file while it still exists; otherwise it captures again
 * and shares once the write completes. Sharing sends a FileProvider content URI together with a
 * read grant.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Device_Info

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityCaptureBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows a photo from GpsCameraActivity with its address, coordinates and time, saves the composed
 * screen as cacheDir/"Number Locator"/screenshot_<time>.jpg (listed by SaveFileActivity) and shares it.
 */
class CaptureActivity : BaseActivity() {
    private lateinit var binding: ActivityCaptureBinding
    /**
     * Set only on the main thread after a successful write. Until the first save finishes it is
     * null, so sharing then triggers a fresh capture.
     */
    private var savedFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        val imagePath = intent.getStringExtra("image_path")
        binding.loc.text = intent.getStringExtra("location").orEmpty()
        binding.LatlongCam.text = intent.getStringExtra("latlng").orEmpty()
        binding.tvDateTime.text = intent.getStringExtra("dateTime").orEmpty()

        // A null path, a missing file or a failed decode all lead to the toast, and nothing is
        // saved automatically.
        val photo = imagePath?.let { loadPhoto(it) }
        if (photo != null) {
            binding.captureImage.setImageBitmap(photo)
            // Saved once per capture, after layout, so the overlay is drawn at its final size. A
            // re-created activity (e.g. after rotation) does not save a second copy.
            if (savedInstanceState == null) {
                binding.consSS.post { saveScreenshot(share = false) }
            }
        } else {
            Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show()
        }

        binding.btnBackPre.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.sharePre.setOnClickListener {
            // Copied to a local so that it can be smart-cast.
            val file = savedFile
            if (file != null && file.exists()) {
                shareFile(file)
            } else {
                // Reached when the automatic save failed, has not finished yet, or its file has
                // been removed from the cache.
                saveScreenshot(share = true)
            }
        }
    }

    /**
     * Returns null if the file is missing or cannot be decoded; otherwise returns the downsampled
     * and, if needed, rotated bitmap.
     */
    private fun loadPhoto(path: String): Bitmap? {
        val file = File(path)
        if (!file.exists()) return null
        // Decodes at a reduced size: camera photos are far larger than the screen needs.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        // Doubles inSampleSize while either halved side is still at least MAX_SIDE, so the decoded
        // sides stay below twice MAX_SIDE. For example, 8000 x 6000 gives a sample size of 2 and a
        // 4000 x 3000 bitmap, while 4000 x 3000 stays at 1.
        while (bounds.outWidth / (sampleSize * 2) >= MAX_SIDE || bounds.outHeight / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2
        }
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return null
        // The camera records the sensor orientation in EXIF instead of turning the pixels.
        val degrees = try {
            // Mirrored or transposed orientations fall into the else branch and are shown
            // unrotated.
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (e: IOException) {
            // Unreadable EXIF is treated as normal orientation.
            0f
        }
        if (degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        // Passing true turns on bitmap filtering, which smooths the rotated copy.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * A view that has not been laid out has zero size and yields null, which saveScreenshot
     * reports with a toast.
     */
    private fun captureView(view: View): Bitmap? {
        if (view.width == 0 || view.height == 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun saveScreenshot(share: Boolean) {
        // The view is drawn here on the main thread; only compressing and writing the bitmap move
        // to the IO dispatcher.
        val bitmap = captureView(binding.consSS)
        if (bitmap == null) {
            Toast.makeText(this, "Unable to capture screenshot", Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val file = try {
                val dir = File(cacheDir, "Number Locator")
                if (!dir.exists()) dir.mkdirs()
                // The timestamp makes every save a new file, so earlier screenshots stay in the
                // folder.
                val target = File(dir, "screenshot_${System.currentTimeMillis()}.jpg")
                FileOutputStream(target).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
                }
                target
            } catch (e: IOException) {
                null
            }
            // Returns to the main thread for the toast and for savedFile, which the share click
            // reads.
            withContext(Dispatchers.Main) {
                if (file == null) {
                    Toast.makeText(this@CaptureActivity, "Failed to save screenshot", Toast.LENGTH_SHORT).show()
                } else {
                    savedFile = file
                    if (share) shareFile(file)
                }
            }
        }
    }

    private fun shareFile(file: File) {
        // The authority must match the FileProvider declared as packageName + ".provider".
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the chosen app open the content URI without holding any storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }

    companion object {
        /**
         * The side-length threshold used by the sampling loop in loadPhoto.
         */
        private const val MAX_SIDE = 2048
    }
}
