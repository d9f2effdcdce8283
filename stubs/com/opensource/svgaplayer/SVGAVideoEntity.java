// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity): a parsed SVGA animation: its
// frame rate, frame count and sprites.
package com.opensource.svgaplayer;

import java.util.ArrayList;
import java.util.List;

public class SVGAVideoEntity {

    private final int fps;
    private final int frames;
    private final List<SVGAVideoSpriteEntity> spriteList;

    public SVGAVideoEntity(int fps, int frames, List<SVGAVideoSpriteEntity> spriteList) {
        this.fps = fps;
        this.frames = frames;
        this.spriteList = spriteList == null ? new ArrayList<>() : spriteList;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public List<SVGAVideoSpriteEntity> getSpriteList() {
        return spriteList;
    }
}
