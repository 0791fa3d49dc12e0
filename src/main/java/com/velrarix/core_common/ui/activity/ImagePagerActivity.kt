/*
 * Builds its own ViewPager2 in code, with one full-screen ImageView page per URL, each loaded with
 * Coil when it is bound. A missing or wrongly typed "image_urls" extra gives an empty list and so
 * an empty pager.
 */
package com.velrarix.core_common.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load

/**
 * 图片预览: pages through the images in the "image_urls" extra, starting at "image_index"; a tap
 * closes it.
 */
class ImagePagerActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val urls = intent.getSerializableExtra("image_urls") as? ArrayList<String> ?: arrayListOf()
        val pager = ViewPager2(this)
        pager.setBackgroundColor(0xFF000000.toInt())
        // Pages are recycled, so onBindViewHolder loads the image again for each URL that comes
        // into view.
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                // A tap on any page closes the whole screen, not just that image.
                image.setOnClickListener { finish() }
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as ImageView).load(urls[position])
            }

            override fun getItemCount() = urls.size
        }
        setContentView(pager)
        // Passing false jumps to the starting page without a scroll animation.
        pager.setCurrentItem(intent.getIntExtra("image_index", 0), false)
    }
}
