/*
 * Three sizes, each double the one before: 4, 8 and 16.
 */
package com.intellij.platform.compose.swing.components

/**
 * The space a row asks for above or below it.
 */
enum class FormGap(internal val size: Int) {
  SMALL(4),
  MEDIUM(8),
  LARGE(16),
}
