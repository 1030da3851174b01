/*
 * Mutable payment request fields, where device defaults to 2 in both constructors.
 */
package com.gardania.browser.home.bean

data class ReqPayBean(var device:Int=2,var pay_type:Int,var vip_id:Int,var amount:Double,var payOrder:String){
    /**
     * Starts with zero type, id and amount and an empty payOrder, so each field can be set
     * afterwards.
     */
    constructor() : this(2, 0, 0, 0.0, "")
}
