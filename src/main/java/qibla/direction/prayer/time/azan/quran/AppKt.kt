@file:JvmName("AppKt")

package qibla.direction.prayer.time.azan.quran

/**
 * Set when the file class loads. App.onStart resets it on each two-hour restart.
 */
internal var appStartedTime = System.currentTimeMillis()
