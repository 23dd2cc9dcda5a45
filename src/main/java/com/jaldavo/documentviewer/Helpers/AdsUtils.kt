/*
 * Loads one native ad through the Google Mobile Ads AdLoader, inflates a layout for it, fills that
 * layout with the ad's assets and places it in a container the caller supplies. The companion
 * object holds the state that persists between calls: a loaded flag and the ad currently on
 * screen. Because that ad is kept there, each successful load destroys the one before it.
 * loadNative starts a request, and the success callback is the only caller of
 * populateUnifiedNativeAdView.
 */
package com.jaldavo.documentviewer.Helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.jaldavo.documentviewer.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class AdsUtils {
    companion object {
        /**
         * Only the listener callbacks write this flag. It becomes true on a successful load and
         * false on a failed one, so it reflects the most recent result.
         */
        var adLoaded = false
        /**
         * Holds the ad that is shown now, so the next successful load can release it. It sits in
         * the companion object, so every caller shares this one slot.
         */
        var mNativeAd: NativeAd? = null
        /**
         * Requests one native ad. On success the ad's view replaces whatever frameLayout held; on
         * failure frameLayout and pbNative are hidden and adLoaded is reset.
         */
        fun loadNative(
            context: Context,
            adId: String,
            frameLayout: FrameLayout,
            pbNative: ProgressBar
        ) {
            val builder = AdLoader.Builder(context, adId)
            builder.forNativeAd { unifiedNativeAd ->
                val unifiedNativeAdView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.admob_native_medium, null) as NativeAdView
                // These asset views are registered before populateUnifiedNativeAdView binds them.
                // The layout must give primary, secondary and call_to_action as TextViews, because
                // that method casts them without a check.
                unifiedNativeAdView.mediaView = unifiedNativeAdView.findViewById<MediaView>(R.id.media_view)
                unifiedNativeAdView.headlineView = unifiedNativeAdView.findViewById(R.id.primary)
                unifiedNativeAdView.bodyView = unifiedNativeAdView.findViewById(R.id.secondary)
                unifiedNativeAdView.callToActionView = unifiedNativeAdView.findViewById(R.id.call_to_action)
                unifiedNativeAdView.advertiserView = unifiedNativeAdView.findViewById(R.id.tertiary)
                unifiedNativeAdView.iconView = unifiedNativeAdView.findViewById(R.id.icon)
                // Release the previously shown ad before keeping the new one
                mNativeAd?.destroy()
                mNativeAd = unifiedNativeAd
                mNativeAd?.let { unifiedNativeAd ->
                    populateUnifiedNativeAdView(
                        unifiedNativeAdView,
                        unifiedNativeAd
                    )
                }
                frameLayout.visibility = View.VISIBLE
                // Clearing the container first means a repeated load replaces the earlier ad view
                // instead of stacking a second one beside it.
                frameLayout.removeAllViews()
                frameLayout.addView(unifiedNativeAdView)
            }
            builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failure hides the container even if it still shows an ad from an earlier
                    // load.
                    frameLayout.visibility = View.GONE
                    pbNative.visibility = View.GONE
                    adLoaded = false
                }

                override fun onAdLoaded() {
                    adLoaded = true
                    // This callback only hides the progress bar. The forNativeAd callback above
                    // makes the container visible.
                    pbNative.visibility = View.GONE
                }
            })
            builder.build().loadAd(AdRequest.Builder().build())
        }

        private fun populateUnifiedNativeAdView(
            unifiedNativeAdView: NativeAdView,
            unifiedNativeAd: NativeAd
        ) {
            (unifiedNativeAdView.headlineView as TextView).text = unifiedNativeAd.headline
            (unifiedNativeAdView.bodyView as TextView).text = unifiedNativeAd.body
            (unifiedNativeAdView.callToActionView as TextView).text = unifiedNativeAd.callToAction
            // A missing icon uses INVISIBLE, not GONE, so the icon keeps its space and the layout
            // does not shift.
            if (unifiedNativeAd.icon == null) {
                if (unifiedNativeAdView.iconView != null) {
                    unifiedNativeAdView.iconView?.visibility = View.INVISIBLE
                }
            } else {
                if (unifiedNativeAdView.iconView != null) {
                    (unifiedNativeAdView.iconView as ImageView).setImageDrawable(unifiedNativeAd.icon?.drawable)
                    unifiedNativeAdView.iconView?.visibility = View.VISIBLE
                }
            }
            // A missing advertiser is hidden the same way, so the tertiary line keeps its space.
            if (unifiedNativeAd.advertiser == null) {
                if (unifiedNativeAdView.advertiserView != null) {
                    unifiedNativeAdView.advertiserView?.visibility = View.INVISIBLE
                }
            } else {
                (unifiedNativeAdView.advertiserView as TextView).text = unifiedNativeAd.advertiser
                unifiedNativeAdView.advertiserView?.visibility = View.VISIBLE
            }
            // This call comes last, after every asset view has been filled, and ties the ad to the
            // view.
            unifiedNativeAdView.setNativeAd(unifiedNativeAd)
        }
    }
}
