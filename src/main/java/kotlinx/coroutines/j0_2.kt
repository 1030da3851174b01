package kotlinx.coroutines

object j0_2 {
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
