/*
 * When a player is kicked from a backend server, redirects them to the server named in that
 * server's config section instead, optionally gated by a permission and followed by a coloured
 * message.
 */
package sh.okx.closedown;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerKickEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.event.EventHandler;

public class DisableListener implements Listener {
    private final Configuration config;

    public DisableListener(Configuration config) {
        this.config = config;
    }

    @EventHandler
    public void on(ServerKickEvent e) {
        Configuration section = config.getSection(e.getKickedFrom().getName());
        // An empty section means no rule for this server, so the kick proceeds normally.
        if (section.getKeys().isEmpty()) return;

        ProxiedPlayer player = e.getPlayer();

        String permission = section.getString("permission");
        // A missing or blank permission applies the redirect to everyone.
        if (permission != null && !permission.isEmpty() && !player.hasPermission(permission))
            return; // player lacks permission

        e.setCancelServer(ProxyServer.getInstance().getServerInfo(section.getString("server")));
        // Cancelling keeps the player connected and sends them to the cancel server set above.
        e.setCancelled(true);

        String message = section.getString("message");
        if (message != null && !message.isEmpty()) {
            // '&' codes such as "&c" become colour codes before legacy parsing.
            message = ChatColor.translateAlternateColorCodes('&', message);
            player.sendMessage(TextComponent.fromLegacyText(message));
        }
    }
}
