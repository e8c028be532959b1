// Stand-in for Bukkit's ChatColor: the colour and format codes the plug-in uses.
package org.bukkit;

public enum ChatColor {
    DARK_BLUE('1'), DARK_PURPLE('5'), GRAY('7'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'),
    YELLOW('e'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String stripColor(String text) {
        // Strips § plus any character; Bukkit strips only valid codes.
        return text == null ? null : text.replaceAll("\u00a7.", "");
    }
}
