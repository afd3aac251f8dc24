// Stand-in for Fabric Loader's API.
package net.fabricmc.loader.api;

public interface FabricLoader {
    String[] getLaunchArguments(boolean sanitize);

    static FabricLoader getInstance() {
        // Ignores sanitize, unlike Fabric Loader.
        return sanitize -> net.minecraft.class_310.arguments;
    }
}
