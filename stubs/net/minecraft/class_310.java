// Stand-in for the Minecraft client; main also plays Fabric Loader.
package net.minecraft;

import java.util.Arrays;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private static class_410 screen;
    private static boolean stopping;
    /**
     * Set by main so the FabricLoader stub can hand them back as launch arguments.
     */
    public static String[] arguments;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /**
     * Instead of drawing the screen, this stub prints its title, which is the text the test
     * counts.
     */
    public void method_1507(class_410 screen) {
        class_310.screen = screen;
        if (screen != null) {
            System.out.println(screen.title().text());
        }
    }

    public void method_1592() {
        stopping = true;
    }

    public static void main(String[] args) throws Exception {
        arguments = args;
        // The entrypoint class is the first quoted string after "client" in fabric.mod.json; it is
        // built and initialized before any tick, as Fabric Loader would do.
        String entrypoint = new String(class_310.class.getResourceAsStream("/fabric.mod.json").readAllBytes())
                .split("\"client\"")[1].split("\"")[1];
        ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
        System.out.println("Started " + Arrays.toString(args));

        Scanner in = new Scanner(System.in);
        // Each stdin line is one tick: digits queue a key press, other text answers the open
        // screen, then every end-tick listener runs; the loop ends on stop or end of input.
        while (!stopping && in.hasNextLine()) {
            String line = in.nextLine();
            if (line.matches("\\d+")) {
                class_304.PRESSED.add(Integer.parseInt(line));
            } else if (screen != null) {
                // Only an exact "yes" gives true; the screen stays set unless the callback
                // replaces it, and text with no screen is dropped.
                screen.callback().accept(line.equals("yes"));
            }
            ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(INSTANCE));
        }
    }
}
