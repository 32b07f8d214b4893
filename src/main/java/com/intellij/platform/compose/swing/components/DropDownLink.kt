/*
 * Wraps a Swing DropDownLink in a Compose node whose selection follows the selectedItem argument.
 * The factory builds the link with a popup chooser over the latest items. Picking an item sets the
 * link's selection, and the item listener reports that choice through the mirror state to
 * onSelectedItemChange. The update block writes selectedItem and the text back into the component.
 */
package com.intellij.platform.compose.swing.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.ui.components.DropDownLink

import java.awt.event.ItemEvent

import org.jetbrains.annotations.ApiStatus
import org.jetbrains.annotations.Nls
import org.jetbrains.compose.swing.modifier.SwingModifier
import org.jetbrains.compose.swing.modifier.listener.itemListener
import org.jetbrains.compose.swing.node.SwingNode
import org.jetbrains.compose.swing.node.declare
import org.jetbrains.compose.swing.node.rememberMirrorState

@Composable
@ApiStatus.Experimental
public fun <T> DropDownLink(
    items: List<T>,
    selectedItem: T,
    onSelectedItemChange: (T) -> Unit,
    modifier: SwingModifier = SwingModifier,
    updateText: Boolean = true,
) {
    // Kept as state so that a popup built later reads the latest items list instead of the list
    // captured when the factory was made.
    val currentItems = rememberUpdatedState(items)

    val mirror = rememberMirrorState(selectedItem)
    // Null when updateText is false, so the update block leaves the link's text as it is.
    val linkText = if (updateText) itemText(selectedItem) else null

    val factory = remember(selectedItem, currentItems) {
        {
            DropDownLink(selectedItem) { link ->
                JBPopupFactory.getInstance()
                    .createPopupChooserBuilder(currentItems.value)
                    .setRenderer(link.createRenderer())
                    .setItemChosenCallback { link.selectedItem = it }
                    .createPopup()
            }
        }
    }

    SwingNode(
        factory = factory,
        onRelease = null,
        modifier = modifier.itemListener(
            remember(mirror, onSelectedItemChange) {
                { e: ItemEvent ->
                    if (e.stateChange == ItemEvent.SELECTED) {
                        @Suppress("UNCHECKED_CAST")
                        val newItem = e.item as T
                        // Only SELECTED events get here, so the deselection of the previous item
                        // is never reported.
                        mirror.report(newItem, onSelectedItemChange)
                    }
                }
            }
        ),
        update = {
            declare(selectedItem, mirror, { this.selectedItem }, { this.selectedItem = it })
            update(linkText) { if (it != null) text = it }
        }
    )
}

/**
 * Uses toString, so a null item gives the text "null".
 */
@Suppress("HardCodedStringLiteral")
@Nls
private fun <T> itemText(item: T?): String = item.toString()
