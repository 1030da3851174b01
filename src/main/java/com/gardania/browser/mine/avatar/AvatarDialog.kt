package com.gardania.browser.mine.avatar

import android.content.Context
import com.gardania.browser.ClickDispatcher
import binding.LayoutAvatarDialogBinding
import com.gardania.browser.R
import com.gardania.browser.ext.setHorizontalLayoutManager
import com.gardania.browser.home.adapter.HomeMultiTypeAdapter
import com.gardania.browser.mine.bean.AvatarBean
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.lxj.xpopup.core.CenterPopupView

class AvatarDialog(context: Context) : CenterPopupView(context) {

    /**
     * Resolved on first access, which comes in onCreate(), so the views are looked up from
     * popupImplView only after that point.
     */
    private val binding: LayoutAvatarDialogBinding by lazy(AvatarDialogBinder(this))

    /**
     * Read once when the dialog is built and set by a tap on an item; confirm applies this field,
     * not a fresh read of MmkvUserManager.
     */
    @JvmField var avatarPosition = MmkvUserManager.getAvatarPosition()

    override fun getImplLayoutId(): Int {
        return R.layout.layout_avatar_dialog
    }

    override fun onCreate() {

        binding.recycler.apply {
            setHorizontalLayoutManager(false, true)
            HomeMultiTypeAdapter(1).apply {
                setOnItemClickListener(ClickDispatcher(3, this, this@AvatarDialog))
                // An item starts selected only when avatarPosition equals its key; an unmatched
                // stored value leaves all four unselected.
                submitList(
                    listOf(
                        AvatarBean(
                            this@AvatarDialog.context.getString(R.string.avatar_default),
                            avatarPosition == "app"
                        ),
                        AvatarBean(
                            this@AvatarDialog.context.getString(R.string.avatar_douyin),
                            avatarPosition == "douyin"
                        ),
                        AvatarBean(
                            this@AvatarDialog.context.getString(R.string.avatar_reader),
                            avatarPosition == "reader"
                        ),
                        AvatarBean(
                            this@AvatarDialog.context.getString(R.string.avatar_email),
                            avatarPosition == "email"
                        ),
                    )
                )
            }.let { adapter = it }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Only confirm stores the position and switches the launcher entry; cancel dismisses
        // without either.
        binding.tvConfirm.setOnClickListener(AvatarClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
