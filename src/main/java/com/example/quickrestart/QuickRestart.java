/*
 * Adds a client key binding that asks for confirmation and, on yes, relaunches the game in a new
 * JVM. The tick handler polls the binding stored in RESTART_KEY and opens a prompt; the prompt's
 * callback calls restart. restart rebuilds the launch command from the running JVM and Fabric,
 * starts it, then calls method_1592 on the client.
 */
package com.example.quickrestart;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_410;

public class QuickRestart implements ClientModInitializer {
    /**
     * Assigned once in onInitializeClient; the tick handler dereferences it, so registration must
     * come first.
     */
    private static class_304 RESTART_KEY;

    @Override
    public void onInitializeClient() {
        RESTART_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.quickrestart.restart",
                301,
                "key.categories.misc"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops until method_1436 returns false, so every pending press is handled in one
            // tick.
            while (RESTART_KEY.method_1436()) {
                client.method_1507(new class_410(
                        result -> {
                            // Runs for both answers, clearing the screen before any restart.
                            client.method_1507(null);
                            if (result) restart();
                        },
                        class_2561.method_43470("Restart the client?"),
                        class_2561.method_43470("The game will close and immediately relaunch."),
                        class_2561.method_43470("Yes"),
                        class_2561.method_43470("No")
                ));
            }
        });
    }

    public static void restart() {
        try {
            String javaExe = System.getProperty("java.home") + File.separator + "bin" + File.separator +
                    (isWindows() ? "java.exe" : "java");

            RuntimeMXBean rt = ManagementFactory.getRuntimeMXBean();
            List<String> cmd = new ArrayList<>();
            cmd.add(javaExe);
            // Reuses this JVM's flags so the child runs with the same settings.
            cmd.addAll(rt.getInputArguments());
            cmd.add("-cp");
            // ProcessBuilder passes each element as one argument without a shell, so quotes would
            // stay literal.
            cmd.add(rt.getClassPath().replace("\"", ""));

            // Take the main class
            String sun = System.getProperty("sun.java.command", "");
            // Group 1 takes a double-quoted run, group 2 a non-space run; only the first token is
            // used, e.g. "a b.jar" --x yields a b.jar.
            Pattern pat = Pattern.compile("\\\"([^\\\"]*)\\\"|([^\\s]+)");
            Matcher mat = pat.matcher(sun);
            if (mat.find()) {
                String tok = mat.group(1) != null ? mat.group(1) : mat.group(2);
                if (!tok.isEmpty()) cmd.add(tok.replace("\"", ""));
            }
            // Fabric's launch arguments follow the main class, as the program's own arguments.
            cmd.addAll(List.of(FabricLoader.getInstance().getLaunchArguments(false)));

            // The child shares this process's working directory and console and is not waited on.
            new ProcessBuilder(cmd)
                    .directory(Path.of(System.getProperty("user.dir", ".")).toFile())
                    .inheritIO()
                    .start();

            class_310.method_1551().method_1592();
        } catch (IOException e) {
            // The current game keeps running when the launch fails.
            e.printStackTrace();
        }
    }

    private static boolean isWindows() {
        return System.getProperty("os.name").toLowerCase().contains("win");
    }
}
