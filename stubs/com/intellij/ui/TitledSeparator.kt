// Stand-in for the UI platform's TitledSeparator: a label whose text is followed by a horizontal line.
package com.intellij.ui

import com.intellij.util.ui.JBUI
import java.awt.Dimension
import java.awt.Graphics
import javax.swing.JLabel

/**
 * Here a JLabel; the platform's class is a JPanel.
 */
open class TitledSeparator : JLabel() {
  /** Leaves room for some line after the text. */
  override fun getPreferredSize(): Dimension = super.getPreferredSize().apply { width += 60 }

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    g.color = JBUI.CurrentTheme.CustomFrameDecorations.separatorForeground()
    val x = getFontMetrics(font).stringWidth(text.orEmpty()) + 6
    g.drawLine(x, height / 2, width, height / 2)
  }
}
