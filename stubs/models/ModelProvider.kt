// Stand-in for a camera library's config holder: exposes its mutable options.
package models

import options.ImageConfig

interface ModelProvider {
    val model: ImageConfig
}
