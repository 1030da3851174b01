package app.json.typetoken

import com.google.gson.reflect.TypeToken
import com.gardania.browser.mine.bean.UserInfoBean

/**
 * 类：UserInfoBeanTypeToken
 */
class UserInfoBeanTypeToken : TypeToken<UserInfoBean>()
