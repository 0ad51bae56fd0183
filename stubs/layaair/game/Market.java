// Stand-in for the LayaAir engine, which can't be had here: it runs no script and renders nothing.
// Its game view is a plain solid view; pause, resume and destroy are logged under the tag "GameEngine".
package layaair.game;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class Market {

    public static class GameEngine implements IMarket.IPlugin {
        private final Context context;
        private final Map<String, String> options = new HashMap<>();
        private IMarket.IPluginRuntimeProxy proxy;
        private View view;

        public GameEngine(Context context) {
            this.context = context;
        }

        @Override
        public void game_plugin_set_runtime_proxy(IMarket.IPluginRuntimeProxy proxy) {
            this.proxy = proxy;
        }

        @Override
        public void game_plugin_set_option(String key, String value) {
            options.put(key, value);
        }

        @Override
        public void game_plugin_init(int threadMode) {
            view = new View(context);
            view.setBackgroundColor(Color.rgb(0, 96, 128));
            Log.d("GameEngine", "init " + options.get("gameUrl"));
        }

        @Override
        public View game_plugin_get_view() {
            return view;
        }

        @Override
        public void game_plugin_onPause() {
            Log.d("GameEngine", "pause");
        }

        @Override
        public void game_plugin_onResume() {
            Log.d("GameEngine", "resume");
        }

        @Override
        public void game_plugin_onDestory() {
            view = null;
            Log.d("GameEngine", "destroy");
        }
    }
}
