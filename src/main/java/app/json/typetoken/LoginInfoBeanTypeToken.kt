package app.json.typetoken

import com.google.gson.reflect.TypeToken
import com.gardania.browser.login.bean.LoginInfoBean

/**
 * 类：LoginInfoBeanTypeToken
 */
class LoginInfoBeanTypeToken : TypeToken<LoginInfoBean>()
