package kotlinx.coroutines

/**
 * The app-wide scope for work that outlives any screen.
 */
object x_2 {
    @OptIn(DelicateCoroutinesApi::class)
    @JvmStatic
    fun b(): CoroutineScope = GlobalScope
}
