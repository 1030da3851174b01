/*
 * Exposes Kotlin's default Random generator as one shared instance.
 */
package random

import kotlin.random.Random

object RandomUtil {
    val random: Random = Random.Default
}
