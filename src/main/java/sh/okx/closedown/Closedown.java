/*
 * Sets up the plugin on enable: writes the bundled default config.yml into the data folder if
 * absent, loads it as YAML, and registers a DisableListener built from it.
 */
package sh.okx.closedown;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.*;

import java.io.*;
import java.nio.file.Files;

public class Closedown extends Plugin {
    @Override
    public void onEnable() {
        File file = new File(getDataFolder(), "config.yml");
        try {
            if (!file.exists()) {
                // The folder must exist before Files.copy can write into it.
                getDataFolder().mkdirs();
                Files.copy(getResourceAsStream("config.yml"), file.toPath());
            }
            getProxy().getPluginManager().registerListener(this, new DisableListener(
                    ConfigurationProvider.getProvider(YamlConfiguration.class).load(file)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
