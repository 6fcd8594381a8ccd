// Stand-in for DKPlayer's ExoMediaPlayerFactory (com.dueeeke.videoplayer.exo): names the ExoPlayer decoder, which the
// player stand-in does not have.
package com.dueeeke.videoplayer.exo

import com.dueeeke.videoplayer.player.PlayerFactory

class ExoMediaPlayerFactory private constructor() : PlayerFactory() {
    companion object {
        @JvmStatic
        fun create() = ExoMediaPlayerFactory()
    }
}
