/*
 * Feeds a ViewPager one page per drawable id in images, inflating a banner row for each position
 * and using the page's root view itself as the page key.
 */
package com.tallavan.nhpdss.wr.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.tallavan.nhpdss.databinding.BannerRowBinding

/**
 * Pages of the home banner, one drawable each.
 */
class BannerAdapter(private val context: Context, private val images: ArrayList<Int>) : PagerAdapter() {

    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the added root view as the key, so an identity check is enough to
     * pair a page with its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = BannerRowBinding.inflate(LayoutInflater.from(context), container, false)
        binding.alertImage.setImageResource(images[position])
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is always the root view added in instantiateItem, so this cast holds.
        container.removeView(`object` as View)
    }
}
