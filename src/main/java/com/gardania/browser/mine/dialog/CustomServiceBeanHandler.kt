package com.gardania.browser.mine.dialog

import android.view.View
import com.gardania.browser.R
import com.gardania.browser.home.adapter.HomeClickListener
import com.gardania.browser.mine.bean.CustomerServiceBean

/** Shows the first customer service entry in the dialog. */
class CustomServiceBeanHandler(private val dialog: CustomServiceDialog) : (CustomerServiceBean?) -> Unit {
    override fun invoke(bean: CustomerServiceBean?) {
        // A null bean or an empty list leaves the dialog's label and button handler untouched.
        if (bean != null && bean.list.isNotEmpty()){
            // Only the first entry is shown; any later entries are ignored.
            val item = bean.list[0]
            dialog.binding.run {
                // Open type 1 hides the number label, but its text is still filled in below.
                tvCustomerServiceNum.visibility = if (item.customer_service_open_type == 1) View.GONE else View.VISIBLE
                tvCustomerServiceNum.text = "${dialog.context.resources.getString(R.string.customer_service_num)}${item.customer_service_url}"
                btnCustomerService.setOnClickListener(HomeClickListener(3,item,dialog))
            }
        }
    }
}
