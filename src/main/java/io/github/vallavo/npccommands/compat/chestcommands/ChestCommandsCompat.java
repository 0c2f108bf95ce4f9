package io.github.vallavo.npccommands.compat.chestcommands;

import com.gmail.filoghost.chestcommands.ChestCommands;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ChestCommandsCompat {

	/**
	 * Returns the file name based off the menu name saved in the menu config. (With the defined command.) Returns null if it does not exist.
	 * @param menu - the plain string menu name
	 * @return file name if valid, null if invalid.
	 */
	public static String getFileString(String menu) {

		// Scans every file in the "menu" folder of the ChestCommands data folder. listFiles()
		// returns null when that folder is absent, so the loop needs it to exist.
		for (File file : new File(JavaPlugin.getProvidingPlugin(ChestCommands.class).getDataFolder(), "menu").listFiles()) {
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);

			// Files without a command are skipped, so getString below never returns null here.
			if (config.contains("menu-settings.command")) {

				// The comparison ignores case. If several files share a command, the first one in
				// listing order wins.
				if (config.getString("menu-settings.command").equalsIgnoreCase(menu)) {
					// This removes every ".yml" occurrence in the name, not only the suffix.
					return file.getName().replace(".yml", "");

				}

			}

		}

		return null;

	}

}
