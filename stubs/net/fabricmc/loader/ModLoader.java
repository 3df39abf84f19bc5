// Stand-in for the Fabric loader: starts the main entrypoints that each fabric.mod.json on the classpath names.
package net.fabricmc.loader;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;

public final class ModLoader {
    private static final Pattern MAIN = Pattern.compile("\"main\"\\s*:\\s*\\[([^\\]]*)\\]");
    private static final Pattern QUOTED = Pattern.compile("\"([^\"]+)\"");
    private static List<ModInitializer> mods;

    private ModLoader() {
    }

    /** The game starts once, so its mods are initialised once however often this is asked. */
    public static synchronized List<ModInitializer> initializeMods() throws Exception {
        if (mods == null) {
            mods = new ArrayList<>();
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                Matcher main = MAIN.matcher(new String(url.openStream().readAllBytes(), "UTF-8"));
                Matcher className = QUOTED.matcher(main.find() ? main.group(1) : "");
                while (className.find()) {
                    ModInitializer mod = (ModInitializer) Class.forName(className.group(1)).getDeclaredConstructor().newInstance();
                    mod.onInitialize();
                    mods.add(mod);
                }
            }
        }
        return mods;
    }
}
