// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoSpriteEntity): one sprite of an SVGA
// animation, named by the key of its image.
package com.opensource.svgaplayer;

public class SVGAVideoSpriteEntity {

    private final String imageKey;

    public SVGAVideoSpriteEntity(String imageKey) {
        this.imageKey = imageKey;
    }

    public String getImageKey() {
        return imageKey;
    }
}
