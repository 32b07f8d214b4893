// Replacement of the Compose-for-Swing framework: its component defaults.
package org.jetbrains.compose.swing.defaults

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import org.jetbrains.compose.swing.modifier.SwingModifier

/** A key whose provided value every SwingNode below turns into elements of its own modifier. */
class ComponentDefaultKey<T : Any>(val name: String, private val elements: SwingModifier.(T) -> SwingModifier) {
  @Suppress("UNCHECKED_CAST")
  internal fun addTo(modifier: SwingModifier, value: Any): SwingModifier = modifier.elements(value as T)
}

fun <T : Any> componentDefaultKeyOf(name: String, elements: SwingModifier.(T) -> SwingModifier): ComponentDefaultKey<T> =
  ComponentDefaultKey(name, elements)

/** A null value adds nothing, and hides what an outer provider gave for the key. */
infix fun <T : Any> ComponentDefaultKey<T>.provides(value: T?): Pair<ComponentDefaultKey<*>, Any?> = this to value

internal val LocalComponentDefaults = compositionLocalOf { emptyMap<ComponentDefaultKey<*>, Any?>() }

@Composable
fun ProvideComponentDefaults(vararg provided: Pair<ComponentDefaultKey<*>, Any?>, content: @Composable () -> Unit) {
  val defaults = LocalComponentDefaults.current + provided
  CompositionLocalProvider(LocalComponentDefaults provides defaults, content = content)
}

internal fun SwingModifier.withDefaults(defaults: Map<ComponentDefaultKey<*>, Any?>): SwingModifier =
  defaults.entries.fold(this) { modifier, (key, value) -> if (value == null) modifier else key.addTo(modifier, value) }
