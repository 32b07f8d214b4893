/*
 * Shows the IntelliJ Swing TitledSeparator inside Compose, with its title taken from the text
 * argument.
 */
package com.intellij.platform.compose.swing.components

import androidx.compose.runtime.Composable
import com.intellij.ui.TitledSeparator
import org.jetbrains.annotations.ApiStatus
import org.jetbrains.compose.swing.modifier.SwingModifier
import org.jetbrains.compose.swing.node.SwingNode

@Composable
@ApiStatus.Experimental
fun TitledSeparator(
  text: String,
  modifier: SwingModifier = SwingModifier,
) {
  // The factory builds the Swing component, and the update block copies text onto it.
  SwingNode(
    factory = { TitledSeparator() },
    modifier = modifier,
    update = {
      set(text) { component.text = it }
    },
  )
}
