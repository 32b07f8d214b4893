// Stand-in for the UI platform's DslLabel: a read-only HTML label whose activated links go to its action.
package com.intellij.ui.dsl.builder.components

import com.intellij.ui.dsl.builder.HyperlinkEventAction
import java.awt.Color
import javax.swing.JEditorPane
import javax.swing.event.HyperlinkEvent

enum class DslLabelType { COMMENT }

class DslLabel(type: DslLabelType) : JEditorPane("text/html", "") {
  var action: HyperlinkEventAction? = null
  /**
   * Only stored here; the platform's label wraps its text at it.
   */
  var maxLineLength: Int = 0
  var limitPreferredSize: Boolean = false

  init {
    isEditable = false
    isOpaque = false
    putClientProperty(HONOR_DISPLAY_PROPERTIES, true)
    if (type == DslLabelType.COMMENT) foreground = Color(0x6E6E6E)
    addHyperlinkListener { if (it.eventType == HyperlinkEvent.EventType.ACTIVATED) action?.hyperlinkActivated(it) }
  }
}
