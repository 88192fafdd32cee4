/*
 * Supplies the intro pager's slides from a fixed list of Intro items, each showing a title, a
 * description and an icon. The list is taken once in the constructor and not changed here, so the
 * slide count is always its size. Each holder looks up its three views once, and bind fills them
 * for whatever slide the holder is given.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.DataClasses.Intro
import com.torteren.number.locator.phonenumbertracker.R

class IntroSlidesAdapter(private val introSlides: List<Intro>) :
    RecyclerView.Adapter<IntroSlidesAdapter.IntroSlideViewholder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroSlideViewholder {
        return IntroSlideViewholder(
            LayoutInflater.from(parent.context).inflate(R.layout.intro_slides_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: IntroSlideViewholder, position: Int) {

        holder.bind(introSlides[position])


    }

    override fun getItemCount(): Int {


        return introSlides.size

    }

    inner class IntroSlideViewholder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The views are found once per holder and reused across every slide it later binds.
         */
        private val txtTitle = v.findViewById<TextView>(R.id.title)
        private val txtDesc = v.findViewById<TextView>(R.id.description)
        private val imgIoc = v.findViewById<ImageView>(R.id.imgIoc)


        fun bind(intro: Intro) {
            txtTitle.text = intro.title
            txtDesc.text = intro.description
            imgIoc.setImageResource(intro.icon)
            // The icon animation is loaded and started on every bind, so it replays whenever a
            // slide is bound again, for example after being recycled and scrolled back into view.
            val anim = AnimationUtils.loadAnimation(imgIoc.context, R.anim.intro_imge_anim)
            imgIoc.startAnimation(anim)

        }

    }
}
