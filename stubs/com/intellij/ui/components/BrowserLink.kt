// Stand-in for the UI platform's BrowserLink: a link that opens its URL in the host's browser.
package com.intellij.ui.components

import java.awt.Desktop
import java.net.URI

class BrowserLink(text: String, url: String) : ActionLink() {
  internal var url = url
    private set

  constructor(url: String) : this(url, url)

  init {
    setText(text)
    addActionListener { browse(this.url) }
  }

  fun setUrl(url: String) {
    this.url = url
  }
}

/** Opens [url] where the desktop supports browsing; the browser is the host's. */
internal fun browse(url: String) {
  if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
    Desktop.getDesktop().browse(URI(url))
  }
}
