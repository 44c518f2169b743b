package app.core

/**
 * Receives one left text and one right text together.
 */
interface TextPairSink {
    fun setTexts(leftText: CharSequence, rightText: CharSequence)
}
