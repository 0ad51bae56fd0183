// Stand-in for the game-center SDK, which can't be had here: the app's info, which the app declares only.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
}
