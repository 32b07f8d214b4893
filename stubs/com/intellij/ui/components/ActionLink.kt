// Stand-in for the UI platform's ActionLink: a plain Swing button that looks like a link.
package com.intellij.ui.components

import java.awt.Color
import java.awt.Cursor
import javax.swing.JButton

open class ActionLink : JButton() {
  init {
    isBorderPainted = false
    isContentAreaFilled = false
    foreground = Color(0x1F5FBF)
    cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)
  }
}
