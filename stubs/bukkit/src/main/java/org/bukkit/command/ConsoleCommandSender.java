// Stand-in for the Bukkit server API.
package org.bukkit.command;

import java.io.PrintStream;

/**
 * Bukkit declares this as an interface.
 */
public class ConsoleCommandSender {

    private final PrintStream out;

    public ConsoleCommandSender(PrintStream out) { this.out = out; }
    public void sendMessage(String message) { out.println(message.replaceAll("\u00a7.", "")); }
}
