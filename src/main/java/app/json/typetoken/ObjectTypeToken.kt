package app.json.typetoken

import com.google.gson.reflect.TypeToken

/**
 * 类：ObjectTypeToken
 */
class ObjectTypeToken : TypeToken<Any>()
