/*
 * Exposes IntelliJ's BrowserLink Swing component to Compose through two composable overloads. Each
 * creates the component once in its factory from the given arguments, and its update block writes
 * later text and URL values onto that same component.
 */
package com.intellij.platform.compose.swing.components

import androidx.compose.runtime.Composable
import com.intellij.ui.components.BrowserLink
import org.jetbrains.annotations.ApiStatus
import org.jetbrains.compose.swing.layout.ChildPlacement
import org.jetbrains.compose.swing.modifier.SwingModifier
import org.jetbrains.compose.swing.node.SwingNode

@Composable
@ApiStatus.Experimental
fun BrowserLink(url: String, modifier: SwingModifier = SwingModifier) {
    SwingNode<BrowserLink>(
        factory = { BrowserLink(url) },
        modifier = modifier,
        update = {
            // The URL also serves as the link text.
            set(url) { component.setText(it); component.setUrl(it) }
        },
        childPlacement = ChildPlacement.Indexed,
    )
}

@Composable
@ApiStatus.Experimental
fun BrowserLink(text: String, url: String, modifier: SwingModifier = SwingModifier) {
    // Unlike the single-argument overload, the shown text and the target URL are tracked
    // separately here, so either can change on its own.
    SwingNode<BrowserLink>(
        factory = { BrowserLink(text, url) },
        modifier = modifier,
        update = {
            set(text) { component.setText(it) }
            update(url) { component.setUrl(it) }
        },
        childPlacement = ChildPlacement.Indexed,
    )
}
