package com.prilator.bgw.merchant.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.databinding.ImgsViewBinding
import com.bumptech.glide.Glide

/** Full-screen pager over a review's pictures, opened at the tapped one; a tap closes it. */
class ImgsViewActivity : BaseActivity() {

    override fun shouldHideActionBar() = true

    override fun initContent(savedInstanceState: Bundle?) {
        val binding = ImgsViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives an empty pager instead of a crash.
        val urls = intent.getStringArrayListExtra(EXTRA_URLS) ?: arrayListOf()
        binding.pager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size

            // Each page's key object is the ImageView that instantiateItem returns, so an identity
            // check is enough to match a view to its page.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                // Glide.with(image) ties the load to the lifecycle around this view.
                Glide.with(image).load(urls[position]).into(image)
                image.setOnClickListener { finish() }
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // This removes the same view that instantiateItem added. With the default
                // offscreen limit, pages far from the current one are dropped and rebuilt later,
                // which loads their picture again.
                container.removeView(obj as View)
            }
        }
        // This is set after the adapter so the page exists. ViewPager clamps an index past the end
        // to the last page, so a position of 9 with 3 urls opens page 2.
        binding.pager.currentItem = intent.getIntExtra(EXTRA_POSITION, 0)
    }

    companion object {
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_URLS = "urls"

        @JvmStatic
        fun start(activity: Activity, position: Int, urls: List<String>) {
            activity.startActivity(Intent(activity, ImgsViewActivity::class.java)
                .putExtra(EXTRA_POSITION, position)
                .putStringArrayListExtra(EXTRA_URLS, ArrayList(urls)))
        }
    }
}
