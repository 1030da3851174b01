/*
 * An EditText that limits a price to decimalNumber fractional digits while the user types,
 * rewriting the text from onTextChanged.
 */
package com.mitabex.function.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.gardania.browser.BuildConfig

class PriceEditText : AppCompatEditText {

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs)

    var decimalNumber = 2

    /**
     * Puts the cursor at the end; setText re-enters onTextChanged, which accepts the rewritten
     * text, so the rewriting stops.
     */
    private fun setTextFormat(charSequence: CharSequence) {
        try {
            setText(charSequence)
            setSelection(charSequence.length)
        } catch (exception: java.lang.Exception) {
            if (BuildConfig.DEBUG) {
                exception.message
            }
        }
    }

    /**
     * Drops everything from the last point onward: "12.50" gives "12", and "12" stays "12".
     */
    fun getString(): String {
        var string = text?.toString() ?: ""
        // 有小点情况
        if (string.contains(".")) {
            string = string.substring(0, string.lastIndexOf("."))
        }
        return string
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        super.onTextChanged(charSequence, start, before, count)
        if (charSequence == null || charSequence.isEmpty()) {
            // 为空不进行操作
            return
        }

        val inputString = charSequence.toString()
        // 输入0或者.时进行处理,设置成0.
        if (before == 0 && (inputString == "0" || inputString == ".")) {
            setTextFormat("0.")
            return
        }

        if (!(inputString == "0" || inputString == ".")) {
            val selectorPointIndex = inputString.indexOf(".")
            if (selectorPointIndex == -1) {
                return
            }

            // decimalSize counts the point too, so with decimalNumber 2 the limit is 3; "1.234"
            // gives 4 and is cut to "1.23".
            val decimalSize = inputString.length - selectorPointIndex
            // 超过设置的位数时截断
            if (decimalSize > decimalNumber + 1) {
                setTextFormat(inputString.subSequence(0, decimalNumber + 1 + selectorPointIndex))
                return
            }

            // 获取最后一次出现的小点位置
            val lastPointIndex = inputString.lastIndexOf(".")
            // "1.2." has its first point at 1 and its last at 3, so the text becomes "1.2".
            if (lastPointIndex != -1) {
                // 连续输入多个小数点处理
                if (selectorPointIndex != lastPointIndex) {
                    // 只保留前部分，前面有点就删除当前点
                    if (lastPointIndex > selectorPointIndex) {
                        setTextFormat(inputString.substring(0, lastPointIndex))
                        return
                    }
                }
                return
            }
            return
        } else {
            // Reached when a replacement leaves exactly "0" or "."; for example, deleting the
            // point from "0." clears the field.
            setText("")
            return
        }
    }
}
