/*
 * Pairs an SVGA video entity with a frame renderer and a bounded pool of sprite slots sized from
 * videoItem.g.
 */
package app.svga

import com.opensource.svgaplayer.SVGAVideoEntity
import entity.SvgaSprite
import kotlin.math.max
import render.BoundedPool
import render.FrameRenderer

public open class SvgaFrameCache(public val videoItem: SVGAVideoEntity) {
    /**
     * max keeps the pool capacity at least 1 when g is empty.
     */
    public val spritePool: BoundedPool<SpriteSlot> =
        BoundedPool(max(1, videoItem.g.size))

    public val renderer: FrameRenderer = FrameRenderer()

    public inner class SpriteSlot {
        var sprite: SvgaSprite? = null
        var label: String? = null
        var key: String? = null

        // Throws NullPointerException if sprite is unset.
        public fun requireSprite(): SvgaSprite = sprite!!
    }
}
