package com.torvefen.valuepicker.model

/**
 * Scroll axis of a value picker.
 */
enum class Orientation {
    VERTICAL,
    HORIZONTAL
}
