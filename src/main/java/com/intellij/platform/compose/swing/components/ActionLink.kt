/*
 * Exposes the IntelliJ ActionLink Swing component as a composable: SwingNode creates it, its
 * action events invoke onClick, and the update block applies the text parameter to it.
 */
package com.intellij.platform.compose.swing.components

import androidx.compose.runtime.Composable
import com.intellij.ui.components.ActionLink
import org.jetbrains.annotations.ApiStatus
import org.jetbrains.compose.swing.node.SwingNode
import org.jetbrains.compose.swing.modifier.SwingModifier
import org.jetbrains.compose.swing.modifier.listener.actionListener

@ApiStatus.Experimental
@Composable
fun ActionLink(
  text: String,
  onClick: () -> Unit,
  modifier: SwingModifier = SwingModifier,
) {
  SwingNode(
    factory = ::ActionLink,
    modifier = modifier
      .actionListener { onClick() },
    update = {
      set(text) {
        // Copies the supplied text onto the Swing link.
        component.setText(it)
      }
    }
  )
}
