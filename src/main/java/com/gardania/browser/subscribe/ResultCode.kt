package com.gardania.browser.subscribe

/**
 * The steps SubscribeCallback.onResult reports, in the order they usually come.
 */
enum class ResultCode {
    START,
    API_SUCCESS,
    API_FAILED,
    NODE_UPDATE_SUCCESS,
    NODE_UPDATE_FAILED,
    COMPLETE_SUCCESS,
    SPEED_TEST_START,
    SPEED_TEST_RESULT,
    SPEED_TEST_END,
}
