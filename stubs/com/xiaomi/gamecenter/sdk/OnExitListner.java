// Stand-in for the game-center SDK, which can't be had here: the answer to miAppExit.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
