// Stand-in for the LayaAir engine's plug-in interfaces, which can't be had here: only what MainActivity calls.
package layaair.game;

import android.view.View;

public interface IMarket {

    /** The app's side of the engine's runtime; the stand-in only keeps it. */
    interface IPluginRuntimeProxy {
    }

    interface IPlugin {
        void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy);

        void game_plugin_set_option(String key, String value);

        void game_plugin_init(int threadMode);

        View game_plugin_get_view();

        void game_plugin_onPause();

        void game_plugin_onResume();

        void game_plugin_onDestory();
    }
}
