// Replacement of the Compose-for-Swing framework: its listener modifiers.
package org.jetbrains.compose.swing.modifier.listener

import java.awt.event.ActionEvent
import java.awt.event.ActionListener
import java.awt.event.ItemEvent
import java.awt.event.ItemListener
import javax.swing.AbstractButton
import javax.swing.JComponent
import org.jetbrains.compose.swing.modifier.SwingModifier

fun SwingModifier.actionListener(listener: (ActionEvent) -> Unit): SwingModifier = then(ActionListenerElement(listener))

fun SwingModifier.itemListener(listener: (ItemEvent) -> Unit): SwingModifier = then(ItemListenerElement(listener))

private data class ActionListenerElement(val listener: (ActionEvent) -> Unit) :
  SwingModifier.Attached, ActionListener by ActionListener(listener) {
  override fun attach(component: JComponent) = (component as AbstractButton).addActionListener(this)
  override fun detach(component: JComponent) = (component as AbstractButton).removeActionListener(this)
}

private data class ItemListenerElement(val listener: (ItemEvent) -> Unit) :
  SwingModifier.Attached, ItemListener by ItemListener(listener) {
  override fun attach(component: JComponent) = (component as AbstractButton).addItemListener(this)
  override fun detach(component: JComponent) = (component as AbstractButton).removeItemListener(this)
}
