// Stand-in for the UI platform's BundleBase: mnemonic markers in texts.
package com.intellij

object BundleBase {
  /** The text without the `&` that marks its mnemonic. */
  @JvmStatic
  fun replaceMnemonicAmpersand(value: String): String = value.replaceFirst("&", "")
}
