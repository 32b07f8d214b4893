// Stand-in for the UI platform's SeparatorComponent: a horizontal line in a color.
package com.intellij.ui

import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import javax.swing.JComponent

/**
 * Shadow is ignored; the platform's class draws it.
 */
class SeparatorComponent(private val vGap: Int, private val hGap: Int, private val color: Color?, shadow: Color?) : JComponent() {
  override fun getPreferredSize() = Dimension(2 * hGap, 2 * vGap + 1)

  override fun paintComponent(g: Graphics) {
    g.color = color ?: foreground
    g.drawLine(hGap, vGap, width - hGap, vGap)
  }
}
