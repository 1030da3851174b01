/*
 * A two-argument function object whose behavior is chosen by kind, with one shared instance per
 * kind in the companion. Kinds 0 and 1 read the second argument as a Boolean that decides whether
 * error messages are toasted. Kind 0 always yields false. Kind 1 toasts codes 20001 or 40001 on
 * the response and on a nested BaseResponse in its data, then returns the outer response's
 * isSuccess. Any other kind returns whether both arguments are equal.
 */
package com.mitabex.base

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.v2ray.extension.isNotNullEmpty
import toast.ToastUtil

/**
 * 判断响应是否成功的简单回调
 */
class ResponseChecker(val kind: Int): (Any?, Any?) -> Any? {
    /**
     * For kind 1, a response with code 40001, msg "x", isSuccess false and handleError true toasts
     * "x" and returns false. A non-BaseResponse gives false with no toast.
     */
    private fun checkResponse(response: Any?, handleError: Boolean): Boolean {
        return when (kind) {
            0 -> false
            else -> {
                if (response is BaseResponse<*>) {
                    // these error codes have their message shown to the user
                    if (
                        (response.code == 20001 || response.code == 40001)
                        && response.msg.isNotNullEmpty()
                        && handleError
                    ) {
                        ToastUtil.show(BaseApplication.getContext(), response.msg)
                    }
                    val data = response.data
                    if (data is BaseResponse<*>) {
                        if (
                            (data.code == 20001 || data.code == 40001)
                            && data.msg.isNotNullEmpty()
                            && handleError
                        ) {
                            ToastUtil.show(BaseApplication.getContext(), data.msg)
                        }
                    }
                }
                // Only the outer response's isSuccess decides the result; the nested data's code
                // affects only the toasts.
                response is BaseResponse<*> && response.isSuccess
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(kind) {
            // p2 is cast before checkResponse runs. A second argument that is not a Boolean, null
            // included, therefore throws even for kind 0, whose result is otherwise always false.
            0 -> checkResponse(p1, p2 as Boolean)
            1 -> checkResponse(p1, p2 as Boolean)
            else -> p1 == p2
        }
    }

    companion object {
        /**
         * Every kind above 1, not just 2, falls through to the equality branch in invoke.
         */
        @JvmField val FALSE_CHECKER = ResponseChecker(0)
        @JvmField val RESPONSE_CHECKER = ResponseChecker(1)
        @JvmField val EQUALS_CHECKER = ResponseChecker(2)
    }
}
