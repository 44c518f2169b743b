package app.core

import java.io.Serializable

/** Three values held together (first, second, third). */
data class Triple2<out A, out B, out C>(val first: A, val second: B, val third: C) : Serializable
