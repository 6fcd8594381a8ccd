// Stand-in for DKPlayer's RenderViewFactory (com.dueeeke.videoplayer.render): makes the surface a player draws on;
// the player stand-in draws nothing.
package com.dueeeke.videoplayer.render

abstract class RenderViewFactory
