/*
 * JUnit tests that drive the mod as the game would. The game is built once per class. Before each
 * test, the seen-tips file is pointed into a fresh temporary folder and ClientTip's static queue
 * and current tip are cleared, because that state is shared between tests. The tests check that
 * queued tips are promoted and closed tick by tick, that seen ids are skipped while new ids are
 * queued and saved, and that colour codes are converted.
 */
package ru.quateria.tip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.Session;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.quateria.tip.client.ClientProxy;
import ru.quateria.tip.client.ClientTip;
import ru.quateria.tip.example.TipExample;
import ru.quateria.tip.utils.StringListHelper;

public class TipModTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File tipFile;

    @BeforeClass
    public static void makeGame() {
        // This is needed once, so that code calling Minecraft.func_71410_x finds an instance.
        new Minecraft(new Session("Player", "0"), 854, 480);
    }

    @Before
    public void pointTipFileAtTemporaryFile() {
        tipFile = new File(folder.getRoot(), "seen-tips");
        // reloadTips and createNotification then read and write the per-test file.
        ClientTip.tipFileName = tipFile.getPath();
        ClientTip.clientTipsList.clear();
        ClientTip.currentClientTip = null;
    }

    @Test
    public void startedModShowsQueuedTipsOneAtATimeAndTheCloseKeyClosesThem() throws Exception {
        TipExample.startMod();
        ClientTip first = new ClientTip("tip.first", "First", "one", null);
        ClientTip second = new ClientTip("tip.second", "Second", "two", null);
        ClientTip.createNotification(first);
        ClientTip.createNotification(second);

        // A START tick must not promote a tip, because the handler returns early for any phase
        // other than END.
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertNull(ClientTip.currentClientTip);
        // The first END tick promotes the head of the list. The second keeps it, since nothing
        // closed it.
        clientTick();
        assertSame(first, ClientTip.currentClientTip);
        clientTick();
        assertSame(first, ClientTip.currentClientTip);

        // One press: the next END tick removes first and clears the current tip. second is
        // promoted only on the tick after that.
        KeyBinding.func_74507_a(ClientProxy.closeTip.func_151463_i());
        clientTick();
        assertNull(ClientTip.currentClientTip);
        assertEquals(Collections.singletonList(second), ClientTip.clientTipsList);
        clientTick();
        assertSame(second, ClientTip.currentClientTip);
    }

    @Test
    public void seenTipIsNotQueuedAndNewTipIsQueuedOnceAndSaved() throws Exception {
        // This marks tip.seen as already seen. reloadTips must run after the write so that it
        // picks up the id.
        Files.write(tipFile.toPath(), "tip.seen\n".getBytes(StandardCharsets.UTF_8));
        ClientTip.reloadTips();

        ClientTip.createNotification("tip.seen", "seen");
        assertTrue(ClientTip.clientTipsList.isEmpty());

        ClientTip.createNotification("tip.new", "new");
        assertEquals(1, ClientTip.clientTipsList.size());
        assertEquals("tip.new", ClientTip.clientTipsList.get(0).tipID);
        // The new id is on disk as soon as it is queued.
        assertTrue(new String(Files.readAllBytes(tipFile.toPath()), StandardCharsets.UTF_8).contains("tip.new"));
    }

    @Test
    public void colorizeStringTurnsCodesIntoFormattingAndKeepsOtherAmpersands() {
        // Example: &a, &r and &l become section-sign codes, while the & before a space, the &z (z
        // is not a format code) and the trailing & stay as they are.
        assertEquals("\u00a7aGreen\u00a7r & \u00a7lbold &z&", StringListHelper.colorizeString("&aGreen&r & &lbold &z&"));
    }

    private static void clientTick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
