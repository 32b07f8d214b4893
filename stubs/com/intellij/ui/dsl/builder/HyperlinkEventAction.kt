// Stand-in for the UI platform's hyperlink action and DSL component properties.
package com.intellij.ui.dsl.builder

import com.intellij.ui.components.browse
import javax.swing.event.HyperlinkEvent

fun interface HyperlinkEventAction {
  fun hyperlinkActivated(e: HyperlinkEvent)

  companion object {
    /** Opens the link's URL like BrowserLink does. */
    val HTML_HYPERLINK_INSTANCE = HyperlinkEventAction { browse(it.url?.toString() ?: it.description) }
  }
}

/** Client-property keys. */
enum class DslComponentProperty { ROW_LABEL }
