/*
 * A plan list plus a total count; each plan carries its amount, seconds, ids, name, description
 * and a mutable isSelect.
 */
package com.gardania.browser.home.bean

data class PayVipBean (val list:List<VipBean>,val total:Int){
    data class VipBean(val amount:Double,val second:Int,val vip_desc:String,val vip_id:Int,val plan_id:Int,val vip_name:String,var isSelect:Boolean)

}
