// Replacement of the Compose-for-Swing framework: parent data that a layout manager reads.
package org.jetbrains.compose.swing.layout

import java.awt.Component
import java.awt.Container
import javax.swing.JComponent
import org.jetbrains.compose.swing.modifier.SwingModifier
import org.jetbrains.compose.swing.modifier.swingModifier

/** Tells which parents a child's layout elements speak to. */
class ParentProtocol(val name: String, val accepts: (Container) -> Boolean)

fun parentProtocolOf(name: String, accepts: (Container) -> Boolean): ParentProtocol = ParentProtocol(name, accepts)

interface ParentElement : SwingModifier.Element {
  val parentProtocol: ParentProtocol
  val declaredValues: Map<String, Any?>
  val name: String
}

/** Folded in modifier order into the child's parent data. */
interface ParentDataModifier : ParentElement {
  fun modifyParentData(parentData: Any?): Any?
}

interface ParentLayoutElement : ParentElement {
  val inheritable: Boolean
}

enum class ChildPlacement {
  /** A child goes into its container at its composition index. */
  Indexed,
}

private fun Component.accepted(): List<ParentElement> {
  val parent = parent ?: return emptyList()
  val modifier = (this as? JComponent)?.swingModifier ?: SwingModifier
  return modifier.elements.filterIsInstance<ParentElement>().filter { it.parentProtocol.accepts(parent) }
}

val Component.parentData: Any?
  get() = accepted().filterIsInstance<ParentDataModifier>().fold(null as Any?) { data, element -> element.modifyParentData(data) }

val Component.parentLayoutElements: List<ParentLayoutElement>
  get() = accepted().filterIsInstance<ParentLayoutElement>()
