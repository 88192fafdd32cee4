/*
 * Lists screenshot image files as thumbnails and opens a tapped one in an outside image viewer.
 * Glide loads each File into the row's ImageView when the row is bound. A tap turns that File into
 * a content URI through FileProvider and sends an ACTION_VIEW intent typed as an image.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torteren.number.locator.phonenumbertracker.R
import java.io.File

class ScreenshotAdapter(private val screenshotList: List<File>) : RecyclerView.Adapter<ScreenshotAdapter.ScreenshotViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenshotViewHolder {
        return ScreenshotViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ScreenshotViewHolder, position: Int) {
        val file = screenshotList[position]
        Glide.with(holder.itemView.context).load(file).into(holder.screenshotImageView)

        // The listener captures this bind's file, so a recycled row opens the screenshot it
        // currently shows.
        holder.itemView.setOnClickListener {

            val intent = Intent(Intent.ACTION_VIEW)
            val context = holder.itemView.context

            // The authority is the package name plus ".provider"; getUriForFile throws
            // IllegalArgumentException unless a FileProvider with that authority is declared and
            // its configured paths cover the file.
            val uri = FileProvider.getUriForFile(
                context, context.applicationContext.packageName + ".provider", file
            )

            intent.setDataAndType(uri, "image/*")
            // Gives the receiving viewer temporary read access to the content URI, which it would
            // otherwise be denied.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            context.startActivity(intent)

        }

    }

    override fun getItemCount(): Int {
        return screenshotList.size
    }

    class ScreenshotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val screenshotImageView: ImageView = itemView.findViewById(R.id.img)

    }
}
