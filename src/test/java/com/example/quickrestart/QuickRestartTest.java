/*
 * Launches the stub client in a new JVM with arguments including a spaced and an empty one, types
 * key code 301 and answers on stdin, then checks the merged output.
 */
package com.example.quickrestart;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuickRestartTest {
    @Test
    public void yesRelaunchesWithTheSameArgumentsAndStops() throws Exception {
        Process client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "net.minecraft.class_310",
                "Steve", "two words", "").redirectErrorStream(true).start();
        client.getOutputStream().write("301\nno\nyes\n301\nyes\n301\n".getBytes());
        client.getOutputStream().close();
        String out = new String(client.getInputStream().readAllBytes());

        // Splitting on the prompt gives three pieces only when it was printed exactly twice.
        assertEquals(3, out.split("Restart the client\\?").length);
        assertEquals("Started [Steve, two words, ]\n", out.substring(out.lastIndexOf("Started")));
    }
}
