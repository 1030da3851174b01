package app.json.typetoken

import com.google.gson.reflect.TypeToken
import com.gardania.browser.network.bean.RespGuestRegister

/**
 * 类：RespGuestRegisterTypeToken
 */
class RespGuestRegisterTypeToken : TypeToken<RespGuestRegister>()
