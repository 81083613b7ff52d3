/*
 * Checks that a DisableListener built from the bundled config.yml handles a kick from a server
 * named survival by cancelling the kick, sending the player to the server returned for hub, and
 * messaging the player.
 */
package sh.okx.closedown;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerKickEvent;
import net.md_5.bungee.config.*;
import org.junit.Test;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

public class DisableListenerTest {
    @Test
    public void kickMovesPlayer() {
        // The global proxy mock must be installed first, because the hub stub below is set on
        // ProxyServer.getInstance().
        ProxyServer.setInstance(mock(ProxyServer.class));
        ServerInfo hub = mock(ServerInfo.class);
        when(ProxyServer.getInstance().getServerInfo("hub")).thenReturn(hub);
        ServerInfo survival = mock(ServerInfo.class);
        when(survival.getName()).thenReturn("survival");
        ProxiedPlayer player = mock(ProxiedPlayer.class);
        ServerKickEvent event = new ServerKickEvent(player, survival, (BaseComponent) null, null, null);

        new DisableListener(ConfigurationProvider.getProvider(YamlConfiguration.class)
                .load(getClass().getResourceAsStream("/config.yml"))).on(event);

        assertTrue(event.isCancelled());
        assertSame(hub, event.getCancelServer());
        verify(player).sendMessage(any(BaseComponent[].class));
    }
}
