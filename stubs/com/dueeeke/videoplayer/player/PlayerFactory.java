// Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer.player.PlayerFactory): makes the media engine
// each VideoView plays with.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory<P extends AbstractPlayer> {
    public abstract P createPlayer(Context context);
}
