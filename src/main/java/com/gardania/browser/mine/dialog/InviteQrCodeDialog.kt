/*
 * Centered popup that decodes a base64 image into the QR image view and lets the user save it to
 * DCIM through MediaStore or share it. Both buttons go through InviteQrCodeClickListener, with the
 * mode values 0 and 1. saveQrCode writes a PNG of the view as currently drawn. It then either
 * shows a toast or passes the new content URI to shareQrCode, so sharing always works on a saved
 * copy.
 */
package com.gardania.browser.mine.dialog

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.core.view.drawToBitmap
import com.gardania.browser.R
import com.gardania.browser.mine.ui.InviteActivity
import com.gardania.browser.mine.ui.InviteConfirmListener
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import databinding.InviteQrCodeDialogBinding
import java.io.OutputStream
import toast.ToastUtil

class InviteQrCodeDialog(
    context: InviteActivity,
    private val base64: String,
    listener: InviteConfirmListener
) : CenterPopupView(context) {
    @JvmField val confirmListener: OnConfirmListener = listener

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val bind: InviteQrCodeDialogBinding by lazy { InviteQrCodeDialogBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.invite_qrcode_dialog

    override fun onCreate() {
        // 解码 base64 图片
        val imageView = bind.ivQrCode
        // Only the segment after the first comma is kept: "data:image/png;base64,AAA" becomes
        // "AAA", and any further comma-separated parts are dropped.
        val cleanedBase64 = if (base64.contains(",")) {
            base64.split(",")[1] // 移除前缀部分
        } else {
            base64
        }
        // Invalid base64 throws and gives null here, while bytes that are not an image make
        // decodeByteArray return null. In both cases the view is left without an image.
        val bitmap = try {
            val bytes = Base64.decode(cleanedBase64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        imageView.setImageBitmap(bitmap)
        // 保存到相册
        bind.tvSave.setOnClickListener(InviteQrCodeClickListener(this, 0))
        // 分享二维码
        bind.tvShare.setOnClickListener(InviteQrCodeClickListener(this, 1))
    }

    override fun onDismiss() {
    }

    /**
     * The name is fixed when the dialog is constructed, so every save from the same dialog
     * requests the same display name.
     */
    private val fileName = System.currentTimeMillis().toString() + ".png"

    /**
     * This compresses the view's drawing rather than the decoded bitmap, so the output follows the
     * view's laid-out size. drawToBitmap throws IllegalStateException if the view has not been
     * laid out.
     */
    fun saveQrCode(share: Boolean) {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM
            )
        }
        val uri = activity.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
        // If insert returns null or no stream can be opened, nothing further happens: no toast and
        // no share.
        uri?.let {
            activity.contentResolver.openOutputStream(it)
                ?.use { outputStream: OutputStream ->
                    bind.ivQrCode.drawToBitmap()
                        .compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.flush()

                    // Sharing is triggered only after compress and flush, so the URI handed out
                    // already holds the written image.
                    if (share) {
                        shareQrCode(uri)
                    } else {
                        ToastUtil.show(activity, R.string.invite_qrcode_save_success)
                    }
                }
        }
    }

    // 分享二维码的函数
    private fun shareQrCode(uri: Uri) {
        // Any failure to start the chooser is swallowed.
        runCatching {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "image/*"
            }
            activity.startActivity(
                Intent.createChooser(
                    sendIntent,
                    resources.getText(R.string.invite_share)
                )
            )
        }
    }
}
