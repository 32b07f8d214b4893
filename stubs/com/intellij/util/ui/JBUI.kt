// Stand-in for the UI platform's JBUI theme colors.
package com.intellij.util.ui

import java.awt.Color
import javax.swing.UIManager

object JBUI {
  object CurrentTheme {
    object CustomFrameDecorations {
      /** The look and feel's separator color. */
      @JvmStatic
      fun separatorForeground(): Color = UIManager.getColor("Separator.foreground") ?: Color.GRAY
    }
  }
}
