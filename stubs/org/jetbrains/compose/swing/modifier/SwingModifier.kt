// Replacement of the Compose-for-Swing framework: its modifier type.
package org.jetbrains.compose.swing.modifier

import javax.swing.JComponent

/** An ordered list of elements that a SwingNode applies to its component. */
interface SwingModifier {
  val elements: List<Element>

  infix fun then(other: SwingModifier): SwingModifier =
    if (other.elements.isEmpty()) this else Combined(elements + other.elements)

  interface Element : SwingModifier {
    override val elements: List<Element> get() = listOf(this)
  }

  /** An element that adds something to the component while it is in its modifier. */
  interface Attached : Element {
    fun attach(component: JComponent)
    fun detach(component: JComponent)
  }

  companion object : SwingModifier {
    override val elements: List<Element> get() = emptyList()
  }
}

private data class Combined(override val elements: List<SwingModifier.Element>) : SwingModifier

internal val JComponent.swingModifier: SwingModifier
  get() = getClientProperty(SwingModifier) as SwingModifier? ?: SwingModifier

/** Swaps the component's modifier for [modifier], moving attached elements over, and relays it out. */
internal fun JComponent.applyModifier(modifier: SwingModifier) {
  swingModifier.elements.forEach { (it as? SwingModifier.Attached)?.detach(this) }
  modifier.elements.forEach { (it as? SwingModifier.Attached)?.attach(this) }
  putClientProperty(SwingModifier, modifier)
  parent?.run { revalidate(); repaint() }
}
