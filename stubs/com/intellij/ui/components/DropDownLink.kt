// Stand-in for the UI platform's DropDownLink: a link that opens a popup of items under itself.
package com.intellij.ui.components

import com.intellij.openapi.ui.popup.JBPopup
import java.awt.event.ItemEvent
import javax.swing.DefaultListCellRenderer
import javax.swing.ListCellRenderer

class DropDownLink<T>(item: T, popupBuilder: (DropDownLink<T>) -> JBPopup) : ActionLink() {
  /** Setting it tells the item listeners; the text is left to the caller. */
  var selectedItem: T = item
    set(value) {
      field = value
      val event = ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, value, ItemEvent.SELECTED)
      itemListeners.forEach { it.itemStateChanged(event) }
    }

  init {
    text = item.toString()
    addActionListener { popupBuilder(this).showUnderneathOf(this) }
  }

  fun createRenderer(): ListCellRenderer<Any?> = DefaultListCellRenderer()
}
