package app.json.typetoken

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * 类：ObjectArrayListTypeToken
 */
class ObjectArrayListTypeToken : TypeToken<ArrayList<Any>>()
