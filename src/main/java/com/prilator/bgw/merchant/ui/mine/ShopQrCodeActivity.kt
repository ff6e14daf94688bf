/*
 * Shows a shop's QR code and lets the user share a rounded screenshot of the card that holds it.
 * The Store arrives as a parcelable extra set by start. initContent binds it to the layout and
 * encodes its QR URL into the image view. Tapping the name, address or phone text runs
 * shareQrCode, which crops the current screen to the card view, saves the result to the album and
 * hands its path to a share intent.
 */
package com.prilator.bgw.merchant.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.Store
import app.databinding.ActivityShopQrCodeBinding
import com.prilator.bgw.merchant.ui.BaseActivity
import es.dmoral.toasty.Toasty
import qrcode.QRCodeEncoder

class ShopQrCodeActivity : BaseActivity() {

    /**
     * Holds the last rounded card image built by shareQrCode; each share replaces it.
     */
    private var qrImage: Bitmap? = null

    private lateinit var binding: ActivityShopQrCodeBinding

    private fun showQrCode(store: Store?) {
        // With no store there is nothing to encode, so the image view is left unset.
        if (store == null) return

        val qrContent = store.qrCodeUrl
        val bitmap: Bitmap? = QRCodeEncoder.builder()
            .charset("UTF-8")
            .width(SizeUtils.dp2px(200F))
            .height(SizeUtils.dp2px(200F))
            .color(ContextCompat.getColor(this, R.color.black))
            .build()
            .encode(qrContent)
        binding.qrCodeImage.setImageBitmap(bitmap)
    }

    // Crops the screenshot to the card area, saves it to the album and shares it
    private fun shareQrCode() {
        val bitmap = ScreenUtils.screenShot(this)
        val displayMetrics = DisplayMetrics()
        val location = IntArray(2)
        binding.vBg.getLocationOnScreen(location)
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The screen coordinates of vBg serve as the crop origin in the screenshot. The card must
        // lie fully inside the screenshot's bounds, or createBitmap throws
        // IllegalArgumentException.
        val imgBitmap = Bitmap.createBitmap(
            bitmap,
            location[0],
            location[1],
            binding.vBg.measuredWidth,
            binding.vBg.measuredHeight
        )

        val roundCorner = ImageUtils.toRoundCorner(
            imgBitmap,
            SizeUtils.dp2px(10F).toFloat(), true
        )
        qrImage = roundCorner
        if (qrImage == null) {
            Toasty.error(applicationContext, "二维码保存失败").show()
            return
        }

        val imagePath =
            ImageUtils.save2Album(roundCorner, Bitmap.CompressFormat.PNG, true)
        val intent = IntentUtils.getShareTextImageIntent(
            "分享二维码", imagePath
        )
        // The share starts only when some activity can handle the intent, which avoids
        // ActivityNotFoundException. Otherwise the tap ends after saving the image.
        if (IntentUtils.isIntentAvailable(intent)) {
            startActivity(intent)
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.store_qrcode)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_qr_code)

        val store = intent.getParcelableExtra<Store>("store")
        binding.store = store
        showQrCode(store)

        binding.nameText.setOnClickListener {
            shareQrCode()
        }
        binding.addressText.setOnClickListener {
            shareQrCode()
        }
        binding.phoneText.setOnClickListener {
            shareQrCode()
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context, store: Store?) {
            val intent = Intent(context, ShopQrCodeActivity::class.java)
            // NEW_TASK lets callers pass a non-Activity context. CLEAR_TOP removes any activities
            // stacked above an existing instance of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("store", store)
            context.startActivity(intent)
        }

    }


}
