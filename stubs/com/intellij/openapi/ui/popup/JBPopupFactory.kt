// Stand-in for the UI platform's popup factory: a plain Swing popup list to choose an item from.
package com.intellij.openapi.ui.popup

import java.awt.Component
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.util.Vector
import javax.swing.JList
import javax.swing.JPopupMenu
import javax.swing.ListCellRenderer

fun interface JBPopup {
  fun showUnderneathOf(component: Component)
}

object JBPopupFactory {
  fun getInstance() = this

  fun <T> createPopupChooserBuilder(items: List<T>) = PopupChooserBuilder(items)
}

class PopupChooserBuilder<T>(private val items: List<T>) {
  private val list = JList(Vector(items))
  private var callback: (T) -> Unit = {}

  fun setRenderer(renderer: ListCellRenderer<in T>) = apply { list.cellRenderer = renderer }

  fun setItemChosenCallback(callback: (T) -> Unit) = apply { this.callback = callback }

  /** Clicking an item of the list closes the popup and hands the item to the callback. */
  fun createPopup(): JBPopup {
    val menu = JPopupMenu().apply { add(list) }
    list.addMouseListener(object : MouseAdapter() {
      // Only a mouse release chooses here; the platform's chooser popup also takes the keyboard.
      override fun mouseReleased(e: MouseEvent) {
        val index = list.locationToIndex(e.point)
        if (index < 0) return
        menu.isVisible = false
        callback(items[index])
      }
    })
    return JBPopup { menu.show(it, 0, it.height) }
  }
}
