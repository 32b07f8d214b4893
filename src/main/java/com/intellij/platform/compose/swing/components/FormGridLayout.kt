package com.intellij.platform.compose.swing.components

import com.intellij.ui.dsl.builder.components.DslLabel

import javax.swing.text.BadLocationException

/**
 * Returns the trimmed document text of the label, or null if it is absent, empty or unreadable.
 */
private fun DslLabel.getPlainText(): String? {
  val document = getDocument() ?: return null
  return try {
    document.getText(0, document.getLength())?.trim()?.let {
      // Whitespace-only text counts as absent, so callers never get an empty string.
      if (it.length > 0) it else null
    }
  }
  catch (_: BadLocationException) {
    null
  }
}
