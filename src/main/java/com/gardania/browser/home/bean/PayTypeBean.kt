/*
 * An option list plus a total count; each option's mutable isSelect flag starts false.
 */
package com.gardania.browser.home.bean

data class PayTypeBean (val list:List<TypeBean>,val total:Int){
    data class TypeBean(val label:String,val value:Int,var isSelect:Boolean=false)

}
