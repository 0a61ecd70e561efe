/*
 * Gives Mod Menu a factory that, on each request, loads the saved settings and opens the settings
 * screen above the parent screen.
 */
package systems.norvora.chatencryptor;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return (parent) -> {
            var configScreen = new Config();
            Config.HANDLER.load();
            return configScreen.makeConfig(parent);
        };
    }
}
